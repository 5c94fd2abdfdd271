/*
 * Unchecked exception carrying only a message and no cause.
 */
package app.imageloader;

public final class ImageRequestException extends RuntimeException {
    public ImageRequestException(String str) {
        super(str);
    }
}
