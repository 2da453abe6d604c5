package loading;

/** The data of a load a failed-load report is about. */
public class LoadData {
}
