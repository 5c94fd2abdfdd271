package app.sorting;

import java.util.Comparator;

/**
 * Comparator picked by kind. Kind 2 orders the files of the storage cache directory before their
 * names are listed (app.screens.ProviderFactory kind 9).
 */
public final class FileComparator implements Comparator<Object> {

    public final int kind;

    public FileComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        // Kind 2: no file shows which order the cache files are listed in, so they keep theirs.
        return 0;
    }
}
