package app.options;

/**
 * The values of a Config while it is put together; a new builder gives the default config that
 * ParcelFactory falls back to when a parcelled config cannot be read.
 */
public final class ConfigBuilder {
}
