package ads.dsp;

import com.ixtenix.inventory.navidad.adapters.rtb.communication.dto.DspCreative;

import com.squareup.moshi.Moshi;

import kotlin.jvm.functions.Function0;

/**
 * Defers building a DSP creative's JSON adapter until invoke is called. Every call asks Moshi again,
 * and nothing is kept here.
 */
public final class DspCreativeLoader implements Function0 {
    public final int creativeKind;
    public final Moshi resolver;

    public DspCreativeLoader(Moshi depResolver, int creativeKind) {
        this.creativeKind = creativeKind;
        this.resolver = depResolver;
    }

    @Override
    public final Object invoke() {
        // 0 resolves manual news, any other kind resolves dream bubble
        switch (creativeKind) {
            case 0: {
                return this.resolver.adapter(DspCreative.TalbeVio.class);
            }
            default: {
                return this.resolver.adapter(DspCreative.DreamBubble.class);
            }
        }
    }
}
