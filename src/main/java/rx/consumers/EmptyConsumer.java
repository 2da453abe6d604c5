/*
 * A Consumer whose kind 0 ignores every value, while any other kind treats the value as a
 * Throwable and reports it through AdState wrapped in a WrappedException.
 */
package rx.consumers;

import ads.AdState;

import exceptions.WrappedException;

import functions.Consumer;

public final class EmptyConsumer implements Consumer {
    public final int kind;

    public EmptyConsumer(int i) {
        this.kind = i;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                return;
            default:
                // A value that is not a Throwable throws ClassCastException here.
                Throwable th = (Throwable) obj;
                AdState.report(new WrappedException(th));
                return;
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return "EmptyConsumer";
            default:
                return super.toString();
        }
    }
}
