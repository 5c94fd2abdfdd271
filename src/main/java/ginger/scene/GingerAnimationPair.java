/*
 * Plain mutable holder of two public strings, a primary and a secondary name.
 */
package ginger.scene;

public final class GingerAnimationPair {
    public String primaryName;
    public String secondaryName;
}
