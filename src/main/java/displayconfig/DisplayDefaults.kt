package displayconfig

/**
 * The display defaults that ads.vast.renderer.ProviderFactory kind 17 hands out once
 * [LocalDisplayConfig] is set up. No file reads a member of them, so they carry none.
 */
object DisplayDefaults
