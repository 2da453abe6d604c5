package xa;

/** Stand-in (library internal with no app caller): The in-app messaging trigger service a ServiceHolder provides (no members are used). */
public class c0_2 {
}
