/*
 * Holds a name, a URL and a type, set once in the constructor with no checks.
 */
package data.records;

public final class MediaRef {

    public final String name;
    public final String url;
    public final String type;

    public MediaRef(String name, String url, String type) {
        this.name = name;
        this.url = url;
        this.type = type;
    }
}
