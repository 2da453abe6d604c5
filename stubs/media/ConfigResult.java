// Stand-in for ExoPlayer 2's Bundleable: an object a BundleCreator rebuilds.
package media;

public interface ConfigResult {
}
