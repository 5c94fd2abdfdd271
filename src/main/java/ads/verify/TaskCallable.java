package ads.verify;

import android.content.res.AssetFileDescriptor;

import androidx.work.impl.utils.IdGenerator;
import androidx.work.impl.utils.IdGeneratorKt;

import app.tracking.HttpRequestsKt;

import java.io.ByteArrayInputStream;
import java.util.concurrent.Callable;

import me.T_2;
import me.W;
import me.X;
import me.d0_2;
import me.g0_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * Runs one fixed task chosen by kind; payload must have the type that kind casts it to.
 */
public final class TaskCallable implements Callable {
    public final int kind;
    public final Object payload;

    public TaskCallable(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                ((Runnable) this.payload).run();
                return Unit.INSTANCE;
            case 1:
                W builder = new W();
                builder.f((String) this.payload);
                X request = builder.b();
                d0_2 response = ((T_2) HttpRequestsKt.httpClient.getValue()).a(request).d();
                // Returns null unless the response check passes and field i is non-null.
                if (response.e()) {
                    g0_2 body = response.i;
                    if (body != null) {
                        return String.valueOf(body);
                    }
                }
                return null;
            case 2:
                IdGenerator this$0 = (IdGenerator) this.payload;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Draws the next id kept under this key.
                return IdGeneratorKt._access$nextId(this$0.a, "next_alarm_manager_id");
            case 3:
                return r0.n.c((ByteArrayInputStream) this.payload, null);
            default:
                // Any kind other than 0 to 3 returns the payload unchanged.
                return (AssetFileDescriptor) this.payload;
        }
    }
}
