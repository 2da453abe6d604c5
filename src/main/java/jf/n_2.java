package jf;

/** Listens to a client stream. */
public interface n_2 {
}
