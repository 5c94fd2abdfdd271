/*
 * An empty final class that declares no fields or methods.
 */
package app.compliance3;

public final class ConfigMapper {
}
