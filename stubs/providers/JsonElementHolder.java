package providers;

/** Stand-in (library internal with no app caller): the JSON tree element type. */
public abstract class JsonElementHolder {
}
