package web

/**
 * The builder SwitchProvider kind 11 makes over a renderer controller's view; no file shows
 * what it builds.
 */
class HtmlBuilder(val rendererView: Any)
