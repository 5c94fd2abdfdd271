package app.binding;

import ads.factory.FilterFactory;

import app.ads.loader.AppServices;

/**
 * What app.rtb.RtbFactory builds on each get(): the app services and the filter factory, with the
 * number it names (1, the only one any file builds). AdProviderCollection takes it beside the other
 * two adapter factories built the same way, so it is most likely the RTB adapter factory.
 */
public final class ServiceBinding {
    public final AppServices appServices;
    public final FilterFactory filterFactory;
    public final int kind;

    public ServiceBinding(AppServices appServices, FilterFactory filterFactory, int kind) {
        this.appServices = appServices;
        this.filterFactory = filterFactory;
        this.kind = kind;
    }
}
