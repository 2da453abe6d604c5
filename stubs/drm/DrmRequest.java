package drm;

/** Stand-in (library internal with no app caller): The event dispatcher a DRM session request reports to. */
public interface DrmRequest {
}
