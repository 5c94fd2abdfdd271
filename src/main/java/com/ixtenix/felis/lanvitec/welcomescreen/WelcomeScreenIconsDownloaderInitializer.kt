package com.ixtenix.felis.lanvitec.welcomescreen

import android.content.Context
import androidx.startup.Initializer
import app.zalvotor.GameIconLoader
import app.zalvotor.ResumeOnLifecycle
import app.zalvotor.ZalvoTorHolder
import app.lanvitec.LanviTecLogger
import kotlinx.coroutines.launch
import app.welcome.WelcomeComponent

/**
 * It declares no dependencies, so App Startup can run it without first initializing any other
 * component.
 */
class WelcomeScreenIconsDownloaderInitializer : Initializer<GameIconLoader> {

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

    override fun create(context: Context): GameIconLoader {
        val gameIconLoader = ZalvoTorHolder.component.value.handlerProvider.get() as GameIconLoader
        val marker = LanviTecLogger.WSC_INSTALL_LOG
        // The download runs on the loader's own scope and main dispatcher, so create returns
        // without waiting for the icons.
        gameIconLoader.storageScope.launch(gameIconLoader.mainDispatcher) {
            ResumeOnLifecycle(gameIconLoader).run()
        }
        return gameIconLoader
    }

}
