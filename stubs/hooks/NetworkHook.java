package hooks;

/** Stand-in (library internal with no app caller): Something that holds resources and is released when done. */
public interface NetworkHook {
    void release();
}
