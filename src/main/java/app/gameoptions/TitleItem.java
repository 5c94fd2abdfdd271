/*
 * State action carrying one title string set at construction.
 */
package app.gameoptions;

public final class TitleItem extends BaseItem {
    public final String title;

    public TitleItem(String title) {
        this.title = title;
    }
}
