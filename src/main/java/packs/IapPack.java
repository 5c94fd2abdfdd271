package packs;

import java.util.Map;

/**
 * An IAP pack from the game config's "iapuPacks" list: its product id, its items by name, its
 * price as the config gives it, and the optional click URL and payload.
 */
public class IapPack {
    public String id;
    public Map<String, IapItem> items;
    public String price;
    public String clickUrl;
    public String payload;
}
