package O0;

/**
 * Shrinker name for Glide's DataRewinder.Factory: build, and b() the data class it handles.
 */
public interface f_2 {
    g build(Object data);

    Class b();
}
