package collections;

import java.util.AbstractList;
import java.util.Arrays;

/**
 * A read-only list view of an array. When copyOnToArray is set, toArray gives a copy of the
 * array's own type.
 */
public final class AddressList extends AbstractList {
    public final Object[] values;
    public final boolean copyOnToArray;

    public AddressList(Object[] values, boolean copyOnToArray) {
        this.values = values;
        this.copyOnToArray = copyOnToArray;
    }

    @Override
    public Object get(int index) {
        return values[index];
    }

    @Override
    public int size() {
        return values.length;
    }

    @Override
    public Object[] toArray() {
        return copyOnToArray ? Arrays.copyOf(values, values.length, values.getClass()) : Arrays.copyOf(values, values.length, Object[].class);
    }
}
