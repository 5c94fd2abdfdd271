package filter;

/**
 * The ad filters' settings object that FilterConfigProvider hands out, one new instance per get().
 * No file reads any setting from it.
 */
public final class FilterConfig {
}
