package app.lanvitec;

import registry.Logger2;
import registry.StringKeyRegistry;

public abstract class LanviTecLogger {

    /**
     * Looked up or created under key "LanviTecWSCInstall" when the class initializes.
     */
    public static final Logger2 WSC_INSTALL_LOG = StringKeyRegistry.getOrCreate("LanviTecWSCInstall");

}
