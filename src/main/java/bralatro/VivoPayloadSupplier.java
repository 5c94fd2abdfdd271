/*
 * Lazily derives one of two values from a VivoBannerAdapter, chosen by kind. Kind 0 parses the
 * adapter's placements map into placement data. Any other kind reads the "dAB" extra into a
 * VivoPayloadData.
 */
package bralatro;

import com.ixtenix.inventory.navidad.adapters.vivo.VivoBannerAdapter;
import com.ixtenix.inventory.navidad.adapters.vivo.VivoPayloadData;

import java.util.Map;

public final class VivoPayloadSupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final VivoBannerAdapter adapter;

    public VivoPayloadSupplier(VivoBannerAdapter adapter, int kind) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                VivoPlacementData.PlacementDataParser parser = VivoPlacementData.PlacementDataParser;
                Map placements = this.adapter.placements;
                return parser.fromMap(placements);
            }
            default: {
                VivoPayloadData.Companion companion = VivoPayloadData.Companion;
                Map extraParams = this.adapter.extraParams;
                companion.getClass();
                // "true" and "false" map to the flag, anything else to null
                String value = String.valueOf(extraParams.get("dAB"));
                // A missing key turns into the text "null" and so gives a null flag. Matching is
                // case-sensitive, so "TRUE" also yields null.
                return new VivoPayloadData(value.equals("true") ? Boolean.TRUE : value.equals("false") ? Boolean.FALSE : null);
            }
        }
    }
}
