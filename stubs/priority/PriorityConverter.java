// Stand-in for Google Datatransport's PriorityMapping.valueOf: the priority stored as an int (kept as that int here).
package priority;

public final class PriorityConverter {
    private PriorityConverter() {
    }

    public static Object fromValue(int value) {
        return value;
    }
}
