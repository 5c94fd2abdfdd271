/*
 * Holds a fetched page's body, null unless a 200 response carried one.
 */
package app.tracking;

public final class FetchResult {
    public final String body;

    public FetchResult(String body) {
        this.body = body;
    }
}
