/*
 * A list with size zero whose only instance is INSTANCE, as the constructor is private.
 */
package collections;

import java.util.AbstractList;
import java.util.RandomAccess;

/** The shared empty list. */
public final class EmptyAddressList extends AbstractList implements RandomAccess {
    public static final EmptyAddressList INSTANCE = new EmptyAddressList();

    private EmptyAddressList() {
    }

    @Override
    public Object get(int index) {
        // Every index fails, even 0, since there are no elements.
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }
}
