/*
 * Lets one thread run tasks that other threads submit. execute queues a task and unparks whatever
 * thread is waiting in drainQueue, which runs each queued task in FIFO order on its own thread.
 * runningThread holds that waiting thread while drainQueue is parked, null otherwise, and the
 * sentinel once shutdown has run.
 */
package app.grpc;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.locks.LockSupport;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class SerializingExecutor extends ConcurrentLinkedQueue<Runnable> implements Executor {
  public static final Logger log = Logger.getLogger(SerializingExecutor.class.getName());
  public static final Object shutdownSentinel = new Object();
  public volatile Object runningThread;

  public final void drainQueue() throws InterruptedException {
    if (Thread.interrupted()) {
      throw new InterruptedException();
    }
    Runnable r = poll();
    // The current thread is stored before it parks, so a concurrent execute can find and unpark
    // it. poll is retried after each wake because park can return without an unpark.
    if (r == null) {
      runningThread = Thread.currentThread();
      try {
        while ((r = poll()) == null) {
          LockSupport.park(this);
          if (Thread.interrupted()) {
            throw new InterruptedException();
          }
        }
      } finally {
        runningThread = null;
      }
    }
    // Exceptions are logged and swallowed, so one failing task doesn't stop the rest of the drain.
    do {
      try {
        r.run();
      } catch (Throwable t) {
        log.log(Level.WARNING, "Runnable threw exception", t);
      }
    } while ((r = poll()) != null);
  }

  @Override
  public final void execute(Runnable runnable) {
    add(runnable);
    Object thread = runningThread;
    // With no thread parked, thread is null, and LockSupport.unpark(null) has no effect.
    if (thread != shutdownSentinel) {
      LockSupport.unpark((Thread) thread);
    } else {
      // Worker shutdown. Remove the task.
      if (remove(runnable) && ExecutorPolicy.rejectAfterShutdown) {
        throw new RejectedExecutionException();
      }
    }
  }

  public final void shutdown() {
    // The sentinel is set first so that later execute calls take back their own task. Tasks that
    // are already queued still run here, on the thread calling shutdown.
    runningThread = shutdownSentinel;
    Runnable r;
    while ((r = poll()) != null) {
      try {
        r.run();
      } catch (Throwable t) {
        log.log(Level.WARNING, "Runnable threw exception", t);
      }
    }
  }
}
