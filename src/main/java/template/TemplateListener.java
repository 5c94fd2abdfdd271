package template;

import actions.Action;

import com.bytedance.adsdk.ugeno.z.e_2;

/**
 * Receives a built template and the actions its views fire.
 */
public interface TemplateListener {
    void onTemplate(TemplateContext context, TemplateNode node, TemplateResult result);

    void onAction(e_2 view, String property, Action action);
}
