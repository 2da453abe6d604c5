/*
 * Wraps a Method and a receiver so that invoke calls that method on the receiver, passing the
 * requested class as its only argument.
 */
package app.reflect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import common.ConstantsHolder;

public final class InstanceMethodInvoker extends ConstantsHolder {

    public final Method method;
    public final Object receiver;

    public InstanceMethodInvoker(Method method, Object obj) {
        super(0);
        this.method = method;
        this.receiver = obj;
    }

    @Override
    public final Object invoke(Class<?> type) throws IllegalAccessException, InvocationTargetException {
        checkType(type);
        // Method.invoke wraps any exception thrown by the target in InvocationTargetException.
        return method.invoke(receiver, type);
    }
}
