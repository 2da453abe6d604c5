package common;

import java.lang.reflect.Modifier;

/**
 * Makes instances of a class without calling a constructor, through the platform method the
 * subclass holds; kind is kept as given. checkType refuses interfaces and abstract classes.
 */
public abstract class ConstantsHolder {
    public final int kind;

    public ConstantsHolder(int kind) {
        this.kind = kind;
    }

    public abstract Object invoke(Class<?> type) throws Exception;

    public static void checkType(Class<?> type) {
        int modifiers = type.getModifiers();
        if (Modifier.isInterface(modifiers)) {
            throw new UnsupportedOperationException("Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: " + type.getName());
        }
        if (Modifier.isAbstract(modifiers)) {
            throw new UnsupportedOperationException("Abstract classes can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Class name: " + type.getName());
        }
    }
}
