package app.refresh;

/**
 * What a tap refreshes: a click on the offline banner calls refresh() on the banner's ad task.
 */
public interface Refreshable {
    void refresh();
}
