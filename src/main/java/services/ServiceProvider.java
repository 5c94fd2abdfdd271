package services;

/**
 * A part found ServiceLoader-style and collected into a {@link ServiceList}.
 */
public interface ServiceProvider {
}
