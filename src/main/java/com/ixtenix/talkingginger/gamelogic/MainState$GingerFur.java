package com.ixtenix.talkingginger.gamelogic;

/**
 * The state of the cat's fur in the main scene: normal, wet after the shower, fluffy after the
 * hair dryer. The idle animations and the fur switches pick their frames by it.
 */
public enum MainState$GingerFur {
    NORMAL,
    WET,
    FLUFFY
}
