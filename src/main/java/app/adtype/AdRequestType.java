/*
 * Resolves request-type names to constants through a lookup table filled once when the class
 * loads.
 */
package app.adtype;

import java.util.HashMap;

public enum AdRequestType {
    DEFAULT, OFFLINE, HB, S2S, MEDIATION, HB_LOADER, HB_RENDERER, TM, EXPRESS_SPLASH, HB_PRE_LOADER, DSP;
    public static final HashMap<String, AdRequestType> nameLookup = new HashMap<>();

    static {
        for (AdRequestType v : values()) {
            nameLookup.put(v.name(), v);
        }
    }

    /**
     * Matches the exact, case-sensitive constant name; an unknown or null name yields DEFAULT.
     */
    public static AdRequestType fromName(String name) {
        AdRequestType monitoring = nameLookup.get(name);
        return monitoring == null ? DEFAULT : monitoring;
    }
}
