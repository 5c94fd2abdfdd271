/*
 * Privacy policy object for the Vivo SDK in which all nine permission queries return one shared
 * boolean. A ContextLazyInitializer built from the constructor's context produces the value on the
 * first query only. Later queries, from any of the permission methods, reuse that value.
 */
package bralatro;

import android.content.Context;

import com.vivo.mobilead.model.VCustomController;

import kotlin.Lazy;


/**
 * Answers every Vivo SDK privacy query with the same lazily computed flag.
 */
public final class AdPrivacyController extends VCustomController {

    public final Lazy allowed$delegate;

    public AdPrivacyController(Context context) {
        // kotlin.lazy with no mode argument is synchronized, so concurrent first queries still run
        // the initializer only once.
        allowed$delegate = kotlin.LazyKt.lazy(new ContextLazyInitializer(context, 0));
    }

    public final boolean isAllowed() {
        return ((Boolean) this.allowed$delegate.getValue()).booleanValue();
    }

    @Override
    public final boolean isCanPersonalRecommend() {
        return isAllowed();
    }

    @Override
    public final boolean isCanUseLocation() {
        return isAllowed();
    }

    @Override
    public final boolean isCanUsePhoneState() {
        return isAllowed();
    }

    @Override
    public final boolean isCanUseWriteExternal() {
        return isAllowed();
    }

    @Override
    public final boolean isCanUseAndroidId() {
        return isAllowed();
    }

    @Override
    public final boolean isCanUseMac() {
        return isAllowed();
    }

    @Override
    public final boolean isCanUseIp() {
        return isAllowed();
    }

    @Override
    public final boolean isCanUseImsi() {
        return isAllowed();
    }

    @Override
    public final boolean isCanUseApplist() {
        return isAllowed();
    }
}
