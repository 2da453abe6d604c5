package drm;

/** A reference to a pre-acquired DRM session; EMPTY holds nothing and releases nothing. */
public interface CodecDefaults {
    CodecDefaults EMPTY = new CodecDefaults() {
        @Override
        public void release() {
        }
    };

    void release();
}
