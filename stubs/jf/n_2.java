package jf;

/** Stand-in (library internal with no app caller): Listens to a client stream. */
public interface n_2 {
}
