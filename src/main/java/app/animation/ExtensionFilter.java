/*
 * Accepts file names by mode. Mode 0 takes names ending in .jpg, .png, .jpg.sd or .png.sd, in any
 * letter case; every other mode takes names ending exactly in .npth and rejects null.
 */
package app.animation;

import java.io.File;
import java.io.FilenameFilter;

public final class ExtensionFilter implements FilenameFilter {
    public final int mode;

    public ExtensionFilter (int n) {
        super ();
        this.mode = n;
    }

    @Override
    final public boolean accept (File file, String name) {
        switch (this . mode) {
            case 0 :
                return name . toLowerCase () . endsWith (".jpg.sd") || name . toLowerCase () . endsWith (".jpg") || name . toLowerCase () . endsWith (".png.sd") || name . toLowerCase () . endsWith (".png");
            default :
                return name != null && name . endsWith (".npth");
        }
    }

}
