/*
 * Canvas surface whose kind, fixed at construction, decides how button configs are built, parsed
 * and validated. Kinds 0 and 1 build PlainAdContent, and any other kind builds CreativeData. Only
 * kind 2 reads the extra button URLs and passes the image URL to requireNotEmpty. Every other kind
 * uses the base parsing and validation alone.
 */
package promo.auto;

import app.news.ButtonConfig;
import app.news.ButtonType;
import app.news.CanvasSurfaceBase;
import app.reflect.GlErrorChecker;

import talbevio.CreativeData;

import java.util.ArrayList;

import org.json.JSONObject;

public final class ButtonAdStrategy extends CanvasSurfaceBase {
    public final int kind;

    public ButtonAdStrategy(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final ButtonConfig createConfig() {
        // Kind 2 depends on this returning CreativeData, since parseConfig and validateConfig cast
        // to it.
        switch (this.kind) {
            case 0:
                return new PlainAdContent();
            case 1:
                return new PlainAdContent();
            default:
                return new CreativeData();
        }
    }

    @Override
    public void parseConfig(ButtonConfig buttonConfig, JSONObject json, int index) {
        switch (this.kind) {
            // The base fields are parsed first, then the three button URLs are copied onto the
            // CreativeData.
            case 2:
                super.parseConfig(buttonConfig, json, index);
                CreativeData creativeData = (CreativeData) buttonConfig;
                // A missing key reads as an empty string through optString, not as null.
                String optString = json.optString("btIU");
                String optString2 = json.optString("gBIU");
                String optString3 = json.optString("gBCU");
                creativeData.buttonImageUrl = optString;
                creativeData.buttonImpressionUrl = optString2;
                creativeData.buttonClickUrl = optString3;
                return;
            default:
                super.parseConfig(buttonConfig, json, index);
                return;
        }
    }

    @Override
    public void validateConfig(ButtonConfig buttonConfig) {
        switch (this.kind) {
            case 2:
                super.validateConfig(buttonConfig);
                GlErrorChecker.requireNotEmpty(((CreativeData) buttonConfig).buttonImageUrl, "buttonImageUrl must not be empty");
                return;
            default:
                super.validateConfig(buttonConfig);
                return;
        }
    }

    {
        // This initializer runs after super() and before kind is assigned. Every strategy starts
        // with an empty entries list and the LIGHT_PURPLE button type.
        entries = new ArrayList();
        this.buttonType = ButtonType.LIGHT_PURPLE;
    }
}
