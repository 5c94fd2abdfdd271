package app.mraid;

public final class ValueSupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public ValueSupplier(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 yields the result of kotlin.random.Random.Default.nextInt(). Every other kind yields Boolean.TRUE.
        switch (this.kind) {
            case 0:
                return kotlin.random.Random.Default.nextInt();
            default:
                int value = config.IntHolder.value;
                return Boolean.TRUE;
        }
    }
}
