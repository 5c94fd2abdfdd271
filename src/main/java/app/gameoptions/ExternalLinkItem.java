/*
 * State action carrying a title, a url and an external url, all fixed at construction; it has the
 * same fields as ExternalTitledItem.
 */
package app.gameoptions;

public final class ExternalLinkItem extends BaseItem {
    public final String title;
    public final String url;
    public final String externalUrl;

    public ExternalLinkItem(String title, String url, String externalUrl) {
        super();
        this.title = title;
        this.url = url;
        this.externalUrl = externalUrl;
    }
}
