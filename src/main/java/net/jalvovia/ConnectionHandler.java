package net.jalvovia;

/** Lifecycle hook of a connection user: told when it stops. */
public interface ConnectionHandler {
    void onStop();
}
