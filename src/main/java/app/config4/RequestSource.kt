package app.config4

/**
 * Where a config request comes from. Only BaseConfig's constructor takes it, and nothing reads it
 * back, so it carries no members.
 */
interface RequestSource
