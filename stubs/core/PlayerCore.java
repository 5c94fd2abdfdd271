package core;

/**
 * Stand-in for a JW Player internal: the web player's core, which holds the player's components.
 */
public class PlayerCore {
    public Object components;
}
