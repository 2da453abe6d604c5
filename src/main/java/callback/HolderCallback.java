package callback;

/** Something that holds one wrapped object (app.core.ClientHolder). */
public interface HolderCallback {
    Object getWrapped();
}
