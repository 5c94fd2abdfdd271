package app.connectivity;

import factories.IndexedFactory;

public final class ConnectivityConfig {

    public final kotlin.Lazy eventFlow;
    public final boolean isConnected;
    public final boolean isMetered;
    public final boolean isRoaming;

    public final kotlin.jvm.functions.Function0 condition;

    public final kotlin.Lazy stateFlow;

    public ConnectivityConfig(boolean isConnected, boolean isMetered, boolean isRoaming, kotlin.jvm.functions.Function0 condition) {
        this.isConnected = isConnected;
        this.isMetered = isMetered;
        this.isRoaming = isRoaming;
        this.condition = condition;
        // Both flows are built once per instance in the constructor. The state flow asks the
        // condition once, when first read.
        this.stateFlow = kotlin.LazyKt.lazy(condition);
        this.eventFlow = kotlin.LazyKt.lazy(new IndexedFactory(10));
    }
}
