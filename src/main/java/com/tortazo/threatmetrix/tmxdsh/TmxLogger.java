/*
 * Writes log lines through FullStory's FS.log_d, log_i, log_w and log_e calls. Tags and separators
 * are built at runtime by StringDecoder from characters derived from four seed getters. Static
 * methods log a bare message. Instance methods put their session id in front of the message, and
 * startTimer records a time that logElapsedTime later measures against, so startTimer should run
 * first. Every logging method also reads and writes public static guard fields in arithmetic
 * checks, and invokes parameterless methods looked up by reflection, some always and some only
 * when a check fails. Failures surface as the original exception, either declared through throws
 * Throwable or rethrown unchecked by sneakyThrow.
 */
package com.tortazo.threatmetrix.tmxdsh;

import com.fullstory.FS;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.zip.CRC32;

/**
 * Each instance holds only a session id and a start time. The guard fields are static, so every
 * instance and thread shares them, and the code reads and writes them without locking.
 */
public class TmxLogger {
    // Counters feeding the arithmetic checks that guard the reflective calls below.
    public static int guardAddend = 1;
    /**
     * The divisor for most checks. Nothing in this class reassigns it, so it stays 2 unless
     * outside code changes it. A value of 0 would make every such check throw ArithmeticException.
     */
    public static int guardModulus = 2;
    /**
     * Decoded once in the static initializer from three seed-derived characters and never
     * reassigned after that.
     */
    private static final String logTag;
    /**
     * Holds the int default 0 until the static initializer sets it to 44. Later it is replaced by
     * constants or by Integer results of reflective calls.
     */
    public static int guardState;
    /**
     * The value a check's remainder is compared against. It starts at the int default 0, which
     * matches the even products that the initial field values give.
     */
    public static int guardTarget;
    /**
     * Epoch milliseconds written by startTimer. It stays 0 until startTimer runs, so calling
     * logElapsedTime first reports the whole current time in milliseconds.
     */
    private long startTime;
    /**
     * Set once by the constructor and put in front of every session log message.
     */
    private final String sessionId;

    static {
        // Any throwable from decoding or reflection is rethrown by sneakyThrow. Because this is
        // class initialization, the JVM wraps a non-Error throwable in
        // ExceptionInInitializerError, and later uses of the class then fail with
        // NoClassDefFoundError.
        try {
            // Traced on a normal load: guardState 44 and guardAddend 1 give (1 + 44) * 44 = 1980
            // at the check below. 1980 % 2 = 0 equals the default guardTarget 0, so the branch is
            // skipped.
            TmxLogger.guardState = 44;
            logTag = StringDecoder.decodeTriple("", (char) (CharKeySource.getSeed() ^ 0x3eb75b67),
                    (char) (CharMaskSource.getSeed() ^ 0x7913292),
                    (char) (CharMaskSource.getSeed() ^ 0x791327b));
            // The fields are copied into locals so the check works on one snapshot of the values.
            int state = TmxLogger.guardState;
            int product = (guardAddend + state) * state;
            int modulus = TmxLogger.guardModulus;
            if (product % modulus != guardTarget) {
                TmxLogger.guardState = 0;
                guardTarget = 25;
                // 0 % modulus is 0 for any nonzero modulus, so this test against 25 passes
                // whenever the outer branch is entered.
                if (0 % modulus != 25) {
                    // getMethod with no parameter types finds only a public parameterless method.
                    // Invoking it with a null receiver, as below, requires that method to be
                    // static.
                    Method method = Class.forName(StringDecoder.decodePair("",
                            (char) (CharSaltSource.initAndGetInt() ^ 0x986a59b0),
                            (char) (CharSaltSource.initAndGetInt() ^ 0x986a591e)))
                            .getMethod(StringDecoder.decodePair("",
                            (char) (CharSaltSource.initAndGetInt() ^ 0x986a5972),
                            (char) (0x791327b ^ CharMaskSource.getSeed())));
                    Object result;
                    try {
                        // An empty argument array matches the parameterless method that getMethod
                        // found.
                        result = method.invoke(null, new Object[0]);
                    } catch (InvocationTargetException e) {
                        // Unwraps the reflective wrapper so callers see the exception the invoked
                        // method itself threw, not InvocationTargetException.
                        throw e.getCause();
                    }
                    // The invoked method must return an Integer. Another type throws
                    // ClassCastException here, and null throws NullPointerException on unboxing.
                    TmxLogger.guardState = (Integer) result;
                    guardTarget = 81;
                }
            }
        } catch (Throwable thrown) {
            // The throw keyword here only satisfies the compiler's flow check; sneakyThrow itself
            // does the throwing.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Stores the id without checks. A null id is not rejected and shows up as the text null in
     * session log lines, because string concatenation and StringBuilder.append both render null
     * that way.
     */
    public TmxLogger(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Makes four reflective calls every time. Their results form the test ((r1 + guardAddend) *
     * r2) % r3 != r4. The message is logged at debug level after that. Every throwable is rethrown
     * unchecked, so the method declares no exceptions.
     */
    public static void profileDebug(String message) {
        try {
            // The tag's characters are read before any reflective call and used only at the final
            // log call.
            char tagKey = (char) (CharMaskSource.getSeed() ^ 0x7913233);
            int tagSeed = CharSeedSource.getSeed();
            Method method = Class.forName(StringDecoder.decodePair("",
                    (char) (CharSeedSource.getSeed() ^ 0x92a33432),
                    (char) (CharMaskSource.getSeed() ^ 0x7913279)))
                    .getMethod(StringDecoder.decodeTriple("",
                    (char) (CharMaskSource.getSeed() ^ 0x791322b),
                    (char) (CharMaskSource.getSeed() ^ 0x791327a),
                    (char) (CharSaltSource.initAndGetInt() ^ 0x986a591f)));
            Object result;
            try {
                result = method.invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // Example with results 3, 4 and 5 and guardAddend 1: the sum is 4, the product is 4 *
            // 4 = 16, and 16 % 5 = 1, which is then compared with the fourth result.
            int sum = ((Integer) result).intValue() + guardAddend;
            Method method2 = Class.forName(StringDecoder.decodePair("",
                    (char) (CharSaltSource.initAndGetInt() ^ 0x986a5996),
                    (char) (CharSaltSource.initAndGetInt() ^ 0x986a5918)))
                    .getMethod(StringDecoder.decodeTriple("",
                    (char) (CharSaltSource.initAndGetInt() ^ 0x986a5937),
                    (char) (CharMaskSource.getSeed() ^ 0x791323f),
                    (char) (CharMaskSource.getSeed() ^ 0x7913278)));
            Object result2;
            try {
                result2 = method2.invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int product = sum * ((Integer) result2).intValue();
            Method method3 = Class.forName(StringDecoder.decodeTriple("",
                    (char) (CharSeedSource.getSeed() ^ 0x92a334b4),
                    (char) (CharSeedSource.getSeed() ^ 0x92a33420),
                    (char) (CharMaskSource.getSeed() ^ 0x7913278)))
                    .getMethod(StringDecoder.decodeTriple("",
                    (char) (CharSeedSource.getSeed() ^ 0x92a3341d),
                    (char) (CharMaskSource.getSeed() ^ 0x7913207),
                    (char) (CharSaltSource.initAndGetInt() ^ 0x986a591d)));
            Object result3;
            try {
                result3 = method3.invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // If the third call returns zero, this remainder throws ArithmeticException, which
            // escapes through sneakyThrow before anything is logged.
            int remainder = product % ((Integer) result3).intValue();
            Method method4 = Class.forName(StringDecoder.decodeTriple("",
                    (char) (CharKeySource.getSeed() ^ 0x3eb75bb7),
                    (char) (CharSaltSource.initAndGetInt() ^ 0x986a596a),
                    (char) (0x986a5918 ^ CharSaltSource.initAndGetInt())))
                    .getMethod(StringDecoder.decodeTriple("",
                    (char) (CharSaltSource.initAndGetInt() ^ 0x986a5960),
                    (char) (CharMaskSource.getSeed() ^ 0x7913224),
                    (char) (CharSeedSource.getSeed() ^ 0x92a334ed)));
            Object result4;
            try {
                result4 = method4.invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if (remainder != ((Integer) result4).intValue()) {
                // Fixed values are stored first and then tested: (65 + 78) * 78 = 11154 and 11154
                // % 2 = 0. The nested call therefore runs only when guardTarget is nonzero.
                guardState = 78;
                guardAddend = 65;
                if ((65 + 78) * 78 % guardModulus != guardTarget) {
                    guardState = 43;
                    Method method5 = Class.forName(StringDecoder.decodeTriple("",
                            (char) (CharSaltSource.initAndGetInt() ^ 0x986a597c),
                            (char) (CharSaltSource.initAndGetInt() ^ 0x986a59de),
                            (char) (CharKeySource.getSeed() ^ 0x3eb75b14)))
                            .getMethod(StringDecoder.decodePair("",
                            (char) (CharKeySource.getSeed() ^ 0x3eb75b0b),
                            (char) (CharKeySource.getSeed() ^ 0x3eb75b15)));
                    Object result5;
                    try {
                        result5 = method5.invoke(null, new Object[0]);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    // The fifth call's result becomes the comparison target for later checks in
                    // other methods.
                    guardTarget = (Integer) result5;
                }
            }
            // Runs only after all checks finish, so a reflective failure above means no log line
            // is written.
            FS.log_d(StringDecoder.decodePair("", tagKey, (char) (tagSeed ^ 0x92a334e8)), message);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Declares throws Throwable instead of wrapping, so callers must catch or declare it. Up to
     * four reflective calls run in two nested checks, and the inner check uses the freshly stored
     * results. The message is logged at info level last.
     */
    public static void logInfoChecked(String message) throws Throwable {
        // The tag characters are taken before the checks and consumed only at the log call.
        char tagKey = (char) (CharSaltSource.initAndGetInt() ^ 0x986a59b8);
        int tagSeed = CharSeedSource.getSeed();
        int state = TmxLogger.guardState;
        // While guardModulus is 2 and guardAddend is odd, state * (guardAddend + state) is even
        // for every state, so the remainder is 0. This branch runs only after one of those fields
        // has been changed.
        if (state * (guardAddend + state) % guardModulus != 0) {
            Method method = Class.forName(StringDecoder.decodeTriple("",
                    (char) (CharMaskSource.getSeed() ^ 0x79132c7),
                    (char) (CharSaltSource.initAndGetInt() ^ 0x986a59ce),
                    (char) (CharSaltSource.initAndGetInt() ^ 0x986a591b)))
                    .getMethod(StringDecoder.decodeTriple("",
                    (char) (CharMaskSource.getSeed() ^ 0x7913296),
                    (char) (CharSaltSource.initAndGetInt() ^ 0x986a590b),
                    (char) (CharKeySource.getSeed() ^ 0x3eb75b10)));
            Object result;
            try {
                result = method.invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // The first result replaces guardState before the second call, so the inner check
            // below sees it.
            TmxLogger.guardState = (Integer) result;
            Method method2 = Class.forName(StringDecoder.decodeTriple("",
                    (char) (CharSaltSource.initAndGetInt() ^ 0x986a5911),
                    (char) (CharKeySource.getSeed() ^ 0x3eb75b22),
                    (char) (CharSaltSource.initAndGetInt() ^ 0x986a591e)))
                    .getMethod(StringDecoder.decodePair("",
                    (char) (CharMaskSource.getSeed() ^ 0x791326e),
                    (char) (CharKeySource.getSeed() ^ 0x3eb75b16)));
            Object result2;
            try {
                result2 = method2.invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // The result is written to both the field and a local. The inner check pairs this
            // local with the guardState just stored.
            int addend = guardAddend = (Integer) result2;
            int current = TmxLogger.guardState;
            if (current * (addend + current) % guardModulus != 0) {
                Method method3 = Class.forName(StringDecoder.decodePair("",
                        (char) (CharSeedSource.getSeed() ^ 0x92a3342c),
                        (char) (CharSeedSource.getSeed() ^ 0x92a334ea)))
                        .getMethod(StringDecoder.decodePair("",
                        (char) (CharKeySource.getSeed() ^ 0x3eb75b0b),
                        (char) (CharSaltSource.initAndGetInt() ^ 0x986a591c)));
                Object result3;
                try {
                    result3 = method3.invoke(null, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // When the inner branch runs, guardState and then guardAddend are replaced again,
                // in that order.
                TmxLogger.guardState = (Integer) result3;
                Method method4 = Class.forName(StringDecoder.decodePair("",
                        (char) (CharSeedSource.getSeed() ^ 0x92a334e0),
                        (char) (CharMaskSource.getSeed() ^ 0x791327c)))
                        .getMethod(StringDecoder.decodePair("",
                        (char) (CharSeedSource.getSeed() ^ 0x92a3343e),
                        (char) (CharKeySource.getSeed() ^ 0x3eb75b15)));
                Object result4;
                try {
                    result4 = method4.invoke(null, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                guardAddend = (Integer) result4;
            }
        }
        // The info tag comes from the characters read at the top of the method.
        FS.log_i(StringDecoder.decodePair("", tagKey, (char) (tagSeed ^ 0x92a334ed)), message);
    }

    /**
     * Hashes the string's bytes in the platform default charset, so the result depends on that
     * charset for any character it encodes differently. The long checksum is narrowed to int, and
     * Integer.toHexString prints it as unsigned lowercase hex without leading zeros. The result is
     * one to eight characters; for example, a checksum of 0x00ab12cd gives ab12cd. A null argument
     * throws NullPointerException.
     */
    public static String crc32Hex(String str) {
        CRC32 crc32 = new CRC32();
        crc32.update(str.getBytes());
        return Integer.toHexString((int) crc32.getValue());
    }

    /**
     * Always makes one reflective call and tests its result in place of guardState. A second check
     * on guardState follows, and the warning is logged last.
     */
    public static void logWarning(String message) throws Throwable {
        Method method = Class.forName(StringDecoder.decodeTriple("",
                (char) (CharMaskSource.getSeed() ^ 0x7913202),
                (char) (CharMaskSource.getSeed() ^ 0x7913241),
                (char) (CharKeySource.getSeed() ^ 0x3eb75b12)))
                .getMethod(StringDecoder.decodePair("",
                (char) (CharMaskSource.getSeed() ^ 0x791325b),
                (char) (CharSaltSource.initAndGetInt() ^ 0x986a591c)));
        Object result;
        try {
            result = method.invoke(null, new Object[0]);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        int value = (Integer) result;
        // Traced with result 4 and guardAddend 1: 4 * 5 = 20 and 20 % 2 = 0, so the branch is
        // skipped.
        if (value * (guardAddend + value) % guardModulus != 0) {
            Method method2 = Class.forName(StringDecoder.decodeTriple("",
                    (char) (CharMaskSource.getSeed() ^ 0x79132e6),
                    (char) (CharKeySource.getSeed() ^ 0x3eb75b27),
                    (char) (CharSaltSource.initAndGetInt() ^ 0x986a591f)))
                    .getMethod(StringDecoder.decodePair("",
                    (char) (CharKeySource.getSeed() ^ 0x3eb75b2c),
                    (char) (CharMaskSource.getSeed() ^ 0x791327d)));
            Object result2;
            try {
                result2 = method2.invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // A failed check replaces guardState with the second call's result and fixes
            // guardTarget at 87.
            TmxLogger.guardState = (Integer) result2;
            guardTarget = 87;
        }
        // The first two tag characters are captured between the checks. The third is read at the
        // log call itself.
        char tagKey = (char) (CharSaltSource.initAndGetInt() ^ 0x986a59b2);
        int tagSeed = CharSaltSource.initAndGetInt();
        // guardState is read again because the branch above may have replaced it.
        int state = TmxLogger.guardState;
        if (state * (guardAddend + state) % guardModulus != 0) {
            Method method3 = Class.forName(StringDecoder.decodeTriple("",
                    (char) (CharSaltSource.initAndGetInt() ^ 0x986a597e),
                    (char) (CharKeySource.getSeed() ^ 0x3eb75bef),
                    (char) (CharMaskSource.getSeed() ^ 0x791327b)))
                    .getMethod(StringDecoder.decodePair("",
                    (char) (CharSeedSource.getSeed() ^ 0x92a33492),
                    (char) (CharMaskSource.getSeed() ^ 0x7913279)));
            Object result3;
            try {
                result3 = method3.invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            TmxLogger.guardState = (Integer) result3;
            guardTarget = 17;
        }
        // A reflective failure in either check skips this call, so no warning is written.
        FS.log_w(StringDecoder.decodeTriple("", tagKey, (char) (tagSeed ^ 0x986a5924),
                (char) (CharSaltSource.initAndGetInt() ^ 0x986a591b)), message);
    }

    /**
     * Builds a logger, runs one reflective check, then invokes a parameterless public instance
     * method on the new object before returning it. If any step throws, the caller gets the
     * exception and no logger.
     */
    public static TmxLogger createSession(String sessionId) throws Throwable {
        TmxLogger tmxLogger = new TmxLogger(sessionId);
        Method method = Class.forName(StringDecoder.decodePair("",
                (char) (CharSeedSource.getSeed() ^ 0x92a33407),
                (char) (CharSaltSource.initAndGetInt() ^ 0x986a591a)))
                .getMethod(StringDecoder.decodePair("",
                (char) (CharSeedSource.getSeed() ^ 0x92a334bc),
                (char) (CharSaltSource.initAndGetInt() ^ 0x986a591c)));
        Object result;
        try {
            result = method.invoke(null, new Object[0]);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        int value = (Integer) result;
        // Traced while guardAddend is 1 and guardModulus is 2: a failed check stores 63 and 10.
        // Then (1 + 63) * 63 = 4032 and 4032 % 2 = 0, which differs from 10, so the second check
        // below also fails and makes its call.
        if (value * (guardAddend + value) % guardModulus != 0) {
            TmxLogger.guardState = 63;
            guardTarget = 10;
        }
        // Invokes an instance method on the new logger by reflection.
        Method initMethod = Class.forName(StringDecoder.decodeTriple("",
                (char) (CharSaltSource.initAndGetInt() ^ 0x986a598d),
                (char) (CharSeedSource.getSeed() ^ 0x92a334c2),
                (char) (CharKeySource.getSeed() ^ 0x3eb75b12)))
                .getMethod(StringDecoder.decodeTriple("",
                (char) (CharSeedSource.getSeed() ^ 0x92a33411),
                (char) (CharSaltSource.initAndGetInt() ^ 0x986a592d),
                (char) (CharSeedSource.getSeed() ^ 0x92a334ec)));
        try {
            // With the logger as receiver, the found method runs on this instance. Method.invoke
            // throws IllegalArgumentException if the decoded class is not the logger's own type or
            // a supertype of it.
            initMethod.invoke(tmxLogger, new Object[0]);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        int state = TmxLogger.guardState;
        if ((guardAddend + state) * state % guardModulus != guardTarget) {
            Method method2 = Class.forName(StringDecoder.decodePair("",
                    (char) (CharMaskSource.getSeed() ^ 0x79132e7),
                    (char) (CharSaltSource.initAndGetInt() ^ 0x986a5916)))
                    .getMethod(StringDecoder.decodeTriple("",
                    (char) (CharMaskSource.getSeed() ^ 0x7913213),
                    (char) (CharSeedSource.getSeed() ^ 0x92a33444),
                    (char) (0x3eb75b12 ^ CharKeySource.getSeed())));
            Object result2;
            try {
                result2 = method2.invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // A failed second check stores the call's result as guardState and fixes guardTarget
            // at 68.
            TmxLogger.guardState = (Integer) result2;
            guardTarget = 68;
        }
        // The returned logger has its session id set, but startTime is still 0 until startTimer is
        // called.
        return tmxLogger;
    }

    /**
     * Logs the error first, so the line is written even when the reflective calls after it throw.
     * The checks then only adjust the shared fields.
     */
    public static void logError(String message) throws Throwable {
        FS.log_e(StringDecoder.decodeTriple("", (char) (CharKeySource.getSeed() ^ 0x3eb75bac),
                (char) (CharSaltSource.initAndGetInt() ^ 0x986a5927),
                (char) (CharMaskSource.getSeed() ^ 0x7913278)), message);
        Method method = Class.forName(StringDecoder.decodePair("",
                (char) (CharMaskSource.getSeed() ^ 0x7913240),
                (char) (CharSaltSource.initAndGetInt() ^ 0x986a591a)))
                .getMethod(StringDecoder.decodeTriple("",
                (char) (CharMaskSource.getSeed() ^ 0x7913207),
                (char) (CharMaskSource.getSeed() ^ 0x7913202),
                (char) (CharMaskSource.getSeed() ^ 0x791327a)));
        Object result;
        try {
            result = method.invoke(null, new Object[0]);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        // The first two results are added, the sum is multiplied by the third, and the remainder
        // by guardModulus is compared with guardTarget.
        int first = (Integer) result;
        Method method2 = Class.forName(StringDecoder.decodeTriple("",
                (char) (CharMaskSource.getSeed() ^ 0x79132d0),
                (char) (CharSaltSource.initAndGetInt() ^ 0x986a5952),
                (char) (CharSaltSource.initAndGetInt() ^ 0x986a591d)))
                .getMethod(StringDecoder.decodePair("",
                (char) (CharSeedSource.getSeed() ^ 0x92a3343d),
                (char) (CharKeySource.getSeed() ^ 0x3eb75b17)));
        Object result2;
        try {
            result2 = method2.invoke(null, new Object[0]);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        int sum = first + ((Integer) result2).intValue();
        Method method3 = Class.forName(StringDecoder.decodeTriple("",
                (char) (CharKeySource.getSeed() ^ 0x3eb75b53),
                (char) (CharSaltSource.initAndGetInt() ^ 0x986a59c8),
                (char) (CharSeedSource.getSeed() ^ 0x92a334eb)))
                .getMethod(StringDecoder.decodePair("",
                (char) (CharSaltSource.initAndGetInt() ^ 0x986a590f),
                (char) (CharMaskSource.getSeed() ^ 0x7913277)));
        Object result3;
        try {
            result3 = method3.invoke(null, new Object[0]);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        // Example with results 2, 3 and 4: (2 + 3) * 4 = 20 and 20 % 2 = 0, so with guardTarget 0
        // the branch is skipped.
        if (sum * ((Integer) result3).intValue() % guardModulus != guardTarget) {
            Method method4 = Class.forName(StringDecoder.decodePair("",
                    (char) (CharKeySource.getSeed() ^ 0x3eb75bd2),
                    (char) (CharSeedSource.getSeed() ^ 0x92a334ee)))
                    .getMethod(StringDecoder.decodeTriple("",
                    (char) (CharKeySource.getSeed() ^ 0x3eb75b31),
                    (char) (CharMaskSource.getSeed() ^ 0x79132c2),
                    (char) (CharSaltSource.initAndGetInt() ^ 0x986a591b)));
            Object result4;
            try {
                result4 = method4.invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int value = (Integer) result4;
            // The fourth result becomes guardState and is tested against guardAddend before the
            // nested calls.
            guardState = value;
            if (value * (guardAddend + value) % guardModulus != 0) {
                Method method5 = Class.forName(StringDecoder.decodeTriple("",
                        (char) (CharSeedSource.getSeed() ^ 0x92a334b6),
                        (char) (CharSeedSource.getSeed() ^ 0x92a3343b),
                        (char) (CharKeySource.getSeed() ^ 0x3eb75b17)))
                        .getMethod(StringDecoder.decodePair("",
                        (char) (CharKeySource.getSeed() ^ 0x3eb75be2),
                        (char) (CharMaskSource.getSeed() ^ 0x791327d)));
                Object result5;
                try {
                    result5 = method5.invoke(null, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                guardState = (Integer) result5;
                Method method6 = Class.forName(StringDecoder.decodePair("",
                        (char) (CharKeySource.getSeed() ^ 0x3eb75b59),
                        (char) (CharMaskSource.getSeed() ^ 0x7913278)))
                        .getMethod(StringDecoder.decodePair("",
                        (char) (0x3eb75bd2 ^ CharKeySource.getSeed()),
                        (char) (CharSeedSource.getSeed() ^ 0x92a334ec)));
                Object result6;
                try {
                    result6 = method6.invoke(null, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                guardTarget = (Integer) result6;
            }
            // Overwrites guardTarget with 50 whenever the outer branch runs, so the value stored
            // from the sixth call does not outlast this method.
            guardTarget = 50;
        }
    }

    /**
     * These return fixed ints. Each is public, static and parameterless, which is the form that
     * getMethod with no parameter types and invoke with a null receiver in this class require.
     */
    public static int getValueOne() {
        return 1;
    }

    public static int getValueFive() {
        return 5;
    }

    public static int getValueTwo() {
        return 2;
    }

    public static int getValueZero() {
        return 0;
    }

    /**
     * Logs the session id, a decoded separator and the message at error level before any check.
     * Two checks follow that may replace guardState and guardTarget.
     */
    public void logErrorWithSession(String message) throws Throwable {
        FS.log_e(StringDecoder.decodeTriple("", (char) (CharSaltSource.initAndGetInt() ^ 0x986a596d),
                (char) (CharMaskSource.getSeed() ^ 0x7913232), (char) (CharSeedSource.getSeed() ^ 0x92a334ec)),
                this.sessionId + StringDecoder.decodePair("", (char) (CharSaltSource.initAndGetInt() ^ 0x986a5937),
                (char) (CharSaltSource.initAndGetInt() ^ 0x986a591c)) + message);
        int state = TmxLogger.guardState;
        // The expected remainder comes from fields read before the reflective call, so it reflects
        // the state before this method changes anything.
        int expected = (guardAddend + state) * state % guardModulus;
        Method method = Class.forName(StringDecoder.decodeTriple("",
                (char) (CharSeedSource.getSeed() ^ 0x92a3346e),
                (char) (CharSaltSource.initAndGetInt() ^ 0x986a59b7),
                (char) (CharKeySource.getSeed() ^ 0x3eb75b10)))
                .getMethod(StringDecoder.decodeTriple("",
                (char) (CharMaskSource.getSeed() ^ 0x79132f9),
                (char) (CharMaskSource.getSeed() ^ 0x791329b),
                (char) (CharSeedSource.getSeed() ^ 0x92a334e8)));
        Object result;
        try {
            result = method.invoke(null, new Object[0]);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        // Compares that precomputed remainder with the call's result. On a mismatch, guardState
        // takes a new reflective result and guardTarget is fixed at 44.
        if (expected != ((Integer) result).intValue()) {
            Method method2 = Class.forName(StringDecoder.decodePair("",
                    (char) (CharSeedSource.getSeed() ^ 0x92a334dc),
                    (char) (CharSeedSource.getSeed() ^ 0x92a334ef)))
                    .getMethod(StringDecoder.decodeTriple("",
                    (char) (CharSaltSource.initAndGetInt() ^ 0x986a597d),
                    (char) (CharKeySource.getSeed() ^ 0x3eb75bf8),
                    (char) (CharSaltSource.initAndGetInt() ^ 0x986a591e)));
            Object result2;
            try {
                result2 = method2.invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            TmxLogger.guardState = (Integer) result2;
            guardTarget = 44;
        }
        // guardState is read again after the first branch may have set it.
        int current = TmxLogger.guardState;
        if (current * (guardAddend + current) % guardModulus != 0) {
            Method method3 = Class.forName(StringDecoder.decodePair("",
                    (char) (CharSeedSource.getSeed() ^ 0x92a334ff),
                    (char) (CharKeySource.getSeed() ^ 0x3eb75b15)))
                    .getMethod(StringDecoder.decodeTriple("",
                    (char) (CharKeySource.getSeed() ^ 0x3eb75bd0),
                    (char) (CharKeySource.getSeed() ^ 0x3eb75bb1),
                    (char) (CharMaskSource.getSeed() ^ 0x791327a)));
            Object result3;
            try {
                result3 = method3.invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            TmxLogger.guardState = (Integer) result3;
            guardTarget = 14;
        }
    }

    /**
     * Records the start time first, so it is set even if a reflective call below throws. The final
     * log line is the session id followed by a decoded suffix.
     */
    public void startTimer() throws Throwable {
        this.startTime = System.currentTimeMillis();
        char tagKey = (char) (CharKeySource.getSeed() ^ 0x3eb75b7e);
        // Both checks use the same local snapshot, so storing 24 in the first branch does not
        // affect the second test. The two expressions are equal, so both branches run or neither
        // does.
        int state = TmxLogger.guardState;
        int addend = TmxLogger.guardAddend;
        int modulus = TmxLogger.guardModulus;
        if ((state + addend) * state % modulus != 0) {
            TmxLogger.guardState = 24;
            guardTarget = 92;
        }
        if (state * (addend + state) % modulus != 0) {
            Method method = Class.forName(StringDecoder.decodePair("",
                    (char) (CharMaskSource.getSeed() ^ 0x7913290),
                    (char) (CharSaltSource.initAndGetInt() ^ 0x986a5916)))
                    .getMethod(StringDecoder.decodeTriple("",
                    (char) (CharMaskSource.getSeed() ^ 0x791320e),
                    (char) (CharMaskSource.getSeed() ^ 0x79132bb),
                    (char) (CharSaltSource.initAndGetInt() ^ 0x986a591f)));
            Object result;
            try {
                result = method.invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // The first result replaces guardState, and the second, made right after, replaces
            // guardTarget.
            TmxLogger.guardState = (Integer) result;
            Method method2 = Class.forName(StringDecoder.decodeTriple("",
                    (char) (CharKeySource.getSeed() ^ 0x3eb75b7f),
                    (char) (CharSaltSource.initAndGetInt() ^ 0x986a5968),
                    (char) (CharMaskSource.getSeed() ^ 0x791327f)))
                    .getMethod(StringDecoder.decodeTriple("",
                    (char) (CharKeySource.getSeed() ^ 0x3eb75b3c),
                    (char) (CharSeedSource.getSeed() ^ 0x92a33406),
                    (char) (CharSaltSource.initAndGetInt() ^ 0x986a591d)));
            Object result2;
            try {
                result2 = method2.invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            guardTarget = (Integer) result2;
        }
        // The tag's first character was read at the top. The second and the suffix are decoded
        // here.
        FS.log_d(StringDecoder.decodePair("", tagKey, (char) (CharSeedSource.getSeed() ^ 0x92a334ef)),
                this.sessionId + StringDecoder.decodePair("",
                (char) (CharSaltSource.initAndGetInt() ^ 0x986a59b2),
                (char) (CharMaskSource.getSeed() ^ 0x7913279)));
    }

    /**
     * Runs one check that may make two reflective calls, builds the session-prefixed text around a
     * second check, and logs it at warning level.
     */
    public void logWarningWithSession(String message) throws Throwable {
        int state = TmxLogger.guardState;
        if (state * (guardAddend + state) % guardModulus != 0) {
            Method method = Class.forName(StringDecoder.decodePair("",
                    (char) (CharMaskSource.getSeed() ^ 0x79132a5),
                    (char) (CharSaltSource.initAndGetInt() ^ 0x986a5916)))
                    .getMethod(StringDecoder.decodePair("",
                    (char) (CharSaltSource.initAndGetInt() ^ 0x986a5941),
                    (char) (CharSaltSource.initAndGetInt() ^ 0x986a591f)));
            Object result;
            try {
                result = method.invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            TmxLogger.guardState = (Integer) result;
            Method method2 = Class.forName(StringDecoder.decodeTriple("",
                    (char) (CharMaskSource.getSeed() ^ 0x79132d6),
                    (char) (CharKeySource.getSeed() ^ 0x3eb75b05),
                    (char) (CharKeySource.getSeed() ^ 0x3eb75b11)))
                    .getMethod(StringDecoder.decodeTriple("",
                    (char) (CharKeySource.getSeed() ^ 0x3eb75bee),
                    (char) (CharSaltSource.initAndGetInt() ^ 0x986a598f),
                    (char) (CharSaltSource.initAndGetInt() ^ 0x986a591b)));
            Object result2;
            try {
                result2 = method2.invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            guardTarget = (Integer) result2;
        }
        String tag = StringDecoder.decodePair("", (char) (CharMaskSource.getSeed() ^ 0x7913207),
                (char) (CharKeySource.getSeed() ^ 0x3eb75b18));
        // The builder gets the session id before the second check and the separator and message
        // after it. The check touches only guard fields, so the text is unaffected.
        StringBuilder builder = new StringBuilder().append(this.sessionId);
        char separatorKey = (char) (CharMaskSource.getSeed() ^ 0x79132a6);
        // The separator's characters are read before the check and decoded only at the log call.
        int separatorSeed = CharMaskSource.getSeed();
        int current = TmxLogger.guardState;
        // On a failed check, fixed values are stored: guardState 70 and guardTarget 45.
        if ((guardAddend + current) * current % guardModulus != guardTarget) {
            TmxLogger.guardState = 70;
            guardTarget = 45;
        }
        FS.log_w(tag,
                builder.append(StringDecoder.decodePair("", separatorKey, (char) (separatorSeed ^ 0x7913278)))
                .append(message)
                .toString());
    }

    /**
     * Elapsed milliseconds are computed before the checks, so time spent in the reflective calls
     * is not counted. Example: startTime 1000 and a current time of 1250 give 250, which is logged
     * between the session prefix and a decoded suffix.
     */
    public void logElapsedTime() throws Throwable {
        long elapsed = System.currentTimeMillis() - this.startTime;
        String tag = StringDecoder.decodeTriple("", (char) (CharSaltSource.initAndGetInt() ^ 0x986a593d),
                (char) (CharSaltSource.initAndGetInt() ^ 0x986a59ff),
                (char) (CharSaltSource.initAndGetInt() ^ 0x986a591b));
        StringBuilder builder = new StringBuilder();
        int state = TmxLogger.guardState;
        // A failed check sets guardState to 56 before the call, then stores the call's result as
        // guardTarget.
        if (state * (guardAddend + state) % guardModulus != 0) {
            TmxLogger.guardState = 56;
            Method method = Class.forName(StringDecoder.decodeTriple("",
                    (char) (CharMaskSource.getSeed() ^ 0x7913219),
                    (char) (CharKeySource.getSeed() ^ 0x3eb75b13),
                    (char) (CharSaltSource.initAndGetInt() ^ 0x986a5918)))
                    .getMethod(StringDecoder.decodeTriple("",
                    (char) (CharSeedSource.getSeed() ^ 0x92a3343e),
                    (char) (CharMaskSource.getSeed() ^ 0x7913205),
                    (char) (CharSeedSource.getSeed() ^ 0x92a334eb)));
            Object result;
            try {
                result = method.invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            guardTarget = (Integer) result;
        }
        // The prefix holds the session id and a separator. The elapsed value and the suffix are
        // appended at the log call.
        StringBuilder prefix = builder.append(this.sessionId)
                .append(StringDecoder.decodePair("",
                (char) (CharMaskSource.getSeed() ^ 0x7913297),
                (char) (CharMaskSource.getSeed() ^ 0x791327f)));
        // The second check reads guardState again, so it sees the 56 or any value stored above.
        int current = TmxLogger.guardState;
        if (current * (guardAddend + current) % guardModulus != 0) {
            Method method2 = Class.forName(StringDecoder.decodePair("",
                    (char) (CharMaskSource.getSeed() ^ 0x7913205),
                    (char) (CharMaskSource.getSeed() ^ 0x7913278)))
                    .getMethod(StringDecoder.decodeTriple("",
                    (char) (CharMaskSource.getSeed() ^ 0x791325e),
                    (char) (CharKeySource.getSeed() ^ 0x3eb75b31),
                    (char) (CharSeedSource.getSeed() ^ 0x92a334ea)));
            Object result2;
            try {
                result2 = method2.invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            TmxLogger.guardState = (Integer) result2;
            guardTarget = 71;
        }
        FS.log_d(tag,
                prefix.append(elapsed)
                .append(StringDecoder.decodeTriple("", (char) (CharKeySource.getSeed() ^ 0x3eb75ba6),
                (char) (CharSeedSource.getSeed() ^ 0x92a33492), (char) (CharSeedSource.getSeed() ^ 0x92a334e9)))
                .toString());
    }

    /**
     * Logs the session id, a separator and the message at debug level before any check. A
     * reflective call and two checks follow, and they change only the shared fields.
     */
    public void logDebugWithSession(String message) throws Throwable {
        FS.log_d(StringDecoder.decodePair("", (char) (CharSeedSource.getSeed() ^ 0x92a3348e),
                (char) (CharSeedSource.getSeed() ^ 0x92a334ec)),
                this.sessionId + StringDecoder.decodePair("", (char) (CharMaskSource.getSeed() ^ 0x79132f9),
                (char) (CharSeedSource.getSeed() ^ 0x92a334eb)) + message);
        int state = TmxLogger.guardState;
        // The product uses the state read before the reflective call. Its remainder by that call's
        // result is the value under test, and a zero result throws ArithmeticException.
        int product = (guardAddend + state) * state;
        Method method = Class.forName(StringDecoder.decodeTriple("",
                (char) (CharMaskSource.getSeed() ^ 0x7913263),
                (char) (CharSeedSource.getSeed() ^ 0x92a3340c),
                (char) (CharSeedSource.getSeed() ^ 0x92a334eb)))
                .getMethod(StringDecoder.decodePair("",
                (char) (CharKeySource.getSeed() ^ 0x3eb75ba1),
                (char) (CharSaltSource.initAndGetInt() ^ 0x986a591d)));
        Object result;
        try {
            result = method.invoke(null, new Object[0]);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        int remainder = product % ((Integer) result).intValue();
        // guardTarget is saved because the next branch may overwrite it with 76. The later
        // remainder test compares against this saved value, not the new one.
        int target = TmxLogger.guardTarget;
        int current = TmxLogger.guardState;
        if ((guardAddend + current) * current % guardModulus != TmxLogger.guardTarget) {
            TmxLogger.guardState = 53;
            TmxLogger.guardTarget = 76;
        }
        // On a mismatch, two reflective results replace guardState and guardTarget in turn.
        if (remainder != target) {
            Method method2 = Class.forName(StringDecoder.decodeTriple("",
                    (char) (CharKeySource.getSeed() ^ 0x3eb75ba4),
                    (char) (CharMaskSource.getSeed() ^ 0x79132f4),
                    (char) (CharKeySource.getSeed() ^ 0x3eb75b16)))
                    .getMethod(StringDecoder.decodePair("",
                    (char) (CharSaltSource.initAndGetInt() ^ 0x986a59ff),
                    (char) (CharSeedSource.getSeed() ^ 0x92a334ee)));
            Object result2;
            try {
                result2 = method2.invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            TmxLogger.guardState = (Integer) result2;
            Method method3 = Class.forName(StringDecoder.decodePair("",
                    (char) (CharMaskSource.getSeed() ^ 0x791323c),
                    (char) (CharSeedSource.getSeed() ^ 0x92a334ec)))
                    .getMethod(StringDecoder.decodePair("",
                    (char) (CharKeySource.getSeed() ^ 0x3eb75b6b),
                    (char) (CharSeedSource.getSeed() ^ 0x92a334ea)));
            Object result3;
            try {
                result3 = method3.invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            TmxLogger.guardTarget = (Integer) result3;
        }
    }

    /**
     * Catches every throwable and rethrows it unchecked through sneakyThrow, so unlike the other
     * session methods it declares no exceptions.
     */
    public void logInfoWithSession(String message) {
        try {
            String tag = StringDecoder.decodePair("", (char) (CharKeySource.getSeed() ^ 0x3eb75b62),
                    (char) (CharMaskSource.getSeed() ^ 0x791327f));
            StringBuilder builder = new StringBuilder();
            int state = TmxLogger.guardState;
            int addend = TmxLogger.guardAddend;
            // Uses locals for state and addend, so the product in the branch matches the values
            // this test saw.
            if ((state + addend) * state % guardModulus != guardTarget) {
                int product = (addend + state) * state;
                Method method = Class.forName(StringDecoder.decodeTriple("",
                        (char) (CharSaltSource.initAndGetInt() ^ 0x986a5911),
                        (char) (CharMaskSource.getSeed() ^ 0x79132ed),
                        (char) (CharSaltSource.initAndGetInt() ^ 0x986a5919)))
                        .getMethod(StringDecoder.decodePair("",
                        (char) (CharKeySource.getSeed() ^ 0x3eb75bc1),
                        (char) (CharKeySource.getSeed() ^ 0x3eb75b16)));
                Object result;
                try {
                    result = method.invoke(null, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // A zero result from the reflective call throws ArithmeticException here.
                if (product % ((Integer) result).intValue() != guardTarget) {
                    TmxLogger.guardState = 24;
                    guardTarget = 96;
                }
                // Set unconditionally inside the branch, so it replaces any 24 stored by the test
                // just above.
                TmxLogger.guardState = 7;
                Method method2 = Class.forName(StringDecoder.decodeTriple("",
                        (char) (CharMaskSource.getSeed() ^ 0x7913296),
                        (char) (CharMaskSource.getSeed() ^ 0x7913203),
                        (char) (CharSaltSource.initAndGetInt() ^ 0x986a591f)))
                        .getMethod(StringDecoder.decodeTriple("",
                        (char) (CharMaskSource.getSeed() ^ 0x7913294),
                        (char) (CharSeedSource.getSeed() ^ 0x92a3341c),
                        (char) (0x986a591f ^ CharSaltSource.initAndGetInt())));
                Object result2;
                try {
                    result2 = method2.invoke(null, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                guardTarget = (Integer) result2;
            }
            // The info line is the session id, a decoded separator and the message.
            FS.log_i(tag,
                    builder.append(this.sessionId)
                    .append(StringDecoder.decodeTriple("", (char) (CharSeedSource.getSeed() ^ 0x92a33440),
                    (char) (CharMaskSource.getSeed() ^ 0x7913246),
                    (char) (CharKeySource.getSeed() ^ 0x3eb75b14))).append(message).toString());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is checked at runtime. Callers infer T
        // as RuntimeException, which lets checked exceptions leave without a throws clause. The
        // method never returns normally; its RuntimeException return type lets callers write throw
        // sneakyThrow(...) so the compiler treats that path as ending.
        throw (T) thrown;
    }
}
