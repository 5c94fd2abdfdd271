/*
 * Lists the possible outcomes of an ad load; each constant carries a fixed lowercase, hyphenated
 * label in its public label field.
 */
package ads.verify;

public enum AdLoadStatus {
    FINISHED_FILL("finished-fill"),
    FINISHED_NO_FILL("finished-no-fill"),
    FINISHED_TIMEOUT("finished-timeout"),
    FINISHED_FAIL("finished-fail"),
    FINISHED_INTERRUPTED("finished-interrupted"),
    NOT_FINISHED_LOADING("not-finished-loading"),
    NO_ADAPTERS("no-adapters");

    public final String label;

    AdLoadStatus(String label) {
        this.label = label;
    }
}
