/*
 * State action carrying a title and a url, both fixed at construction.
 */
package app.gameoptions;

public final class LinkItem extends BaseItem {
    public final String title;
    public final String url;

    public LinkItem(String title, String url) {
        super();
        this.title = title;
        this.url = url;
    }
}
