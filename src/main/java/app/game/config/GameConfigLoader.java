/*
 * Copies a downloaded JSON game config into SharedPreferences and answers sharing-text lookups
 * from what was stored there. The caller sets the static prefs and listener first, then calls
 * applyConfig with an editor. applyConfig walks fixed key groups and the nested grid,
 * storeInventory, ext and c7 sections, writing, encoding or removing entries, and it writes a few
 * payloads to files through ThreadGuard before notifying listener. It never commits the editor it
 * is given, so values such as the sharingPromoText array that getSharingText parses appear only
 * after the caller commits.
 */
package app.game.config;

import com.ixtenix.talkingginger.R;

import app.popup.ThreadGuard;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import app.holder.DisplayUtils;

import com.ixtenix.talkingfriends.FriendsBaseActivity;

import json.JsonUtils;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class GameConfigLoader {

	/**
	 * Receives onGameConfigDownloaded at the end of applyConfig, so it must be non-null by then.
	 */
	public static FriendsBaseActivity listener;

	/**
	 * Read by getSharingText and by the badge check in applyConfig, so it must be set before
	 * either runs.
	 */
	public static SharedPreferences prefs;

	public static boolean loaded = false;

	/**
	 * Holds the last text id that had to fall back to "default", so a later lookup can try that id
	 * in the default entry. The value persists across calls.
	 */
	public static String currentTextId = "default";

	/**
	 * Copied when present and left untouched when absent, because copyStringValue never removes.
	 */
	public static final String[] simpleConfigKeys = {
			"promoVideoText", "assetsURLPrefix",
			"iapFreeOffersCount" };

	/**
	 * Copied when present and removed from prefs when absent.
	 */
	public static final String[] optionalConfigKeys = {
			"subscriptionEmail", "subscribed",
			"subscribedPush", "videoGalleryBadge",
			"videoGalleryBadgeTimestamp" };

	/**
	 * Handled like optionalConfigKeys, but each value is stored through DisplayUtils.encode.
	 */
	public static final String[] encryptedConfigKeys = {
			"aboutFBUrl", "aboutTWUrl", "promoVideoUrl",
			"promoVideoClickUrl", "promoVideoImpressionUrl",
			"fblIAP", "gridHtmlUrl", "rateAppUrl",
			"buttonShopUrl" };

	/**
	 * Last iapuPacks array string written by applyConfig. It keeps its old value when a config has
	 * no iapuPacks.
	 */
	public static String iapuPacksJson = null;

	/**
	 * Looks up a sharing text by entry name and text id, falling back to the
	 * "default" entry and id. Returns " " when nothing fits.
	 */
	public static String getSharingText(String name, String textId, Object... args) {
		JSONObject text;
		try {
			// A missing stored array or any parse failure lands in the catch below and yields " ".
			JSONObject entry = JsonUtils.findByValue(new JSONArray(prefs.getString("sharingPromoText", null)), "name", name);
			if (entry == null) {
				if (!name.equals("default")) {
					return getSharingText("default", textId, args);
				}
				return " ";
			}
			text = JsonUtils.findByValue(JsonUtils.getArray("list", entry), "id", textId);
			if (text == null) {
				// Example: ("video","promo") with neither "promo" nor "default" ids in the video
				// entry sets currentTextId to "promo", retries ("video","default"), misses again,
				// then tries ("default","promo"). The recursion stops because each step moves name
				// or textId to "default".
				if (!textId.equals("default")) {
					currentTextId = textId;
					return getSharingText(name, "default", args);
				}
				if (!currentTextId.equals("default") && !name.equals("default")) {
					return getSharingText("default", currentTextId, args);
				}
				return " ";
			}
		} catch (Exception e) {
			return " ";
		}
		try {
			String string = text.getString("text");
			// Strings without %s, and calls without args, are returned unformatted.
			if (!string.contains("%s") || args.length == 0) {
				return string;
			}
			// only format when the placeholder count matches the arguments
			if (string.split("%s", -1).length - 1 == args.length) {
				// Example: "Hi %s, see %s" splits into 3 parts, which means 2 placeholders, so one
				// arg returns " ". Other specifiers such as %d can make format throw, and the
				// catch below handles that.
				return String.format(string, args);
			}
			return " ";
		} catch (Exception e) {
			return " ";
		}
	}

	/**
	 * Keys are handled in a fixed order, and a later put or remove on the editor for the same key
	 * replaces an earlier one. A JSONException from a required field outside the try blocks
	 * escapes and skips the remaining steps, including the listener call.
	 */
	public static void applyConfig(FriendsBaseActivity activity, SharedPreferences prefs, SharedPreferences.Editor editor, JSONObject config, String packageName) throws JSONException {

		SharedPreferences.Editor prefsWheelEditor;
		int i;
		String longStringValue;
		JSONArray buttons;
		SharedPreferences prefsWheel;
		JSONObject storeInventoryJson;

		// Encoded grid button image URLs, loaded only after all preference writes.
		LinkedList<String> buttonImages = new LinkedList<String>();

		for (String key : simpleConfigKeys)
			copyStringValue(editor, config, key, key,
					false);

		for (String key : optionalConfigKeys)
			copyOrRemoveValue(prefs, editor, config, key,
					key, false);

		for (String key : encryptedConfigKeys)
			copyOrRemoveValue(prefs, editor, config, key,
					key, true);

		if (config.has("uH")) {
			editor.putString("uH",
					config.getString("uH"));
		} else
			editor.remove("uH");

		// The array string is stored together with a ThreadGuard hash of that string concatenated
		// with packageName.
		if (config.has("iapuPacks")) {
			iapuPacksJson = JsonUtils.getArray("iapuPacks", config)
					.toString();
			String hash = ThreadGuard
					.hash(iapuPacksJson + packageName);
			editor.putString("iapuPacks", iapuPacksJson);
			editor.putString("iapuPacksH", hash);
		} else {
			// Only iapuPacks is removed here, while iapuPacksH and the static iapuPacksJson keep
			// their previous values.
			if (prefs.contains("iapuPacks"))
				editor.remove("iapuPacks");
		}

		if (config.has("androidImageShare")) {
			editor.putString("androidImageShare", config.getString("androidImageShare"));
		} else {
			if (prefs.contains("androidImageShare"))
				editor.remove("androidImageShare");
		}


		// This key is never removed, so texts from an earlier config stay available to
		// getSharingText when it is absent.
		if (config.has("sharingPromoText")) {
			longStringValue = JsonUtils.getArray(
					"sharingPromoText", config)
					.toString();
			editor.putString("sharingPromoText", longStringValue);
		}

		if (config.has("pC")) {
			JSONObject pc = config.getJSONObject("pC");
			if (pc.has("pPU")) {
				editor.putString("pPU", pc.getString("pPU"));
			}
			if (pc.has("iBANU")) {
				editor.putString("iBANU", pc.getString("iBANU"));
			}
		}

		// gridPage is dropped on every apply, whatever the config holds.
		if (prefs.contains("gridPage"))
			editor.remove("gridPage");

		if (config.has("grid")) {
			JSONObject grid = config.getJSONObject("grid");

			// This runs after the top-level gridHtmlUrl copy, so when a grid is present its
			// fullScreenNewsHtmlUrl decides the stored gridHtmlUrl, or removes it if absent.
			copyOrRemoveValue(prefs, editor, grid,
					"fullScreenNewsHtmlUrl", "gridHtmlUrl",
					true);

			if (grid.has("buttons")) {
				buttons = JsonUtils.getArray("buttons", grid);
				editor.putString("buttons", buttons.toString());

				for (i = 0; i < buttons.length(); i++) {
					String buttonImage = buttons.getString(i);
					// Example: with a game_logo_size of 120, ".../icon60.png" becomes
					// ".../icon120.png" before encoding.
					int size = activity.getResources().getInteger(R.integer.game_logo_size);
					buttonImages.add(DisplayUtils.encode(buttonImage.replace("60.png", size + ".png")));
				}
			} else {
				if (prefs.contains("buttons"))
					editor.remove("buttons");
			}

			// The timestamp is required, and getLong throws out of applyConfig when a grid lacks
			// it.
			editor.putLong("gridTs", grid.getLong("timestamp"));

			// Defaults to true when the grid omits closeAfterClick.
			editor.putBoolean("gridCloseAfterClick", grid.optBoolean("closeAfterClick", true));

			if (grid.has("bP")) {
				editor.putString("bP", grid.getString("bP"));
			} else {
				if (prefs.contains("bP"))
					editor.remove("bP");
			}

		} else {
			if (prefs.contains("buttons"))
				editor.remove("buttons");
		}

		if (config.has("storeInventory")) {
			// dlBaseUrl and addOnNumberLimit are required. If either fails, the catch skips the
			// remaining storeInventory keys while earlier puts stay in the editor.
			try {
				storeInventoryJson = config.getJSONObject("storeInventory");
				editor.putString("dlBaseUrl", storeInventoryJson.getString("dlBaseUrl"));
				editor.putInt("addonLimit", storeInventoryJson.getInt("addOnNumberLimit"));

				if (storeInventoryJson.has("withdrawnAddOnIds"))
					editor.putString("addonWithdrawnList", JsonUtils.getArray("withdrawnAddOnIds", storeInventoryJson).toString());

				if (storeInventoryJson.has("additionalBackgrounds")) {
					editor.putString("additionalBackgrounds", JsonUtils.getArray("additionalBackgrounds", storeInventoryJson).toString());
				}

				if (storeInventoryJson.has("balanceAndStock")) {
					editor.putString("balanceAndStock", storeInventoryJson.getJSONObject("balanceAndStock").toString());
				}
				if (storeInventoryJson.has("categories")) {
					editor.putString("grid.addOnCategoryList", JsonUtils.getArray("categories", storeInventoryJson).toString());
				}

				if (storeInventoryJson.has("addOns")) {
					// The add-on list goes to files rather than preferences, together with a hash
					// of the list plus packageName. longStringValue is reused to hold that hash.
					String freeNewsJson = JsonUtils.getArray("addOns", storeInventoryJson).toString();
					longStringValue = ThreadGuard.hash(freeNewsJson + packageName);
					ThreadGuard.writeFile(activity, "grid.addOnList", freeNewsJson);
					ThreadGuard.writeFile(activity, "grid.addOnListH", longStringValue);
				}

				if (storeInventoryJson.has("showCategories"))
					editor.putBoolean("storeInventory.showCategories", storeInventoryJson.getBoolean("showCategories"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		if (config.has("videoLists")) {
			try {
				// The timestamp is written only when the file write succeeds, and an IOException
				// leaves both unchanged.
				ThreadGuard.writeFile(activity, "videoLists", config.getString("videoLists"));
				editor.putLong("prefs_vgTs", System.currentTimeMillis());
			} catch (IOException e) {
			}
		}

		GameConfigLoader.prefs.getLong(
				"prefs_vgTs", 0l);

		if (config.has("androidVideoShare")) {
			editor.putString("androidVideoShare", config
					.getString("androidVideoShare"));
		} else {
			if (prefs.contains("androidVideoShare"))
				editor.remove("androidVideoShare");
		}

		if (config.has("androidVideoSend")) {
			editor.putString("androidVideoSend", config
					.getString("androidVideoSend"));
		} else {
			if (prefs.contains("androidVideoSend"))
				editor.remove("androidVideoSend");
		}

		if (config.has("androidLinkShare")) {
			editor.putString("androidLinkShare", config
					.getString("androidLinkShare"));
		} else {
			if (prefs.contains("androidLinkShare"))
				editor.remove("androidLinkShare");
		}

		if (config.has("androidInviteShare")) {
			editor.putString("androidInviteShare", config
					.getString("androidInviteShare"));
		} else {
			if (prefs.contains("androidInviteShare"))
				editor.remove("androidInviteShare");
		}

		if (config.has("songsStores")) {
			try {
				longStringValue = JsonUtils.getArray("songsStores", config)
						.toString();
				editor.putString("songsStores", longStringValue);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// When ext is absent, no key in this block is touched, including the fHC- ones.
		if (config.has("ext")) {
			JSONObject extJ = config.getJSONObject("ext");
			if (extJ.has("nPF")) {
				editor.putString("nPF",
						extJ.getString("nPF"));
			} else {
				if (prefs.contains("nPF"))
					editor.remove("nPF");
			}

			// Without nAALE the key is removed directly, and removing a key that is not stored has
			// no effect.
			if (extJ.has("nAALE"))
				editor.putBoolean("nAALE", extJ.getBoolean("nAALE"));
			else
				editor.remove("nAALE");

			if (extJ.has("promoVideos")) {
				editor.putString("promoVideos", JsonUtils.getArray(
						"promoVideos", extJ).toString());
			} else {
				if (prefs.contains("promoVideos"))
					editor.remove("promoVideos");
			}

			if (extJ.has("puzzlesPacks")) {
				editor.putString("puzzlesPacks", JsonUtils.getArray(
						"puzzlesPacks", extJ).toString());
			} else {
				if (prefs.contains("puzzlesPacks"))
					editor.remove("puzzlesPacks");
			}

			if (extJ.has("bundleSpecialOffers")) {
				editor.putString("bundleSpecialOffers", JsonUtils.getArray("bundleSpecialOffers", extJ).toString());
			} else {
				if (prefs.contains("bundleSpecialOffers"))
					editor.remove("bundleSpecialOffers");
			}

			if (extJ.has("climberPrices")) {
				editor.putString("climberPrices", JsonUtils.getArray("climberPrices", extJ).toString());
			} else {
				if (prefs.contains("climberPrices"))
					editor.remove("climberPrices");
			}

			// Each fHC field is encoded and stored under an fHC- prefix. Without fHC, all five
			// stored keys are removed.
			if (extJ.has("fHC")) {
				try {
					JSONObject fHC = extJ
							.getJSONObject("fHC");
					copyOrRemoveValue(prefs, editor, fHC,
							"t", "fHC-t", true);
					copyOrRemoveValue(prefs, editor, fHC,
							"nCT", "fHC-nCT", true);
					copyOrRemoveValue(prefs, editor, fHC,
							"mS", "fHC-mS", true);
					copyOrRemoveValue(prefs, editor, fHC,
							"d", "fHC-d", true);
					copyOrRemoveValue(prefs, editor, fHC,
							"tS", "fHC-tS", true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				if (prefs.contains("fHC-t"))
					editor.remove("fHC-t");
				if (prefs.contains("fHC-nCT"))
					editor.remove("fHC-nCT");
				if (prefs.contains("fHC-mS"))
					editor.remove("fHC-mS");
				if (prefs.contains("fHC-d"))
					editor.remove("fHC-d");
				if (prefs.contains("fHC-tS"))
					editor.remove("fHC-tS");
			}

			copyOrRemoveValue(prefs, editor, extJ,
				"puzzlesDownloadBaseUrl", "puzzlesDownloadBaseUrl", true);
		}

		// The defaults 2, 1 and 0 are written on every apply and replaced only by values present
		// in c7.autoNewsConfig. For example, a config with only autoNewsDailyCap 5 stores 5, 1 and
		// 0.
		editor.putInt("autoNewsDailyCap", 2);
		editor.putInt("autoNewsSessionCap", 1);
		editor.putInt("autoNewsSessionCooldown", 0);
		if (config.has("c7")) {
			JSONObject c7 = config.getJSONObject("c7");
			if (c7.has("autoNewsConfig")) {
				JSONObject autoNewsConfig = c7.getJSONObject("autoNewsConfig");
				if (autoNewsConfig.has("autoNewsDailyCap"))
					editor.putInt("autoNewsDailyCap", autoNewsConfig.getInt("autoNewsDailyCap"));
				if (autoNewsConfig.has("autoNewsSessionCap"))
					editor.putInt("autoNewsSessionCap", autoNewsConfig.getInt("autoNewsSessionCap"));
				if (autoNewsConfig.has("autoNewsSessionCooldown"))
					editor.putInt("autoNewsSessionCooldown", autoNewsConfig.getInt("autoNewsSessionCooldown"));
			}
		}

		// Written only when present, and an older value stays otherwise. The same holds for
		// infoWebsiteUrl.
		if (config.has("infoShopUrl"))
			editor.putString("infoShopUrl", config.getString("infoShopUrl"));

		if (config.has("infoWebsiteUrl"))
			editor.putString("infoWebsiteUrl", config.getString("infoWebsiteUrl"));

		if (config.has("tissueBackgroundUrl")) {
			editor.putString("tissueBackgroundUrl", config.getString("tissueBackgroundUrl"));
		} else {
			if (prefs.contains("tissueBackgroundUrl")) {
				editor.remove("tissueBackgroundUrl");
			}
		}

		// Both rewards are required. They go to the separate prefs_wheel file and are applied at
		// once, apart from the caller's editor.
		if (config.has("wheelRewardNormal") && config.has("wheelRewardPush")) {
			prefsWheel = activity.getSharedPreferences("prefs_wheel", Context.MODE_PRIVATE);
			prefsWheelEditor = prefsWheel.edit();
			prefsWheelEditor.putString("wheelRewardNormal", config.getString("wheelRewardNormal"));
			prefsWheelEditor.putString("wheelRewardPush", config.getString("wheelRewardPush"));
			prefsWheelEditor.apply();
		}

		String galleryBadgeText, galleryBadgeTextLastShown;
		// Reads the static prefs, so this sees stored values and not the writes still pending in
		// editor.
		galleryBadgeText = GameConfigLoader.prefs.getString("videoGalleryBadgeTimestamp", "");
		galleryBadgeTextLastShown = GameConfigLoader.prefs.getString("videoGalleryBadgeShownTimestamp", "");
		// When the shown timestamp matches the current badge timestamp, the badge text is cleared
		// with its own immediate edit.
		if (!galleryBadgeTextLastShown.equals("") && galleryBadgeTextLastShown.equals(galleryBadgeText)) {
			GameConfigLoader.prefs.edit().putString("videoGalleryBadge", "").apply();
		}

		try {
			// Each URL is tried against ThreadGuard's cached bitmap first and loaded through
			// loadImage when none is returned. A MalformedURLException ends the loop for the
			// remaining URLs.
			for (String url : (List<String>) buttonImages) {
				Bitmap is = ThreadGuard.loadCachedBitmap(activity, new URL(url));
				Drawable drawable = null;
				if (is != null) {
					drawable = new BitmapDrawable(is);
				}

				if (drawable == null) {
					drawable = ThreadGuard.loadImage(activity, new URL(url));
				}

				if (drawable == null) {
					drawable = ThreadGuard.loadImage(activity, new URL(url));
				}
			}
		} catch (MalformedURLException e) {
		}

		// Fires before applyConfig returns, and this method has not committed the caller's editor
		// at that point.
		listener.onGameConfigDownloaded();
	}

	/**
	 * Returns true only when jsonKey exists and getString succeeds. On a JSONException the trace
	 * is printed and nothing is written.
	 */
	public static boolean copyStringValue(SharedPreferences.Editor editor, JSONObject j, String jsonKey, String prefsKey, boolean enc) {
		if (j.has(jsonKey)) {
			try {
				String value = j.getString(jsonKey);
				if (enc)
					editor.putString(prefsKey,
							DisplayUtils.encode(value));
				else
					editor.putString(prefsKey, value);
				return true;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return false;
	}

	/**
	 * Removes prefsKey only when the copy did not happen and the prefs passed in already hold that
	 * key.
	 */
	public static void copyOrRemoveValue(SharedPreferences prefs, SharedPreferences.Editor editor, JSONObject j, String jsonKey, String prefsKey, boolean enc) {
		if (!copyStringValue(editor, j, jsonKey, prefsKey, enc))
			if (prefs.contains(prefsKey))
				editor.remove(prefsKey);
	}
}
