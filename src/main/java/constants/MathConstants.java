/*
 * Abstract class whose only members are empty static methods carrying SinceKotlin 1.2 annotations.
 */
package constants;

import kotlin.SinceKotlin;

public abstract class MathConstants {
    @SinceKotlin(version = "1.2")
    public static void getE$annotations() {
    }

    @SinceKotlin(version = "1.2")
    public static void getPI$annotations() {
    }
}
