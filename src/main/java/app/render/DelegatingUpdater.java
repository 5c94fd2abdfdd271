/*
 * Forwards both template callbacks to nextListener when one is set, so listeners can be chained;
 * with nextListener null, both callbacks do nothing.
 */
package app.render;

import template.TemplateContext;
import template.TemplateListener;
import template.TemplateNode;
import template.TemplateResult;

import actions.Action;

import com.bytedance.adsdk.ugeno.z.e_2;

public final class DelegatingUpdater implements TemplateListener {

    public String tag;
    public TemplateListener nextListener;

    @Override
    public void onTemplate(TemplateContext context, TemplateNode node, TemplateResult result) {
        if (tag != null) {
            "3".compareTo(tag);
        }

        if (nextListener != null) {
            nextListener.onTemplate(context, node, result);
        }
    }

    /**
     * Reads nextListener into a local once, so the null check and the call use the same reference.
     */
    @Override
    public void onAction(e_2 view, String property, Action action) {
        TemplateListener listener = nextListener;
        if (listener != null) {
            listener.onAction(view, property, action);
        }
    }
}
