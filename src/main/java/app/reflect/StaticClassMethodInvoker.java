/*
 * Calls a static method reflectively with the requested class and Object.class as its arguments.
 */
package app.reflect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import common.ConstantsHolder;

public final class StaticClassMethodInvoker extends ConstantsHolder {

    public final Method method;

    public StaticClassMethodInvoker( Method method) {
        super(0);
        this.method = method;
    }

    @Override
    public final Object invoke(Class<?> type) throws IllegalAccessException, InvocationTargetException {
        checkType(type);
        // A null receiver requires method to be static; otherwise Method.invoke throws
        // NullPointerException.
        return method.invoke(null, type, Object.class);
    }
}
