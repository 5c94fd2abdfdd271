/*
 * Turns a JSON response into an e_2 object by passing the "code" integer and the "msg" and "data"
 * strings to its methods. A null object yields an empty e_2. A parse failure is logged and the
 * partly filled e_2 is still returned, so the result is never null.
 */
package app.netchannel;

import com.vivo.unionsdk.k.e_2;
import com.vivo.unionsdk.r.c;
import com.vivo.unionsdk.r.h;
import com.vivo.unionsdk.utils.JsonParser;
import com.vivo.unionsdk.utils.LOG;

import org.json.JSONObject;

public final class NetChannelDataParser extends c {

    @Override
    public h parseData(JSONObject jsonObject) {
        e_2 netChannelData = new e_2();
        if (jsonObject != null) {
            try {
                netChannelData.OooO00o(JsonParser.getInt(jsonObject, "code"));
                netChannelData.OooO0O0(JsonParser.getString(jsonObject, "msg"));
                netChannelData.OooO00o(JsonParser.getString(jsonObject, "data"));
            } catch (Exception e) {
                LOG.e("NetChannelReader", "parseData, data parse error!", e);
            }
        }
        return netChannelData;
    }
}
