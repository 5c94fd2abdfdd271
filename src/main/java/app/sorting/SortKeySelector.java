package app.sorting;

import app.gameoptions.GameOption;

import java.util.Comparator;

/**
 * Comparator picked by kind. Kind 4 orders option rows by their priority, lowest first; kind 2
 * orders the files of a cache folder (ProviderFactory kind 9); kinds 12 and 13 order a VAST ad's
 * companions and media files (VastResponseParser).
 */
public final class SortKeySelector implements Comparator<Object> {

    public final int kind;

    public SortKeySelector(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        if (kind == 2 || kind == 12 || kind == 13) {
            // No file shows the order of the cache files or of a VAST ad's media, so they keep the
            // order they are listed in.
            return 0;
        }
        return Integer.compare(((GameOption) first).getPriority(), ((GameOption) second).getPriority());
    }
}
