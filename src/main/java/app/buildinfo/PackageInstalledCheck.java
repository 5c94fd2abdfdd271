package app.buildinfo;

import ae.J_2;
import app.coroutines.PackageCompatKt;

import android.content.pm.PackageManager;

/**
 * Coroutine body that reports whether a package can be looked up through this app's
 * PackageManager.
 */
public final class PackageInstalledCheck extends Dd.i implements Md.e_2 {
    public Object receiver;
    public final ContextHolder context;
    public final String packageName;

    public PackageInstalledCheck(ContextHolder contextHolder, String str, Bd.e_2 continuation) {
        super(2, continuation);
        this.context = contextHolder;
        this.packageName = str;
    }

    @Override
    public final Bd.e_2 create(Object obj, Bd.e_2 continuation) {
        PackageInstalledCheck packageInstalledCheck = new PackageInstalledCheck(this.context, this.packageName, continuation);
        packageInstalledCheck.receiver = obj;
        return packageInstalledCheck;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Bd.e_2 continuation = (Bd.e_2) obj2;
        return ((PackageInstalledCheck) create((J_2) obj, continuation)).invokeSuspend(vd.q_2.a);
    }

    // The package counts as installed when looking up its info does not fail.
    @Override
    public final Object invokeSuspend(Object obj) {
        Cd.a_2 coroutineSingletons = Cd.a_2.COROUTINE_SUSPENDED;
        D.h.L(obj);
        J_2 coroutineScope = (J_2) this.receiver;
        ContextHolder contextHolder = this.context;
        String str = this.packageName;
        Object result;
        // Any throwable from the lookup is caught here rather than propagated to the caller,
        // including the not-found error.
        try {
            int resultState = vd.k_2.d;
            PackageManager packageManager = contextHolder.context.getPackageManager();
            Nd.s.e(packageManager, "getPackageManager(...)");
            result = PackageCompatKt.getPackageInfoCompat(packageManager, str, 1);
        } catch (Throwable th) {
            int resultState = vd.k_2.d;
            result = D.h.p(th);
        }
        // The result is true unless it is a vd.j, the type checked for the caught-throwable path.
        // The returned package info itself is never inspected.
        return Boolean.valueOf(!(result instanceof vd.j));
    }
}
