/*
 * Grants exclusive ownership of a ClaimState. tryClaim moves it from 0 (idle) to -1 (claimed)
 * under the state's own lock, and release puts it back to 0.
 */
package app.rpc.internal;

import app.base.BaseHandler;

public final class ClaimGuard extends BaseHandler {
    public ClaimGuard() {
        super(0);
    }

    // Claims the state only while it is idle (0).
    @Override
    public final boolean tryClaim(ClaimState claimState) {
        synchronized (claimState) {
            int i = claimState.state;
            if (i != 0) {
                return false;
            }
            // After this, any claim fails until release runs.
            claimState.state = -1;
            return true;
        }
    }

    @Override
    public final void release(ClaimState claimState) {
        synchronized (claimState) {
            claimState.state = 0;
        }
    }
}
