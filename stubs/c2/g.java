package c2;

/**
 * Shrinker name for the pager whose end-of-scroll step sets the scroll state and lays out its
 * pages again (y).
 */
public interface g {
    void setScrollState(int state);

    void y();
}
