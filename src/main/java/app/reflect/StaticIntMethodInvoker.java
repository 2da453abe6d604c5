/*
 * Calls a static method reflectively with the requested class and a fixed int given at
 * construction.
 */
package app.reflect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import common.ConstantsHolder;

public final class StaticIntMethodInvoker extends ConstantsHolder {

    public final Method  method;
    public final int argument;

    public StaticIntMethodInvoker(int arg, Method method) {
        super(0);
        this.method = method;
        this.argument = arg;
    }

    @Override
    public final Object invoke(Class<?> type) throws IllegalAccessException, InvocationTargetException {
        checkType(type);
        // The int is boxed to Integer for Method.invoke and unboxed again if the parameter is an
        // int.
        return method.invoke(null, type, argument);
    }
}
