package b6;

/**
 * Stand-in for a JW Player internal (shrinker name f_2): the handler that receives the player's
 * forwarded events, one method per event kind.
 */
public interface f_2 {
    void Q(Object event);

    void N(Object event);

    void m(Object event);

    void s(Object event);

    void L(Object event);

    void O(Object event);
}
