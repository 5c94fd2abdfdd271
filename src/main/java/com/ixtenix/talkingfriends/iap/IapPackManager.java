/*
 * Holds the in-app purchase pack catalog parsed from a JSON array in the game config, plus
 * store-formatted prices keyed by product id. setup() parses the catalog; until it yields a
 * non-empty map, isReady() is false and every lookup apart from getIapPackMap fails its ready
 * check. Amount and text lookups go by pack id, then by item name inside the pack, and return null
 * when either is absent. Prices arrive separately through setPrices and are not matched against
 * the parsed packs.
 */
package com.ixtenix.talkingfriends.iap;

import registry.Logger;
import registry.StringKeyRegistry;

import app.game.config.GameConfigLoader;

import store.ProductPrice;

import packs.IapPack;
import packs.IapItem;

import json.JsonUtils;

import app.media.Preconditions;

import androidx.annotation.Keep;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Keep
public class IapPackManager {

    private static final Logger logMarker = StringKeyRegistry.getOrCreate("IapPackManager");

    /**
     * Null until setup() parses at least one pack; isReady() tests exactly this.
     */
    private Map<String, IapPack> iapPackMap;
    /**
     * Insertion-ordered; a later setPrices call overwrites an id's price but never removes other
     * ids.
     */
    private final Map<String,String> formattedIapPrices = new LinkedHashMap<>();

    /**
     * Returns the packs keyed by id, or null when no JSON is cached or stored, or when nothing
     * usable parses. A malformed top-level array throws JSONException up to setup().
     */
    private Map<String, IapPack> unmarshallIapPacks() throws JSONException {
        // Preferences are read only while the static cache is null, so once a value is found later
        // calls reuse it.
        if (GameConfigLoader.iapuPacksJson == null) {
            GameConfigLoader.iapuPacksJson = GameConfigLoader.prefs.getString("iapuPacks", null);
        }
        String json = GameConfigLoader.iapuPacksJson;
        if (json == null) {
            return null;
        }
        JSONArray pvcMap = new JSONArray(json);
        Map<String, IapPack> packs = new LinkedHashMap<>();

        for (int idx = 0; idx < pvcMap.length(); idx++) {
            try {
                JSONObject pvcObj = pvcMap.getJSONObject(idx);

                String id = pvcObj.getString("id");
                // priceUSD, when present, replaces price; when neither is present the price is
                // "0".
                String price = pvcObj.optString("price", "0");
                if(pvcObj.has("priceUSD"))
                    price = pvcObj.getString("priceUSD");
                String clickUrl = pvcObj.optString("clickUrl", null);
                String payload = pvcObj.optString("payload", null);
                JSONArray items = JsonUtils.getArray("items", pvcObj);
                Map<String, IapItem> iapPackItems = new LinkedHashMap<>(items.length());
                // An item whose name or amount can't be read is skipped silently, and a repeated
                // name keeps the last item read.
                for (int itemsIdx = 0; itemsIdx < items.length(); itemsIdx++) {
                    try {
                        JSONObject jsonVc = items.getJSONObject(itemsIdx);
                        String name = jsonVc.getString("name");
                        int amount = jsonVc.getInt("amount");
                        String amountText = jsonVc.has("amountText") ? jsonVc.getString("amountText") : null;
                        IapItem iapItem = new IapItem();
                        iapItem.name = name;
                        iapItem.amount = amount;
                        iapItem.amountText = amountText;
                        iapPackItems.put(name, iapItem);
                    }
                    catch (Exception e) {
                    }
                }
                // A pack with no readable items is dropped, as is any pack that throws while being
                // read. A repeated id replaces the earlier pack.
                if (!iapPackItems.isEmpty()) {
                    IapPack iapPack = new IapPack();
                    iapPack.id = id;
                    iapPack.items = iapPackItems;
                    iapPack.price = price;
                    iapPack.clickUrl = clickUrl;
                    iapPack.payload = payload;
                    packs.put(id, iapPack);
                }
            }
            catch (Exception e) {
            }
        }
        // An empty result becomes null, so isReady() stays false.
        if (packs.isEmpty()) {
            return null;
        }
        else {
            return packs;
        }
    }

    public Integer getAmount(String id, String currency) {
        Preconditions.checkState(isReady(), "Not ready");
        IapPack iapPack = iapPackMap.get(id);
        if (iapPack == null) {
            return null;
        }
        return getAmount(iapPack, currency);
    }

    public Integer getAmount(IapPack iapPack, String currency) {
        Preconditions.checkState(isReady(), "Not ready");
        // The currency argument is the item-name key inside the pack, for example "coins".
        IapItem iapItem = (IapItem) iapPack.items.get(currency);
        if (iapItem == null) {
            return null;
        }
        return iapItem.amount;
    }

    public String getAmountText(String id, String currency) {
        Preconditions.checkState(isReady(), "Not ready");
        IapPack iapPack = iapPackMap.get(id);
        if (iapPack == null) {
            return null;
        }
        return getAmountText(iapPack, currency);
    }

    public String getAmountText(IapPack iapPack, String currency) {
        Preconditions.checkState(isReady(), "Not ready");
        IapItem iapItem = (IapItem) iapPack.items.get(currency);
        if (iapItem == null) {
            return null;
        }
        return iapItem.amountText;
    }

    public String getClickUrl(String id) {
        Preconditions.checkState(isReady(), "Not ready");
        IapPack iapPack = iapPackMap.get(id);
        if (iapPack == null) {
            return null;
        }
        return iapPack.clickUrl;
    }

    public Map<String, IapPack> getIapPackMap() {
        // Gives a read-only view, or null before a successful setup; unlike the other getters it
        // has no ready check.
        return iapPackMap == null ? null : Collections.unmodifiableMap(iapPackMap);
    }

    public String getPayload(String id) {
        Preconditions.checkState(isReady(), "Not ready");
        IapPack iapPack = iapPackMap.get(id);
        if (iapPack == null) {
            return null;
        }
        return iapPack.payload;
    }

    public String getPrice(String id) {
        Preconditions.checkState(isReady(), "Not ready");
        // Returns null both when no prices have been set and when this id has no price.
        return formattedIapPrices.size() == 0 ? null : formattedIapPrices.get(id);
    }

    public boolean isReady() {
        return iapPackMap != null;
    }

    public void setPrices(List<? extends ProductPrice> prices) {
        for (ProductPrice product : prices) {
            formattedIapPrices.put(product.productId,product.formattedPrice);
        }
    }

    /**
     * If parsing throws, iapPackMap keeps its previous value; if parsing returns null, the manager
     * becomes not ready.
     */
    public void setup() {
        try {
            iapPackMap = unmarshallIapPacks();
        }
        catch (Exception e) {
        }
    }
}
