package requests;

/**
 * Marks an object that a container may be asked for. Its users only implement it; it adds no
 * members of its own.
 */
public interface ContainerRequest {
}
