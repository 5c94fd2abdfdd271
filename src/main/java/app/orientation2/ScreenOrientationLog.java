/*
 * Holds one shared Logger2 under the key "ScreenOrientationImpl", fetched or made when the class
 * loads.
 */
package app.orientation2;

import registry.Logger2;
import registry.StringKeyRegistry;

public abstract class ScreenOrientationLog {
    public static final Logger2 log = StringKeyRegistry.getOrCreate("ScreenOrientationImpl");
}
