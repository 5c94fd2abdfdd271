package app.mraid;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A command that the ad's JavaScript sent through the bridge, as its raw string ("name?key=value&...").
 * The parameters are parsed from the text after "?" when first asked for.
 */
public abstract class MraidCommand {
    public static final Companion Companion = new Companion();

    public final String url;
    private Map<String, String> params;

    // The second argument is the constructor marker the subclasses pass; it is always null.
    protected MraidCommand(String url, Object marker) {
        this.url = url;
    }

    /**
     * With no "?" the whole url is split. A part without "=" maps to itself, and a repeated key
     * keeps its last value.
     */
    public final Map<String, String> getParams() {
        if (params == null) {
            Map<String, String> map = new LinkedHashMap<>();
            int start = url.indexOf('?');
            for (String part : url.substring(start + 1).split("&", -1)) {
                String[] pair = part.split("=", 2);
                map.put(pair[0], pair[pair.length - 1]);
            }
            params = map;
        }
        return params;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
