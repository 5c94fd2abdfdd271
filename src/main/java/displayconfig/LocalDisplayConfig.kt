package displayconfig

/**
 * Set up by ads.vast.renderer.ProviderFactory kind 17 before it hands out [DisplayDefaults]. No
 * file reads a member of it, so it carries none.
 */
object LocalDisplayConfig
