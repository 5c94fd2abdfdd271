/*
 * Declares no members; TemplateListener.onTemplate receives it with the template's context and
 * node.
 */
package template;

public class TemplateResult {
}
