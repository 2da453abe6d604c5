package app.rpc.internal;

/** Stand-in (library internal with no app caller): the state slot a ClaimGuard claims (0 free, -1 claimed). */
public class ClaimState {
    public int state;
}
