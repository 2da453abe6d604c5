/*
 * A context-bound task with two modes, chosen by constructor. Kind 1 wraps a StreamState and,
 * inside a trace span, calls the listener's onReady unless a status is already set. If onReady
 * throws, the task records an UNKNOWN status and cancels the stream. Kind 2 runs a SerialQueue's
 * pending Runnables outside its lock and marks the queue drained once it is empty.
 */
package app.rpc.internal;

import java.util.ArrayList;
import java.util.List;

import io.grpc.Status;
import app.task.ContextTask;
import app.time.TimestampHolder;
import app.trace.TraceLinks;
import app.trace.TraceTag;
import app.trace.Tracer;

public final class QueueDrainTask extends ContextTask {
    public final int kind;
    public final Object owner;
    public final Object state;

    public QueueDrainTask(StreamState streamState) {
        super(streamState.call.context, 1);
        // In this mode state holds a default timestamp holder; execute reads state only in kind 2.
        TimestampHolder timestampHolder = TraceLinks.DEFAULT;
        this.kind = 1;
        this.owner = streamState;
        this.state = timestampHolder;
    }

    @Override
    public final void execute() {
        switch (this.kind) {
            case 1: {
                StreamState streamState = (StreamState) this.owner;
                TraceTag tag = streamState.call.tag;
                // begin and link open the span, and the finally ends it whether perform returns or
                // throws.
                Tracer.begin();
                Tracer.link();
                try {
                    perform();
                    return;
                } finally {
                    TraceTag endTag = streamState.call.tag;
                    Tracer.end();
                }
            }
            default: {
                SerialQueue queue = (SerialQueue) this.state;
                List list = new ArrayList();
                while (true) {
                    List current;
                    // Swap in an empty list, then run the queued tasks outside the lock.
                    synchronized (queue) {
                        if (queue.pending.isEmpty()) {
                            queue.pending = null;
                            queue.drained = true;
                            return;
                        }
                        current = queue.pending;
                        queue.pending = list;
                    }
                    for (Runnable runnable : (List<Runnable>) current) {
                        runnable.run();
                    }
                    current.clear();
                    // The two lists alternate. Tasks added while this pass ran are handled on the
                    // next pass, and drained is set only when a pass finds the queue empty.
                    list = current;
                }
            }
        }
    }

    @Override
    public final void perform() {
        Object obj = this.owner;
        StreamState streamState = (StreamState) obj;
        // A status that is already set means the call has failed or closed, so onReady is not
        // delivered.
        if (streamState.status != null) {
            return;
        }
        try {
            ((StreamState) obj).listener.onReady();
        } catch (Throwable th) {
            // The status is stored before cancel, so any later perform returns early instead of
            // calling onReady again.
            Status status = streamState.status = Status.UNKNOWN.withCause(th).withDescription("Failed to call onReady.");
            streamState.call.stream.cancel(status);
        }
    }

    public QueueDrainTask(QueueOwner queueOwner, SerialQueue queue) {
        super(queueOwner.context, 1);
        this.kind = 2;
        this.owner = queueOwner;
        this.state = queue;
    }
}
