package di;

/**
 * The holder of one shared component, as insets.InsetsComponentProvider keeps it in its static
 * holder field; the component itself is handed out by InsetsComponentProvider.get(context).
 */
public class SingletonHolder {
}
