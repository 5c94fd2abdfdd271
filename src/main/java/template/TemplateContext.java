/*
 * Declares no members; TemplateListener.onTemplate receives it with the template's node and
 * result.
 */
package template;

public class TemplateContext {
}
