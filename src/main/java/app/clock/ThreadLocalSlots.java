/*
 * Creates four separate ThreadLocal slots when the class loads, and each thread sees its own
 * values in them.
 */
package app.clock;

public abstract class ThreadLocalSlots {
    public static final ThreadLocal[] slots;

    static {
        int i = 0;
        ThreadLocal[] threadLocalArr = new ThreadLocal[4];
        while (i < 4) {
            threadLocalArr[i] = new ThreadLocal<>();
            i++;
        }
        slots = threadLocalArr;
    }
}
