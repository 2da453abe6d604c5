// Stand-in for ExoPlayer 2's BundleableUtil, whose class loader Format.fromBundle sets on the bundle.
package loader;

public final class ConfigClassAnchor {
}
