/*
 * Holds one static AdServiceContainer reference for the whole process; it starts out null.
 */
package ad.factory;

public final class ControllerHolder {
    public static AdServiceContainer instance;
}
