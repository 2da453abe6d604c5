package drm;

/** The event dispatcher a DRM session request reports to. */
public interface DrmRequest {
}
