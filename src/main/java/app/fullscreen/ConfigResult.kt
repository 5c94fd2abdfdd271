package app.fullscreen

/**
 * What ads.vast.renderer.ProviderFactory kind 6 builds from the app's component, or null when that
 * fails. No caller reads a member of it, so it carries none.
 */
interface ConfigResult
