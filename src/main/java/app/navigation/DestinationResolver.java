/*
 * Turns a Destination into a navigation string. Deep-link destinations return their link, and
 * others load a string resource and fill its placeholders from the arguments.
 */
package app.navigation;

import Nd.s;

import Wd.w_2;

import android.content.Context;
import android.net.Uri;

import app.lifecycle.Destination;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;

public final class DestinationResolver {

    public final Context context;

    public DestinationResolver(Context context) {
        this.context = context;
    }

    public final String resolveDestination(Destination destination) {
        s.f(destination, "destination");
        if (destination instanceof Destination.DeepLinkDestination) {
            return ((Destination.DeepLinkDestination) destination).getDeepLink();
        }
        // Deep links return before this point, so their arguments are never substituted.
        String string = this.context.getString(destination.getThemeResId());
        s.e(string, "getString(...)");
        Map arguments = destination.getArguments();
        if (arguments != null) {
            // replace every "{key}" placeholder with the URL-encoded argument value
            for (Map.Entry entry : (Set<Map.Entry>) arguments.entrySet()) {
                String placeholder = "{" + entry.getKey() + '}';
                // Each value goes through toString, so a null value throws NullPointerException;
                // Uri.encode turns "a b" into "a%20b". The string is reassigned on each pass, so
                // every key works on the result of the keys before it.
                String encoded = Uri.encode(entry.getValue().toString(), StandardCharsets.UTF_8.name());
                s.e(encoded, "encode(...)");
                string = w_2.d0(string, placeholder, encoded, false, 4, null);
            }
        }
        return string;
    }
}
