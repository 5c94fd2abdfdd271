/*
 * Continuation that carries the state of UpdateService.stepOne across a suspension: the resumed
 * result, the label and a service slot. On resumption it hands itself back to stepOne.
 */
package ads.config;

public final class StepOneContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public int label;
    public UpdateService service;

    public Object result;

    public final UpdateService owner;

    public StepOneContinuation(UpdateService owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks the re-entry into the suspend function
        this.label = label | 0x80000000;
        return owner.stepOne(this);
    }
}
