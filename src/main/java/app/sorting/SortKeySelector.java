package app.sorting;

import app.gameoptions.GameOption;

import java.util.Comparator;

/**
 * Comparator picked by kind. Kind 4 orders option rows by their priority, lowest first.
 */
public final class SortKeySelector implements Comparator<Object> {

    public final int kind;

    public SortKeySelector(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        return Integer.compare(((GameOption) first).getPriority(), ((GameOption) second).getPriority());
    }
}
