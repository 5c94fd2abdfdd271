/*
 * Static lookup table sized to the number of Moshi JsonReader token kinds; slots that are not
 * written stay 0.
 */
package app.json;

import com.squareup.moshi.JsonReader;

public abstract class JsonTokenSwitchMap {
    public static final int[] $SwitchMap$com$squareup$moshi$JsonReader$Token;

    static {
        int[] mapping = new int[JsonReader.Token.values().length];
        try {
            mapping[7] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[5] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$squareup$moshi$JsonReader$Token = mapping;
    }
}
