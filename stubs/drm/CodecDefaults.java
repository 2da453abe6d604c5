package drm;

/** Stand-in (library internal with no app caller): A reference to a pre-acquired DRM session; EMPTY holds nothing and releases nothing. */
public interface CodecDefaults {
    CodecDefaults EMPTY = new CodecDefaults() {
        @Override
        public void release() {
        }
    };

    void release();
}
