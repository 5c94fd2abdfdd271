/*
 * Supplies a Coil ImageRequest and a t.o value to callers.
 */
package app.imageloader;

import coil3.request.ImageRequest;

public interface RequestContextProvider {
    ImageRequest getRequest();

    t.o getOptions();
}
