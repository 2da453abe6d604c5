package net.jalvovia;

/** Stand-in (library internal with no app caller): Lifecycle hook of a connection user: told when it stops. */
public interface ConnectionHandler {
    void onStop();
}
