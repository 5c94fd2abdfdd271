/*
 * Holds a single ImageHelper shared by all callers.
 */
package app.image2;

import app.imagekey.ImageHelper;

public abstract class SharedConstants {

	public static final ImageHelper helper = new ImageHelper();
    
}
