/*
 * Runs one action chosen by kind on two untyped objects, target and payload. Kinds 0 to 8 cover
 * these actions: show a splash ad in a ViewGroup, hand a Bitmap to a helper, resume an intercepted
 * continuation, run then-style continuations that complete a result holder, notify listeners under
 * a lock, or run a Callable into a task. Any other kind sets a View's layout params. Each kind
 * casts both objects to its own types, so a creator that passes the wrong types causes a
 * ClassCastException inside run.
 */
package app.ads.mediation;

import D.h;

import Dd.e_2;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.common.internal.F;
import com.qq.e.mediation.interfaces.BaseSplashAd;

import java.util.concurrent.Callable;

import retrofit2.t_2;

import s3.f_2;
import s3.g;
import s3.i;
import s3.n;
import s3.o;
import s3.q_2;

import vd.k_2;

import y1.l_2;
import y1.p_2;

public final class TaskRunnable implements Runnable
{
    public final int kind;
    public final Object target;
    public final Object payload;

    @Override
    public final void run()
    {
        switch (kind)
        {
            case 0:
                ((BaseSplashAd) target).showAd((ViewGroup) payload);
                return;
            case 1:
                e_2 holder = (e_2) payload;
                l_2 rewardHelper = (l_2) o2.a_2.o((o2.a_2) ((F2.b_2) holder.f).d_4);
                p_2 rewardItem = (p_2) holder.d_4;
                Bitmap icon = (Bitmap) target;
                rewardHelper.u(rewardItem.c, icon);
                return;
            case 2:
                // Interception routes resumeWith through the continuation's dispatcher; the resume
                // value is built by h.p from the Throwable in payload.
                kotlin.coroutines.Continuation continuation = kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted((t_2) target);
                Object state = k_2.d;
                Throwable exception = (Throwable) payload;
                continuation.resumeWith(h.p(exception));
                return;
            case 3:
                // When target's d flag is set, payload.f.l() is called and the continuation in
                // payload.e never runs.
                if (((q_2) (i) target).d)
                {
                    ((n) payload).f.l();
                    return;
                }
                Object result;
                try
                {
                    result = ((n) payload).e.then((i) target);
                } catch (s3.h e)
                {
                    // An s3.h wrapper is unwrapped so f.j receives its cause when that cause is an
                    // Exception; otherwise the wrapper itself is passed.
                    if (e.getCause() instanceof Exception)
                    {
                        ((n) payload).f.j((Exception) e.getCause());
                    } else
                    {
                        ((n) payload).f.j(e);
                    }
                    return;
                } catch (Exception e)
                {
                    ((n) payload).f.j(e);
                    return;
                }
                ((n) payload).f.k(result);
                return;
            case 4:
                n continuationHolder = (n) payload;
                i nextTask;
                try
                {
                    nextTask = (i) continuationHolder.e.then((i) target);
                } catch (s3.h e)
                {
                    if (e.getCause() instanceof Exception)
                    {
                        continuationHolder.f.j((Exception) e.getCause());
                    } else
                    {
                        continuationHolder.f.j(e);
                    }
                    return;
                } catch (Exception e)
                {
                    continuationHolder.f.j(e);
                    return;
                }
                // A null task cannot be chained, so the failure is reported through onFailure with
                // a NullPointerException.
                if (nextTask == null)
                {
                    continuationHolder.onFailure(new NullPointerException("Continuation returned null"));
                    return;
                }
                // Registers the holder on the new task through c and b, adds an o listener
                // wrapping it to taskImpl.b, then calls o(), all with executor s3.k_2.b.
                k1.f_2 executor = s3.k_2.b;
                nextTask.c(executor, continuationHolder);
                nextTask.b(executor, continuationHolder);
                q_2 taskImpl = (q_2) nextTask;
                o listener = new o(executor, (s3.d_2) continuationHolder);
                taskImpl.b.c(listener);
                taskImpl.o();
                return;
            case 5:
                // Holding payload.d serializes this call with notifyFailure and notifySuccess,
                // which lock the same object.
                synchronized (((o) payload).d)
                {
                    ((s3.e_2) ((o) payload).f).onComplete((i) target);
                }
                return;
            case 6:
                notifyFailure();
                return;
            case 7:
                notifySuccess();
                return;
            case 8:
                q_2 taskSource = (q_2) target;
                try
                {
                    // The value goes to k and an Exception goes to j; any other Throwable, such as
                    // an Error, is wrapped in a RuntimeException, so j always receives an
                    // Exception.
                    Object value = ((Callable) payload).call();
                    taskSource.k((Object) value);
                } catch (Exception e)
                {
                    taskSource.j(e);
                } catch (Throwable t)
                {
                    taskSource.j((Exception) (new RuntimeException(t)));
                }
                return;
            default:
                ((View) target).setLayoutParams((ViewGroup.LayoutParams) payload);
        }
    }

    public TaskRunnable(int kind, Object target, Object payload)
    {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    public TaskRunnable(Object payload, int kind, Object target, boolean marker)
    {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Under the payload.d lock, passes the result of target's e() through F.e and on to onFailure;
     * when payload.f is null it does nothing.
     */
    private final void notifyFailure()
    {
        synchronized (((o) payload).d)
        {
            f_2 listener = (f_2) ((o) payload).f;
            if (listener != null)
            {
                Exception ex = ((i) target).e();
                F.e(ex);
                listener.onFailure(ex);
            }
        }
    }

    /**
     * Under the payload.d lock, hands the result of target's f() to onSuccess, or does nothing
     * when payload.f is null.
     */
    private final void notifySuccess()
    {
        synchronized (((o) payload).d)
        {
            g listener = (g) ((o) payload).f;
            if (listener != null)
            {
                listener.onSuccess(((i) target).f());
            }
        }
    }
}
