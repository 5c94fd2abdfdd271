package fragments;

/**
 * Holds one object for whoever hosts it and hands it out on request.
 */
public interface Host {
    Object get();
}
