/*
 * Proxy handler that re-resolves each called interface method by name and parameter types through
 * the target's class loader, then invokes it on the target.
 */
package app.reflect;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveInvocationHandler implements InvocationHandler {
    public final Object target;

    public ReflectiveInvocationHandler(Object target) {
        this.target = target;
    }

    @Override
    public final Object invoke(Object proxy, Method interfaceMethod, Object[] args) throws Throwable {
        ClassLoader cl = target.getClass().getClassLoader();
        try {
            Class<?> declaringClass =
                    Class.forName(interfaceMethod.getDeclaringClass().getName(), true, cl);
            Method realMethod = declaringClass.getDeclaredMethod(interfaceMethod.getName(),
                    interfaceMethod.getParameterTypes());

            return realMethod.invoke(target, args);

        } catch (InvocationTargetException e) {
            // Rethrows the target's own exception instead of the reflection wrapper; a target of
            // the wrong type raises IllegalArgumentException, which is not caught here.
            throw e.getTargetException();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Reflection failed for method " + interfaceMethod, e);
        }
    }
}
