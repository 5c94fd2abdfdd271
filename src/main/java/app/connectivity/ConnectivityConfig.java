package app.connectivity;

import app.screens.ProviderFactory;
import factories.IndexedFactory;

public final class ConnectivityConfig {

    public final kotlin.Lazy eventFlow;
    public final boolean isEnabled;
    public final boolean isMetered;
    public final boolean isRoaming;

    public final kotlin.jvm.functions.Function0 settings;

    public final kotlin.Lazy stateFlow;

    public ConnectivityConfig(boolean isEnabled, boolean isMetered, boolean isRoaming, kotlin.jvm.functions.Function0 settings) {
        this.isEnabled = isEnabled;
        this.isMetered = isMetered;
        this.isRoaming = isRoaming;
        this.settings = settings;
        // Both flows are built once per instance in the constructor. The state flow's factory is
        // handed this configuration.
        this.stateFlow = x2.f_2.G0(new ProviderFactory(this, 12));
        this.eventFlow = x2.f_2.G0(new IndexedFactory(10));
    }
}
