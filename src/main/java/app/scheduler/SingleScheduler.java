/*
 * Runs tasks on the one thread of a ScheduledExecutorService that each SingleScheduler creates
 * once and registers with SchedulerPurger. Direct tasks go straight to that executor through c.
 * a() hands out SingleWorker instances that share the same executor but keep their own tasks
 * container, so disposing a worker stops further scheduling through it without shutting the
 * executor down. Rejected submissions are passed to zj0.a_2.p and answered with lj0.c_2.INSTANCE.
 */
package app.scheduler;

import fj0.m_2;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Scheduler that creates and caches a single ScheduledExecutorService and allows using it
 * with the lowest latency when delayed scheduling is not necessary.
 */
public final class SingleScheduler extends m_2 {
    final ThreadFactory threadFactory;

    final AtomicReference<ScheduledExecutorService> executorRef;

    static final ScheduledExecutorService SHUTDOWN;
    static final NamedThreadFactory SINGLE_THREAD_FACTORY;
    static {
        SHUTDOWN = Executors.newScheduledThreadPool(0);
        SHUTDOWN.shutdown();
        // The priority property is clamped to Thread's valid range: 15 becomes 10 and 0 becomes 1,
        // and an unset property gives NORM_PRIORITY, which is 5.
        int priority = Math.max(Thread.MIN_PRIORITY, Math.min(Thread.MAX_PRIORITY, 
                Integer.getInteger("rx2.single-priority", Thread.NORM_PRIORITY)));
        SINGLE_THREAD_FACTORY = new NamedThreadFactory("RxSingleScheduler", priority, true);
    }

    /**
     * Creates a ScheduledThreadPoolExecutor with one core thread.
     * @param factory thread factory
     * @return the created ScheduledExecutorService
     */
    static ScheduledExecutorService createExecutor(ThreadFactory factory) {
        return SchedulerPurger.newScheduledExecutor(factory);
    }

    public SingleScheduler() {
        this(SINGLE_THREAD_FACTORY);
    }

    public SingleScheduler(ThreadFactory threadFactory) {
        this.executorRef = new AtomicReference<>();
        this.threadFactory = threadFactory;
        // The executor is created eagerly, one per scheduler instance, through a single-thread
        // pool.
        this.executorRef.lazySet(createExecutor(threadFactory));
    }

    @Override
    public m_2.b_2 a() {
        // Each worker captures the executor held at the moment of the call.
        return new SingleWorker(executorRef.get());
    }

    @Override
    public ij0.b_2 c(Runnable run, long delay, TimeUnit unit) {
        ScheduledRunnable task = new ScheduledRunnable(zj0.a_2.r(run));
        try {
            Future<?> f;
            // A zero or negative delay uses submit and skips the delay; otherwise the task is
            // scheduled with the given unit.
            if (delay <= 0L) {
                f = executorRef.get().submit(task);
            } else {
                f = executorRef.get().schedule(task, delay, unit);
            }
            // setFuture gives the returned task the future it runs under.
            task.setFuture(f);
        } catch (RejectedExecutionException ex) {
            zj0.a_2.p(ex);
            return lj0.c_2.INSTANCE;
        }
        return task;
    }

    static final class SingleWorker extends m_2.b_2 {
        final ScheduledExecutorService executor;

        final ij0.a_2 tasks;

        /**
         * volatile so that a dispose on one thread is seen by c on another.
         */
        volatile boolean disposed;

        SingleWorker(ScheduledExecutorService executor) {
            this.executor = executor;
            this.tasks = new ij0.a_2();
        }

        @Override
        public ij0.b_2 c(Runnable run, long delay, TimeUnit unit) {
            // After dispose, nothing more is scheduled through this worker.
            if (disposed) {
                return lj0.c_2.INSTANCE;
            }

            run = zj0.a_2.r(run);

            ScheduledDirectTask task = new ScheduledDirectTask(run, tasks);
            // The task is added to tasks before it is submitted, so it is already tracked if it
            // runs or is disposed right away.
            tasks.a(task);

            Future<?> f;
            try {
                if (delay <= 0L) {
                    f = executor.submit((Callable<Object>)task);
                } else {
                    f = executor.schedule((Callable<Object>)task, delay, unit);
                }
                task.setFuture(f);
            } catch (RejectedExecutionException ex) {
                // A rejection disposes the whole worker, so every later c call returns early.
                dispose();
                zj0.a_2.p(ex);
                return lj0.c_2.INSTANCE;
            }

            return task;
        }

        @Override
        public void dispose() {
            // The flag makes a second dispose do nothing.
            if (!disposed) {
                disposed = true;
                tasks.dispose();
            }
        }
    }
}
