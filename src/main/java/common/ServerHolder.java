package common;

/**
 * The type of Server_Activity_SM.serverHolder, a field nothing reads or writes: the class the
 * release build named here left no members in use.
 */
public final class ServerHolder {
}
