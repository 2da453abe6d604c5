package hooks;

/** Something that holds resources and is released when done. */
public interface NetworkHook {
    void release();
}
