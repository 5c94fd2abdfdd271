/*
 * State action that carries one text string set at construction.
 */
package app.gameoptions;

public final class TextItem extends BaseItem {
    public final String text;

    public TextItem(String text) {
        this.text = text;
    }
}
