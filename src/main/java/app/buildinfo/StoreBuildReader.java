package app.buildinfo;

import ae.J_2;
import app.coroutines.PackageCompatKt;

import android.content.pm.PackageManager;
import android.os.BaseBundle;

/**
 * Coroutine body that reads the STORE_BUILD string from the package's manifest meta-data.
 */
public final class StoreBuildReader extends Dd.i implements Md.e_2 {
    public final ContextHolder context;
    public final String packageName;

    public StoreBuildReader(ContextHolder contextHolder, String str, Bd.e_2 continuation) {
        super(2, continuation);
        this.context = contextHolder;
        this.packageName = str;
    }

    @Override
    public final Bd.e_2 create(Object obj, Bd.e_2 continuation) {
        return new StoreBuildReader(this.context, this.packageName, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Bd.e_2 continuation = (Bd.e_2) obj2;
        return ((StoreBuildReader) create((J_2) obj, continuation)).invokeSuspend(vd.q_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Cd.a_2 coroutineSingletons = Cd.a_2.COROUTINE_SUSPENDED;
        D.h.L(obj);
        PackageManager packageManager = this.context.context.getPackageManager();
        Nd.s.e(packageManager, "getPackageManager(...)");
        // Flag 128 is PackageManager.GET_META_DATA. metaData stays null when the application
        // declares no meta-data entries.
        BaseBundle bundle = PackageCompatKt.getApplicationInfoCompat(packageManager, this.packageName, 128).metaData;
        if (bundle != null) {
            String string = bundle.getString("com.ixtenix.felis.core.STORE_BUILD", null);
            // An empty value is treated like a missing one, so callers only ever get null or a
            // non-empty string.
            if (string != null && string.length() > 0) {
                return string;
            }
        }
        return null;
    }
}
