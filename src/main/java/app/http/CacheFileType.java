/*
 * Lists the cache file kinds; each constant holds the filename suffix that toString also returns.
 */
package app.http;

public enum CacheFileType {
    JSON(".json"),
    ZIP(".zip");

    public final String extension;

    CacheFileType(String extension) {
        this.extension = extension;
    }

    @Override
    public final String toString() {
        return this.extension;
    }

}
