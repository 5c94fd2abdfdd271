/*
 * Holds one static Random, created at class load and shared by callers.
 */
package app.popup;

import java.util.Random;

public abstract class RandomSource {
    public static final Random random = new Random();
}
