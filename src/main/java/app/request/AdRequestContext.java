package app.request;

/**
 * The context of an ad request that a selector is handed with it. No caller reads a member of it,
 * so it carries none.
 */
public interface AdRequestContext {
}
