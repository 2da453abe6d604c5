/*
 * Builds a fixed set of shared type factories once, when the class is initialized. Each one pairs
 * one or two Java classes with a ValueProvider selected by an integer code. Single factories cover
 * types such as Class, BitSet, String, URL, UUID and Locale. Dual factories pair a primitive with
 * its wrapper, or Calendar with GregorianCalendar. Every field is public static final, so callers
 * read the ready factories directly. The two helpers always pass 0 as the last argument, while the
 * InetAddress, Calendar and JsonElement factories are built directly with 1.
 */
package type.factories;

import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.util.BitSet;
import java.util.Calendar;
import java.util.Currency;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;

import com.google.gson.JsonElement;
import providers.TypeProvider;
import providers.ValueProvider;

public abstract class TypeFactories {

    /**
     * Java runs field initializers and static blocks in textual order, so these two factories
     * exist before the static block starts.
     */
    public static final SingleTypeFactory classFactory = newSingleFactory(Class.class, new ValueProvider(11).wrapped());
    public static final SingleTypeFactory bitSetFactory = newSingleFactory(BitSet.class, new ValueProvider(21).wrapped());
    /**
     * Kept as a public field instead of being wrapped in a factory, unlike booleanProvider, which
     * is created just before it.
     */
    public static final ValueProvider ordinalProvider;
    public static final DualTypeFactory booleanFactory;
    public static final DualTypeFactory byteFactory;
    public static final DualTypeFactory shortFactory;
    public static final DualTypeFactory integerFactory;
    public static final SingleTypeFactory atomicIntegerFactory;
    public static final SingleTypeFactory atomicBooleanFactory;
    public static final SingleTypeFactory atomicIntegerArrayFactory;
    public static final ValueProvider valueProvider;
    public static final DualTypeFactory characterFactory;
    public static final ValueProvider stringBuilderProvider;
    public static final ValueProvider stringBufferProvider;
    public static final ValueProvider urlProvider;
    public static final SingleTypeFactory stringFactory;
    public static final SingleTypeFactory stringBuilderFactory;
    public static final SingleTypeFactory stringBufferFactory;
    public static final SingleTypeFactory urlFactory;
    public static final SingleTypeFactory uriFactory;
    public static final SingleTypeFactory inetAddressFactory;
    public static final SingleTypeFactory uuidFactory;
    public static final SingleTypeFactory currencyFactory;
    public static final DualTypeFactory calendarFactory;
    public static final SingleTypeFactory localeFactory;
    public static final ValueProvider jsonElementProvider;
    public static final SingleTypeFactory jsonElementFactory;
    public static final EnumTypeFactory enumFactory;

    static {
        ValueProvider booleanProvider = new ValueProvider(22);
        ordinalProvider = new ValueProvider(23);
        // One provider covers both classes, so boolean and Boolean are handled alike.
        booleanFactory = newDualFactory(boolean.class, Boolean.class, booleanProvider);
        ValueProvider byteProvider = new ValueProvider(24);
        byteFactory = newDualFactory(byte.class, Byte.class, byteProvider);
        ValueProvider shortProvider = new ValueProvider(25);
        shortFactory = newDualFactory(short.class, Short.class, shortProvider);
        ValueProvider integerProvider = new ValueProvider(26);
        integerFactory = newDualFactory(int.class, Integer.class, integerProvider);
        // Some providers go through wrapped() before use, while others, such as those for String,
        // URL, URI, UUID and Locale, are passed unchanged. Keep that choice when adding a factory
        // for a similar type.
        atomicIntegerFactory = newSingleFactory(AtomicInteger.class, new ValueProvider(27).wrapped());
        atomicBooleanFactory = newSingleFactory(AtomicBoolean.class, new ValueProvider(28).wrapped());
        atomicIntegerArrayFactory = newSingleFactory(AtomicIntegerArray.class, new ValueProvider(1).wrapped());
        // This provider and the two created after it are not assigned to any factory in this
        // block; only this one is kept in a field.
        valueProvider = new ValueProvider(2);
        new ValueProvider(3);
        new ValueProvider(4);
        ValueProvider characterProvider = new ValueProvider(5);
        characterFactory = newDualFactory(char.class, Character.class, characterProvider);
        ValueProvider stringProvider = new ValueProvider(6);
        // These three providers are exposed as fields. The StringBuilder, StringBuffer and URL
        // factories below are each built with a separate provider of their own.
        stringBuilderProvider = new ValueProvider(7);
        stringBufferProvider = new ValueProvider(8);
        urlProvider = new ValueProvider(9);
        stringFactory = newSingleFactory(String.class, stringProvider);
        stringBuilderFactory = newSingleFactory(StringBuilder.class, new ValueProvider(10));
        stringBufferFactory = newSingleFactory(StringBuffer.class, new ValueProvider(12));
        urlFactory = newSingleFactory(URL.class, new ValueProvider(13));
        uriFactory = newSingleFactory(URI.class, new ValueProvider(14));
        Class<InetAddress> inetAddressClass = InetAddress.class;
        ValueProvider inetAddressProvider = new ValueProvider(15);
        // Built with the constructor directly so it gets 1 as the last argument instead of the 0
        // that newSingleFactory passes; JsonElement below does the same.
        inetAddressFactory = new SingleTypeFactory(inetAddressClass, inetAddressProvider, 1);
        uuidFactory = newSingleFactory(UUID.class, new ValueProvider(16));
        currencyFactory = newSingleFactory(Currency.class, new ValueProvider(17).wrapped());
        Class<Calendar> calendarClass = Calendar.class;
        Class<GregorianCalendar> gregorianCalendarClass = GregorianCalendar.class;
        ValueProvider calendarProvider = new ValueProvider(18);
        // Built directly with 1, unlike newDualFactory, which always passes 0.
        calendarFactory = new DualTypeFactory(calendarClass, gregorianCalendarClass, calendarProvider, 1);
        localeFactory = newSingleFactory(Locale.class, new ValueProvider(19));
        jsonElementProvider = new ValueProvider(20);
        jsonElementFactory = new SingleTypeFactory(JsonElement.class, jsonElementProvider, 1);
        // Takes no class argument, only the code 2, unlike every other factory here.
        enumFactory = new EnumTypeFactory(2);
    }

    /**
     * Fixes the last constructor argument at 0; call the constructor directly when a different
     * value is needed.
     */
    public static SingleTypeFactory newSingleFactory(final Class cls, final TypeProvider typeProvider) {
        return new SingleTypeFactory(cls, typeProvider, 0);
    }

    /**
     * The dual counterpart of newSingleFactory: both classes share one provider, and the last
     * argument is fixed at 0.
     */
    public static DualTypeFactory newDualFactory(final Class cls, final Class cls2, final TypeProvider typeProvider) {
        return new DualTypeFactory(cls, cls2, typeProvider, 0);
    }
}
