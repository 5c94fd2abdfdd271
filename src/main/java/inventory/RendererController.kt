package inventory

/**
 * The controller SwitchProvider kind 11 builds an HtmlBuilder from; the kind reads only its
 * renderer view, and no file shows the view's type or who makes the controller.
 */
class RendererController(val rendererView: Any)
