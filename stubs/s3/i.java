package s3;

import java.util.concurrent.Executor;

/**
 * Shrinker name for Google Play services' Task: c adds a success listener, b a failure listener,
 * e() is the exception, f() the result.
 */
public abstract class i {
    public abstract i c(Executor executor, g listener);

    public abstract i b(Executor executor, f_2 listener);

    public abstract Exception e();

    public abstract Object f();
}
