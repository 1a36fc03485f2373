/*
 * Runs a reflectively chosen static method on its own thread. The constructor stores a session id
 * with a class and method name, and setContext or setArgument decide which overload invokeTarget
 * calls. run and executeSequence find their helper classes and methods from decoded strings and
 * call them through Method.invoke. Each call unwraps InvocationTargetException so the real cause
 * propagates. Static counters shared by all instances feed arithmetic checks that decide whether
 * extra lookups run and which values the counters are reset to. Every failure leaves unchecked
 * through sneakyThrow.
 */
package com.tortazo.threatmetrix.tmxauth;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SessionThread extends Thread
{
    /**
     * When non-null, this wins over argument in invokeTarget and selects the methodName(Context)
     * overload.
     */
    private Context context;
    /**
     * Overwritten in executeSequence by each int-returning session call given it, so after a run
     * it holds the last such result rather than the constructor value.
     */
    private int  sessionId;
    /**
     * Set at the start of executeSequence to the id of whichever thread executes it, then passed
     * as the long argument to the session calls.
     */
    private long threadId;
    private String className;
    private String methodName;
    /**
     * Starts empty; invokeTarget treats an empty string as a request to call the no-argument
     * method.
     */
    private String argument;
    /**
     * These statics are shared by every instance; run, setArgument, invokeTarget and
     * executeSequence read them and may overwrite them.
     */
    public static int modulus = 2;
    public static int expectedRemainder = 0;
    /**
     * With offset 1 the checks compute counter * (counter + 1); for 77 that is 78 * 77 = 6006, and
     * 6006 % 2 = 0, which matches the initial expectedRemainder of 0.
     */
    public static int counter = 77;
    public static int offset = 1;

    /**
     * Leaves context null and argument empty, so without the setters invokeTarget calls the
     * no-argument form of methodName.
     */
    public SessionThread(int sessionId, String className, String methodName)
    {
        this.sessionId = sessionId;
        this.className = className;
        this.methodName = methodName;
        this.argument = "";
    }

    /**
     * Works through the sequence and then runs exactly one of three closing pairs, picked by how
     * it ended: a reported InvocationTargetException, another Exception, or normal completion.
     * Each pair passes sessionId and threadId to an (int, long) method, stores the int result in
     * sessionId, and hands that value as a long to a one-argument method.
     */
    private void executeSequence()
    {
        try
        {
            boolean invocationFailed = false;
            boolean failed = false;
            // The inner try sorts failures into the two flags. Throwables that are not Exceptions,
            // and anything thrown inside the inner catch blocks, reach the outer catch instead.
            try {
                try {
                    // Captured before any reflective call so that the failure handlers, which read
                    // threadId, always see a value from this run.
                    this.threadId = Thread.currentThread().getId();

                    // arithmetic check on the static counters
                    Method m0 = Class.forName(StringDecoder.decodeThreeKeys("",
                            (char) (KeyAec7.value() ^ 0xaec72809),
                            (char) (KeyF3ed.value() ^ 0xf3ed7130),
                            (char) (Key1498.value() ^ 0x1498e00e)))
                            .getMethod(StringDecoder.decodeTwoKeys("",
                            (char) (Key5b54.value() ^ 0x5b5410c8),
                            (char) (Key1498.value() ^ 0x1498e005)));
                    Object value;
                    try {
                        value = m0.invoke(null);
                    } catch (InvocationTargetException e) {
                        // Rethrowing the cause rather than the wrapper means the inner catches
                        // classify the target's own exception; a wrapper surfaces only when the
                        // cause itself is an InvocationTargetException.
                        throw e.getCause();
                    }
                    // The result is cast to Integer, so the looked-up method must return an int or
                    // Integer, or a ClassCastException lands in the failed branch.
                    int product = (Integer) value + offset;

                    Method m1 = Class.forName(StringDecoder.decodeThreeKeys("",
                            (char) (Key5b54.value() ^ 0x5b541057),
                            (char) (Key5b54.value() ^ 0x5b5410fc),
                            (char) (KeyAec7.value() ^ 0xaec7282a)))
                            .getMethod(StringDecoder.decodeThreeKeys("",
                            (char) (KeyAec7.value() ^ 0xaec72858),
                            (char) (KeyF3ed.value() ^ 0xf3ed7114),
                            (char) (Key1498.value() ^ 0x1498e00b)));
                    try {
                        value = m1.invoke(null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    // The two checks in this block work like the counter check, multiplying two
                    // looked-up values and comparing the product mod modulus with
                    // expectedRemainder; a mismatch enters the branch.
                    if(product * (Integer) value % modulus != expectedRemainder) {
                        Method m2 = Class.forName(StringDecoder.decodeTwoKeys("",
                                (char) (KeyF3ed.value() ^ 0xf3ed7148),
                                (char) (Key1498.value() ^ 0x1498e008)))
                                .getMethod(StringDecoder.decodeTwoKeys("",
                                (char) (KeyF3ed.value() ^ 0xf3ed7180),
                                (char) (KeyAec7.value() ^ 0xaec72820)));
                        try {
                            value = m2.invoke(null);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        int innerProduct = (Integer) value + offset;

                        Method m3 = Class.forName(StringDecoder.decodeTwoKeys("",
                                (char) (Key1498.value() ^ 0x1498e0c9),
                                (char) (KeyF3ed.value() ^ 0xf3ed71f0)))
                                .getMethod(StringDecoder.decodeTwoKeys("",
                                (char) (Key5b54.value() ^ 0x5b54100e),
                                (char) (KeyAec7.value() ^ 0xaec72828)));
                        try {
                            value = m3.invoke(null);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        if(innerProduct * (Integer) value % modulus != expectedRemainder) {
                            Method m4 = Class.forName(StringDecoder.decodeTwoKeys("",
                                    (char) (Key1498.value() ^ 0x1498e019),
                                    (char) (Key5b54.value() ^ 0x5b5410a3)))
                                    .getMethod(StringDecoder.decodeTwoKeys("",
                                    (char) (KeyAec7.value() ^ 0xaec7286d),
                                    (char) (KeyF3ed.value() ^ 0xf3ed71f4)));
                            try {
                                value = m4.invoke(null);
                            } catch (InvocationTargetException e) {
                                throw e.getCause();
                            }
                            // These assignments take effect only until the lines after this inner
                            // block run.
                            counter = (Integer) value;

                            Method m5 = Class.forName(StringDecoder.decodeTwoKeys("",
                                    (char) (KeyF3ed.value() ^ 0xf3ed7143),
                                    (char) (KeyAec7.value() ^ 0xaec7282c)))
                                    .getMethod(StringDecoder.decodeThreeKeys("",
                                    (char) (KeyAec7.value() ^ 0xaec7283e),
                                    (char) (Key1498.value() ^ 0x1498e00f),
                                    (char) (Key5b54.value() ^ 0x5b5410ae)));
                            try {
                                value = m5.invoke(null);
                            } catch (InvocationTargetException e) {
                                throw e.getCause();
                            }
                            expectedRemainder = (Integer) value;
                        }
                        // Reached whenever the outer check failed, whether or not the inner branch
                        // ran, so counter always ends at 68 and expectedRemainder at 61 on this
                        // path, replacing any values read at 106 and 120.
                        counter = 68;
                        expectedRemainder = 61;
                    }

                    int currentSession = this.sessionId;
                    Class<?> c = Class.forName(StringDecoder.decodeTwoKeys("",
                            (char) (KeyF3ed.value() ^ 0xf3ed7183),
                            (char) (KeyF3ed.value() ^ 0xf3ed71f4)));
                    String name = StringDecoder.decodeThreeKeys("",
                            (char) (Key5b54.value() ^ 0x5b5410be),
                            (char) (KeyF3ed.value() ^ 0xf3ed7142),
                            (char) (Key5b54.value() ^ 0x5b5410ae));
                    // getMethod finds only public methods, with a single int parameter here;
                    // invoke(null, …) requires the method to be static.
                    Method m6 = c.getMethod(name, int.class);
                    try {
                        value = m6.invoke(null, currentSession);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    int response = (Integer) value;
                    // The updated id is stored before the next call, so a failure after this point
                    // leaves sessionId at the new value for the failure handlers.
                    this.sessionId = response;

                    long currentThread = this.threadId;
                    Class<?> c2 = Class.forName(StringDecoder.decodeThreeKeys("",
                            (char) (KeyF3ed.value() ^ 0xf3ed7182),
                            (char) (KeyF3ed.value() ^ 0xf3ed713c),
                            (char) (Key1498.value() ^ 0x1498e009)));
                    String name2 = StringDecoder.decodeTwoKeys("",
                            (char) (KeyF3ed.value() ^ 0xf3ed710b),
                            (char) (KeyF3ed.value() ^ 0xf3ed71f4));
                    // Takes the int from the previous call plus the thread id and returns the id
                    // kept for the closing calls.
                    Method m7 = c2.getMethod(name2, int.class, long.class);
                    try {
                        value = m7.invoke(null, response, currentThread);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    this.sessionId = (Integer) value;

                    // getDeclaredMethod also reaches non-public methods, but only ones declared on
                    // that exact class; the method is invoked on this instance with no arguments.
                    Method m8 = Class.forName(StringDecoder.decodeThreeKeys("",
                            (char) (KeyAec7.value() ^ 0xaec72877),
                            (char) (Key1498.value() ^ 0x1498e0da),
                            (char) (KeyAec7.value() ^ 0xaec72828)))
                            .getDeclaredMethod(StringDecoder.decodeTwoKeys("",
                            (char) (KeyF3ed.value() ^ 0xf3ed7184),
                            (char) (KeyAec7.value() ^ 0xaec72821)));
                    try {
                        m8.invoke(this);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    // Cleared only after the invoked method returns normally; when it throws, the
                    // names stay set.
                    className = "";
                    methodName = "";
                } catch (InvocationTargetException e) {
                    // report the exception thrown by the invoked target
                    Throwable target = e.getTargetException();
                    // The single parameter type of the reporting method is also loaded by a
                    // decoded name, so that class must resolve before the report can be made.
                    Method m14 = Class.forName(StringDecoder.decodeTwoKeys("",
                            (char) (Key5b54.value() ^ 0x5b5410f3),
                            (char) (KeyF3ed.value() ^ 0xf3ed71f1)))
                            .getMethod(StringDecoder.decodeTwoKeys("",
                            (char) (Key1498.value() ^ 0x1498e08a),
                            (char) (Key5b54.value() ^ 0x5b5410a8)),
                            Class.forName(StringDecoder.decodeTwoKeys("",
                            (char) (KeyF3ed.value() ^ 0xf3ed7157),
                            (char) (Key1498.value() ^ 0x1498e008))));
                    try {
                        m14.invoke(null, target);
                    } catch (InvocationTargetException logFailure) {
                        throw logFailure.getCause();
                    }
                    // Set only after the report succeeds; if reporting throws, the error goes to
                    // the outer catch instead.
                    invocationFailed = true;
                } catch (Exception e) {
                    // The exception is dropped; only the flag records it, and the closing pair for
                    // this case runs below.
                    failed = true;
                }
            } catch (Throwable t) {
                // Runs the same kind of closing pair as the flagged cases, then rethrows the
                // original throwable; if a call in here throws, that error replaces t.
                int currentSession = this.sessionId;
                long currentThread = this.threadId;
                Class<?> c = Class.forName(StringDecoder.decodeThreeKeys("",
                        (char) (Key1498.value() ^ 0x1498e0e2),
                        (char) (KeyF3ed.value() ^ 0xf3ed7189),
                        (char) (Key1498.value() ^ 0x1498e00d)));
                String name = StringDecoder.decodeTwoKeys("",
                        (char) (KeyAec7.value() ^ 0xaec7288d),
                        (char) (KeyAec7.value() ^ 0xaec72829));
                Method m15 = c.getMethod(name, int.class, long.class);
                Object value;
                try {
                    value = m15.invoke(null, currentSession, currentThread);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                this.sessionId = (Integer) value;
                // The int is widened to long to match the long parameter the next lookup asks for.
                long released = this.sessionId;

                Method m16 = Class.forName(StringDecoder.decodeThreeKeys("",
                        (char) (KeyF3ed.value() ^ 0xf3ed712e),
                        (char) (KeyF3ed.value() ^ 0xf3ed7188),
                        (char) (KeyF3ed.value() ^ 0xf3ed71f0)))
                        .getMethod(StringDecoder.decodeThreeKeys("",
                        (char) (KeyF3ed.value() ^ 0xf3ed71cb),
                        (char) (KeyAec7.value() ^ 0xaec728c5),
                        (char) (Key5b54.value() ^ 0x5b5410a9)), long.class);
                try {
                    m16.invoke(null, released);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // Rethrowing here skips the flag-based closing pairs below, so exactly one closing
                // pair runs per call.
                throw t;
            }

            // invocationFailed is tested first; the two flags cannot both be true, since only one
            // inner catch runs.
            if(invocationFailed) {
                int currentSession = this.sessionId;
                long currentThread = this.threadId;
                Class<?> c = Class.forName(StringDecoder.decodeTwoKeys("",
                        (char) (KeyF3ed.value() ^ 0xf3ed7166),
                        (char) (Key1498.value() ^ 0x1498e005)));
                String name = StringDecoder.decodeTwoKeys("",
                        (char) (KeyF3ed.value() ^ 0xf3ed71e4),
                        (char) (Key1498.value() ^ 0x1498e009));
                Method m17 = c.getMethod(name, int.class, long.class);
                Object value;
                try {
                    value = m17.invoke(null, currentSession, currentThread);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                this.sessionId = (Integer) value;
                long released = this.sessionId;

                Method m18 = Class.forName(StringDecoder.decodeTwoKeys("",
                        (char) (Key5b54.value() ^ 0x5b541066),
                        (char) (Key1498.value() ^ 0x1498e009)))
                        .getMethod(StringDecoder.decodeThreeKeys("",
                        (char) (KeyAec7.value() ^ 0xaec728b9),
                        (char) (Key1498.value() ^ 0x1498e0c2),
                        (char) (Key1498.value() ^ 0x1498e00f)), long.class);
                try {
                    m18.invoke(null, released);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
            else if(failed) {
                // Same shape as the pair above, but with its own decoded class and method names.
                int currentSession = this.sessionId;
                long currentThread = this.threadId;
                Class<?> c = Class.forName(StringDecoder.decodeTwoKeys("",
                        (char) (KeyF3ed.value() ^ 0xf3ed7115),
                        (char) (KeyAec7.value() ^ 0xaec7282b)));
                String name = StringDecoder.decodeTwoKeys("",
                        (char) (Key1498.value() ^ 0x1498e01b),
                        (char) (KeyF3ed.value() ^ 0xf3ed71f0));
                Method m19 = c.getMethod(name, int.class, long.class);
                Object value;
                try {
                    value = m19.invoke(null, currentSession, currentThread);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                this.sessionId = (Integer) value;
                long released = this.sessionId;

                Method m20 = Class.forName(StringDecoder.decodeTwoKeys("",
                        (char) (Key5b54.value() ^ 0x5b54102e),
                        (char) (Key5b54.value() ^ 0x5b5410ad)))
                        .getMethod(StringDecoder.decodeThreeKeys("",
                        (char) (KeyAec7.value() ^ 0xaec728cc),
                        (char) (KeyAec7.value() ^ 0xaec72852),
                        (char) (Key1498.value() ^ 0x1498e00d)), long.class);
                try {
                    m20.invoke(null, released);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
            else {
                // Normal-completion pair; its (int, long) method is found with getMethod on a
                // class loaded directly, not through a separate Class variable.
                int currentSession = this.sessionId;
                long currentThread = this.threadId;
                Method m21 = Class.forName(StringDecoder.decodeThreeKeys("",
                        (char) (KeyF3ed.value() ^ 0xf3ed710f),
                        (char) (Key5b54.value() ^ 0x5b5410aa),
                        (char) (Key1498.value() ^ 0x1498e00e)))
                        .getMethod(StringDecoder.decodeThreeKeys("",
                        (char) (Key1498.value() ^ 0x1498e040),
                        (char) (KeyAec7.value() ^ 0xaec7283c),
                        (char) (KeyF3ed.value() ^ 0xf3ed71f2)), int.class, long.class);
                Object value;
                try {
                    value = m21.invoke(null, currentSession, currentThread);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                this.sessionId = (Integer) value;
                long released = this.sessionId;

                Method m22 = Class.forName(StringDecoder.decodeTwoKeys("",
                        (char) (Key1498.value() ^ 0x1498e03b),
                        (char) (KeyAec7.value() ^ 0xaec7282e)))
                        .getMethod(StringDecoder.decodeThreeKeys("",
                        (char) (KeyF3ed.value() ^ 0xf3ed719e),
                        (char) (Key5b54.value() ^ 0x5b541046),
                        (char) (KeyAec7.value() ^ 0xaec7282d)), long.class);
                try {
                    m22.invoke(null, released);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
        }
        catch (Throwable t)
        {
            // Any throwable from the whole sequence, including lookup and cast failures, leaves
            // here as an undeclared exception.
            throw sneakyThrow(t);
        }
    }

    /**
     * Loads className and calls methodName statically, picking the overload from context first,
     * then argument, then none. The throws clause is declared, but every error is rethrown through
     * sneakyThrow.
     */
    private void invokeTarget() throws ClassNotFoundException, NoSuchMethodException, InvocationTargetException, IllegalAccessException
    {
        try {
            // Uses the caller's class loader; a bare class name that is not fully qualified, or an
            // empty name, causes ClassNotFoundException.
            Class<?> c = Class.forName(className);
            if(context != null) {
                Method m = c.getMethod(methodName, Context.class);
                int current = counter;
                // For counter 77 and offset 1 this gives 78 * 77 = 6006.
                int product = (offset + current) * current;
                Method m0 = Class.forName(StringDecoder.decodeThreeKeys("",
                        (char) (Key5b54.value() ^ 0x5b5410a6),
                        (char) (Key1498.value() ^ 0x1498e04b),
                        (char) (Key1498.value() ^ 0x1498e00a)))
                        .getMethod(StringDecoder.decodeThreeKeys("",
                        (char) (Key5b54.value() ^ 0x5b541072),
                        (char) (Key5b54.value() ^ 0x5b541033),
                        (char) (Key5b54.value() ^ 0x5b5410ab)));
                Object value;
                try {
                    value = m0.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // The divisor comes from a reflective call; if it returns 0, the modulo throws
                // ArithmeticException, which sneakyThrow rethrows before the target is called.
                if(product % (Integer) value != expectedRemainder) {
                    counter = 56;
                    expectedRemainder = 74;
                }
                // The target runs only after the check, so any counter reset above is already
                // visible to it.
                m.invoke(null, context);
            }
            else if(!argument.isEmpty()) {
                int current = counter;
                // counter * (counter + 1) is a product of consecutive integers, so with modulus 2
                // it is even; for 77 it is 6006 % 2 = 0 and the branch is skipped.
                if(current * (offset + current) % modulus != 0) {
                    counter = 56;
                    expectedRemainder = 49;
                }
                // A null argument would throw NullPointerException at isEmpty above, before this
                // lookup.
                c.getMethod(methodName, String.class).invoke(null, argument);
            }
            else {
                // Reached when context is null and argument is empty, the state the constructor
                // leaves.
                c.getMethod(methodName).invoke(null);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns the constant 2, the same value modulus starts with.
     */
    public static int getModulus() {
        int a = 2;
        return (int) (a);
    }

    /**
     * Returns the constant 85, independent of the static fields.
     */
    public static int getCode() {
        int a = 85;
        return (int) (a);
    }

    /**
     * Runs the counter check before storing arg, so a failed lookup in the branch leaves argument
     * unchanged.
     */
    public void setArgument(String arg)
    {
        try {
            int current = counter;
            // With counter 77 this computes 6006 % 2 = 0, so the assignment below happens without
            // the lookup.
            if(current * (offset + current) % modulus != 0) {
                counter = 0;

                Method m13 = Class.forName(StringDecoder.decodeThreeKeys("",
                        (char) (KeyAec7.value() ^ 0xaec7286a),
                        (char) (Key5b54.value() ^ 0x5b541088),
                        (char) (KeyAec7.value() ^ 0xaec7282b)))
                        .getMethod(StringDecoder.decodeThreeKeys("",
                        (char) (Key1498.value() ^ 0x1498e0ba),
                        (char) (Key1498.value() ^ 0x1498e046),
                        (char) (KeyF3ed.value() ^ 0xf3ed71f4)));
                Object value;
                try {
                    value = m13.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                expectedRemainder = (Integer) value;
            }

            // Stored as given; an empty string still selects the no-argument call in invokeTarget.
            argument = arg;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * The context is only stored; it must be set before the thread starts for invokeTarget to see
     * it.
     */
    public void setContext(Context context)
    {
        this.context = context;
    }

    @Override
    public void run()
    {
        // Called by Thread.start on the new thread, so threadId recorded by the sequence is this
        // thread's own id.
        try {
            Method m0 = Class.forName(StringDecoder.decodeThreeKeys("",
                    (char) (KeyAec7.value() ^ 0xaec7281b),
                    (char) (KeyAec7.value() ^ 0xaec728e5),
                    (char) (KeyF3ed.value() ^ 0xf3ed71f1)))
                    .getDeclaredMethod(StringDecoder.decodeThreeKeys("",
                    (char) (Key5b54.value() ^ 0x5b5410d5),
                    (char) (Key1498.value() ^ 0x1498e018),
                    (char) (Key5b54.value() ^ 0x5b5410ad)));
            try {
                // Invoked on this instance, so the declared method must belong to this object's
                // class.
                m0.invoke(this);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            int current = counter;
            // After the sequence has run, the counters may hold reset values; for example, counter
            // 68 gives 69 * 68 = 4692, and 4692 % 2 = 0, which differs from expectedRemainder 61,
            // so the branch runs.
            if((offset + current) * current % modulus != expectedRemainder) {
                counter = 87;

                Method m5 = Class.forName(StringDecoder.decodeThreeKeys("",
                        (char) (KeyF3ed.value() ^ 0xf3ed719c),
                        (char) (KeyAec7.value() ^ 0xaec728a1),
                        (char) (KeyF3ed.value() ^ 0xf3ed71f7)))
                        .getMethod(StringDecoder.decodeTwoKeys("",
                        (char) (Key5b54.value() ^ 0x5b541043),
                        (char) (Key1498.value() ^ 0x1498e00d)));
                Object value;
                try {
                    value = m5.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                expectedRemainder = (Integer) value;
            }
        } catch (Throwable t) {
            // Exceptions escaping run end the thread through its uncaught-exception handler; this
            // class installs none.
            throw sneakyThrow(t);
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so the compiler accepts checked
        // exceptions without a throws clause. The cast is erased, so the original object is thrown
        // unchanged, and callers write throw sneakyThrow(t) only to satisfy flow analysis.
        throw (T) thrown;
    }
}
