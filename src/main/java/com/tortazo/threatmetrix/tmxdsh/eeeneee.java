/*
 * Runs a subclass's work on a background thread and hands the outcome back on the Android main
 * thread. w0077ww007700770077 queues a Runnable on the instance's single-thread executor. That
 * Runnable calls a no-argument method on this object through reflection, gets a Handler from a
 * reflectively called static method given this object, and posts a second Runnable that passes the
 * computed value to a one-argument method of this object. Public static int counters are shared by
 * every instance and by w007700770077w00770077, so which guarded blocks run depends on earlier
 * calls.
 */
package com.tortazo.threatmetrix.tmxdsh;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public abstract class eeeneee<T> {

    public static int f00660066fff0066 = 1;
    public static int f0066ffff0066 = 31;
    public static int ff0066fff0066;
    public static int fff0066ff0066 = 2;
    /**
     * Each instance has its own executor. Tasks queued by repeated calls on the same object run
     * one after another in submission order, never in parallel.
     */
    private final Executor c00630063006300630063c = Executors.newSingleThreadExecutor();
    /**
     * The Handler is bound to the main looper explicitly, so it can be built on any thread, and
     * anything posted to it runs on the main thread.
     */
    private final Handler cccccc0063 = new Handler(Looper.getMainLooper());

    public static int f0066f0066ff0066() {
        return 73;
    }

    public static int ff00660066ff0066() {
        return 1;
    }

    /**
     * Returns the main-thread Handler of target after updating the shared counters. It throws
     * Throwable because the reflective calls rethrow whatever the invoked methods throw. A null
     * target makes the final field read throw NullPointerException, but only after the counter
     * updates have run.
     */
    public static Handler w007700770077w00770077(eeeneee target) throws Throwable {
        int counter = eeeneee.f0066ffff0066;
        // With counter 31, step 1 and modulus 2 this is 31 * 32 = 992, and 992 % 2 is 0, so the
        // block is skipped while these fields keep their start values.
        if (counter * (f00660066fff0066 + counter) % fff0066ff0066 != 0) {
            eeeneee.f0066ffff0066 = 49;
            Method counterMethod = Class.forName(ennenen.f0066f00660066ff("",
                    (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b67),
                    (char) (eneneen.b0062b0062b00620062() ^ 0x986a5974),
                    (char) (ennneen.b00620062b006200620062() ^ 0x791327b)))
                    .getMethod(ennenen.f00660066f0066ff("",
                    (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75bb6), (char) (eenneen.bbbb006200620062() ^ 0x92a334ed)));
            Object[] noArgs = new Object[0];
            Object counterValue;
            try {
                // A null receiver works only for a static method. An InvocationTargetException is
                // unwrapped so the caller sees the invoked method's own exception instead of the
                // reflection wrapper.
                counterValue = counterMethod.invoke(null, noArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // This is an unboxing cast, so a result that is not an Integer throws
            // ClassCastException here.
            ff0066fff0066 = (Integer) counterValue;
        }
        int previous = eeeneee.f0066ffff0066;
        Method stepMethod = Class.forName(ennenen.f00660066f0066ff("",
                (char) (ennneen.b00620062b006200620062() ^ 0x7913223), (char) (eenneen.bbbb006200620062() ^ 0x92a334ef)))
                .getMethod(ennenen.f00660066f0066ff("",
                (char) (ennneen.b00620062b006200620062() ^ 0x79132a5), (char) (eenneen.bbbb006200620062() ^ 0x92a334e9)));
        Object[] noArgs = new Object[0];
        Object stepValue;
        try {
            stepValue = stepMethod.invoke(null, noArgs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        // The outcome depends on the value returned above, so it is not fixed in advance. When it
        // differs, the counter is replaced by another reflective result and ff0066fff0066 becomes
        // 63, which changes the later test in w0077ww007700770077.
        if ((previous + ((Integer) stepValue).intValue()) * eeeneee.f0066ffff0066 % fff0066ff0066 != ff0066fff0066) {
            Method resetMethod = Class.forName(ennenen.f00660066f0066ff("",
                    (char) (eenneen.bbbb006200620062() ^ 0x92a334ba), (char) (eenneen.bbbb006200620062() ^ 0x92a334eb)))
                    .getMethod(ennenen.f00660066f0066ff("",
                    (char) (ennneen.b00620062b006200620062() ^ 0x79132cb),
                    (char) (eneneen.b0062b0062b00620062() ^ 0x986a591e)));
            Object[] resetArgs = new Object[0];
            Object resetValue;
            try {
                resetValue = resetMethod.invoke(null, resetArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            eeeneee.f0066ffff0066 = (Integer) resetValue;
            ff0066fff0066 = 63;
        }
        return target.cccccc0063;
    }

    // Runs the work on the background executor and posts the outcome through a handler.
    public void w0077ww007700770077() throws Throwable {
        // The work is split across three threads: the steps below run on the caller, the task body
        // runs on the executor thread, and the inner posted Runnable runs on the main thread.
        Executor executor = this.c00630063006300630063c;
        Runnable task = new Runnable() {
            // Static members of the anonymous Runnable belong to its class, not to one task, so
            // every task created by any call shares and rewrites these four values.
            public static int f006600660066ff0066 = 79;
            public static int f0066ff0066f0066 = 1;
            public static int ff0066f0066f0066 = 2;
            public static int ffff0066f0066;

            public static int f00660066f0066f0066() {
                return 86;
            }

            @Override
            public void run() {
                try {
                    // Captures the enclosing instance so the reflective call below runs against
                    // this object on the executor thread.
                    eeeneee<T> owner = eeeneee.this;
                    Method valueMethod = Class.forName(ennenen.f00660066f0066ff("",
                            (char) (ennneen.b00620062b006200620062() ^ 0x7913233),
                            (char) (eneneen.b0062b0062b00620062() ^ 0x986a591b)))
                            .getMethod(ennenen.f0066f00660066ff("",
                            (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75bbc),
                            (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b2a),
                            (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b15)));
                    Object[] valueArgs = new Object[0];
                    Object computed;
                    try {
                        // The call uses owner as receiver, so it is an instance method of this
                        // object, and it runs off the main thread. Its return value is kept in
                        // computed for the posted Runnable.
                        computed = valueMethod.invoke(owner, valueArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    } catch (Exception e) {
                        throw e;
                    }
                    int first = f006600660066ff0066;
                    int step = f0066ff0066f0066;
                    int modulus = ff0066f0066f0066;
                    // With the start values, (79 + 1) * 79 = 6320, and 6320 % 2 is 0, which equals
                    // the default 0 of ffff0066f0066. The block is therefore skipped until these
                    // statics change.
                    if ((first + step) * first % modulus != ffff0066f0066) {
                        f006600660066ff0066 = 20;
                        // After the assignment this is 20 * 21 = 420, and 420 % 2 is 0, so with
                        // step 1 and modulus 2 the nested block is not entered.
                        if (20 * (step + 20) % modulus != 0) {
                            Method firstMethod = Class.forName(ennenen.f0066f00660066ff("",
                                    (char) (eenneen.bbbb006200620062() ^ 0x92a3345b),
                                    (char) (ennneen.b00620062b006200620062() ^ 0x7913201),
                                    (char) (eenneen.bbbb006200620062() ^ 0x92a334e9)))
                                    .getMethod(ennenen.f00660066f0066ff("",
                                    (char) (eneneen.b0062b0062b00620062() ^ 0x986a596c),
                                    (char) (eneneen.b0062b0062b00620062() ^ 0x986a591f)));
                            Object[] firstArgs = new Object[0];
                            Object firstValue;
                            try {
                                firstValue = firstMethod.invoke(null, firstArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getCause();
                            }
                            f006600660066ff0066 = (Integer) firstValue;
                            Method expectedMethod = Class.forName(ennenen.f0066f00660066ff("",
                                    (char) (eneneen.b0062b0062b00620062() ^ 0x986a59b3),
                                    (char) (ennneen.b00620062b006200620062() ^ 0x7913246),
                                    (char) (ennneen.b00620062b006200620062() ^ 0x791327a)))
                                    .getMethod(ennenen.f00660066f0066ff("",
                                    (char) (ennneen.b00620062b006200620062() ^ 0x791321d),
                                    (char) (ennneen.b00620062b006200620062() ^ 0x791327f)));
                            Object[] expectedArgs = new Object[0];
                            Object expectedValue;
                            try {
                                expectedValue = expectedMethod.invoke(null, expectedArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getCause();
                            }
                            ffff0066f0066 = (Integer) expectedValue;
                        }
                        Method expectedMethod = Class.forName(ennenen.f0066f00660066ff("",
                                (char) (eneneen.b0062b0062b00620062() ^ 0x986a59a2),
                                (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b29),
                                (char) (eenneen.bbbb006200620062() ^ 0x92a334eb)))
                                .getMethod(ennenen.f00660066f0066ff("",
                                (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b7e),
                                (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b12)));
                        Object[] expectedArgs = new Object[0];
                        Object expectedValue;
                        try {
                            expectedValue = expectedMethod.invoke(null, expectedArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        ffff0066f0066 = (Integer) expectedValue;
                    }
                    // The enclosing instance is the single argument and invoke gets a null
                    // receiver, so the looked-up method must be static and take one parameter of
                    // the class named by the last lookup.
                    Object[] handlerArgs = {eeeneee.this};
                    Method handlerMethod = Class.forName(ennenen.f00660066f0066ff("",
                            (char) (ennneen.b00620062b006200620062() ^ 0x79132d2),
                            (char) (eneneen.b0062b0062b00620062() ^ 0x986a5919)))
                            .getMethod(ennenen.f0066f00660066ff("",
                            (char) (eneneen.b0062b0062b00620062() ^ 0x986a593d),
                            (char) (ennneen.b00620062b006200620062() ^ 0x791329f),
                            (char) (0x3eb75b15 ^ eeeneen.bb0062bb00620062())),
                            Class.forName(ennenen.f00660066f0066ff("",
                            (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75bf9),
                            (char) (ennneen.b00620062b006200620062() ^ 0x791327f))));
                    Object handler;
                    try {
                        handler = handlerMethod.invoke(null, handlerArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    } catch (Exception e) {
                        throw e;
                    }
                    ((Handler) handler).post(new Runnable() {
                        public static int f0066006600660066f0066 = 2;
                        public static int f0066f00660066f0066;
                        public static int fff00660066f0066 = 17;

                        public static int ff006600660066f0066() {
                            return 1;
                        }

                        public static int fffff00660066() {
                            return 20;
                        }

                        @Override
                        public void run() {
                            try {
                                eeeneee<T> target = eeeneee.this;
                                // computed is an effectively final local of the outer run, which
                                // is why the anonymous class may capture it. The value crosses
                                // from the executor thread to the main thread through the
                                // handler's message queue.
                                Object value = computed;
                                int seed = fff00660066f0066;
                                Method stepMethod = Class.forName(ennenen.f00660066f0066ff("",
                                        (char) (ennneen.b00620062b006200620062() ^ 0x79132f9),
                                        (char) (eenneen.bbbb006200620062() ^ 0x92a334eb)))
                                        .getMethod(ennenen.f00660066f0066ff("",
                                        (char) (eneneen.b0062b0062b00620062() ^ 0x986a5967),
                                        (char) (ennneen.b00620062b006200620062() ^ 0x7913276)));
                                Object[] stepArgs = new Object[0];
                                Object stepValue;
                                try {
                                    stepValue = stepMethod.invoke(null, stepArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getCause();
                                }
                                // seed starts at 17, and the sum depends on the reflected value,
                                // so whether the offset lookup runs is decided only at run time.
                                int sum = seed + ((Integer) stepValue).intValue();
                                int current = fff00660066f0066;
                                if (sum * current % f0066006600660066f0066 != f0066f00660066f0066) {
                                    Method offsetMethod = Class.forName(ennenen.f00660066f0066ff("",
                                            (char) (ennneen.b00620062b006200620062() ^ 0x7913250),
                                            (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b12)))
                                            .getMethod(ennenen.f00660066f0066ff("",
                                            (char) (ennneen.b00620062b006200620062() ^ 0x79132d9),
                                            (char) (eneneen.b0062b0062b00620062() ^ 0x986a591a)));
                                    Object[] offsetArgs = new Object[0];
                                    Object offsetValue;
                                    try {
                                        offsetValue = offsetMethod.invoke(null, offsetArgs);
                                    } catch (InvocationTargetException e) {
                                        throw e.getCause();
                                    }
                                    // This test recomputes with the reflected offset instead of a
                                    // fixed step. When it holds, fff00660066f0066 becomes 87 and
                                    // f0066f00660066f0066 takes a reflective result.
                                    if (current * (((Integer) offsetValue).intValue() + current)
                                            % f0066006600660066f0066 != 0) {
                                        fff00660066f0066 = 87;
                                        Method expectedMethod = Class.forName(ennenen.f0066f00660066ff("",
                                                (char) (ennneen.b00620062b006200620062() ^ 0x79132bd),
                                                (char) (eenneen.bbbb006200620062() ^ 0x92a334ce),
                                                (char) (ennneen.b00620062b006200620062() ^ 0x7913278)))
                                                .getMethod(ennenen.f0066f00660066ff("",
                                                (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75bb4),
                                                (char) (ennneen.b00620062b006200620062() ^ 0x79132fb),
                                                (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b16)));
                                        Object[] expectedArgs = new Object[0];
                                        Object expectedValue;
                                        try {
                                            expectedValue = expectedMethod.invoke(null, expectedArgs);
                                        } catch (InvocationTargetException e) {
                                            throw e.getCause();
                                        }
                                        f0066f00660066f0066 = (Integer) expectedValue;
                                    }
                                    // This overwrites the 87 that the nested block may have just
                                    // set, so after this branch the seed is 44.
                                    fff00660066f0066 = 44;
                                    Method expectedMethod = Class.forName(ennenen.f00660066f0066ff("",
                                            (char) (eenneen.bbbb006200620062() ^ 0x92a334e0),
                                            (char) (eneneen.b0062b0062b00620062() ^ 0x986a5916)))
                                            .getMethod(ennenen.f0066f00660066ff("",
                                            (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75bf3),
                                            (char) (0x92a334ce ^ eenneen.bbbb006200620062()),
                                            (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b17)));
                                    Object[] expectedArgs = new Object[0];
                                    Object expectedValue;
                                    try {
                                        expectedValue = expectedMethod.invoke(null, expectedArgs);
                                    } catch (InvocationTargetException e) {
                                        throw e.getCause();
                                    }
                                    f0066f00660066f0066 = (Integer) expectedValue;
                                }
                                Method deliverMethod = Class.forName(ennenen.f00660066f0066ff("",
                                        (char) (ennneen.b00620062b006200620062() ^ 0x79132a6),
                                        (char) (eneneen.b0062b0062b00620062() ^ 0x986a5918)))
                                        .getMethod(ennenen.f0066f00660066ff("",
                                        (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b63),
                                        (char) (ennneen.b00620062b006200620062() ^ 0x7913232),
                                        (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b11)),
                                        Class.forName(ennenen.f00660066f0066ff("",
                                        (char) (eneneen.b0062b0062b00620062() ^ 0x986a5937),
                                        (char) (eenneen.bbbb006200620062() ^ 0x92a334ef))));
                                // The computed value is the single argument and target is the
                                // receiver, so delivery calls an instance method of this object on
                                // the main thread. A null computed value is passed through as
                                // null.
                                Object[] deliverArgs = {value};
                                try {
                                    deliverMethod.invoke(target, deliverArgs);
                                    return;
                                } catch (InvocationTargetException e) {
                                    throw e.getCause();
                                } catch (Exception e) {
                                    throw e;
                                }
                            } catch (Throwable thrown) {
                                // Checked exceptions cannot leave Runnable.run, so anything thrown
                                // during delivery is rethrown unchecked and escapes into the main
                                // looper's dispatch.
                                throw sneakyThrow(thrown);
                            }
                        }

                        // Rethrows any throwable without declaring it.
                        private <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
                            // The cast to the type variable E is erased and unchecked, so it never
                            // throws ClassCastException and the original throwable propagates as
                            // it is. The RuntimeException return type only lets the caller write
                            // throw.
                            throw (E) thrown;
                        }
                    });
                } catch (Throwable thrown) {
                    // A failure here escapes run on the executor thread, and nothing is posted.
                    // Because the task was queued with execute, that worker thread ends, the
                    // exception reaches the uncaught exception handler, and the executor starts a
                    // fresh thread for later tasks.
                    throw sneakyThrow(thrown);
                }
            }

            // Rethrows any throwable without declaring it.
            private <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
                throw (E) thrown;
            }
        };
        // These checks run on the calling thread before the task is queued. With counter 31, step
        // 1 and modulus 2, 31 * 32 = 992 and 992 % 2 is 0, so the first block is skipped.
        int counter = eeeneee.f0066ffff0066;
        int step = eeeneee.f00660066fff0066;
        int modulus = eeeneee.fff0066ff0066;
        if (counter * (counter + step) % modulus != 0) {
            eeeneee.f0066ffff0066 = 84;
            ff0066fff0066 = 59;
        }
        int updated = eeeneee.f0066ffff0066;
        // (1 + 31) * 31 = 992, and 992 % 2 is 0, so this block runs only when ff0066fff0066 is
        // nonzero, for example the 63 left by w007700770077w00770077.
        if ((step + updated) * updated % modulus != ff0066fff0066) {
            Method resetMethod = Class.forName(ennenen.f0066f00660066ff("",
                    (char) (eneneen.b0062b0062b00620062() ^ 0x986a59a9),
                    (char) (ennneen.b00620062b006200620062() ^ 0x791323f),
                    (char) (eneneen.b0062b0062b00620062() ^ 0x986a591f)))
                    .getMethod(ennenen.f0066f00660066ff("",
                    (char) (eneneen.b0062b0062b00620062() ^ 0x986a59b5),
                    (char) (eneneen.b0062b0062b00620062() ^ 0x986a5994),
                    (char) (eenneen.bbbb006200620062() ^ 0x92a334ed)));
            Object[] resetArgs = new Object[0];
            Object resetValue;
            try {
                resetValue = resetMethod.invoke(null, resetArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            eeeneee.f0066ffff0066 = (Integer) resetValue;
            ff0066fff0066 = 10;
        }
        // Queues the task and returns without waiting. Exceptions from the task surface on other
        // threads, not in this method, so the throws clause covers only the reflective calls
        // above.
        executor.execute(task);
    }

    /**
     * The body is empty, so unless a subclass overrides this method, the value passed in is
     * ignored.
     */
    public void ww0077w007700770077(T result) {
    }

    public abstract T wwww007700770077();
}
