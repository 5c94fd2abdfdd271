/*
 * Accepts any path that is not a directory and whose absolute path starts with prefix and ends
 * with suffix. For example, with prefix "/a/snd" and suffix ".ogg", "/a/snd1.ogg" passes while
 * "/a/snd1.wav" and "/b/snd1.ogg" do not.
 */
package renderer;

import java.io.File;
import java.io.FileFilter;

public final class PrefixSuffixFileFilter implements FileFilter {
    public final String prefix;
    public final String suffix;

    public PrefixSuffixFileFilter(String prefix, String suffix) {
        this.prefix = prefix;
        this.suffix = suffix;
    }

    @Override
    public final boolean accept(File pathname) {
        boolean result = false;

        if (!pathname.isDirectory()) {
            String absolutePath = pathname.getAbsolutePath();

            if (absolutePath.startsWith(prefix)) {
                result = absolutePath.endsWith(suffix);
            }
        }

        return result;
    }
}
