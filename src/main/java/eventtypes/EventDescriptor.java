package eventtypes;

/**
 * An event type: the name it is known by and the listener type its listeners implement.
 */
public interface EventDescriptor {
    String getName();

    Class getType();
}
