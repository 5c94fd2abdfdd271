/*
 * Keeps the open command's target as a Uri, which is decoded with Uri.decode from the raw string's
 * url= part and then parsed.
 */
package app.mraid;

import android.net.Uri;

public final class OpenCommand extends MraidCommand {
    public final Uri uri;

    public OpenCommand(String str) {
        super(str, null);
        String strDecode = Uri.decode(Wd.z_2.M0(2, str, "url=", null, null));
        Nd.s.e(strDecode, "decode(...)");
        this.uri = Uri.parse(strDecode);
    }
}
