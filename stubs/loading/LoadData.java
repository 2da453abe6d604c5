package loading;

/** Stand-in (library internal with no app caller): The data of a load a failed-load report is about. */
public class LoadData {
}
