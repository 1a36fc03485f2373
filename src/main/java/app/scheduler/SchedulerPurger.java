/*
 * Clears cancelled tasks out of registered ScheduledThreadPoolExecutor queues at a fixed interval.
 * The static initializer reads the settings from system properties and then calls startPurge,
 * which installs at most one purge executor for the whole class. newScheduledExecutor builds
 * single-thread pools and registers them while purging is enabled. The periodic PurgeTask then
 * walks that registry, purging live executors and dropping shut-down ones.
 */
package app.scheduler;

import java.util.ArrayList;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Helper class to purge cancelled tasks of the registered executors at a fixed interval.
 * <p>Accepts the following system properties:
 * <ul>
 * <li>{@code rx2.purge-enabled(boolean)} : should purge be enabled or not, default is enabled (true)</li>
 * <li>{@code rx2.purge-period-seconds(int)} : purge period in seconds, 1 by default</li>
 * </ul>
 */
public final class SchedulerPurger {
    /** Holds the executor that runs the single periodic purge task. */
    static final AtomicReference<ScheduledExecutorService> purgeService = new AtomicReference<>();
    /**
     * Serves as a concurrent set of executors; each value is the same executor and is never read.
     */
    static final Map<ScheduledThreadPoolExecutor, Object> purgeRegistry = new ConcurrentHashMap<>();

    public static final boolean purgeEnabled;

    public static final int purgePeriod;

    static {
        Properties properties = System.getProperties();

        PurgeSettings ps = new PurgeSettings();
        ps.loadProperties(properties);

        purgeEnabled = ps.enabled;
        purgePeriod = ps.periodSeconds;

        // Runs once at class load, after purgeEnabled and purgePeriod are set, because
        // startPurgeThread reads both.
        startPurge();
    }

    public static ScheduledExecutorService newScheduledExecutor(ThreadFactory factory) {
        ScheduledExecutorService exec = Executors.newScheduledThreadPool(1, factory);
        // With purging disabled, the executor is returned without being registered.
        registerExecutor(purgeEnabled, exec);
        return exec;
    }

    public static void startPurge() {
        startPurgeThread(purgeEnabled);
    }

    static void registerExecutor(boolean enabled, ScheduledExecutorService exec) {
        // Only ScheduledThreadPoolExecutor offers purge(), so other implementations are never
        // registered.
        if (enabled && exec instanceof ScheduledThreadPoolExecutor) {
            ScheduledThreadPoolExecutor e = (ScheduledThreadPoolExecutor) exec;
            purgeRegistry.put(e, exec);
        }
    }

    static void startPurgeThread(boolean enabled) {
        if (enabled) {
            // The compare-and-set loop installs at most one purge executor even when several
            // threads start purging at once; a thread that loses shuts down the pool it built, and
            // its next pass sees the winner and stops.
            for (;;) {
                ScheduledExecutorService curr = purgeService.get();
                if (curr != null) {
                    break;
                }

                ScheduledExecutorService next = Executors.newScheduledThreadPool(1, new NamedThreadFactory("RxSchedulerPurge"));
                if (purgeService.compareAndSet(curr, next)) {
                    PurgeTask task = new PurgeTask();

                    // The first purge runs after purgePeriod seconds and then repeats every
                    // purgePeriod seconds, for example every 1 s by default.
                    next.scheduleAtFixedRate(task, purgePeriod, purgePeriod, TimeUnit.SECONDS);

                    break;
                } else {
                    next.shutdownNow();
                }
            }
        }
    }

    static final class PurgeTask implements Runnable {

        @Override
        public void run() {
            // Works on a snapshot of the keys taken at the start of each run, so removals inside
            // the loop do not affect the iteration.
            for (ScheduledThreadPoolExecutor e : new ArrayList<>(purgeRegistry.keySet())) {
                if (e.isShutdown()) {
                    purgeRegistry.remove(e);
                } else {
                    e.purge();
                }
            }
        }

    }

    static final class PurgeSettings {
        boolean enabled;
        int periodSeconds;

        void loadProperties(Properties properties) {
            if (properties.containsKey("rx2.purge-enabled")) {
                enabled = Boolean.parseBoolean(properties.getProperty("rx2.purge-enabled"));
            } else {
                enabled = true;
            }

            // The period is read only when purging is enabled; an unparsable value such as "abc"
            // falls back to 1.
            if (enabled && properties.containsKey("rx2.purge-period-seconds")) {
                try {
                    periodSeconds = Integer.parseInt(properties.getProperty("rx2.purge-period-seconds"));
                } catch (NumberFormatException ex) {
                    periodSeconds = 1;
                }
            } else {
                periodSeconds = 1;
            }
        }
    }
}
