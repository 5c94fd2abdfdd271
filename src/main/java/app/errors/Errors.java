package app.errors;

/**
 * The five error kinds, which the shrinker turned from enum constants into the numbers 1 to 5.
 */
public abstract class Errors {

    /**
     * The numbers of the first count kinds, in order: values(5) gives 1, 2, 3, 4, 5.
     */
    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
