/*
 * Sends tagged messages to FS.log_i, log_d, log_w and log_e, and also offers a per-instance
 * elapsed-time log and a CRC-32 hex helper. Static methods log the bare message, while instance
 * methods put the logger's name in front of a separator text. markStart stores a start time that
 * logElapsed later subtracts from the current time. Tags and fixed texts are built at run time by
 * StringCipher from key values, and many steps call public no-argument methods looked up by name,
 * unwrapping InvocationTargetException so callers see the invoked method's own exception. The
 * shared static counters state, unit, modulus and threshold feed guard checks that may trigger
 * more calls and rewrite them, but each logging method still reaches its log call unless an
 * earlier step throws.
 */
package com.tortazo.threatmetrix.tmxauth;

import com.fullstory.FS;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.zip.CRC32;

/**
 * Named logger that forwards to FullStory's log methods. The arithmetic on the
 * static counters only guards the calls and does not change what is logged.
 */
public class AuthLogger {
    /**
     * Divisor used by the guard checks, which take (unit + state) * state. Once unit is 1, that is
     * a product of two consecutive integers, which is always even, even after int overflow. So
     * while this stays 2, the remainder is 0.
     */
    public static int modulus = 2;
    /**
     * Set to 1 by the static initializer before any guard reads it. With that value each guard
     * multiplies state by state + 1.
     */
    public static int unit;
    /**
     * Shared counter overwritten by many branches, either with fixed numbers or with the Integer
     * returned from a reflective call. All static and instance methods read it.
     */
    public static int state;
    /**
     * Starts at 0. A guard of the form (unit + state) * state % modulus != threshold runs its
     * branch when the remainder differs. For example, once a branch sets this to 79, a remainder
     * of 0 no longer matches and the next such guard enters its branch.
     */
    public static int threshold;
    /**
     * Assigned once at the end of the static initializer. Because it is final, it gets a value
     * only if every earlier step there succeeds.
     */
    private static final String TAG;
    /**
     * Epoch milliseconds stored by markStart and read by logElapsed. It stays 0 until markStart
     * runs, so calling logElapsed first reports the time since the epoch.
     */
    private long startTime;
    /**
     * Text that the instance logging methods place before their separator and message.
     */
    private final String name;

    static {
        // Any Throwable raised here, checked or not, goes through rethrow. A static initializer
        // that ends by an exception fails class initialization, so later uses of the class fail as
        // well.
        try {
            AuthLogger.state = 9;
            unit = 1;
            // Read at the start but used only when TAG is built at the end.
            char tagKey = (char) (BetaKey.value() ^ 0xaec72856);
            int currentState = AuthLogger.state;
            // With state 9 and unit 1 this is (1 + 9) * 9 = 90.
            int product = (unit + currentState) * currentState;
            // getMethod finds only public methods. A class or method name that does not resolve
            // throws ClassNotFoundException or NoSuchMethodException, which is passed on through
            // rethrow.
            Method method = Class.forName(StringCipher.decodeWithThreeKeys("",
                    (char) (AlphaKey.value() ^ 0xf3ed7191), (char) (BetaKey.value() ^ 0xaec728dc),
                    (char) (AlphaKey.value() ^ 0xf3ed71f2)))
                    .getMethod(StringCipher.decodeWithTwoKeys("",
                    (char) (AlphaKey.value() ^ 0xf3ed71c6), (char) (BetaKey.value() ^ 0xaec7282b)));
            Object[] args = new Object[0];
            Object result;
            try {
                // Static call: the receiver is null and no arguments are passed. The result must
                // be an Integer because it is cast below.
                result = method.invoke(null, args);
            } catch (InvocationTargetException e) {
                // Unwraps the invoked method's own exception so it propagates unchanged rather
                // than inside the reflection wrapper.
                throw e.getCause();
            } catch (Exception e) {
                throw e;
            }
            // A returned divisor of 0 makes this throw ArithmeticException. If the call returns 2,
            // for example, 90 % 2 = 0 equals the initial threshold of 0, so the branch is skipped.
            if (product % ((Integer) result).intValue() != threshold) {
                AuthLogger.state = 24;
                Method method1 = Class.forName(StringCipher.decodeWithTwoKeys("",
                        (char) (GammaKey.value() ^ 0x1498e0b0),
                        (char) (DeltaKey.value() ^ 0x5b5410ab)))
                        .getMethod(StringCipher.decodeWithTwoKeys("",
                        (char) (DeltaKey.value() ^ 0x5b5410fa),
                        (char) (GammaKey.value() ^ 0x1498e008)));
                Object[] args1 = new Object[0];
                Object result1;
                try {
                    result1 = method1.invoke(null, args1);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                } catch (Exception e) {
                    throw e;
                }
                threshold = (Integer) result1;
                int currentState1 = AuthLogger.state;
                // state was just set to 24, so this tests 24 * 25 = 600 % modulus. With modulus 2
                // that gives 0 and the nested call is skipped.
                if (currentState1 * (unit + currentState1) % modulus != 0) {
                    AuthLogger.state = 14;
                    Method method2 = Class.forName(StringCipher.decodeWithThreeKeys("",
                            (char) (GammaKey.value() ^ 0x1498e0b3),
                            (char) (DeltaKey.value() ^ 0x5b541082),
                            (char) (GammaKey.value() ^ 0x1498e00f)))
                            .getMethod(StringCipher.decodeWithTwoKeys("",
                            (char) (AlphaKey.value() ^ 0xf3ed71f7),
                            (char) (GammaKey.value() ^ 0x1498e009)));
                    Object[] args2 = new Object[0];
                    Object result2;
                    try {
                        result2 = method2.invoke(null, args2);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    threshold = (Integer) result2;
                }
            }
            // Uses tagKey from the start together with two key values fetched now.
            TAG = StringCipher.decodeWithThreeKeys("", tagKey,
                    (char) (BetaKey.value() ^ 0xaec7286e),
                    (char) (GammaKey.value() ^ 0x1498e00f));
        } catch (Throwable thrown) {
            // The throw keyword lets the compiler treat this path as ending; rethrow itself throws
            // before it could return.
            throw rethrow(thrown);
        }
    }

    /**
     * Only stores the name, and startTime stays 0. The extra instance call that create makes on a
     * new logger does not happen when this constructor is used directly.
     */
    public AuthLogger(String name) {
        this.name = name;
    }

    /**
     * Logs at info level under a tag built from three keys. When the guard fails, it first
     * refreshes state and threshold from reflective calls. Both paths pass the same tag and the
     * unchanged message to FS.log_i.
     */
    public static void logInfo(String message) throws Throwable {
        // The tag's first key char comes from this value read on entry, not from a fresh AlphaKey
        // call.
        int alphaKey = AlphaKey.value();
        int currentState = AuthLogger.state;
        // For example, with state 9, unit 1 and threshold 0: 90 % 2 = 0 matches, so the method
        // goes straight to the final log call.
        if ((unit + currentState) * currentState % modulus != threshold) {
            Method method = Class.forName(StringCipher.decodeWithTwoKeys("",
                    (char) (GammaKey.value() ^ 0x1498e068), (char) (GammaKey.value() ^ 0x1498e00e)))
                    .getMethod(StringCipher.decodeWithThreeKeys("",
                    (char) (GammaKey.value() ^ 0x1498e0bf),
                    (char) (BetaKey.value() ^ 0xaec728bd),
                    (char) (GammaKey.value() ^ 0x1498e00c)));
            Object[] args = new Object[0];
            Object result;
            try {
                result = method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            } catch (Exception e) {
                throw e;
            }
            // state takes the first call's result. The second call's result is held in
            // newThreshold until the end of the branch.
            AuthLogger.state = (Integer) result;
            Method method1 = Class.forName(StringCipher.decodeWithTwoKeys("",
                    (char) (AlphaKey.value() ^ 0xf3ed71df), (char) (BetaKey.value() ^ 0xaec7282e)))
                    .getMethod(StringCipher.decodeWithTwoKeys("",
                    (char) (GammaKey.value() ^ 0x1498e016),
                    (char) (DeltaKey.value() ^ 0x5b5410ac)));
            Object[] args1 = new Object[0];
            Object result1;
            try {
                result1 = method1.invoke(null, args1);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            } catch (Exception e) {
                throw e;
            }
            int newThreshold = (Integer) result1;
            int currentState1 = AuthLogger.state;
            // Tested against the state just set. With modulus 2, the product of consecutive
            // integers leaves 0, and this branch is skipped.
            if (currentState1 * (unit + currentState1) % modulus != 0) {
                Method method2 = Class.forName(StringCipher.decodeWithThreeKeys("",
                        (char) (GammaKey.value() ^ 0x1498e0fc), (char) (AlphaKey.value() ^ 0xf3ed71b8),
                        (char) (DeltaKey.value() ^ 0x5b5410ad)))
                        .getMethod(StringCipher.decodeWithTwoKeys("",
                        (char) (AlphaKey.value() ^ 0xf3ed7186),
                        (char) (DeltaKey.value() ^ 0x5b5410ad)));
                Object[] args2 = new Object[0];
                Object result2;
                try {
                    result2 = method2.invoke(null, args2);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                AuthLogger.state = (Integer) result2;
                threshold = 97;
            }
            // threshold ends as newThreshold whichever way the inner check went, because this
            // assignment comes after it.
            threshold = newThreshold;
            FS.log_i(StringCipher.decodeWithThreeKeys("", (char) (alphaKey ^ 0xf3ed7138),
                    (char) (GammaKey.value() ^ 0x1498e0d3),
                    (char) (BetaKey.value() ^ 0xaec7282a)), message);
            return;
        }
        FS.log_i(StringCipher.decodeWithThreeKeys("", (char) (alphaKey ^ 0xf3ed7138),
                (char) (GammaKey.value() ^ 0x1498e0d3), (char) (BetaKey.value() ^ 0xaec7282a)),
                message);
    }

    /**
     * Debug-level counterpart of logInfo. It optionally refreshes the counters, then runs a second
     * check whose divisor comes from a reflective call, then calls FS.log_d with the tag built
     * from tagKey and deltaKey.
     */
    public static void logDebug(String message) throws Throwable {
        char tagKey = (char) (AlphaKey.value() ^ 0xf3ed71dc);
        int deltaKey = DeltaKey.value();
        int currentState = AuthLogger.state;
        if ((unit + currentState) * currentState % modulus != threshold) {
            Method method = Class.forName(StringCipher.decodeWithTwoKeys("",
                    (char) (AlphaKey.value() ^ 0xf3ed712b),
                    (char) (DeltaKey.value() ^ 0x5b5410ab)))
                    .getMethod(StringCipher.decodeWithThreeKeys("",
                    (char) (BetaKey.value() ^ 0xaec728fd),
                    (char) (GammaKey.value() ^ 0x1498e0f5),
                    (char) (DeltaKey.value() ^ 0x5b5410af)));
            Object[] args = new Object[0];
            Object result;
            try {
                result = method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            AuthLogger.state = (Integer) result;
            Method method1 = Class.forName(StringCipher.decodeWithTwoKeys("",
                    (char) (DeltaKey.value() ^ 0x5b54109f),
                    (char) (AlphaKey.value() ^ 0xf3ed71fb)))
                    .getMethod(StringCipher.decodeWithTwoKeys("",
                    (char) (AlphaKey.value() ^ 0xf3ed714d),
                    (char) (DeltaKey.value() ^ 0x5b5410aa)));
            Object[] args1 = new Object[0];
            Object result1;
            try {
                result1 = method1.invoke(null, args1);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            threshold = (Integer) result1;
        }
        // Built from key values read on entry, before the branch above could run.
        String tag = StringCipher.decodeWithTwoKeys("", tagKey, (char) (deltaKey ^ 0x5b5410a3));
        int currentState1 = AuthLogger.state;
        // Uses state as it stands after any refresh above, not the value seen on entry.
        int product = (unit + currentState1) * currentState1;
        Method method = Class.forName(StringCipher.decodeWithThreeKeys("",
                (char) (GammaKey.value() ^ 0x1498e01f), (char) (GammaKey.value() ^ 0x1498e0b4),
                (char) (GammaKey.value() ^ 0x1498e00b)))
                .getMethod(StringCipher.decodeWithTwoKeys("",
                (char) (GammaKey.value() ^ 0x1498e0af),
                (char) (DeltaKey.value() ^ 0x5b5410ac)));
        Object[] args = new Object[0];
        Object result;
        try {
            result = method.invoke(null, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        // A zero divisor throws ArithmeticException before anything is logged. When the branch
        // runs, threshold becomes 17, so later guards whose remainder is 0 will enter their
        // branches.
        if (product % ((Integer) result).intValue() != threshold) {
            Method method1 = Class.forName(StringCipher.decodeWithThreeKeys("",
                    (char) (BetaKey.value() ^ 0xaec72888), (char) (AlphaKey.value() ^ 0xf3ed7191),
                    (char) (GammaKey.value() ^ 0x1498e009)))
                    .getMethod(StringCipher.decodeWithThreeKeys("",
                    (char) (BetaKey.value() ^ 0xaec728dd), (char) (AlphaKey.value() ^ 0xf3ed719f),
                    (char) (AlphaKey.value() ^ 0xf3ed71f5)));
            Object[] args1 = new Object[0];
            Object result1;
            try {
                result1 = method1.invoke(null, args1);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            AuthLogger.state = (Integer) result1;
            threshold = 17;
        }
        FS.log_d(tag, message);
    }

    /**
     * Error-level version with the same optional refresh. It then calls FS.log_e with a tag from
     * tagKey, secondKey and a fresh GammaKey value.
     */
    public static void logError(String message) throws Throwable {
        char tagKey = (char) (BetaKey.value() ^ 0xaec72808);
        // Computed before the branch, together with tagKey, and used only in the final tag.
        int secondKey = AlphaKey.value() ^ 0xf3ed714b;
        int currentState = AuthLogger.state;
        if ((unit + currentState) * currentState % modulus != threshold) {
            Method method = Class.forName(StringCipher.decodeWithThreeKeys("",
                    (char) (GammaKey.value() ^ 0x1498e053), (char) (AlphaKey.value() ^ 0xf3ed717d),
                    (char) (AlphaKey.value() ^ 0xf3ed71f7)))
                    .getMethod(StringCipher.decodeWithTwoKeys("",
                    (char) (DeltaKey.value() ^ 0x5b5410b0),
                    (char) (BetaKey.value() ^ 0xaec72820)));
            Object[] args = new Object[0];
            Object result;
            try {
                result = method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            AuthLogger.state = (Integer) result;
            Method method1 = Class.forName(StringCipher.decodeWithTwoKeys("",
                    (char) (BetaKey.value() ^ 0xaec72854),
                    (char) (GammaKey.value() ^ 0x1498e00b)))
                    .getMethod(StringCipher.decodeWithTwoKeys("",
                    (char) (GammaKey.value() ^ 0x1498e089),
                    (char) (BetaKey.value() ^ 0xaec7282e)));
            Object[] args1 = new Object[0];
            Object result1;
            try {
                result1 = method1.invoke(null, args1);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            threshold = (Integer) result1;
        }
        FS.log_e(StringCipher.decodeWithThreeKeys("", tagKey, (char) secondKey,
                (char) (GammaKey.value() ^ 0x1498e008)), message);
    }

    /**
     * Builds an AuthLogger, may refresh the shared counters, then runs a public no-argument
     * instance method on the new object. It returns the object only after that call completes.
     */
    public static AuthLogger create(String name) throws Throwable {
        AuthLogger logger = new AuthLogger(name);
        int currentState = AuthLogger.state;
        if ((unit + currentState) * currentState % modulus != threshold) {
            Method method = Class.forName(StringCipher.decodeWithTwoKeys("",
                    (char) (GammaKey.value() ^ 0x1498e051),
                    (char) (BetaKey.value() ^ 0xaec72829)))
                    .getMethod(StringCipher.decodeWithTwoKeys("",
                    (char) (AlphaKey.value() ^ 0xf3ed7134), (char) (BetaKey.value() ^ 0xaec7282c)));
            Object[] args = new Object[0];
            Object result;
            try {
                result = method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // Same refresh pattern as the static log methods: state first, then threshold from a
            // second call.
            AuthLogger.state = (Integer) result;
            Method method1 = Class.forName(StringCipher.decodeWithThreeKeys("",
                    (char) (GammaKey.value() ^ 0x1498e0f0), (char) (AlphaKey.value() ^ 0xf3ed71fd),
                    (char) (0xaec7282c ^ BetaKey.value())))
                    .getMethod(StringCipher.decodeWithTwoKeys("",
                    (char) (BetaKey.value() ^ 0xaec728c6),
                    (char) (BetaKey.value() ^ 0xaec7282a)));
            Object[] args1 = new Object[0];
            Object result1;
            try {
                result1 = method1.invoke(null, args1);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            threshold = (Integer) result1;
        }
        // Calls an instance method on the new logger, looked up by its encoded name.
        Method method = Class.forName(StringCipher.decodeWithTwoKeys("",
                (char) (GammaKey.value() ^ 0x1498e0f8),
                (char) (DeltaKey.value() ^ 0x5b5410a2)))
                .getMethod(StringCipher.decodeWithTwoKeys("",
                (char) (BetaKey.value() ^ 0xaec72823), (char) (GammaKey.value() ^ 0x1498e00c)));
        Object[] args = new Object[0];
        try {
            // If the instance call throws, its cause propagates and no logger is returned,
            // although the object was already built.
            method.invoke(logger, args);
            return logger;
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    /**
     * Computes the CRC-32 of the input's bytes in the platform default charset and returns it as
     * lowercase hex without leading zeros. A null input throws NullPointerException at getBytes.
     */
    public static String crc32Hex(String input) throws Throwable {
        int currentState = AuthLogger.state;
        // With modulus 2 the product of consecutive integers leaves 0, so this branch and the next
        // do not run. Neither of them affects the checksum either way.
        if (currentState * (unit + currentState) % modulus != 0) {
            AuthLogger.state = 62;
            threshold = 84;
        }
        CRC32 crc = new CRC32();
        int currentState1 = AuthLogger.state;
        if (currentState1 * (unit + currentState1) % modulus != 0) {
            Method method = Class.forName(StringCipher.decodeWithThreeKeys("",
                    (char) (GammaKey.value() ^ 0x1498e0b9), (char) (GammaKey.value() ^ 0x1498e0a0),
                    (char) (BetaKey.value() ^ 0xaec7282d)))
                    .getMethod(StringCipher.decodeWithTwoKeys("",
                    (char) (DeltaKey.value() ^ 0x5b541027),
                    (char) (GammaKey.value() ^ 0x1498e00d)));
            Object[] args = new Object[0];
            Object result;
            try {
                result = method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            AuthLogger.state = (Integer) result;
            threshold = 65;
        }
        crc.update(input.getBytes());
        // getValue holds the unsigned 32-bit CRC in a long. Casting to int keeps the same bits,
        // and toHexString prints them as unsigned. For "123456789" the CRC is 0xCBF43926, giving
        // "cbf43926". A CRC of 0x00ABCDEF gives "abcdef" with no padding, so results are 1 to 8
        // characters long.
        return Integer.toHexString((int) crc.getValue());
    }

    /**
     * Warn-level logger. A first guard may set fixed counter values, a second may refresh them
     * through reflective calls, and then FS.log_w runs with a two-key tag.
     */
    public static void logWarn(String message) throws Throwable {
        int gammaKey = GammaKey.value();
        int currentState = AuthLogger.state;
        if ((unit + currentState) * currentState % modulus != threshold) {
            // After these values, (1 + 93) * 93 = 8742 and 8742 % 2 = 0, which differs from 79.
            // Later guards that compare against threshold will then enter their branches until
            // threshold is set again.
            AuthLogger.state = 93;
            threshold = 79;
        }
        // Built from gammaKey, read before the guard, and one fresh GammaKey value.
        String tag = StringCipher.decodeWithTwoKeys("", (char) (gammaKey ^ 0x1498e031),
                (char) (GammaKey.value() ^ 0x1498e00f));
        int currentState1 = AuthLogger.state;
        // Checks the state just set. 93 * 94 is even, so with modulus 2 the reflective refresh is
        // skipped after the branch above.
        if (currentState1 * (unit + currentState1) % modulus != 0) {
            Method method = Class.forName(StringCipher.decodeWithTwoKeys("",
                    (char) (BetaKey.value() ^ 0xaec7284d), (char) (AlphaKey.value() ^ 0xf3ed71fa)))
                    .getMethod(StringCipher.decodeWithThreeKeys("",
                    (char) (DeltaKey.value() ^ 0x5b541048),
                    (char) (AlphaKey.value() ^ 0xf3ed71ad), (char) (GammaKey.value() ^ 0x1498e008)));
            Object[] args = new Object[0];
            Object result;
            try {
                result = method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            AuthLogger.state = (Integer) result;
            Method method1 = Class.forName(StringCipher.decodeWithThreeKeys("",
                    (char) (BetaKey.value() ^ 0xaec728b1),
                    (char) (DeltaKey.value() ^ 0x5b541035),
                    (char) (DeltaKey.value() ^ 0x5b5410a8)))
                    .getMethod(StringCipher.decodeWithTwoKeys("",
                    (char) (AlphaKey.value() ^ 0xf3ed718a),
                    (char) (DeltaKey.value() ^ 0x5b5410ae)));
            Object[] args1 = new Object[0];
            Object result1;
            try {
                result1 = method1.invoke(null, args1);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            threshold = (Integer) result1;
        }
        FS.log_w(tag, message);
    }

    /**
     * Returns the same value that modulus is initialised to.
     */
    public static int getModulus() {
        return 2;
    }

    /**
     * Returns 0, the remainder that the parity-style guards compare with.
     */
    public static int getZero() {
        return 0;
    }

    /**
     * Returns the value that the static initializer gives unit.
     */
    public static int getUnit() {
        return 1;
    }

    /**
     * Returns 1, like getUnit.
     */
    public static int getOne() {
        return 1;
    }

    /**
     * Logs at debug level the instance name, a separator text, the milliseconds since startTime
     * and a suffix text. The three reflective calls at the start only feed a guard that may set
     * fixed counter values. markStart must run first for elapsed to measure from a real start.
     */
    public void logElapsed() throws Throwable {
        Method method = Class.forName(StringCipher.decodeWithTwoKeys("",
                (char) (BetaKey.value() ^ 0xaec7280c),
                (char) (DeltaKey.value() ^ 0x5b5410a2)))
                .getMethod(StringCipher.decodeWithTwoKeys("",
                (char) (GammaKey.value() ^ 0x1498e061), (char) (GammaKey.value() ^ 0x1498e005)));
        Object[] args = new Object[0];
        Object result;
        try {
            result = method.invoke(null, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        int intValue = (Integer) result;
        Method method1 = Class.forName(StringCipher.decodeWithTwoKeys("",
                (char) (DeltaKey.value() ^ 0x5b541065), (char) (AlphaKey.value() ^ 0xf3ed71f2)))
                .getMethod(StringCipher.decodeWithTwoKeys("",
                (char) (BetaKey.value() ^ 0xaec72865), (char) (0x1498e005 ^ GammaKey.value())));
        Object[] args1 = new Object[0];
        Object result1;
        try {
            result1 = method1.invoke(null, args1);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        // Adds two Integer results; int overflow wraps silently.
        int sum = intValue + ((Integer) result1).intValue();
        Method method2 = Class.forName(StringCipher.decodeWithThreeKeys("",
                (char) (GammaKey.value() ^ 0x1498e027),
                (char) (DeltaKey.value() ^ 0x5b5410ff),
                (char) (DeltaKey.value() ^ 0x5b5410aa)))
                .getMethod(StringCipher.decodeWithThreeKeys("",
                (char) (AlphaKey.value() ^ 0xf3ed71f9), (char) (AlphaKey.value() ^ 0xf3ed712c),
                (char) (BetaKey.value() ^ 0xaec72829)));
        Object[] args2 = new Object[0];
        Object result2;
        try {
            result2 = method2.invoke(null, args2);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        // If the third call returns 0, sum * 0 = 0 matches a threshold of 0 and the branch is
        // skipped.
        if (sum * ((Integer) result2).intValue() % modulus != threshold) {
            AuthLogger.state = 78;
            threshold = 32;
        }
        // Taken from the wall clock, so a clock change between markStart and this call can give a
        // negative or inflated value.
        long elapsed = System.currentTimeMillis() - startTime;
        String tag = StringCipher.decodeWithTwoKeys("", (char) (DeltaKey.value() ^ 0x5b5410b2),
                (char) (BetaKey.value() ^ 0xaec7282c));
        StringBuilder builder = new StringBuilder();
        String name = this.name;
        int currentState = AuthLogger.state;
        // With state 78 or any other value and modulus 2, the remainder is 0 and this refresh is
        // skipped.
        if (currentState * (unit + currentState) % modulus != 0) {
            AuthLogger.state = 81;
            Method method3 = Class.forName(StringCipher.decodeWithThreeKeys("",
                    (char) (BetaKey.value() ^ 0xaec72899),
                    (char) (DeltaKey.value() ^ 0x5b54106d),
                    (char) (DeltaKey.value() ^ 0x5b5410a9)))
                    .getMethod(StringCipher.decodeWithThreeKeys("",
                    (char) (DeltaKey.value() ^ 0x5b54109e),
                    (char) (GammaKey.value() ^ 0x1498e0e0),
                    (char) (DeltaKey.value() ^ 0x5b5410ae)));
            Object[] args3 = new Object[0];
            Object result3;
            try {
                result3 = method3.invoke(null, args3);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            threshold = (Integer) result3;
        }
        // The message reads name, separator, elapsed milliseconds and suffix, in that order, all
        // appended into one builder.
        FS.log_d(tag,
                builder.append(name)
                .append(StringCipher.decodeWithThreeKeys("",
                (char) (GammaKey.value() ^ 0x1498e0e1), (char) (AlphaKey.value() ^ 0xf3ed71dc),
                (char) (GammaKey.value() ^ 0x1498e00e))).append(elapsed)
                .append(StringCipher.decodeWithTwoKeys("", (char) (AlphaKey.value() ^ 0xf3ed71ed),
                (char) (AlphaKey.value() ^ 0xf3ed71f7))).toString());
    }

    /**
     * Warn-level log of name, separator and message. It declares no checked exceptions: the catch
     * hands every Throwable, checked ones included, to rethrow, which throws it unchanged.
     */
    public void logPrefixed(String message) {
        try {
            String tag = StringCipher.decodeWithTwoKeys("", (char) (AlphaKey.value() ^ 0xf3ed71b9),
                    (char) (BetaKey.value() ^ 0xaec72821));
            StringBuilder builder = new StringBuilder().append(name);
            int deltaKey = DeltaKey.value();
            int currentState = AuthLogger.state;
            if ((unit + currentState) * currentState % modulus != threshold) {
                AuthLogger.state = 30;
                threshold = 18;
            }
            // The message is logged before the reflective call below, so it is already written if
            // that call fails.
            FS.log_w(tag,
                    builder.append(StringCipher.decodeWithTwoKeys("", (char) (deltaKey ^ 0x5b541093),
                    (char) (GammaKey.value() ^ 0x1498e00c))).append(message).toString());
            Method method = Class.forName(StringCipher.decodeWithTwoKeys("",
                    (char) (DeltaKey.value() ^ 0x5b541039),
                    (char) (BetaKey.value() ^ 0xaec7282c)))
                    .getMethod(StringCipher.decodeWithTwoKeys("",
                    (char) (BetaKey.value() ^ 0xaec7284c), (char) (AlphaKey.value() ^ 0xf3ed71f2)));
            Object[] args = new Object[0];
            Object result;
            try {
                result = method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            } catch (Exception e) {
                throw e;
            }
            int intValue = (Integer) result;
            // With unit 1, intValue * (intValue + 1) % 2 is 0, so this branch runs only if modulus
            // or unit hold other values.
            if (intValue * (unit + intValue) % modulus != 0) {
                AuthLogger.state = 90;
                threshold = 19;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Records the start time first, then logs the name plus a suffix text at debug level.
     * startTime stays set even if a later step throws.
     */
    public void markStart() throws Throwable {
        startTime = System.currentTimeMillis();
        String tag = StringCipher.decodeWithThreeKeys("", (char) (DeltaKey.value() ^ 0x5b5410fc),
                (char) (DeltaKey.value() ^ 0x5b541053), (char) (AlphaKey.value() ^ 0xf3ed71f4));
        StringBuilder builder = new StringBuilder().append(name);
        int betaKey = BetaKey.value();
        int currentState = AuthLogger.state;
        if (currentState * (unit + currentState) % modulus != 0) {
            Method method = Class.forName(StringCipher.decodeWithThreeKeys("",
                    (char) (DeltaKey.value() ^ 0x5b541060),
                    (char) (GammaKey.value() ^ 0x1498e0fb),
                    (char) (BetaKey.value() ^ 0xaec7282a)))
                    .getMethod(StringCipher.decodeWithTwoKeys("",
                    (char) (DeltaKey.value() ^ 0x5b541052),
                    (char) (BetaKey.value() ^ 0xaec72821)));
            Object[] args = new Object[0];
            Object result;
            try {
                result = method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            AuthLogger.state = (Integer) result;
            Method method1 = Class.forName(StringCipher.decodeWithTwoKeys("",
                    (char) (GammaKey.value() ^ 0x1498e000),
                    (char) (DeltaKey.value() ^ 0x5b5410a8)))
                    .getMethod(StringCipher.decodeWithTwoKeys("",
                    (char) (DeltaKey.value() ^ 0x5b54107b),
                    (char) (AlphaKey.value() ^ 0xf3ed71f2)));
            Object[] args1 = new Object[0];
            Object result1;
            try {
                result1 = method1.invoke(null, args1);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            threshold = (Integer) result1;
        }
        // Derived from betaKey as read on entry, before the refresh branch above.
        char suffixKey = (char) (betaKey ^ 0xaec7289c);
        int gammaKey = GammaKey.value();
        int currentState1 = AuthLogger.state;
        int product = (unit + currentState1) * currentState1;
        Method method = Class.forName(StringCipher.decodeWithTwoKeys("",
                (char) (DeltaKey.value() ^ 0x5b541026), (char) (AlphaKey.value() ^ 0xf3ed71f0)))
                .getMethod(StringCipher.decodeWithTwoKeys("",
                (char) (BetaKey.value() ^ 0xaec72872), (char) (GammaKey.value() ^ 0x1498e009)));
        Object[] args = new Object[0];
        Object result;
        try {
            result = method.invoke(null, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        // A zero divisor from the call above throws ArithmeticException, and nothing is logged.
        if (product % ((Integer) result).intValue() != threshold) {
            AuthLogger.state = 48;
            Method method1 = Class.forName(StringCipher.decodeWithTwoKeys("",
                    (char) (DeltaKey.value() ^ 0x5b54104d),
                    (char) (AlphaKey.value() ^ 0xf3ed71fa)))
                    .getMethod(StringCipher.decodeWithThreeKeys("",
                    (char) (AlphaKey.value() ^ 0xf3ed718f),
                    (char) (DeltaKey.value() ^ 0x5b5410dc),
                    (char) (GammaKey.value() ^ 0x1498e009)));
            Object[] args1 = new Object[0];
            Object result1;
            try {
                result1 = method1.invoke(null, args1);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            threshold = (Integer) result1;
        }
        FS.log_d(tag,
                builder.append(StringCipher.decodeWithThreeKeys("", suffixKey,
                (char) (gammaKey ^ 0x1498e0e0), (char) (DeltaKey.value() ^ 0x5b5410a9)))
                .toString());
    }

    /**
     * Error-level log of name, separator and message. The guard can only change the counters, not
     * the text that is logged.
     */
    public void logErrorPrefixed(String message) throws Throwable {
        String tag = StringCipher.decodeWithTwoKeys("", (char) (GammaKey.value() ^ 0x1498e0a8),
                (char) (DeltaKey.value() ^ 0x5b5410ad));
        StringBuilder builder = new StringBuilder().append(name);
        int currentState = AuthLogger.state;
        if (currentState * (unit + currentState) % modulus != 0) {
            Method method = Class.forName(StringCipher.decodeWithTwoKeys("",
                    (char) (AlphaKey.value() ^ 0xf3ed71a6),
                    (char) (DeltaKey.value() ^ 0x5b5410ac)))
                    .getMethod(StringCipher.decodeWithThreeKeys("",
                    (char) (DeltaKey.value() ^ 0x5b5410ca),
                    (char) (BetaKey.value() ^ 0xaec728e7),
                    (char) (BetaKey.value() ^ 0xaec7282e)));
            Object[] args = new Object[0];
            Object result;
            try {
                result = method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            AuthLogger.state = (Integer) result;
            // threshold becomes 75, so later guards whose remainder is 0 will enter their
            // branches.
            threshold = 75;
        }
        FS.log_e(tag,
                builder.append(StringCipher.decodeWithTwoKeys("", (char) (GammaKey.value() ^ 0x1498e06c),
                (char) (0xaec7282e ^ BetaKey.value()))).append(message).toString());
    }

    /**
     * Info-level log of name, separator and message under a tag built from tagKey. First, three
     * reflective results form sum * third. A mismatch with threshold triggers more calls that
     * rewrite state and threshold.
     */
    public void logInfoDetailed(String message) throws Throwable {
        int tagKey = BetaKey.value() ^ 0xaec72842;
        Method method = Class.forName(StringCipher.decodeWithThreeKeys("",
                (char) (BetaKey.value() ^ 0xaec72815),
                (char) (BetaKey.value() ^ 0xaec7288d),
                (char) (DeltaKey.value() ^ 0x5b5410a9)))
                .getMethod(StringCipher.decodeWithTwoKeys("",
                (char) (AlphaKey.value() ^ 0xf3ed7150), (char) (DeltaKey.value() ^ 0x5b5410a2)));
        Object[] args = new Object[0];
        Object result;
        try {
            result = method.invoke(null, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        int intValue = (Integer) result;
        Method method1 = Class.forName(StringCipher.decodeWithTwoKeys("",
                (char) (DeltaKey.value() ^ 0x5b5410d7),
                (char) (DeltaKey.value() ^ 0x5b5410aa)))
                .getMethod(StringCipher.decodeWithThreeKeys("",
                (char) (BetaKey.value() ^ 0xaec72894), (char) (GammaKey.value() ^ 0x1498e072),
                (char) (DeltaKey.value() ^ 0x5b5410ac)));
        Object[] args1 = new Object[0];
        Object result1;
        try {
            result1 = method1.invoke(null, args1);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        int sum = intValue + ((Integer) result1).intValue();
        Method method2 = Class.forName(StringCipher.decodeWithThreeKeys("",
                (char) (DeltaKey.value() ^ 0x5b541016),
                (char) (BetaKey.value() ^ 0xaec7282e),
                (char) (DeltaKey.value() ^ 0x5b5410ae)))
                .getMethod(StringCipher.decodeWithThreeKeys("",
                (char) (DeltaKey.value() ^ 0x5b541093),
                (char) (BetaKey.value() ^ 0xaec7289a), (char) (GammaKey.value() ^ 0x1498e00d)));
        Object[] args2 = new Object[0];
        Object result2;
        try {
            result2 = method2.invoke(null, args2);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        int product = sum * ((Integer) result2).intValue();
        int currentModulus = AuthLogger.modulus;
        // modulus is read once into currentModulus. For example, a product of 6 with modulus 2
        // gives 0, which matches a threshold of 0.
        if (product % currentModulus != threshold) {
            int currentState = AuthLogger.state;
            // Uses state as it was before the calls below change it.
            int remainder = (unit + currentState) * currentState % modulus;
            Method method3 = Class.forName(StringCipher.decodeWithThreeKeys("",
                    (char) (BetaKey.value() ^ 0xaec72881),
                    (char) (GammaKey.value() ^ 0x1498e0aa), (char) (GammaKey.value() ^ 0x1498e009)))
                    .getMethod(StringCipher.decodeWithTwoKeys("",
                    (char) (DeltaKey.value() ^ 0x5b54109a),
                    (char) (AlphaKey.value() ^ 0xf3ed71fa)));
            Object[] args3 = new Object[0];
            Object result3;
            try {
                result3 = method3.invoke(null, args3);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // Compares the guard remainder with a returned value. When they differ, state is
            // refreshed and threshold set to 75, but both are overwritten just below.
            if (remainder != ((Integer) result3).intValue()) {
                Method method4 = Class.forName(StringCipher.decodeWithTwoKeys("",
                        (char) (DeltaKey.value() ^ 0x5b541093),
                        (char) (BetaKey.value() ^ 0xaec72828)))
                        .getMethod(StringCipher.decodeWithTwoKeys("",
                        (char) (GammaKey.value() ^ 0x1498e001),
                        (char) (GammaKey.value() ^ 0x1498e00f)));
                Object[] args4 = new Object[0];
                Object result4;
                try {
                    result4 = method4.invoke(null, args4);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                AuthLogger.state = (Integer) result4;
                threshold = 75;
            }
            Method method4 = Class.forName(StringCipher.decodeWithThreeKeys("",
                    (char) (BetaKey.value() ^ 0xaec728aa),
                    (char) (DeltaKey.value() ^ 0x5b541011),
                    (char) (GammaKey.value() ^ 0x1498e00c)))
                    .getMethod(StringCipher.decodeWithTwoKeys("",
                    (char) (BetaKey.value() ^ 0xaec7288a),
                    (char) (BetaKey.value() ^ 0xaec72821)));
            Object[] args4 = new Object[0];
            Object result4;
            try {
                result4 = method4.invoke(null, args4);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // This call runs on every pass through the branch, so state and threshold end as its
            // result and 13.
            AuthLogger.state = (Integer) result4;
            threshold = 13;
        }
        // Built by string concatenation; a null name or message appears as the text "null".
        FS.log_i(StringCipher.decodeWithTwoKeys("", (char) tagKey,
                (char) (DeltaKey.value() ^ 0x5b5410ab)),
                name + StringCipher.decodeWithThreeKeys("", (char) (GammaKey.value() ^ 0x1498e018),
                (char) (AlphaKey.value() ^ 0xf3ed71c1), (char) (DeltaKey.value() ^ 0x5b5410ad))
                + message);
    }

    /**
     * Debug-level log of name, a separator built from three keys, and the message. The separator
     * keys are all taken before the guards run.
     */
    public void logDebugDetailed(String message) throws Throwable {
        String tag = StringCipher.decodeWithTwoKeys("", (char) (GammaKey.value() ^ 0x1498e0a5),
                (char) (AlphaKey.value() ^ 0xf3ed71f7));
        StringBuilder builder = new StringBuilder().append(name);
        char firstKey = (char) (DeltaKey.value() ^ 0x5b54100e);
        char secondKey = (char) (GammaKey.value() ^ 0x1498e010);
        int betaKey = BetaKey.value();
        int currentState = AuthLogger.state;
        if ((unit + currentState) * currentState % modulus != threshold) {
            Method method = Class.forName(StringCipher.decodeWithThreeKeys("",
                    (char) (BetaKey.value() ^ 0xaec728d5),
                    (char) (GammaKey.value() ^ 0x1498e075),
                    (char) (DeltaKey.value() ^ 0x5b5410ae)))
                    .getMethod(StringCipher.decodeWithTwoKeys("",
                    (char) (BetaKey.value() ^ 0xaec728c4),
                    (char) (BetaKey.value() ^ 0xaec7282a)));
            Object[] args = new Object[0];
            Object result;
            try {
                result = method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            AuthLogger.state = (Integer) result;
            Method method1 = Class.forName(StringCipher.decodeWithTwoKeys("",
                    (char) (DeltaKey.value() ^ 0x5b5410e9),
                    (char) (DeltaKey.value() ^ 0x5b5410ad)))
                    .getMethod(StringCipher.decodeWithTwoKeys("",
                    (char) (BetaKey.value() ^ 0xaec72811), (char) (0xf3ed71f7 ^ AlphaKey.value())));
            Object[] args1 = new Object[0];
            Object result1;
            try {
                result1 = method1.invoke(null, args1);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            threshold = (Integer) result1;
        }
        // Taken from betaKey read on entry, so the separator does not depend on anything the
        // branches do.
        int thirdKey = betaKey ^ 0xaec7282a;
        int currentState1 = AuthLogger.state;
        // Checked after the first branch may have replaced state and threshold, so both branches
        // can run in one call. When this one runs, threshold ends at 67.
        if ((unit + currentState1) * currentState1 % modulus != threshold) {
            Method method = Class.forName(StringCipher.decodeWithTwoKeys("",
                    (char) (AlphaKey.value() ^ 0xf3ed71c2), (char) (BetaKey.value() ^ 0xaec7282d)))
                    .getMethod(StringCipher.decodeWithTwoKeys("",
                    (char) (BetaKey.value() ^ 0xaec72846),
                    (char) (DeltaKey.value() ^ 0x5b5410ae)));
            Object[] args = new Object[0];
            Object result;
            try {
                result = method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            } catch (Exception e) {
                throw e;
            }
            AuthLogger.state = (Integer) result;
            threshold = 67;
        }
        FS.log_d(tag, builder.append(StringCipher.decodeWithThreeKeys("", firstKey, secondKey, (char) thirdKey))
                .append(message).toString());
    }

    // Throws any Throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at run time and the original object is
        // thrown. At each call site T is inferred as RuntimeException, which lets callers omit
        // throws clauses. The RuntimeException return type exists only so callers can write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
