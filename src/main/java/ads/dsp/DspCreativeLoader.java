package ads.dsp;

import com.ixtenix.inventory.navidad.adapters.rtb.communication.dto.DspCreative;

import inject.DependencyResolver;

import kotlin.jvm.functions.Function0;

/**
 * Defers resolving a DSP creative until invoke is called. Every call asks the resolver again, and
 * nothing is kept here.
 */
public final class DspCreativeLoader implements Function0 {
    public final int creativeKind;
    public final DependencyResolver resolver;

    public DspCreativeLoader(DependencyResolver depResolver, int creativeKind) {
        this.creativeKind = creativeKind;
        this.resolver = depResolver;
    }

    @Override
    public final Object invoke() {
        // 0 resolves manual news, any other kind resolves dream bubble
        switch (creativeKind) {
            case 0: {
                return this.resolver.resolve(DspCreative.TalbeVio.class);
            }
            default: {
                return this.resolver.resolve(DspCreative.DreamBubble.class);
            }
        }
    }
}
