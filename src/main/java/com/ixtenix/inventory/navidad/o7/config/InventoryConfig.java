package com.ixtenix.inventory.navidad.o7.config;

import androidx.annotation.Keep;

/**
 * The ads configuration as stored in adsConfig.json; version is the SDK version that saved it.
 */
@Keep
public class InventoryConfig {
    public String version;
}
