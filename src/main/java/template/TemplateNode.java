/*
 * Declares no members; TemplateListener.onTemplate receives it with the template's context and
 * result.
 */
package template;

public class TemplateNode {
}
