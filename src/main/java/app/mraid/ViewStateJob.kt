package app.mraid

import kotlinx.coroutines.delay

class ViewStateJob(private val renderer: MraidRenderer) {
  suspend fun run() {
    // Report the default state first and wait before reporting the actual one.
    if (renderer.rendererSettings.sendDefaultStateFirst == true) {
      JavaScriptExecutor.executeJavaScript(renderer.webView, MraidScriptCommand(MraidState.DEFAULT))
      delay(AdConstants.defaultStateDelay)
    }

    val state = renderer.state
    if (state != MraidState.DEFAULT) {
      JavaScriptExecutor.executeJavaScript(renderer.webView, MraidScriptCommand(state))
    }
  }
}
