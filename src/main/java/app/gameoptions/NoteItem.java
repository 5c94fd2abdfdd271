/*
 * State action that carries one note string set at construction.
 */
package app.gameoptions;

public final class NoteItem extends BaseItem {
    public final String note;

    public NoteItem(String note) {
        this.note = note;
    }
}
