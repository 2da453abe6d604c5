package loading;

/** The placeholder handed to imaging.ImageTarget.onLoadCleared (the episode adapters ignore it). */
public class DialogDelegate {
}
