package app.util.cache;

import android.graphics.Path;

import app.content.TrimPath;
import app.graphics.PathUtils;
import app.support.PathCache;

import java.util.ArrayList;

public final class PathTrimmer {
    public final ArrayList trims;

    /**
     * Every value of i, including unknown ones, gives an empty list.
     */
    public PathTrimmer(int i) {
        switch (i) {
            case 1: {
                this.trims = new ArrayList();
                break;
            }
            case 2: {
                this.trims = new ArrayList();
                break;
            }
            default: {
                this.trims = new ArrayList();
                break;
            }
        }
    }

    /**
     * Walks the trims from last to first and skips null or hidden ones. Start and end are
     * percentages scaled to 0..1, offset is degrees scaled to turns: start 25 gives 0.25, offset
     * 90 gives 0.25.
     */
    public void applyTrim(Path path) {
        ArrayList<TrimPath> arrayList = this.trims;
        for (int i = arrayList.size() - 1; i >= 0; --i) {
            TrimPath trimPath = arrayList.get(i);
            PathCache pathCache = PathUtils.pathCache;
            if (trimPath != null && !trimPath.hidden) {
                PathUtils.applyTrimPath(path, trimPath.start.getValue() / 100.0f, trimPath.end.getValue() / 100.0f, trimPath.offset.getValue() / 360.0f);
            }
        }
    }
}
