/*
 * Wraps another ThreadFactory so each thread it creates gets a numbered name, with the prefix
 * chosen by the kind given at construction. The delegate builds the thread; this factory only sets
 * its name from a counter owned by the instance.
 */
package ads.verify;

import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory implements ThreadFactory {
    public final int kind;
    public final ThreadFactory delegate;
    public final String namePattern;
    public final AtomicLong counter;

    public NamedThreadFactory(ThreadFactory delegate, int kind) {
        this.kind = kind;
        // Kind 1 uses the felis prefix; every other kind uses navidad, and each instance counts
        // from zero.
        switch (kind) {
            case 1:
                this.delegate = delegate;
                this.namePattern = "felis-default-%d";
                this.counter = new AtomicLong();
                return;
            default:
                this.delegate = delegate;
                this.namePattern = "navidad-default-%d";
                this.counter = new AtomicLong();
                return;
        }
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        String str = this.namePattern;
        AtomicLong atomicLong = this.counter;
        ThreadFactory threadFactory = this.delegate;
        switch (this.kind) {
            case 0: {
                Thread newThread = threadFactory.newThread(runnable);
                // Locale.ROOT keeps the formatted digits the same whatever the device's default
                // locale is.
                Locale locale = Locale.ROOT;
                // getAndIncrement gives each call a distinct number even across threads, so names
                // run navidad-default-0, then navidad-default-1.
                Object[] args = {Long.valueOf(atomicLong.getAndIncrement())};
                newThread.setName(String.format(locale, str, Arrays.copyOf(args, args.length)));
                return newThread;
            }
            default: {
                Thread newThread = threadFactory.newThread(runnable);
                Locale locale = Locale.ROOT;
                Object[] args = {Long.valueOf(atomicLong.getAndIncrement())};
                newThread.setName(String.format(locale, str, Arrays.copyOf(args, args.length)));
                return newThread;
            }
        }
    }
}
