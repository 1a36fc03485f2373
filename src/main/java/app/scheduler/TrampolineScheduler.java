/*
 * Runs work on the thread that asks for it instead of on a pool. Direct calls on the scheduler run
 * the work at once, or after sleeping for the delay. Each worker keeps a priority queue ordered by
 * execution time and then by arrival order. The first enqueue on a worker becomes the drain loop
 * and runs every queued task, including ones added while it runs, while nested enqueues only queue
 * the task and return a handle that can cancel it.
 */
package app.scheduler;

import fj0.m_2;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Scheduler that queues the task and executes it on the calling thread.
 * Long-running tasks will effectively block other queued tasks!
 */
public final class TrampolineScheduler extends m_2 {
    private static final TrampolineScheduler INSTANCE = new TrampolineScheduler();
    /** @return The singleton instance of this Scheduler. */
    public static TrampolineScheduler getInstance() {
      return INSTANCE;
    }

    TrampolineScheduler() {
    }

    @Override
    public m_2.b_2 a() {
        return new TrampolineWorker();
    }

    @Override
    public ij0.b_2 b(Runnable run) {
        // The work has finished by the time lj0.c_2.INSTANCE is returned.
        zj0.a_2.r(run).run();
        return lj0.c_2.INSTANCE;
    }

    @Override
    public ij0.b_2 c(Runnable run, long delay, TimeUnit unit) {
        try {
            // The calling thread blocks for the whole delay; an interrupt restores the interrupt
            // flag, reports the exception and skips the run.
            unit.sleep(delay);
            zj0.a_2.r(run).run();
        } catch (InterruptedException ex) {
            Thread.currentThread().interrupt();
            zj0.a_2.p(ex);
        }
        return lj0.c_2.INSTANCE;
    }

    static final class SleepingRunnable implements Runnable {
        private final Runnable  delegate;
        private final TrampolineWorker  worker;
        private final long      execTime;

        SleepingRunnable(Runnable delegate, TrampolineWorker worker, long execTime) {
            this.delegate = delegate;
            this.worker = worker;
            this.execTime = execTime;
        }

        @Override
        public void run() {
            // A task whose worker was disposed while it waited in the queue is skipped.
            if (worker.disposed) {
                return;
            }
            // Wait until the scheduled execution time is reached
            long workerNow = worker.a(TimeUnit.MILLISECONDS);
            if (execTime > workerNow) {
                try {
                    // Sleeps for the remaining time: with execTime 1500 and a current time of 1200
                    // it sleeps 300 ms, which holds up the drain loop and everything queued after
                    // this task.
                    Thread.sleep(execTime - workerNow);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    zj0.a_2.p(e);
                    return;
                }
            }

            // Checked again because the worker may have been disposed during the sleep.
            if (worker.disposed) {
                return;
            }

            delegate.run();
        }
    }

    static final class TimedRunnable implements Comparable<TimedRunnable> {
        final Runnable      block;
        final long          execTime;
        final int           count;

        volatile boolean disposed;

        TimedRunnable(Runnable block, Long execTime, int count) {
            this.block = block;
            this.execTime = execTime;
            this.count = count;
        }

        @Override
        public int compareTo(TimedRunnable o) {
            int result = mj0.b_2.b(execTime, o.execTime);
            // Equal execution times fall back to count, so tasks due at the same moment run in the
            // order they were enqueued.
            if (result == 0) {
                return mj0.b_2.a(count, o.count);
            }
            return result;
        }
    }

    static final class TrampolineWorker extends m_2.b_2 implements ij0.b_2 {
        final PriorityBlockingQueue<TimedRunnable> queue;

        volatile boolean disposed;

        /**
         * Counts enqueue calls the drain loop has not yet accounted for; a nonzero value means a
         * loop is already running.
         */
        private final AtomicInteger wip;

        /**
         * Supplies the ever-increasing count that breaks ties in the queue.
         */
        final AtomicInteger counter;


        TrampolineWorker() {
            this.queue = new PriorityBlockingQueue<>();
            this.wip = new AtomicInteger();
            this.counter = new AtomicInteger();
        }

        @Override
        public ij0.b_2 b(Runnable action) {
            return enqueue(action, a(TimeUnit.MILLISECONDS));
        }

        @Override
        public ij0.b_2 c(Runnable run, long delay, TimeUnit unit) {
            // For example, a current time of 1000 ms and a delay of 2 s give an execTime of 3000,
            // and the wrapper sleeps until then once it reaches the front.
            long execTime = a(TimeUnit.MILLISECONDS) + unit.toMillis(delay);

            return enqueue(new SleepingRunnable(run, this, execTime), execTime);
        }

        ij0.b_2 enqueue(Runnable action, long execTime) {
            if (disposed) {
                return lj0.c_2.INSTANCE;
            }

            final TimedRunnable timedRunnable = new TimedRunnable(action,
                                                                    execTime, counter.incrementAndGet());
            queue.add(timedRunnable);

            // Only the call that moves wip from 0 to 1 drains the queue. For example, the outer
            // call sets wip to 1, a task it runs enqueues twice and raises wip to 3, and both
            // tasks run; the first empty poll subtracts 1 and leaves 2, the next subtracts 2 and
            // leaves 0, and the loop exits.
            if (wip.getAndIncrement() == 0) {
                int missed = 1;
                while (!disposed) {
                    final TimedRunnable polled = queue.poll();
                    if (polled == null) {
                        // nothing to run right now; leave once no other enqueue is pending
                        missed = wip.addAndGet(-missed);
                        if (missed == 0) {
                            return lj0.c_2.INSTANCE;
                        }
                        continue;
                    }
                    // A task whose handle was disposed is not run even if it had already been
                    // polled.
                    if (!polled.disposed) {
                        polled.block.run();
                    }
                }
                // Reached only after dispose; any tasks still pending are dropped.
                queue.clear();
                return lj0.c_2.INSTANCE;
            }
            // lets the caller cancel the still queued task
            return ij0.c_2.b(new EnqueueTask(timedRunnable));
        }

        @Override
        public void dispose() {
            // Only sets the flag; a running drain loop stops before its next poll and clears the
            // queue.
            disposed = true;
        }

        final class EnqueueTask implements Runnable {
            final TimedRunnable timed;

            EnqueueTask(TimedRunnable timed) {
                this.timed = timed;
            }

            @Override
            public void run() {
                // make sure the disposed element is removed, even if we are not at the front yet
                timed.disposed = true;
                queue.remove(timed);
            }
        }
    }
}
