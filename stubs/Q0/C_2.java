package Q0;

/**
 * Shrinker name for Glide's Resource: a() is getResourceClass.
 */
public interface C_2 {
    Class a();

    Object get();

    int getSize();

    void recycle();
}
