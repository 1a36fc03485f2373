/*
 * Runs a caller-chosen public static method on its own thread, and keeps a per-task int state code
 * and thread id that pass through a chain of reflective static calls. The constructor fixes the
 * state code and target names; setArgument and setContext store optional inputs and should be
 * called before start. run reflectively invokes a declared no-argument method on this task.
 * collectFingerprint records the running thread's id, feeds stateCode and that id through several
 * int-returning static calls, invokes a hook on this task, and ends each exit path with a final
 * step and a cleanup call. The static counters offset, sliceCount, divisor and checkValue are
 * compared and rewritten by several methods and are shared by every instance and thread.
 */
package com.tortazo.threatmetrix.tmxdsh;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Each instance holds its own target, inputs and state code; only the four counter fields are
 * static and so visible across tasks.
 */
public class FingerprintTask extends Thread {
    private String className;
    private String methodName;
    private String argument;
    private Context context;
    /**
     * Seeded by the constructor, then replaced in collectFingerprint by the int result of each
     * reflective step, so every step receives the code produced by the one before it.
     */
    private int stateCode;
    /**
     * Stays 0 until collectFingerprint stores the id of the thread running it; every later step
     * and final call receives this value as its long argument.
     */
    private long threadId;

    public static int constantOne() {
        return 1;
    }

    public static int constantFortyEight() {
        return 48;
    }

    // Counters used by the opaque predicates below.
    public static int offset = 1;
    /**
     * Starts at 25 and is overwritten by several methods, either with fixed values (84, 71, 48,
     * 10) or with an Integer returned by a reflective call; since it is static, one task's change
     * affects the checks of all others.
     */
    public static int sliceCount = 25;
    /**
     * Starts at the int default 0 and is the value most checks compare against; it is rewritten
     * with 63, 52, 18 or 85, or with a reflective call's Integer result.
     */
    public static int checkValue;

    public static int constantZero() {
        return 0;
    }

    /**
     * Used as the modulus in every check; setContext can replace it with a reflective result, and
     * a value of 0 would make each later modulo throw ArithmeticException.
     */
    public static int divisor = 2;

    /**
     * argument starts as the empty string rather than null, so with no context set the hook takes
     * the no-argument form; context stays null until setContext is called.
     */
    public FingerprintTask(int stateCode, String className, String methodName) {
        this.stateCode = stateCode;
        this.className = className;
        this.methodName = methodName;
        this.argument = "";
    }

    /**
     * The argument is stored before any reflective work, so it is kept even if the later lookups
     * or calls throw.
     */
    public void setArgument(String argument) {
        try {
            this.argument = argument;
            int currentSliceCount = FingerprintTask.sliceCount;
            // With the initial values offset 1, sliceCount 25 and divisor 2 this is (1 + 25) * 25
            // % 2 = 650 % 2 = 0.
            int check = (offset + currentSliceCount) * currentSliceCount % divisor;
            // getMethod finds only public methods, and invoking with a null receiver requires a
            // static one; its result must be an Integer or the cast below throws
            // ClassCastException.
            Method valueMethod = Class.forName(StringDecoder.decodePair("",
                    (char) (KeySource.getKey() ^ 0x92a3342e),
                    (char) (SeedHolder.getSeed() ^ 0x791327f)))
                    .getMethod(StringDecoder.decodePair("",
                    (char) (SeedHolder.getSeed() ^ 0x7913225),
                    (char) (SeedHolder.getSeed() ^ 0x791327e)));
            Object[] valueArgs = new Object[0];
            Object value;
            try {
                value = valueMethod.invoke(null, valueArgs);
            } catch (InvocationTargetException e) {
                // Unwrapping the InvocationTargetException lets the called method's own exception
                // reach the outer catch, which rethrows it unchanged.
                throw e.getCause();
            }
            // When the computed value differs from the reflective result, sliceCount takes another
            // reflective call's Integer and checkValue becomes 63.
            if (check != ((Integer) value).intValue()) {
                Method resetMethod = Class.forName(StringDecoder.decodePair("",
                        (char) (KeyInitializer.initAndGetInt() ^ 0x986a59c5),
                        (char) (KeySource.getKey() ^ 0x92a334e8)))
                        .getMethod(StringDecoder.decodePair("",
                        (char) (SeedStore.getSeed() ^ 0x3eb75b0e),
                        (char) (SeedHolder.getSeed() ^ 0x7913279)));
                Object[] resetArgs = new Object[0];
                Object resetResult;
                try {
                    resetResult = resetMethod.invoke(null, resetArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // The static field is written, not the local copy, so the check on the next branch
                // still uses the value read before this reset.
                FingerprintTask.sliceCount = (Integer) resetResult;
                checkValue = 63;
            }
            // Same product as check with the factors swapped, still using the earlier local copy;
            // with the initial values it is again 650 % 2 = 0, so this branch is skipped.
            if (currentSliceCount * (offset + currentSliceCount) % divisor != 0) {
                Method resetMethod = Class.forName(StringDecoder.decodePair("",
                        (char) (KeyInitializer.initAndGetInt() ^ 0x986a592b),
                        (char) (SeedHolder.getSeed() ^ 0x791327c)))
                        .getMethod(StringDecoder.decodePair("",
                        (char) (KeySource.getKey() ^ 0x92a334a5),
                        (char) (SeedStore.getSeed() ^ 0x3eb75b13)));
                Object[] resetArgs = new Object[0];
                Object resetResult;
                try {
                    resetResult = resetMethod.invoke(null, resetArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                FingerprintTask.sliceCount = (Integer) resetResult;
                checkValue = 52;
            }
        } catch (Throwable undeclared) {
            // rethrow lets checked reflection exceptions and unwrapped targets leave this method,
            // which declares none, without being wrapped.
            throw rethrow(undeclared);
        }
    }

    /**
     * The context is assigned only as the last step, so if any lookup or call before it throws,
     * the previous context stays in place; a non-null context later makes the Context overload of
     * the target take precedence over the string argument.
     */
    public void setContext(Context context) {
        try {
            int currentSliceCount = FingerprintTask.sliceCount;
            Method valueMethod = Class.forName(StringDecoder.decodeTriple("",
                    (char) (SeedStore.getSeed() ^ 0x3eb75b15), (char) (SeedStore.getSeed() ^ 0x3eb75b78),
                    (char) (SeedHolder.getSeed() ^ 0x791327a)))
                    .getMethod(StringDecoder.decodePair("",
                    (char) (SeedHolder.getSeed() ^ 0x7913241),
                    (char) (KeyInitializer.initAndGetInt() ^ 0x986a591e)));
            Object[] valueArgs = new Object[0];
            Object value;
            Exception exception;
            // Labeled block: a successful call breaks out with value assigned; an
            // InvocationTargetException is kept and its cause thrown after the block, and any
            // other Exception is rethrown as is.
            valueRead: {
                InvocationTargetException invocationFailure;
                try {
                    try {
                        value = valueMethod.invoke(null, valueArgs);
                        break valueRead;
                    } catch (InvocationTargetException caught) {
                        invocationFailure = caught;
                    }
                } catch (Exception caught) {
                    exception = caught;
                    throw exception;
                }
                throw invocationFailure.getCause();
            }
            // currentSliceCount was read before the reflective call and FingerprintTask.sliceCount
            // is read again after it, so the two factors differ if the counter changed in between;
            // for example 25, a result of 1 and 25 give (25 + 1) * 25 % 2 = 0.
            int check = (currentSliceCount + ((Integer) value).intValue()) * FingerprintTask.sliceCount % divisor;
            Method expectedMethod = Class.forName(StringDecoder.decodeTriple("",
                    (char) (SeedStore.getSeed() ^ 0x3eb75b5c), (char) (KeySource.getKey() ^ 0x92a33481),
                    (char) (KeySource.getKey() ^ 0x92a334ea)))
                    .getMethod(StringDecoder.decodeTriple("",
                    (char) (SeedStore.getSeed() ^ 0x3eb75bc2),
                    (char) (SeedHolder.getSeed() ^ 0x791324c),
                    (char) (KeyInitializer.initAndGetInt() ^ 0x986a5918)));
            Object[] expectedArgs = new Object[0];
            Object expected;
            expectedRead: {
                InvocationTargetException invocationFailure;
                try {
                    try {
                        expected = expectedMethod.invoke(null, expectedArgs);
                        break expectedRead;
                    } catch (InvocationTargetException caught) {
                        invocationFailure = caught;
                    }
                } catch (Exception caught) {
                    exception = caught;
                    throw exception;
                }
                throw invocationFailure.getCause();
            }
            // On a mismatch sliceCount is set to 84 before divisor is replaced, so the check below
            // uses 84 together with the new divisor.
            if (check != ((Integer) expected).intValue()) {
                FingerprintTask.sliceCount = 84;
                Method divisorMethod = Class.forName(StringDecoder.decodeTriple("",
                        (char) (SeedStore.getSeed() ^ 0x3eb75b57),
                        (char) (KeyInitializer.initAndGetInt() ^ 0x986a5941),
                        (char) (KeyInitializer.initAndGetInt() ^ 0x986a5918)))
                        .getMethod(StringDecoder.decodePair("",
                        (char) (KeySource.getKey() ^ 0x92a334ad),
                        (char) (SeedStore.getSeed() ^ 0x3eb75b18)));
                Object[] divisorArgs = new Object[0];
                Object divisorResult;
                try {
                    divisorResult = divisorMethod.invoke(null, divisorArgs);
                } catch (InvocationTargetException caught) {
                    throw caught.getCause();
                } catch (Exception caught) {
                    throw caught;
                }
                // The new divisor is stored in the static field and also kept in a local, so this
                // check and every later check in any task use it; a zero result throws
                // ArithmeticException on the next comparison.
                int newDivisor = divisor = (Integer) divisorResult;
                int updatedSliceCount = FingerprintTask.sliceCount;
                // With sliceCount 84 the product is (1 + 84) * 84 = 7140, taken modulo the new
                // divisor and compared with checkValue.
                if ((offset + updatedSliceCount) * updatedSliceCount % newDivisor != checkValue) {
                    FingerprintTask.sliceCount = 71;
                    Method resetMethod = Class.forName(StringDecoder.decodePair("",
                            (char) (SeedStore.getSeed() ^ 0x3eb75b88),
                            (char) (SeedStore.getSeed() ^ 0x3eb75b17)))
                            .getMethod(StringDecoder.decodePair("",
                            (char) (KeyInitializer.initAndGetInt() ^ 0x986a591c),
                            (char) (SeedHolder.getSeed() ^ 0x791327b)));
                    Object[] resetArgs = new Object[0];
                    Object resetResult;
                    try {
                        resetResult = resetMethod.invoke(null, resetArgs);
                    } catch (InvocationTargetException caught) {
                        throw caught.getCause();
                    }
                    // Only checkValue is taken from the reflective result here; sliceCount keeps
                    // the 71 set just above.
                    checkValue = (Integer) resetResult;
                }
            }
            // Reached only when every reflective call above returned normally.
            this.context = context;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public void run() {
        // The looked-up method is invoked on this, so its declaring class must be one this task is
        // an instance of; otherwise invoke throws IllegalArgumentException, which is rethrown
        // unchecked.
        try {
            // The work method is looked up and invoked reflectively.
            Method collectMethod = Class.forName(StringDecoder.decodePair("",
                    (char) (SeedHolder.getSeed() ^ 0x79132b2),
                    (char) (SeedStore.getSeed() ^ 0x3eb75b13)))
                    .getDeclaredMethod(StringDecoder.decodeTriple("",
                    (char) (KeySource.getKey() ^ 0x92a33447), (char) (KeySource.getKey() ^ 0x92a33420),
                    (char) (KeySource.getKey() ^ 0x92a334ef)));
            Object[] noArgs = new Object[0];
            try {
                collectMethod.invoke(this, noArgs);
                return;
            } catch (InvocationTargetException e) {
                // The invoked method's own exception is thrown instead of the reflection wrapper,
                // so it ends the thread as it was raised.
                throw e.getCause();
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Chooses the target overload by input: a non-null context wins, then a non-empty argument,
     * and only when both are absent is the no-argument method called; the target is always invoked
     * with a null receiver and so must be public and static.
     */
    private void invokeConfiguredHook()
            throws ClassNotFoundException, NoSuchMethodException,
            InvocationTargetException, IllegalAccessException {
        try {
            // Class.forName needs the fully qualified binary name, and it initializes the class if
            // that has not happened yet, so static initializers of the target run here.
            Class<?> cls = Class.forName(this.className);
            if (this.context != null) {
                // getMethod matches the parameter type exactly, so the target must declare Context
                // itself as its parameter, not a subclass.
                cls.getMethod(this.methodName, Context.class).invoke(null, this.context);
            } else if (!this.argument.isEmpty()) {
                // argument must not be null when no context is set, since isEmpty is called on it
                // directly.
                cls.getMethod(this.methodName, String.class).invoke(null, this.argument);
            } else {
                // The no-argument target is looked up before the counter check, so a missing
                // method fails before any counter is changed.
                Method method = cls.getMethod(this.methodName);
                int currentSliceCount = FingerprintTask.sliceCount;
                Method valueMethod = Class.forName(StringDecoder.decodePair("",
                        (char) (KeySource.getKey() ^ 0x92a334b5),
                        (char) (SeedStore.getSeed() ^ 0x3eb75b16)))
                        .getMethod(StringDecoder.decodeTriple("",
                        (char) (KeyInitializer.initAndGetInt() ^ 0x986a59b2),
                        (char) (KeyInitializer.initAndGetInt() ^ 0x986a593a),
                        (char) (KeyInitializer.initAndGetInt() ^ 0x986a591f)));
                Object[] valueArgs = new Object[0];
                Object value;
                try {
                    value = valueMethod.invoke(null, valueArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // As in setContext, the first factor is the value read before the reflective call
                // and the second is re-read after it; a mismatch sets sliceCount to 48 and
                // checkValue to 18 but still goes on to call the target.
                if ((currentSliceCount + ((Integer) value).intValue()) * FingerprintTask.sliceCount % divisor
                        != checkValue) {
                    FingerprintTask.sliceCount = 48;
                    checkValue = 18;
                }
                method.invoke(null);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Runs a counter check, then the state sequence: record the thread id, pass stateCode through
     * two int-returning static steps, invoke a hook on this task, and finish with a final step and
     * a cleanup call; the labeled blocks below send each kind of failure to its own ending.
     */
    private void collectFingerprint() {
        try {
            Method baseMethod = Class.forName(StringDecoder.decodePair("",
                    (char) (SeedHolder.getSeed() ^ 0x791326c),
                    (char) (SeedStore.getSeed() ^ 0x3eb75b16)))
                    .getMethod(StringDecoder.decodePair("",
                    (char) (SeedHolder.getSeed() ^ 0x79132aa),
                    (char) (KeyInitializer.initAndGetInt() ^ 0x986a591c)));
            Object[] baseArgs = new Object[0];
            Object baseResult;
            try {
                baseResult = baseMethod.invoke(null, baseArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // The reflective base value plus offset (initially 1) is multiplied by a second
            // reflective value, taken modulo divisor and compared with checkValue.
            int sum = ((Integer) baseResult).intValue() + offset;
            Method factorMethod = Class.forName(StringDecoder.decodePair("",
                    (char) (SeedHolder.getSeed() ^ 0x791323f),
                    (char) (KeyInitializer.initAndGetInt() ^ 0x986a591a)))
                    .getMethod(StringDecoder.decodeTriple("",
                    (char) (SeedHolder.getSeed() ^ 0x7913204),
                    (char) (SeedStore.getSeed() ^ 0x3eb75b96),
                    (char) (KeyInitializer.initAndGetInt() ^ 0x986a591c)));
            Object[] factorArgs = new Object[0];
            Object factorResult;
            try {
                factorResult = factorMethod.invoke(null, factorArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // On a mismatch sliceCount becomes 10 and checkValue is replaced by a third reflective
            // call's Integer.
            if (sum * ((Integer) factorResult).intValue() % divisor != checkValue) {
                FingerprintTask.sliceCount = 10;
                Method resetMethod = Class.forName(StringDecoder.decodeTriple("",
                        (char) (KeySource.getKey() ^ 0x92a334c4),
                        (char) (KeySource.getKey() ^ 0x92a33494),
                        (char) (KeyInitializer.initAndGetInt() ^ 0x986a591a)))
                        .getMethod(StringDecoder.decodeTriple("",
                        (char) (KeySource.getKey() ^ 0x92a334ac),
                        (char) (SeedHolder.getSeed() ^ 0x791323e),
                        (char) (SeedHolder.getSeed() ^ 0x791327b)));
                Object[] resetArgs = new Object[0];
                Object resetResult;
                try {
                    resetResult = resetMethod.invoke(null, resetArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                checkValue = (Integer) resetResult;
            }
            // Each exit path below (normal, Exception, InvocationTargetException, other Throwable)
            // runs its own copy of the final state update.
            Throwable failure;
            // A failure in any guarded step breaks to one label: onInvocationFailure when the
            // thrown cause is itself an InvocationTargetException, onException for other
            // Exceptions, onThrowable for everything else; code after a label's closing brace is
            // that ending.
            onThrowable: {
                InvocationTargetException invocationFailure;
                onInvocationFailure: {
                    onException: {
                        int code;
                        Exception exception;
                        try {
                            try {
                                try {
                                    if (false) {
                                        throw (InvocationTargetException) null;
                                    }
                                    // Stored first, before any step can fail, so each ending below
                                    // passes the id of the thread actually running this method.
                                    this.threadId = Thread.currentThread().getId();
                                    code = this.stateCode;
                                } catch (InvocationTargetException caught) {
                                    invocationFailure = caught;
                                    break onInvocationFailure;
                                }
                            } catch (Exception caught) {
                                exception = caught;
                                break onException;
                            }
                        } catch (Throwable caught) {
                            failure = caught;
                            break onThrowable;
                        }
                        Class<?> firstStepClass = Class.forName(StringDecoder.decodePair("",
                                (char) (KeySource.getKey() ^ 0x92a3342c),
                                (char) (KeySource.getKey() ^ 0x92a334ec)));
                        String firstStepName = StringDecoder.decodeTriple("",
                                (char) (KeyInitializer.initAndGetInt() ^ 0x986a59d8),
                                (char) (KeyInitializer.initAndGetInt() ^ 0x986a59ef),
                                (char) (KeySource.getKey() ^ 0x92a334ed));
                        Class[] firstStepTypes = new Class[1];
                        Class<Integer> intType = int.class;
                        firstStepTypes[0] = intType;
                        Method firstStepMethod = firstStepClass.getMethod(firstStepName, firstStepTypes);
                        // The int code is boxed for Method.invoke, which unboxes it for the int
                        // parameter; the step must return an Integer because the result is cast
                        // and unboxed below.
                        Object[] firstStepArgs = {code};
                        Object firstStepResult;
                        try {
                            try {
                                try {
                                    firstStepResult = firstStepMethod.invoke(null, firstStepArgs);
                                } catch (InvocationTargetException caught) {
                                    try {
                                        // The cause is thrown from inside the inner catch so the
                                        // enclosing handlers sort it by type; an Exception cause
                                        // leads to onException and an Error to onThrowable.
                                        throw caught.getCause();
                                    } catch (InvocationTargetException nested) {
                                        invocationFailure = nested;
                                        break onInvocationFailure;
                                    }
                                }
                            } catch (Exception caught) {
                                exception = caught;
                                break onException;
                            }
                        } catch (Throwable caught) {
                            failure = caught;
                            break onThrowable;
                        }
                        int firstCode = (Integer) firstStepResult;
                        long currentThreadId;
                        try {
                            try {
                                try {
                                    if (false) {
                                        throw (InvocationTargetException) null;
                                    }
                                    // The first step's result becomes the state code before the
                                    // thread id is read for the second step.
                                    this.stateCode = firstCode;
                                    currentThreadId = this.threadId;
                                } catch (InvocationTargetException caught) {
                                    invocationFailure = caught;
                                    break onInvocationFailure;
                                }
                            } catch (Exception caught) {
                                exception = caught;
                                break onException;
                            }
                        } catch (Throwable caught) {
                            failure = caught;
                            break onThrowable;
                        }
                        Class<?> secondStepClass = Class.forName(StringDecoder.decodePair("",
                                (char) (SeedStore.getSeed() ^ 0x3eb75bcb),
                                (char) (SeedHolder.getSeed() ^ 0x7913278)));
                        String secondStepName = StringDecoder.decodePair("",
                                (char) (SeedHolder.getSeed() ^ 0x79132f9),
                                (char) (0x3eb75b16 ^ SeedStore.getSeed()));
                        Class<Long> longType = long.class;
                        // The second step takes the code from the first step together with the
                        // recorded thread id.
                        Method secondStepMethod = secondStepClass.getMethod(secondStepName, intType, longType);
                        Object[] secondStepArgs = {firstCode, currentThreadId};
                        Object secondStepResult;
                        try {
                            try {
                                try {
                                    secondStepResult = secondStepMethod.invoke(null, secondStepArgs);
                                } catch (InvocationTargetException caught) {
                                    try {
                                        throw caught.getCause();
                                    } catch (InvocationTargetException nested) {
                                        invocationFailure = nested;
                                        break onInvocationFailure;
                                    }
                                }
                            } catch (Exception caught) {
                                exception = caught;
                                break onException;
                            }
                        } catch (Throwable caught) {
                            failure = caught;
                            break onThrowable;
                        }
                        int secondCode = (Integer) secondStepResult;
                        try {
                            try {
                                try {
                                    if (false) {
                                        throw (InvocationTargetException) null;
                                    }
                                    // Storing the second step's result means the hook and the
                                    // final step both see it through this.stateCode.
                                    this.stateCode = secondCode;
                                } catch (InvocationTargetException caught) {
                                    invocationFailure = caught;
                                    break onInvocationFailure;
                                }
                            } catch (Exception caught) {
                                exception = caught;
                                break onException;
                            }
                        } catch (Throwable caught) {
                            failure = caught;
                            break onThrowable;
                        }
                        // The hook is a declared method invoked on this with no arguments, so any
                        // state it changes on this task, such as stateCode, is read by the final
                        // step after it.
                        Method hookMethod = Class.forName(StringDecoder.decodeTriple("",
                                (char) (SeedHolder.getSeed() ^ 0x791324d),
                                (char) (KeyInitializer.initAndGetInt() ^ 0x986a5950),
                                (char) (KeySource.getKey() ^ 0x92a334e9)))
                                .getDeclaredMethod(StringDecoder.decodeTriple("",
                                (char) (KeySource.getKey() ^ 0x92a33471),
                                (char) (SeedHolder.getSeed() ^ 0x7913224),
                                (char) (SeedStore.getSeed() ^ 0x3eb75b11)));
                        Object[] hookArgs = new Object[0];
                        afterHook: {
                            try {
                                InvocationTargetException hookFailure;
                                hookFailed: {
                                    try {
                                        try {
                                            hookMethod.invoke(this, hookArgs);
                                        } catch (InvocationTargetException nested) {
                                            hookFailure = nested;
                                            break hookFailed;
                                        }
                                        try {
                                            if (false) {
                                                throw (InvocationTargetException) null;
                                            }
                                            // The target names are cleared only after the hook
                                            // returns normally; if it throws, they stay set.
                                            className = "";
                                            methodName = "";
                                            break afterHook;
                                        } catch (InvocationTargetException nested) {
                                            invocationFailure = nested;
                                            break onInvocationFailure;
                                        }
                                    } catch (Exception nested) {
                                        exception = nested;
                                        break onException;
                                    }
                                }
                                try {
                                    try {
                                        // The hook's own exception is thrown so the surrounding
                                        // handlers can send it to the matching ending, as with the
                                        // earlier steps.
                                        throw hookFailure.getCause();
                                    } catch (InvocationTargetException nested) {
                                        invocationFailure = nested;
                                        break onInvocationFailure;
                                    }
                                } catch (Exception nested) {
                                    exception = nested;
                                    break onException;
                                }
                            } catch (Throwable caught) {
                                failure = caught;
                                break onThrowable;
                            }
                        }
                        // Normal ending: the final step receives the current stateCode, which the
                        // hook may have changed, and the recorded thread id.
                        Object[] finishArgs = new Object[2];
                        int finalCode = this.stateCode;
                        long finalThreadId = this.threadId;
                        Method finishMethod = Class.forName(StringDecoder.decodePair("",
                                (char) (SeedStore.getSeed() ^ 0x3eb75b73),
                                (char) (SeedStore.getSeed() ^ 0x3eb75b11)))
                                .getMethod(StringDecoder.decodeTriple("",
                                (char) (SeedStore.getSeed() ^ 0x3eb75b40),
                                (char) (SeedStore.getSeed() ^ 0x3eb75b58),
                                (char) (0x986a591f ^ KeyInitializer.initAndGetInt())), intType, longType);
                        finishArgs[0] = finalCode;
                        finishArgs[1] = finalThreadId;
                        Object finishResult;
                        try {
                            finishResult = finishMethod.invoke(null, finishArgs);
                        } catch (InvocationTargetException caught) {
                            // Exceptions from the final step and cleanup are outside the routed
                            // try blocks, so they skip the failure endings and reach the outer
                            // catch directly.
                            throw caught.getCause();
                        }
                        // The Integer result becomes the new stateCode and is widened to long,
                        // because the cleanup method takes a single long.
                        long finishedCode = this.stateCode = (Integer) finishResult;
                        Method cleanupMethod = Class.forName(StringDecoder.decodePair("",
                                (char) (KeyInitializer.initAndGetInt() ^ 0x986a59ad),
                                (char) (SeedHolder.getSeed() ^ 0x791327c)))
                                .getMethod(StringDecoder.decodePair("",
                                (char) (KeySource.getKey() ^ 0x92a3345b),
                                (char) (SeedHolder.getSeed() ^ 0x791327d)), longType);
                        Object[] cleanupArgs = {finishedCode};
                        try {
                            cleanupMethod.invoke(null, cleanupArgs);
                            // Returning here keeps the normal path out of the failure endings that
                            // follow.
                            return;
                        } catch (InvocationTargetException caught) {
                            throw caught.getCause();
                        }
                    }
                    // Any other Exception is swallowed after the state update.
                    Object[] cleanupArgs = new Object[1];
                    Object[] stepArgs = new Object[2];
                    // The code and thread id are read from the fields, so this ending starts from
                    // whatever state the last successful step left.
                    int code = this.stateCode;
                    long currentThreadId = this.threadId;
                    Class<?> stepClass = Class.forName(StringDecoder.decodePair("",
                            (char) (KeySource.getKey() ^ 0x92a3346b),
                            (char) (SeedStore.getSeed() ^ 0x3eb75b10)));
                    String stepName = StringDecoder.decodeTriple("",
                            (char) (KeySource.getKey() ^ 0x92a33405),
                            (char) (KeySource.getKey() ^ 0x92a334c9),
                            (char) (SeedHolder.getSeed() ^ 0x791327f));
                    Class[] stepTypes = new Class[2];
                    stepTypes[0] = int.class;
                    // long.class is kept in a raw local so the cleanup lookup below can reuse it
                    // as the sole parameter type.
                    Class longType = stepTypes[1] = long.class;
                    Method stepMethod = stepClass.getMethod(stepName, stepTypes);
                    stepArgs[0] = code;
                    stepArgs[1] = currentThreadId;
                    Object stepResult;
                    try {
                        stepResult = stepMethod.invoke(null, stepArgs);
                    } catch (InvocationTargetException caught) {
                        throw caught.getCause();
                    }
                    // As in the normal ending, the step's int result replaces stateCode and is
                    // widened to long for cleanup.
                    long finishedCode = this.stateCode = (Integer) stepResult;
                    Method cleanupMethod = Class.forName(StringDecoder.decodePair("",
                            (char) (SeedStore.getSeed() ^ 0x3eb75bbf),
                            (char) (KeyInitializer.initAndGetInt() ^ 0x986a591f)))
                            .getMethod(StringDecoder.decodePair("",
                            (char) (KeyInitializer.initAndGetInt() ^ 0x986a59b7),
                            (char) (KeyInitializer.initAndGetInt() ^ 0x986a591a)), longType);
                    cleanupArgs[0] = finishedCode;
                    try {
                        cleanupMethod.invoke(null, cleanupArgs);
                        // Returning without rethrowing means the routed Exception ends the thread
                        // normally.
                        return;
                    } catch (InvocationTargetException caught) {
                        throw caught.getCause();
                    }
                }
                Throwable targetException;
                try {
                    // Reached only when a step's cause was itself an InvocationTargetException;
                    // its target exception, the failure wrapped inside it, is what gets passed on.
                    targetException = invocationFailure.getTargetException();
                } catch (Throwable caught) {
                    failure = caught;
                    break onThrowable;
                }
                // The report method's single parameter type comes from another decoded class name
                // and must match exactly; a static method is invoked with the target exception as
                // its argument.
                Method reportMethod = Class.forName(StringDecoder.decodePair("",
                        (char) (SeedHolder.getSeed() ^ 0x7913251),
                        (char) (SeedHolder.getSeed() ^ 0x7913276)))
                        .getMethod(StringDecoder.decodeTriple("",
                        (char) (KeySource.getKey() ^ 0x92a334d5),
                        (char) (KeySource.getKey() ^ 0x92a3343f),
                        (char) (SeedStore.getSeed() ^ 0x3eb75b13)),
                        Class.forName(StringDecoder.decodePair("",
                        (char) (KeySource.getKey() ^ 0x92a33433),
                        (char) (SeedHolder.getSeed() ^ 0x7913279))));
                Object[] reportArgs = {targetException};
                try {
                    try {
                        reportMethod.invoke(null, reportArgs);
                    } catch (InvocationTargetException caught) {
                        throw caught.getCause();
                    }
                } catch (Throwable caught) {
                    // If reporting fails, that new failure goes to onThrowable, so the step and
                    // cleanup below are skipped and the onThrowable ending runs instead.
                    failure = caught;
                    break onThrowable;
                }
                Object[] cleanupArgs = new Object[1];
                Object[] stepArgs = new Object[2];
                // After a successful report this ending also runs a (int, long) step and a
                // one-long cleanup, then returns without rethrowing.
                int code = this.stateCode;
                long currentThreadId = this.threadId;
                Class<?> stepClass = Class.forName(StringDecoder.decodeTriple("",
                        (char) (SeedStore.getSeed() ^ 0x3eb75b02),
                        (char) (SeedStore.getSeed() ^ 0x3eb75ba8),
                        (char) (SeedHolder.getSeed() ^ 0x791327b)));
                String stepName = StringDecoder.decodePair("",
                        (char) (SeedStore.getSeed() ^ 0x3eb75b72),
                        (char) (KeySource.getKey() ^ 0x92a334eb));
                Class[] stepTypes = new Class[2];
                stepTypes[0] = int.class;
                Class longType = stepTypes[1] = long.class;
                Method stepMethod = stepClass.getMethod(stepName, stepTypes);
                stepArgs[0] = code;
                stepArgs[1] = currentThreadId;
                Object stepResult;
                try {
                    stepResult = stepMethod.invoke(null, stepArgs);
                } catch (InvocationTargetException caught) {
                    throw caught.getCause();
                }
                long finishedCode = this.stateCode = (Integer) stepResult;
                Method cleanupMethod = Class.forName(StringDecoder.decodePair("",
                        (char) (SeedHolder.getSeed() ^ 0x79132f9),
                        (char) (KeyInitializer.initAndGetInt() ^ 0x986a591c)))
                        .getMethod(StringDecoder.decodePair("",
                        (char) (KeyInitializer.initAndGetInt() ^ 0x986a59f3),
                        (char) (KeySource.getKey() ^ 0x92a334ee)), longType);
                cleanupArgs[0] = finishedCode;
                try {
                    cleanupMethod.invoke(null, cleanupArgs);
                    return;
                } catch (InvocationTargetException caught) {
                    throw caught.getCause();
                }
            }
            // onThrowable ending: the code is read before the counter check, so a reset below
            // never alters the value passed to the step.
            int code = this.stateCode;
            int currentSliceCount = FingerprintTask.sliceCount;
            // With offset 1, sliceCount 25 and divisor 2 this is 650 % 2 = 0; it differs from
            // checkValue only after checkValue has been changed elsewhere, and a mismatch sets
            // sliceCount from a reflective call and checkValue to 85.
            if ((offset + currentSliceCount) * currentSliceCount % divisor != checkValue) {
                Method resetMethod = Class.forName(StringDecoder.decodePair("",
                        (char) (KeySource.getKey() ^ 0x92a334ad),
                        (char) (SeedStore.getSeed() ^ 0x3eb75b19)))
                        .getMethod(StringDecoder.decodePair("",
                        (char) (SeedStore.getSeed() ^ 0x3eb75b3d),
                        (char) (SeedHolder.getSeed() ^ 0x791327a)));
                Object[] resetArgs = new Object[0];
                Object resetResult;
                try {
                    resetResult = resetMethod.invoke(null, resetArgs);
                } catch (InvocationTargetException caught) {
                    throw caught.getCause();
                }
                FingerprintTask.sliceCount = (Integer) resetResult;
                checkValue = 85;
            }
            Object[] cleanupArgs = new Object[1];
            Object[] stepArgs = new Object[2];
            long currentThreadId = this.threadId;
            Class<?> stepClass = Class.forName(StringDecoder.decodeTriple("",
                    (char) (KeySource.getKey() ^ 0x92a3346d), (char) (KeySource.getKey() ^ 0x92a33483),
                    (char) (KeySource.getKey() ^ 0x92a334ef)));
            String stepName = StringDecoder.decodePair("",
                    (char) (SeedStore.getSeed() ^ 0x3eb75b01), (char) (KeySource.getKey() ^ 0x92a334ea));
            Class[] stepTypes = new Class[2];
            stepTypes[0] = int.class;
            Class longType = stepTypes[1] = long.class;
            Method stepMethod = stepClass.getMethod(stepName, stepTypes);
            stepArgs[0] = code;
            stepArgs[1] = currentThreadId;
            Object stepResult;
            try {
                stepResult = stepMethod.invoke(null, stepArgs);
            } catch (InvocationTargetException caught) {
                throw caught.getCause();
            }
            // The step's result becomes stateCode and its widened value is passed to cleanup, as
            // in the other endings.
            long finishedCode = this.stateCode = (Integer) stepResult;
            Method cleanupMethod = Class.forName(StringDecoder.decodePair("",
                    (char) (KeyInitializer.initAndGetInt() ^ 0x986a599b),
                    (char) (SeedStore.getSeed() ^ 0x3eb75b13)))
                    .getMethod(StringDecoder.decodeTriple("",
                    (char) (SeedStore.getSeed() ^ 0x3eb75b32), (char) (SeedStore.getSeed() ^ 0x3eb75be4),
                    (char) (KeySource.getKey() ^ 0x92a334e8)), longType);
            cleanupArgs[0] = finishedCode;
            try {
                cleanupMethod.invoke(null, cleanupArgs);
            } catch (InvocationTargetException caught) {
                throw caught.getCause();
            }
            // The failure is rethrown only after the step and cleanup have run; if either of them
            // throws, that exception leaves instead and the original failure is lost.
            throw failure;
        } catch (Throwable undeclared) {
            // Every exception, including reflection lookup failures outside the routed blocks,
            // leaves through rethrow unchanged and unwrapped.
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so it never fails; callers infer T as
        // RuntimeException, which lets checked throwables pass undeclared, and the
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
