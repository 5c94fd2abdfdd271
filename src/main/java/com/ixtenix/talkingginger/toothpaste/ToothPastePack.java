/*
 * Lists the toothpaste packs, each with an id string and a free flag, and looks a pack up by its
 * id. @Keep keeps the enum and its members when the code is shrunk.
 */
package com.ixtenix.talkingginger.toothpaste;

import androidx.annotation.Keep;

@Keep
public enum ToothPastePack {
    /**
     * Free packs carry short ids that are not package-qualified.
     */
    FIRST_INSTALL("firstInstallPack", true),
    FACEBOOK_LIKE("fbLike", true),
    OFFER("_offer", true),
    CLIP("_clip", true),
    OFFERWALL("freetoothpastepack", true),

    /**
     * Packs that are not free carry package-qualified ids.
     */
    SMALL("com.ixtenix.talkingginger.toothpastesmallpack", false),
    MEDIUM("com.ixtenix.talkingginger.toothpastemediumpack", false),
    BIG("com.ixtenix.talkingginger.toothpastebigpack", false),
    INFINITY("com.ixtenix.talkingginger.toothpasteinfinitepack", false),
    UNLOCK("com.ixtenix.talkingginger.unlockallpuzzles", false);


    private final String id;
    private final boolean free;

    ToothPastePack(final String id, final boolean free) {
        this.id = id;
        this.free = free;
    }

    public String getId() {
        return id;
    }

    public boolean isFree() {
        return free;
    }

    /**
     * Linear scan with exact string equality; an unknown or null id returns null, so callers must
     * handle null.
     */
    public static ToothPastePack valueFromId(final String id) {
        for (ToothPastePack pack : values()) {
            if (pack.getId().equals(id)) {
                return pack;
            }
        }
        return null;
    }
}
