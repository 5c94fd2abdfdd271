/*
 * Contract for running a request with a continuation, plus start, complete and dispose hooks.
 */
package app.imageloader;

public interface RequestDelegate {
    Object execute(t.z_2 continuation);

    void dispose();

    void complete();

    void start();
}
