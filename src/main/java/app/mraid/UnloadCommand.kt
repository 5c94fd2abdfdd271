package app.mraid

/** The "unload" command; it carries no parameters. */
object UnloadCommand : MraidCommand("unload", null)
