package bralatro;

public final class VivoBannerLoadContinuation extends Dd.c {

    public Object result;

    public int label;

    public VivoRewardedAdapter pending;

    public final VivoRewardedAdapter owner;

    public VivoBannerLoadContinuation(VivoRewardedAdapter owner, Dd.c continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and keeps the other bits, then re-enters load with this
        // object as the last argument.
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(null, null, this);
    }
}
