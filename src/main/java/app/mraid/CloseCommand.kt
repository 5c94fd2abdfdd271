package app.mraid

/** The "close" command; it carries no parameters. */
object CloseCommand : MraidCommand("close", null)
