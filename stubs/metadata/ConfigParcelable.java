// Stand-in for ExoPlayer 2's Metadata as a Format carries it.
package metadata;

public class ConfigParcelable {
}
