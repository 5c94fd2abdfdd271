/*
 * Reads a store build string from a package's application meta-data inside a coroutine body and
 * returns it. It returns null when the meta-data is absent or the value is missing or empty.
 * invoke builds a fresh copy through create and runs invokeSuspend at once, which returns without
 * suspending. Unlike the sibling lookups, create does not keep the scope it is given.
 */
package app.buildinfo;

import kotlinx.coroutines.CoroutineScope;
import app.coroutines.PackageCompatKt;

import android.content.pm.PackageManager;
import android.os.BaseBundle;

public final class StoreBuildReader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ContextHolder context;
    public final String packageName;

    public StoreBuildReader(ContextHolder contextHolder, String str, kotlin.coroutines.Continuation continuation) {
        // Arity 2 matches the scope and continuation passed to invoke.
        super(2, continuation);
        this.context = contextHolder;
        this.packageName = str;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new StoreBuildReader(this.context, this.packageName, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
        return ((StoreBuildReader) create((CoroutineScope) obj, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        D.h.L(obj);
        PackageManager packageManager = this.context.context.getPackageManager();
        Nd.s.e(packageManager, "getPackageManager(...)");
        // Flag 128 equals the value of PackageManager.GET_META_DATA. metaData can be null when the
        // application declares none, and an exception from the lookup is not caught here.
        BaseBundle bundle = PackageCompatKt.getApplicationInfoCompat(packageManager, this.packageName, 128).metaData;
        if (bundle != null) {
            String string = bundle.getString("com.ixtenix.felis.core.STORE_BUILD", null);
            // An empty string counts as unset, so callers only ever see null or a non-empty value.
            if (string != null && string.length() > 0) {
                return string;
            }
        }
        return null;
    }
}
