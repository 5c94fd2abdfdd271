package app.mraid;

public final class ValueSupplier implements Md.a_2 {
    public final int kind;

    public ValueSupplier(int i) {
        this.kind = i;
    }

    @Override // Md.a_2
    public final Object invoke() {
        // Kind 0 yields the result of Rd.e_2.c_3.e(). Every other kind yields Boolean.TRUE.
        switch (this.kind) {
            case 0:
                return Rd.e_2.c_3.e();
            default:
                int value = config.IntHolder.value;
                return Boolean.TRUE;
        }
    }
}
