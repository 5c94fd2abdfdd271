package displayconfig

/**
 * A display config value that ads.vast.renderer.ProviderFactory kind 18 hands out. No file reads a
 * member of it, so it carries none.
 */
object DisplayConfig
