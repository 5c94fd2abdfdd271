/*
 * Applies each visible Lottie trim-path entry in its list to a Path, walking from the list's end
 * backward.
 */
package app.util.cache;

import android.graphics.Path;

import com.airbnb.lottie.animation.content.TrimPathContent;
import com.airbnb.lottie.utils.Utils;

import java.util.ArrayList;

public final class PathTrimmer {
    public final ArrayList trims;

    /**
     * Every value of i yields the same empty list, so the argument does not change the result.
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

    public void applyTrim(Path path) {
        ArrayList<TrimPathContent> arrayList = this.trims;
        // Start and end are divided by 100 and offset by 360, so start 25, end 75 and offset 90
        // pass as 0.25, 0.75 and 0.25. Null or hidden entries are skipped.
        for (int i = arrayList.size() - 1; i >= 0; --i) {
            TrimPathContent trimPath = arrayList.get(i);
            if (trimPath != null && !trimPath.isHidden()) {
                Utils.applyTrimPathIfNeeded(path, trimPath.getStart().getValue() / 100.0f, trimPath.getEnd().getValue() / 100.0f, trimPath.getOffset().getValue() / 360.0f);
            }
        }
    }
}
