/*
 * Passes coroutine exceptions to the platform's uncaught-exception pre-handler, only on API 26 and
 * 27; on other levels it does nothing. The pre-handler getter is found once by reflection on
 * Thread, and the result, a Method or null, is cached in _preHandler for later calls.
 */
package app.scheduler;

import android.os.Build;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

import org.jetbrains.annotations.Nullable;

/**
 * Exception handler that forwards exceptions to the thread's uncaught exception pre-handler
 * on Android API levels 26 and 27.
 */
public final class PreHandlerExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    /**
     * Holds this until the lookup runs, then the found Method or null; this means not looked up
     * yet, because null already means looked up and absent.
     */
    @Nullable
    private volatile Object _preHandler = this;

    public PreHandlerExceptionHandler() {
        super(CoroutineExceptionHandler.Key);
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        try {
            int sdkInt = Build.VERSION.SDK_INT;
            if (26 <= sdkInt && sdkInt < 28) {
                Object cached = _preHandler;
                Thread.UncaughtExceptionHandler uncaughtExceptionHandler = null;
                Method method;
                // Check if the method was already looked up
                if (cached != this) {
                    method = (Method) cached;
                } else {
                    try {
                        method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler",
                                new Class[0]);
                        // Only a public static method is kept, since it is invoked with a null
                        // receiver.
                        if (!Modifier.isPublic(method.getModifiers()) || !Modifier.isStatic(method.getModifiers())) {
                            method = null;
                        }
                    } catch (Throwable th2) {
                        method = null;
                    }
                    // A failed lookup is cached as null too, so it is never retried; concurrent
                    // first calls may each do the lookup and store their own result.
                    _preHandler = method;
                }
                // If method is found, invoke it to get the pre-handler value
                Object preHandler;
                if (method != null) {
                    // An exception thrown inside the getter arrives wrapped in
                    // InvocationTargetException and is rethrown below.
                    preHandler = method.invoke(null, new Object[0]);
                } else {
                    preHandler = null;
                }
                if (preHandler instanceof Thread.UncaughtExceptionHandler) {
                    uncaughtExceptionHandler = (Thread.UncaughtExceptionHandler) preHandler;
                }
                if (uncaughtExceptionHandler != null) {
                    uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), th);
                }
            }
        } catch (Throwable thrown) {
            // Rethrows any failure, including one from the pre-handler itself, unchanged and
            // without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
