/*
 * Keeps a map from byte-array contents to objects and drives encryption, decryption, event
 * reporting, session start-up and expiry of that map through static and instance methods found by
 * reflection, with class and method names built by StringDecoder from key values XORed with
 * constants. Each reflective call builds an Object[] of arguments, invokes the method, rethrows
 * the cause of any InvocationTargetException, and hands every failure to sneakyThrow so it leaves
 * unchecked. Between the real steps, selector checks read and rewrite the shared fields
 * stepCounter, stepA, stepModulus and expectedRemainder, so calls made earlier change which
 * branches later calls take. Every write to entriesByKey and every walk over its keys holds the
 * map's own monitor, while collectEntry reads it without that lock.
 */
package com.tortazo.threatmetrix.tmxauth;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.StringTokenizer;

/**
 * Keeps a registry of objects keyed by byte arrays and routes its work through methods that are looked up by decoded
 * class and method names. The step fields drive selector checks that are interleaved with the real work.
 */
@SuppressWarnings({
    "UnnecessaryLocalVariable",
    "SynchronizeOnNonFinalField",
    "RedundantSuppression",
    "unused"
})
public class ReflectiveBridge {

    // Read once at the start of each loadEncryptedKey call and passed as the only argument of the
    // looked-up method there; nothing in this class assigns it, so until some caller sets it that
    // argument is null.
    public static String encryptedKey;
    // Read once at the start of each loadEncodedConfig call and passed to the single-argument
    // lookup there; nothing in this class assigns it, so it is null until a caller sets it.
    public static String encodedConfig;
    // Addend in the check expression (stepA + stepCounter) * stepCounter; the static initializer
    // sets it to 1 and, apart from that, only validateValue rewrites it.
    public static int stepA;
    // Set to 2 by the static initializer and never reassigned in this class, so the checks that
    // divide by it can never divide by zero; some checks instead divide by a looked-up value.
    public static int stepModulus;
    // Starts at 39 and is overwritten by many check branches, either with a literal or with an
    // Integer from a lookup. With stepA = 1 and stepModulus = 2, (stepA + stepCounter) *
    // stepCounter is the product of two consecutive integers and is therefore even, so the
    // remainder is 0 for any counter value, including after int overflow, because wrap-around
    // keeps the parity.
    public static int stepCounter;
    // Has no initializer, so it starts at the int default 0, which is the remainder the
    // consecutive-product check gives while stepA is 1 and stepModulus is 2. Check branches reload
    // it from lookups or set literals such as 28, 41 or 78.
    public static int expectedRemainder;
    /** Registered objects, keyed by their key bytes */
    public static final Map<ByteBuffer, Object> entriesByKey;

    static {
        // The map is assigned only after all checks. If any lookup or invoke fails, the handler
        // below rethrows, entriesByKey stays unassigned and class initialization fails; per the
        // Java rules a non-Error cause reaches callers wrapped in ExceptionInInitializerError.
        try {
            // Worked check with these starting values: (1 + 39) * 39 = 1560 and 1560 % 2 = 0,
            // which equals the default expectedRemainder of 0.
            stepCounter = 39;
            stepA = 1;
            stepModulus = 2;
            // The class and the method are resolved by name on each run of this code;
            // Class.forName throws ClassNotFoundException and getMethod throws
            // NoSuchMethodException, and both reach the outer handler.
            Method checkSource = Class.forName(StringDecoder.decodeWithTwoKeys("",
                    (char) (KeyProviderA.getKey() ^ 0xaec72818),
                    (char) (KeyTableB.getKey() ^ 0x1498e00e)))
                    .getMethod(StringDecoder.decodeWithThreeKeys("",
                    (char) (SequenceGenerator.getCachedValue() ^ 0x5b54104e),
                    (char) (KeyProviderA.getKey() ^ 0xaec72868),
                    (char) (SequenceGenerator.getCachedValue() ^ 0x5b5410af)));
            Object[] checkArgs = new Object[0];
            Object checkValue;
            try {
                // A static call, hence the null receiver. Reflection wraps whatever the target
                // throws in InvocationTargetException, and the catch below rethrows its cause, so
                // the outer handler sees the original exception; the same pattern follows every
                // invoke in this class.
                checkValue = checkSource.invoke(null, checkArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // The cast throws ClassCastException if the looked-up method does not return an
            // Integer, and unboxing a null result throws NullPointerException.
            int selector = ((Integer) checkValue).intValue() + stepA;
            Method factorSource = Class.forName(StringDecoder.decodeWithTwoKeys("",
                    (char) (KeyTableA.getKey() ^ 0xf3ed717e), (char) (KeyTableB.getKey() ^ 0x1498e00d)))
                    .getMethod(StringDecoder.decodeWithTwoKeys("",
                    (char) (KeyProviderA.getKey() ^ 0xaec72857),
                    (char) (SequenceGenerator.getCachedValue() ^ 0x5b5410ab)));
            Object[] factorArgs = new Object[0];
            Object factorValue;
            try {
                factorValue = factorSource.invoke(null, factorArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // The branch is taken only when selector times the looked-up factor leaves a remainder
            // modulo stepModulus other than expectedRemainder. Java's % keeps the sign of the
            // dividend, so a negative product such as -3 gives -1 rather than 1.
            if (selector * ((Integer) factorValue).intValue() % stepModulus != expectedRemainder) {
                Method counterSource = Class.forName(StringDecoder.decodeWithTwoKeys("",
                        (char) (KeyTableB.getKey() ^ 0x1498e003),
                        (char) (SequenceGenerator.getCachedValue() ^ 0x5b5410ad)))
                        .getMethod(StringDecoder.decodeWithThreeKeys("",
                        (char) (KeyProviderA.getKey() ^ 0xaec72885),
                        (char) (KeyProviderA.getKey() ^ 0xaec728ef),
                        (char) (0x1498e00e ^ KeyTableB.getKey())));
                Object[] counterArgs = new Object[0];
                Object counterValue;
                try {
                    counterValue = counterSource.invoke(null, counterArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // Casting to Integer and assigning to the int field unboxes; a null result throws
                // NullPointerException here.
                stepCounter = (Integer) counterValue;
                Method remainderSource = Class.forName(StringDecoder.decodeWithTwoKeys("",
                        (char) (SequenceGenerator.getCachedValue() ^ 0x5b54107c),
                        (char) (KeyProviderA.getKey() ^ 0xaec7282c)))
                        .getMethod(StringDecoder.decodeWithThreeKeys("",
                        (char) (SequenceGenerator.getCachedValue() ^ 0x5b5410c1),
                        (char) (KeyTableA.getKey() ^ 0xf3ed71a3), (char) (KeyTableA.getKey() ^ 0xf3ed71f4)));
                Object[] remainderArgs = new Object[0];
                Object remainderValue;
                try {
                    remainderValue = remainderSource.invoke(null, remainderArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // Reloading both the counter and the expected remainder sets the state that later
                // check expressions in this class compare against.
                expectedRemainder = (Integer) remainderValue;
            }
            // A plain HashMap, which is not thread-safe by itself; every method that mutates the
            // map or walks its keys therefore synchronizes on this same instance.
            entriesByKey = new HashMap<>();
        } catch (Throwable thrown) {
            // Declaring sneakyThrow as returning an exception lets the compiler treat this
            // statement as a throw, so the initializer compiles without a checked-exception
            // declaration while the original throwable propagates unchanged.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Collects "class, method" pairs with their arguments and invokes each of those static methods.
     *
     * @throws Exception passes up any exception thrown by an invoked method
     */
    public static void invokeRegisteredInitializers() throws Exception {
        try {
            // Exactly these two objects are handed to the looked-up method, so whatever it puts
            // into the map decides which class and method pairs the loop below calls; the list is
            // created here and not read again by this method.
            Object[] collectArgs = new Object[2];
            Map<String, Object> wildcardParmResultPairs = new HashMap<>();
            collectArgs[0] = wildcardParmResultPairs;
            collectArgs[1] = new ArrayList<>();
            // getDeclaredMethod searches only the named class's own methods, including non-public
            // ones, and does not look at inherited methods; the two parameter types are also
            // resolved by name and must match exactly.
            Method daClazzlMethod2 = Class.forName(StringDecoder.decodeWithThreeKeys("",
                    (char) (KeyProviderA.getKey() ^ 0xaec728b6),
                    (char) (KeyTableB.getKey() ^ 0x1498e0f5),
                    (char) (SequenceGenerator.getCachedValue() ^ 0x5b5410ad)))
                    .getDeclaredMethod(StringDecoder.decodeWithTwoKeys("",
                    (char) (KeyTableA.getKey() ^ 0xf3ed7170), (char) (KeyTableB.getKey() ^ 0x1498e00c)),
                    Class.forName(StringDecoder.decodeWithTwoKeys("",
                    (char) (SequenceGenerator.getCachedValue() ^ 0x5b5410d0),
                    (char) (KeyTableA.getKey() ^ 0xf3ed71fa))),
                    Class.forName(StringDecoder.decodeWithThreeKeys("",
                    (char) (SequenceGenerator.getCachedValue() ^ 0x5b5410c7),
                    (char) (KeyProviderA.getKey() ^ 0xaec7282c),
                    (char) (SequenceGenerator.getCachedValue() ^ 0x5b5410ab))));
            try {
                // The map is filled, if at all, before the loop starts; the loop iterates over the
                // map's key set as it stands after this call returns.
                daClazzlMethod2.invoke(null, collectArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            } catch (Exception e2) {
                // Non-reflective exceptions are rethrown as they are, so they also reach the outer
                // handler and sneakyThrow.
                throw e2;
            }

            for (String wildcardParmResultPair : wildcardParmResultPairs.keySet()) {
                // Each key is split on every character of the delimiter string StringDecoder
                // returns, as StringTokenizer treats each character of its delimiter argument as a
                // separator.
                StringTokenizer stringTokenizer = new StringTokenizer(wildcardParmResultPair,
                        StringDecoder.decodeWithThreeKeys("", (char) (KeyTableA.getKey() ^ 0xf3ed71f3),
                        (char) (SequenceGenerator.getCachedValue() ^ 0x5b54109d),
                        (char) (KeyProviderA.getKey() ^ 0xaec7282f)));
                // With stepA = 1 and stepModulus = 2 this remainder is 0, so the reset runs only
                // after other code has changed expectedRemainder or stepA; it then sets the
                // counter to 1 and the remainder to 78.
                int seedX = stepCounter;
                if ((stepA + seedX) * seedX % stepModulus != expectedRemainder) {
                    stepCounter = 1;
                    expectedRemainder = 78;
                }

                // Only the first two tokens are used: the class name and then the method name. A
                // key with fewer than two tokens throws NoSuchElementException, and any extra
                // tokens are ignored.
                String initEclassname = stringTokenizer.nextToken();
                String initeMethodname = stringTokenizer.nextToken();
                // Class.forName loads and initializes the class, so its static initializer runs
                // before the method is called.
                Class<?> initEclass = Class.forName(initEclassname);
                int seedX2 = stepCounter;
                // Same check form as above, but a failure here writes 40 and 31.
                if ((stepA + seedX2) * seedX2 % stepModulus != expectedRemainder) {
                    stepCounter = 40;
                    expectedRemainder = 31;
                }

                // The map value chooses the overload: null calls a public no-argument static
                // method, a String calls one taking String, and any other value is cast to Context
                // for a Context-parameter method. A value of some other type throws
                // ClassCastException and stops the remaining calls.
                Object invocationParm = wildcardParmResultPairs.get(wildcardParmResultPair);
                if (invocationParm == null) {
                    // These invokes have no local catch for InvocationTargetException, so an
                    // exception thrown by the called method reaches the outer handler still
                    // wrapped in InvocationTargetException.
                    initEclass.getMethod(initeMethodname).invoke(null);
                    continue;
                }
                boolean isString = invocationParm instanceof String;
                Class<?>[] parameterTypes = new Class[1];
                if (isString) {
                    parameterTypes[0] = String.class;
                    // For example, a map value of "abc" invokes the named public static method
                    // with parameter type String and the argument "abc".
                    initEclass.getMethod(initeMethodname, parameterTypes).invoke(null, (String) invocationParm);
                    continue;
                }
                parameterTypes[0] = Context.class;
                // Reached only when the value is neither null nor a String.
                initEclass.getMethod(initeMethodname, parameterTypes).invoke(null, (Context) invocationParm);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Converts str to bytes with the platform default charset, adds two byte arrays returned by
    // no-argument lookups, passes all three to a three-parameter static method and returns its
    // byte[]. If str is null, or if any of the three guarded invokes throws an Exception, the
    // method runs one more check and returns an empty array; failures outside those guarded spots
    // are rethrown.
    public static byte[] encryptString(String str) {
        try {
            // Any failure while building the result falls through to the empty result below
            failed:
            {
                // The labeled block lets any guarded step jump to the code after it with break
                // failed, skipping the remaining steps and the normal return.
                byte[] keyValuesArray;
                try {
                    // String.getBytes() uses the platform default charset; a null str throws
                    // NullPointerException here, which is caught and leads to the empty result.
                    keyValuesArray = str.getBytes();
                } catch (Exception e) {
                    break failed;
                }
                // This lookup and its invoke are outside any Exception catch inside the block, so
                // their failures reach the outer handler and are rethrown rather than giving the
                // empty result.
                Method checkSource = Class.forName(StringDecoder.decodeWithThreeKeys("",
                        (char) (KeyTableB.getKey() ^ 0x1498e079),
                        (char) (KeyTableB.getKey() ^ 0x1498e0a1),
                        (char) (SequenceGenerator.getCachedValue() ^ 0x5b5410af)))
                        .getMethod(StringDecoder.decodeWithThreeKeys("",
                        (char) (SequenceGenerator.getCachedValue() ^ 0x5b5410d0),
                        (char) (KeyTableA.getKey() ^ 0xf3ed71c8), (char) (KeyTableB.getKey() ^ 0x1498e00a)));
                Object[] checkArgs = new Object[0];
                Object checkValue;
                try {
                    checkValue = checkSource.invoke(null, checkArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // The looked-up Integer plus stepA; it is used only in the check below and is not
                // part of the bytes passed on.
                int signatureSize = ((Integer) checkValue).intValue() + stepA;
                Method factorSource = Class.forName(StringDecoder.decodeWithThreeKeys("",
                        (char) (KeyProviderA.getKey() ^ 0xaec7281d),
                        (char) (KeyTableA.getKey() ^ 0xf3ed7139),
                        (char) (SequenceGenerator.getCachedValue() ^ 0x5b5410ab)))
                        .getMethod(StringDecoder.decodeWithThreeKeys("",
                        (char) (SequenceGenerator.getCachedValue() ^ 0x5b541085),
                        (char) (SequenceGenerator.getCachedValue() ^ 0x5b541058),
                        (char) (KeyProviderA.getKey() ^ 0xaec72829)));
                Object[] factorArgs = new Object[0];
                Object factorValue;
                try {
                    factorValue = factorSource.invoke(null, factorArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // A mismatch reloads stepCounter and expectedRemainder from two further lookups
                // before the real work continues.
                if (signatureSize * ((Integer) factorValue).intValue() % stepModulus != expectedRemainder) {
                    Method counterSource = Class.forName(StringDecoder.decodeWithThreeKeys("",
                            (char) (SequenceGenerator.getCachedValue() ^ 0x5b5410dd),
                            (char) (SequenceGenerator.getCachedValue() ^ 0x5b541018),
                            (char) (KeyTableB.getKey() ^ 0x1498e00c)))
                            .getMethod(StringDecoder.decodeWithThreeKeys("",
                            (char) (KeyProviderA.getKey() ^ 0xaec728c2),
                            (char) (KeyTableB.getKey() ^ 0x1498e049),
                            (char) (KeyTableB.getKey() ^ 0x1498e00b)));
                    Object[] counterArgs = new Object[0];
                    Object counterValue;
                    try {
                        counterValue = counterSource.invoke(null, counterArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    stepCounter = (Integer) counterValue;
                    Method remainderSource = Class.forName(StringDecoder.decodeWithThreeKeys("",
                            (char) (SequenceGenerator.getCachedValue() ^ 0x5b54103f),
                            (char) (KeyProviderA.getKey() ^ 0xaec728f3),
                            (char) (KeyTableA.getKey() ^ 0xf3ed71f3)))
                            .getMethod(StringDecoder.decodeWithTwoKeys("",
                            (char) (SequenceGenerator.getCachedValue() ^ 0x5b541022),
                            (char) (KeyProviderA.getKey() ^ 0xaec72828)));
                    Object[] remainderArgs = new Object[0];
                    Object remainderValue;
                    try {
                        remainderValue = remainderSource.invoke(null, remainderArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    expectedRemainder = (Integer) remainderValue;
                }
                // Argument order is fixed by the parameter types given to getMethod below: the
                // input bytes first, then the two looked-up arrays.
                Object[] cipherArgs = new Object[3];
                cipherArgs[0] = keyValuesArray;
                Method secondArgSource = Class.forName(StringDecoder.decodeWithTwoKeys("",
                        (char) (SequenceGenerator.getCachedValue() ^ 0x5b5410c5),
                        (char) (KeyProviderA.getKey() ^ 0xaec7282c)))
                        .getMethod(StringDecoder.decodeWithThreeKeys("",
                        (char) (SequenceGenerator.getCachedValue() ^ 0x5b5410b4),
                        (char) (KeyProviderA.getKey() ^ 0xaec728b8),
                        (char) (SequenceGenerator.getCachedValue() ^ 0x5b5410ac)));
                Object[] secondArgArgs = new Object[0];
                Object secondArg;
                // The inner catch turns a wrapped target exception into its cause, and the outer
                // catch sends any Exception to the empty-result path; an Error is not an Exception
                // and so still propagates to the outer handler.
                try {
                    try {
                        secondArg = secondArgSource.invoke(null, secondArgArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                } catch (Exception e) {
                    break failed;
                }
                // The cast lies outside the guarded try, so a non-byte[] result throws
                // ClassCastException to the outer handler instead of falling back.
                cipherArgs[1] = (byte[]) secondArg;
                Method thirdArgSource = Class.forName(StringDecoder.decodeWithTwoKeys("",
                        (char) (KeyProviderA.getKey() ^ 0xaec728a1),
                        (char) (KeyTableB.getKey() ^ 0x1498e00e)))
                        .getMethod(StringDecoder.decodeWithTwoKeys("",
                        (char) (KeyProviderA.getKey() ^ 0xaec728d2),
                        (char) (KeyTableA.getKey() ^ 0xf3ed71f3)));
                Object[] thirdArgArgs = new Object[0];
                Object thirdArg;
                try {
                    try {
                        thirdArg = thirdArgSource.invoke(null, thirdArgArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                } catch (Exception e) {
                    break failed;
                }
                // A null result from the lookup is stored as null here; the cast accepts null.
                cipherArgs[2] = (byte[]) thirdArg;
                // The class, the method and its three parameter types are all resolved by name;
                // resolution failures are not inside a guarded try and so are rethrown.
                Method cipherMethod = Class.forName(StringDecoder.decodeWithThreeKeys("",
                        (char) (KeyTableA.getKey() ^ 0xf3ed71e7), (char) (KeyTableA.getKey() ^ 0xf3ed7179),
                        (char) (KeyTableB.getKey() ^ 0x1498e008)))
                        .getMethod(StringDecoder.decodeWithTwoKeys("",
                        (char) (KeyProviderA.getKey() ^ 0xaec7285e),
                        (char) (KeyTableA.getKey() ^ 0xf3ed71f5)),
                        Class.forName(StringDecoder.decodeWithTwoKeys("",
                        (char) (SequenceGenerator.getCachedValue() ^ 0x5b541068),
                        (char) (KeyTableA.getKey() ^ 0xf3ed71fb))),
                        Class.forName(StringDecoder.decodeWithThreeKeys("",
                        (char) (SequenceGenerator.getCachedValue() ^ 0x5b541061),
                        (char) (SequenceGenerator.getCachedValue() ^ 0x5b5410d6),
                        (char) (KeyTableB.getKey() ^ 0x1498e00f))),
                        Class.forName(StringDecoder.decodeWithTwoKeys("",
                        (char) (SequenceGenerator.getCachedValue() ^ 0x5b541070),
                        (char) (SequenceGenerator.getCachedValue() ^ 0x5b5410a8))));
                Object encrypted;
                // Only the invocation is guarded; an Exception from the method gives the empty
                // result.
                try {
                    try {
                        encrypted = cipherMethod.invoke(null, cipherArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                } catch (Exception e) {
                    break failed;
                }
                // Normal exit: the byte[] from the three-argument method is returned as it is,
                // null included.
                return (byte[]) encrypted;
            }
            // Runs only after a break out of the labeled block; this check sequence comes before
            // the empty return.
            Method checkSource = Class.forName(StringDecoder.decodeWithThreeKeys("",
                    (char) (SequenceGenerator.getCachedValue() ^ 0x5b54104b),
                    (char) (KeyTableA.getKey() ^ 0xf3ed71d5), (char) (0x1498e00a ^ KeyTableB.getKey())))
                    .getMethod(StringDecoder.decodeWithThreeKeys("",
                    (char) (SequenceGenerator.getCachedValue() ^ 0x5b5410bb),
                    (char) (KeyTableB.getKey() ^ 0x1498e03a), (char) (0x1498e00e ^ KeyTableB.getKey())));
            Object[] checkArgs = new Object[0];
            Object checkValue;
            try {
                checkValue = checkSource.invoke(null, checkArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // Checked value plus stepA, used only for the remainder test below.
            int seedX5 = ((Integer) checkValue).intValue() + stepA;
            Method factorSource = Class.forName(StringDecoder.decodeWithThreeKeys("",
                    (char) (KeyTableB.getKey() ^ 0x1498e038), (char) (KeyTableB.getKey() ^ 0x1498e0fa),
                    (char) (KeyTableB.getKey() ^ 0x1498e009)))
                    .getMethod(StringDecoder.decodeWithTwoKeys("",
                    (char) (SequenceGenerator.getCachedValue() ^ 0x5b5410b3),
                    (char) (SequenceGenerator.getCachedValue() ^ 0x5b5410a3)));
            Object[] factorArgs = new Object[0];
            Object factorValue;
            try {
                factorValue = factorSource.invoke(null, factorArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if (seedX5 * ((Integer) factorValue).intValue() % stepModulus != expectedRemainder) {
                // The counter is set to a literal while the remainder comes from a lookup.
                stepCounter = 73;
                Method remainderSource = Class.forName(StringDecoder.decodeWithTwoKeys("",
                        (char) (KeyTableB.getKey() ^ 0x1498e009), (char) (KeyTableA.getKey() ^ 0xf3ed71f3)))
                        .getMethod(StringDecoder.decodeWithThreeKeys("",
                        (char) (KeyTableB.getKey() ^ 0x1498e038),
                        (char) (KeyProviderA.getKey() ^ 0xaec728a2),
                        (char) (0xf3ed71f5 ^ KeyTableA.getKey())));
                Object[] remainderArgs = new Object[0];
                Object remainderValue;
                try {
                    remainderValue = remainderSource.invoke(null, remainderArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                expectedRemainder = (Integer) remainderValue;
            }
            // A new zero-length array is returned on each fallback rather than null.
            return new byte[0];
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Passes the current encodedConfig string to a single-parameter looked-up static method and
    // returns the byte[] it gives back, running a counter check whose modulus comes from a lookup
    // first.
    public static byte[] loadEncodedConfig() {
        try {
            // Read before the checks, so the value passed on is the one present when the method
            // started, even if another thread changes the field during the checks.
            String config = encodedConfig;
            int seedX6 = stepCounter;
            // With stepA 1 and stepCounter 39 this is (1 + 39) * 39 = 1560; the product can
            // overflow and wrap like any int multiplication.
            int residueBase = (stepA + seedX6) * seedX6;
            Method modulusSource = Class.forName(StringDecoder.decodeWithTwoKeys("",
                    (char) (SequenceGenerator.getCachedValue() ^ 0x5b5410e5),
                    (char) (SequenceGenerator.getCachedValue() ^ 0x5b5410a9)))
                    .getMethod(StringDecoder.decodeWithTwoKeys("",
                    (char) (KeyTableA.getKey() ^ 0xf3ed7140),
                    (char) (SequenceGenerator.getCachedValue() ^ 0x5b5410a8)));
            Object[] modulusArgs = new Object[0];
            Object modulusValue;
            try {
                modulusValue = modulusSource.invoke(null, modulusArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // The divisor comes from a lookup rather than stepModulus; a result of 0 would throw
            // ArithmeticException to the outer handler. For example, with a divisor of 2, 1560 % 2
            // = 0.
            int residue = residueBase % ((Integer) modulusValue).intValue();
            // The remainder is read into a local so the nested check below compares against this
            // value even though the branch later changes expectedRemainder.
            int remainder = expectedRemainder;
            if (residue != remainder) {
                int seedX7 = stepCounter;
                // Compared against the remainder read before this block
                if ((stepA + seedX7) * seedX7 % stepModulus != remainder) {
                    Method counterSource = Class.forName(StringDecoder.decodeWithTwoKeys("",
                            (char) (SequenceGenerator.getCachedValue() ^ 0x5b5410a6),
                            (char) (KeyProviderA.getKey() ^ 0xaec7282c)))
                            .getMethod(StringDecoder.decodeWithThreeKeys("",
                            (char) (KeyTableB.getKey() ^ 0x1498e0e3),
                            (char) (KeyTableA.getKey() ^ 0xf3ed71f1),
                            (char) (0x5b5410a9 ^ SequenceGenerator.getCachedValue())));
                    Object[] counterArgs = new Object[0];
                    Object counterValue;
                    try {
                        counterValue = counterSource.invoke(null, counterArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    stepCounter = (Integer) counterValue;
                    expectedRemainder = 41;
                }
                // Within this branch the nested assignments never survive: the counter is
                // overwritten with 52 here and expectedRemainder is replaced by the lookup below.
                stepCounter = 52;
                Method remainderSource = Class.forName(StringDecoder.decodeWithTwoKeys("",
                        (char) (SequenceGenerator.getCachedValue() ^ 0x5b541057),
                        (char) (KeyTableA.getKey() ^ 0xf3ed71f2)))
                        .getMethod(StringDecoder.decodeWithTwoKeys("",
                        (char) (KeyProviderA.getKey() ^ 0xaec72875),
                        (char) (SequenceGenerator.getCachedValue() ^ 0x5b5410a8)));
                Object[] remainderArgs = new Object[0];
                Object remainderValue;
                try {
                    remainderValue = remainderSource.invoke(null, remainderArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                expectedRemainder = (Integer) remainderValue;
            }
            // The parameter type is resolved by name and must match the declared type of the
            // method exactly.
            Method convertMethod = Class.forName(StringDecoder.decodeWithThreeKeys("",
                    (char) (SequenceGenerator.getCachedValue() ^ 0x5b54102b),
                    (char) (KeyTableB.getKey() ^ 0x1498e006), (char) (KeyTableA.getKey() ^ 0xf3ed71f3)))
                    .getMethod(StringDecoder.decodeWithThreeKeys("",
                    (char) (KeyProviderA.getKey() ^ 0xaec728f8),
                    (char) (KeyProviderA.getKey() ^ 0xaec72840),
                    (char) (KeyTableB.getKey() ^ 0x1498e009)),
                    Class.forName(StringDecoder.decodeWithTwoKeys("",
                    (char) (SequenceGenerator.getCachedValue() ^ 0x5b541014),
                    (char) (KeyTableA.getKey() ^ 0xf3ed71fa))));
            Object[] convertArgs = {config};
            Object mockDownloadedContents;
            try {
                // A null encodedConfig is passed through as a null argument.
                mockDownloadedContents = convertMethod.invoke(null, convertArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // The cast throws ClassCastException if the result is not a byte[]; null passes
            // through.
            return (byte[]) mockDownloadedContents;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds a string from packageID, a looked-up transform of key, type, wildcardComponent and a
    // looked-up long, each part joined by strings from StringDecoder, turns it into bytes with a
    // single-parameter lookup, and passes those bytes with eventObject to a two-parameter static
    // method.
    public static void reportEvent(int packageID, long key,
                                   String type, String wildcardComponent, Object eventObject) {
        try {
            // String concatenation turns the int packageID into its decimal text, for example 7
            // gives "7" followed by the separator.
            String prefix = packageID + StringDecoder.decodeWithThreeKeys("",
                    (char) (KeyTableA.getKey() ^ 0xf3ed7182),
                    (char) (KeyProviderA.getKey() ^ 0xaec7287a), (char) (KeyTableA.getKey() ^ 0xf3ed71f3));
            StringBuilder builder = new StringBuilder().append(prefix);
            Object[] keyArgs = new Object[1];
            Method daClazzlMethod9 = Class.forName(StringDecoder.decodeWithTwoKeys("",
                    (char) (KeyTableB.getKey() ^ 0x1498e0c5), (char) (KeyTableA.getKey() ^ 0xf3ed71f1)))
                    .getMethod(StringDecoder.decodeWithThreeKeys("",
                    (char) (SequenceGenerator.getCachedValue() ^ 0x5b541058),
                    (char) (SequenceGenerator.getCachedValue() ^ 0x5b5410e9),
                    (char) (KeyTableB.getKey() ^ 0x1498e00a)), int.class);
            // The long is narrowed to its low 32 bits to match the int parameter; for example
            // 4294967297L becomes 1 and -1L stays -1.
            keyArgs[0] = (int) key;
            Object keyValue;
            try {
                keyValue = daClazzlMethod9.invoke(null, keyArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // String concatenation writes a null type as the text "null" instead of failing.
            String clientTransactionTimestamp = builder.append(((Integer) keyValue).intValue())
                    .append(StringDecoder.decodeWithThreeKeys("", (char) (KeyTableB.getKey() ^ 0x1498e001),
                    (char) (KeyTableA.getKey() ^ 0xf3ed71b0), (char) (KeyTableA.getKey() ^ 0xf3ed71f5)))
                    .toString() + type + StringDecoder.decodeWithThreeKeys("",
                    (char) (KeyTableA.getKey() ^ 0xf3ed71c2),
                    (char) (SequenceGenerator.getCachedValue() ^ 0x5b54107d),
                    (char) (KeyTableA.getKey() ^ 0xf3ed71f2));
            // Created here but filled only after the check below, so the check has no effect on
            // the string apart from its side effects on shared state.
            StringBuilder build2 = new StringBuilder();
            int seedX = stepCounter;
            // Unlike most checks, this remainder is compared with a looked-up value rather than
            // with expectedRemainder.
            int residue = (stepA + seedX) * seedX % stepModulus;
            Method checkSource = Class.forName(StringDecoder.decodeWithTwoKeys("",
                    (char) (KeyProviderA.getKey() ^ 0xaec72851),
                    (char) (KeyTableA.getKey() ^ 0xf3ed71f2)))
                    .getMethod(StringDecoder.decodeWithTwoKeys("",
                    (char) (KeyTableA.getKey() ^ 0xf3ed718c),
                    (char) (SequenceGenerator.getCachedValue() ^ 0x5b5410ac)));
            Object[] checkArgs = new Object[0];
            Object checkValue;
            try {
                checkValue = checkSource.invoke(null, checkArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if (residue != ((Integer) checkValue).intValue()) {
                int seedX2 = stepCounter;
                if ((stepA + seedX2) * seedX2 % stepModulus != expectedRemainder) {
                    stepCounter = 23;
                    expectedRemainder = 38;
                }
                // Set unconditionally within this branch, so the 23 written by the nested branch
                // never survives.
                stepCounter = 84;
                Method remainderSource = Class.forName(StringDecoder.decodeWithTwoKeys("",
                        (char) (KeyTableA.getKey() ^ 0xf3ed710c),
                        (char) (KeyTableB.getKey() ^ 0x1498e00f)))
                        .getMethod(StringDecoder.decodeWithTwoKeys("",
                        (char) (KeyTableB.getKey() ^ 0x1498e087),
                        (char) (SequenceGenerator.getCachedValue() ^ 0x5b5410aa)));
                Object[] remainderArgs = new Object[0];
                Object remainderValue;
                try {
                    remainderValue = remainderSource.invoke(null, remainderArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                expectedRemainder = (Integer) remainderValue;
            }
            Object[] reportArgs = new Object[2];
            Object[] encodeArgs = new Object[1];
            // StringBuilder.append writes a null wildcardComponent as "null"; the separator from
            // StringDecoder follows it.
            String clientTransactionTimestampLevel3 = build2.append(clientTransactionTimestamp).append(wildcardComponent)
                    .append(StringDecoder.decodeWithTwoKeys("", (char) (KeyTableA.getKey() ^ 0xf3ed71ce),
                    (char) (KeyTableB.getKey() ^ 0x1498e00c))).toString();
            StringBuilder stringBuilder22 = new StringBuilder().append(clientTransactionTimestampLevel3);
            Method timeSource = Class.forName(StringDecoder.decodeWithTwoKeys("",
                    (char) (KeyTableA.getKey() ^ 0xf3ed7132),
                    (char) (SequenceGenerator.getCachedValue() ^ 0x5b5410a8)))
                    .getMethod(StringDecoder.decodeWithTwoKeys("",
                    (char) (KeyTableB.getKey() ^ 0x1498e089),
                    (char) (KeyProviderA.getKey() ^ 0xaec7282c)));
            Object[] timeArgs = new Object[0];
            Object timeValue;
            try {
                timeValue = timeSource.invoke(null, timeArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // The long returned by the lookup is appended as decimal text to finish the string; a
            // null result throws NullPointerException on unboxing.
            encodeArgs[0] = stringBuilder22.append(((Long) timeValue).longValue()).toString();
            Method encodeMethod = Class.forName(StringDecoder.decodeWithThreeKeys("",
                    (char) (KeyTableA.getKey() ^ 0xf3ed71ec), (char) (KeyTableA.getKey() ^ 0xf3ed712f),
                    (char) (KeyTableA.getKey() ^ 0xf3ed71f1)))
                    .getMethod(StringDecoder.decodeWithThreeKeys("",
                    (char) (SequenceGenerator.getCachedValue() ^ 0x5b5410b5),
                    (char) (SequenceGenerator.getCachedValue() ^ 0x5b5410e2),
                    (char) (KeyTableB.getKey() ^ 0x1498e00d)),
                    Class.forName(StringDecoder.decodeWithTwoKeys("",
                    (char) (KeyTableB.getKey() ^ 0x1498e093), (char) (KeyTableA.getKey() ^ 0xf3ed71fb))));
            Object encoded;
            try {
                encoded = encodeMethod.invoke(null, encodeArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // The encoded bytes go first and eventObject second, matching the two parameter types
            // given to getMethod.
            reportArgs[0] = (byte[]) encoded;
            reportArgs[1] = eventObject;
            Method daClazzlMethod11 = Class.forName(StringDecoder.decodeWithTwoKeys("",
                    (char) (SequenceGenerator.getCachedValue() ^ 0x5b54109d),
                    (char) (KeyTableB.getKey() ^ 0x1498e00e)))
                    .getMethod(StringDecoder.decodeWithThreeKeys("",
                    (char) (KeyProviderA.getKey() ^ 0xaec72884),
                    (char) (KeyProviderA.getKey() ^ 0xaec72823),
                    (char) (KeyTableB.getKey() ^ 0x1498e00b)),
                    Class.forName(StringDecoder.decodeWithThreeKeys("",
                    (char) (SequenceGenerator.getCachedValue() ^ 0x5b5410fc),
                    (char) (KeyTableB.getKey() ^ 0x1498e0d2),
                    (char) (SequenceGenerator.getCachedValue() ^ 0x5b5410ab))),
                    Class.forName(StringDecoder.decodeWithTwoKeys("",
                    (char) (KeyProviderA.getKey() ^ 0xaec72849),
                    (char) (KeyTableB.getKey() ^ 0x1498e004))));
            try {
                daClazzlMethod11.invoke(null, reportArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Gets an index from a declared no-argument method, creates a SessionThread from that index
    // and the first two arguments, passes wildcardComponent to an instance method on it, and then
    // passes the thread, the index, both strings and a possibly null wildcardComponent to a
    // five-parameter declared static method.
    public static void registerSession(String clientTransactionTimestamp,
                                       String errorDetailsFileName,
                                       String wildcardComponent) {
        try {
            int seedX = stepCounter;
            // On a mismatch the counter is reloaded from a lookup and the remainder is set to 55.
            if ((stepA + seedX) * seedX % stepModulus != expectedRemainder) {
                Method counterSource = Class.forName(StringDecoder.decodeWithThreeKeys("",
                        (char) (KeyTableA.getKey() ^ 0xf3ed710c),
                        (char) (SequenceGenerator.getCachedValue() ^ 0x5b5410e2),
                        (char) (SequenceGenerator.getCachedValue() ^ 0x5b5410af)))
                        .getMethod(StringDecoder.decodeWithThreeKeys("",
                        (char) (SequenceGenerator.getCachedValue() ^ 0x5b54103f),
                        (char) (KeyTableB.getKey() ^ 0x1498e038), (char) (KeyTableA.getKey() ^ 0xf3ed71f5)));
                Object[] counterArgs = new Object[0];
                Object counterValue;
                try {
                    counterValue = counterSource.invoke(null, counterArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                stepCounter = (Integer) counterValue;
                expectedRemainder = 55;
            }
            Method daClazzlMethod3 = Class.forName(StringDecoder.decodeWithTwoKeys("",
                    (char) (KeyTableB.getKey() ^ 0x1498e017),
                    (char) (SequenceGenerator.getCachedValue() ^ 0x5b5410a3)))
                    .getDeclaredMethod(StringDecoder.decodeWithTwoKeys("",
                    (char) (SequenceGenerator.getCachedValue() ^ 0x5b5410b7),
                    (char) (KeyTableA.getKey() ^ 0xf3ed71f4)));
            Object[] indexArgs = new Object[0];
            Object indexValue;
            try {
                indexValue = daClazzlMethod3.invoke(null, indexArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // Unboxing a null result throws NullPointerException at the next line; the boxed form
            // is kept for the later invoke.
            Integer seedIndex = (Integer) indexValue;
            int seedIndexValue = seedIndex;
            int seedX8 = stepCounter;
            if ((stepA + seedX8) * seedX8 % stepModulus != expectedRemainder) {
                stepCounter = 38;
                Method remainderSource = Class.forName(StringDecoder.decodeWithTwoKeys("",
                        (char) (KeyProviderA.getKey() ^ 0xaec7289b),
                        (char) (KeyTableA.getKey() ^ 0xf3ed71f7)))
                        .getMethod(StringDecoder.decodeWithThreeKeys("",
                        (char) (KeyTableA.getKey() ^ 0xf3ed7159),
                        (char) (KeyProviderA.getKey() ^ 0xaec728e1),
                        (char) (KeyTableB.getKey() ^ 0x1498e00a)));
                Object[] remainderArgs = new Object[0];
                Object remainderValue;
                try {
                    remainderValue = remainderSource.invoke(null, remainderArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                expectedRemainder = (Integer) remainderValue;
            }
            // The SessionThread is built only after the index is known and both checks have run.
            SessionThread sessionThread = new SessionThread(seedIndexValue, clientTransactionTimestamp,
                    errorDetailsFileName);
            Method daClazzlMethod6 = Class.forName(StringDecoder.decodeWithThreeKeys("",
                    (char) (KeyProviderA.getKey() ^ 0xaec72897), (char) (KeyTableA.getKey() ^ 0xf3ed716d),
                    (char) (KeyTableA.getKey() ^ 0xf3ed71f3)))
                    .getMethod(StringDecoder.decodeWithThreeKeys("",
                    (char) (KeyProviderA.getKey() ^ 0xaec728e6), (char) (KeyTableA.getKey() ^ 0xf3ed71ad),
                    (char) (KeyTableA.getKey() ^ 0xf3ed71f6)),
                    Class.forName(StringDecoder.decodeWithThreeKeys("",
                    (char) (KeyProviderA.getKey() ^ 0xaec72817),
                    (char) (KeyTableB.getKey() ^ 0x1498e005), (char) (KeyTableA.getKey() ^ 0xf3ed71f5))));
            Object[] objArr9 = {wildcardComponent};
            try {
                // An instance call: sessionThread is the receiver and it gets the raw
                // wildcardComponent, which may still be empty here.
                daClazzlMethod6.invoke(sessionThread, objArr9);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // An empty string becomes null for the later call while other values pass through, so
            // "" gives null and "x" gives "x". A null wildcardComponent throws
            // NullPointerException here, after the instance call above has already run.
            String nullString = wildcardComponent.isEmpty() ? null : wildcardComponent;
            Method daClazzlMethod33 = Class.forName(StringDecoder.decodeWithTwoKeys("",
                    (char) (SequenceGenerator.getCachedValue() ^ 0x5b5410fb),
                    (char) (KeyProviderA.getKey() ^ 0xaec7282f)))
                    .getDeclaredMethod(StringDecoder.decodeWithTwoKeys("",
                    (char) (KeyTableA.getKey() ^ 0xf3ed719e), (char) (KeyProviderA.getKey() ^ 0xaec72820)),
                    Class.forName(StringDecoder.decodeWithThreeKeys("",
                    (char) (KeyTableA.getKey() ^ 0xf3ed7156),
                    (char) (SequenceGenerator.getCachedValue() ^ 0x5b54103c),
                    (char) (SequenceGenerator.getCachedValue() ^ 0x5b5410a8))), int.class,
                    Class.forName(StringDecoder.decodeWithThreeKeys("",
                    (char) (KeyProviderA.getKey() ^ 0xaec72875),
                    (char) (KeyTableB.getKey() ^ 0x1498e012), (char) (0xf3ed71f3 ^ KeyTableA.getKey()))),
                    Class.forName(StringDecoder.decodeWithThreeKeys("",
                    (char) (KeyTableA.getKey() ^ 0xf3ed7119), (char) (KeyTableB.getKey() ^ 0x1498e0f7),
                    (char) (0xf3ed71f5 ^ KeyTableA.getKey()))),
                    Class.forName(StringDecoder.decodeWithThreeKeys("",
                    (char) (KeyTableA.getKey() ^ 0xf3ed7193), (char) (KeyTableA.getKey() ^ 0xf3ed7172),
                    (char) (KeyProviderA.getKey() ^ 0xaec7282c))));
            // The boxed Integer is matched to the int.class parameter, since reflection unboxes
            // wrapper arguments for primitive parameters.
            Object[] objArr11 = {sessionThread, seedIndex, clientTransactionTimestamp, errorDetailsFileName, nullString};
            try {
                daClazzlMethod33.invoke(null, objArr11);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Passes the current encryptedKey string to a single-parameter looked-up static method and
    // returns its byte[] result, after a nested counter check.
    public static byte[] loadEncryptedKey() {
        try {
            // Snapshot taken before the checks, so the argument is the value present when the
            // method started.
            String key = encryptedKey;
            int seedX9 = stepCounter;
            int seedY8 = stepA;
            int seedZ5 = stepModulus;
            // Written as (x + y) * x, the same value as the usual check; with the starting values
            // it is 1560 % 2 = 0.
            if ((seedX9 + seedY8) * seedX9 % seedZ5 != expectedRemainder) {
                // Uses the values read before this block
                if (seedX9 * (seedY8 + seedX9) % seedZ5 != 0) {
                    stepCounter = 46;
                    Method remainderSource = Class.forName(StringDecoder.decodeWithTwoKeys("",
                            (char) (SequenceGenerator.getCachedValue() ^ 0x5b541015),
                            (char) (KeyProviderA.getKey() ^ 0xaec7282e)))
                            .getMethod(StringDecoder.decodeWithTwoKeys("",
                            (char) (KeyTableB.getKey() ^ 0x1498e050),
                            (char) (KeyTableB.getKey() ^ 0x1498e00e)));
                    Object[] remainderArgs = new Object[0];
                    Object remainderValue;
                    try {
                        remainderValue = remainderSource.invoke(null, remainderArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    expectedRemainder = (Integer) remainderValue;
                }
                // Runs whenever the outer check fails, whether or not the inner branch ran, so the
                // counter is always reloaded on that path.
                Method counterSource = Class.forName(StringDecoder.decodeWithThreeKeys("",
                        (char) (KeyProviderA.getKey() ^ 0xaec72879),
                        (char) (KeyProviderA.getKey() ^ 0xaec728cb),
                        (char) (KeyTableA.getKey() ^ 0xf3ed71f3)))
                        .getMethod(StringDecoder.decodeWithTwoKeys("",
                        (char) (KeyTableA.getKey() ^ 0xf3ed71f7), (char) (KeyTableB.getKey() ^ 0x1498e00f)));
                Object[] counterArgs = new Object[0];
                Object counterValue;
                try {
                    counterValue = counterSource.invoke(null, counterArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                stepCounter = (Integer) counterValue;
                Method remainderSource = Class.forName(StringDecoder.decodeWithTwoKeys("",
                        (char) (KeyTableB.getKey() ^ 0x1498e005),
                        (char) (SequenceGenerator.getCachedValue() ^ 0x5b5410ab)))
                        .getMethod(StringDecoder.decodeWithTwoKeys("",
                        (char) (KeyProviderA.getKey() ^ 0xaec72894),
                        (char) (KeyTableB.getKey() ^ 0x1498e009)));
                Object[] remainderArgs = new Object[0];
                Object remainderValue;
                try {
                    remainderValue = remainderSource.invoke(null, remainderArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                expectedRemainder = (Integer) remainderValue;
            }
            Method daClazzlMethod8 = Class.forName(StringDecoder.decodeWithTwoKeys("",
                    (char) (KeyTableB.getKey() ^ 0x1498e0f8), (char) (KeyTableB.getKey() ^ 0x1498e00a)))
                    .getMethod(StringDecoder.decodeWithTwoKeys("",
                    (char) (KeyProviderA.getKey() ^ 0xaec728b5),
                    (char) (KeyTableB.getKey() ^ 0x1498e008)),
                    Class.forName(StringDecoder.decodeWithThreeKeys("",
                    (char) (KeyTableA.getKey() ^ 0xf3ed71e3), (char) (KeyTableB.getKey() ^ 0x1498e089),
                    (char) (KeyProviderA.getKey() ^ 0xaec7282e))));
            Object[] objArr22 = {key};
            Object encryptedKeyBytes;
            try {
                encryptedKeyBytes = daClazzlMethod8.invoke(null, objArr22);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // The cast throws ClassCastException for any result other than a byte[] or null.
            return (byte[]) encryptedKeyBytes;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Stores builderObject under the contents of keyBytes while holding the map's lock, then runs
    // two counter checks after releasing it.
    public static void putEntry(byte[] keyBytes, Object builderObject) {
        try {
            synchronized (entriesByKey) {
                // ByteBuffer.wrap does not copy, and ByteBuffer equality and hashing use the
                // remaining bytes, so two arrays with equal contents map to the same entry and the
                // second put replaces the first. Changing keyBytes afterwards changes the stored
                // key's hash and can make the entry unreachable; a null keyBytes throws
                // NullPointerException.
                entriesByKey.put(ByteBuffer.wrap(keyBytes), builderObject);
            }
            // The checks run after the synchronized block ends, so they do not hold up other
            // threads waiting on the map.
            int seedX = stepCounter;
            // Compared against 0 instead of expectedRemainder; with stepA 1 and stepModulus 2 the
            // product is even, so the branch is skipped.
            if (seedX * (stepA + seedX) % stepModulus != 0) {
                Method counterSource = Class.forName(StringDecoder.decodeWithThreeKeys("",
                        (char) (SequenceGenerator.getCachedValue() ^ 0x5b5410ba),
                        (char) (KeyProviderA.getKey() ^ 0xaec7283d),
                        (char) (KeyTableB.getKey() ^ 0x1498e00e)))
                        .getMethod(StringDecoder.decodeWithThreeKeys("",
                        (char) (SequenceGenerator.getCachedValue() ^ 0x5b541095),
                        (char) (KeyTableA.getKey() ^ 0xf3ed7141),
                        (char) (SequenceGenerator.getCachedValue() ^ 0x5b5410aa)));
                Object[] counterArgs = new Object[0];
                Object counterValue;
                try {
                    counterValue = counterSource.invoke(null, counterArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                stepCounter = (Integer) counterValue;
                Method remainderSource = Class.forName(StringDecoder.decodeWithTwoKeys("",
                        (char) (SequenceGenerator.getCachedValue() ^ 0x5b5410a3),
                        (char) (KeyProviderA.getKey() ^ 0xaec72820)))
                        .getMethod(StringDecoder.decodeWithThreeKeys("",
                        (char) (KeyProviderA.getKey() ^ 0xaec72840),
                        (char) (KeyTableA.getKey() ^ 0xf3ed7141), (char) (KeyTableA.getKey() ^ 0xf3ed71f5)));
                Object[] remainderArgs = new Object[0];
                Object remainderValue;
                try {
                    remainderValue = remainderSource.invoke(null, remainderArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                expectedRemainder = (Integer) remainderValue;
            }
            int seedX2 = stepCounter;
            // Reads the counter again, so a value loaded by the previous branch is what gets
            // checked here.
            if (seedX2 * (stepA + seedX2) % stepModulus != 0) {
                stepCounter = 17;
                Method remainderSource = Class.forName(StringDecoder.decodeWithThreeKeys("",
                        (char) (KeyTableA.getKey() ^ 0xf3ed713b), (char) (KeyTableA.getKey() ^ 0xf3ed7153),
                        (char) (KeyTableA.getKey() ^ 0xf3ed71f5)))
                        .getMethod(StringDecoder.decodeWithThreeKeys("",
                        (char) (KeyTableB.getKey() ^ 0x1498e038),
                        (char) (SequenceGenerator.getCachedValue() ^ 0x5b541071),
                        (char) (0xf3ed71f5 ^ KeyTableA.getKey())));
                Object[] remainderArgs = new Object[0];
                Object remainderValue;
                try {
                    remainderValue = remainderSource.invoke(null, remainderArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                expectedRemainder = (Integer) remainderValue;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Passes encryptedBytes and two looked-up byte arrays to a three-parameter static method and
    // returns its result as a String in the platform default charset. Any Exception from the three
    // invokes or from building the string gives "" and skips the checks at the end.
    public static String decryptBytes(byte[] encryptedBytes) {
        try {
            // The order of the three slots matches the parameter types resolved for the final
            // lookup below.
            Object[] projectToken = new Object[3];
            projectToken[0] = encryptedBytes;
            Method daClazzlMethod23 = Class.forName(StringDecoder.decodeWithThreeKeys("",
                    (char) (SequenceGenerator.getCachedValue() ^ 0x5b54107c),
                    (char) (SequenceGenerator.getCachedValue() ^ 0x5b54108d),
                    (char) (SequenceGenerator.getCachedValue() ^ 0x5b5410af)))
                    .getMethod(StringDecoder.decodeWithTwoKeys("",
                    (char) (SequenceGenerator.getCachedValue() ^ 0x5b5410a5),
                    (char) (KeyTableA.getKey() ^ 0xf3ed71fb)));
            Object[] secondArgArgs = new Object[0];
            Object secondArg;
            try {
                try {
                    secondArg = daClazzlMethod23.invoke(null, secondArgArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Exception e) {
                // A failure here returns early, before the later lookups are even resolved.
                return "";
            }
            projectToken[1] = (byte[]) secondArg;
            Method daClazzlMethod24 = Class.forName(StringDecoder.decodeWithTwoKeys("",
                    (char) (SequenceGenerator.getCachedValue() ^ 0x5b5410e3),
                    (char) (KeyProviderA.getKey() ^ 0xaec7282d)))
                    .getMethod(StringDecoder.decodeWithThreeKeys("",
                    (char) (KeyTableB.getKey() ^ 0x1498e09d), (char) (KeyTableA.getKey() ^ 0xf3ed7110),
                    (char) (KeyTableB.getKey() ^ 0x1498e00a)));
            Object[] thirdArgArgs = new Object[0];
            Object thirdArg;
            try {
                try {
                    thirdArg = daClazzlMethod24.invoke(null, thirdArgArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Exception e) {
                return "";
            }
            projectToken[2] = (byte[]) thirdArg;
            Method daClazzlMethod25 = Class.forName(StringDecoder.decodeWithThreeKeys("",
                    (char) (SequenceGenerator.getCachedValue() ^ 0x5b541035),
                    (char) (KeyProviderA.getKey() ^ 0xaec7287b),
                    (char) (KeyTableB.getKey() ^ 0x1498e008)))
                    .getMethod(StringDecoder.decodeWithThreeKeys("",
                    (char) (KeyProviderA.getKey() ^ 0xaec72826),
                    (char) (KeyTableB.getKey() ^ 0x1498e058), (char) (0x1498e008 ^ KeyTableB.getKey())),
                    Class.forName(StringDecoder.decodeWithTwoKeys("",
                    (char) (SequenceGenerator.getCachedValue() ^ 0x5b5410e7),
                    (char) (KeyProviderA.getKey() ^ 0xaec7282f))),
                    Class.forName(StringDecoder.decodeWithThreeKeys("",
                    (char) (SequenceGenerator.getCachedValue() ^ 0x5b5410b0),
                    (char) (SequenceGenerator.getCachedValue() ^ 0x5b5410d7),
                    (char) (KeyTableA.getKey() ^ 0xf3ed71f2))),
                    Class.forName(StringDecoder.decodeWithTwoKeys("",
                    (char) (KeyProviderA.getKey() ^ 0xaec72894),
                    (char) (KeyTableB.getKey() ^ 0x1498e00d))));
            Object decrypted;
            try {
                try {
                    // The whole three-slot array is passed as the argument list.
                    decrypted = daClazzlMethod25.invoke(null, projectToken);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Exception e) {
                return "";
            }
            byte[] decryptedBytes = (byte[]) decrypted;
            String decryptedString;
            try {
                // The default charset is used, which should match the charset used when the bytes
                // were made; a null result throws NullPointerException, caught below to give "".
                decryptedString = new String(decryptedBytes);
            } catch (Exception e) {
                return "";
            }
            Method daClazzlMethod26 = Class.forName(StringDecoder.decodeWithThreeKeys("",
                    (char) (KeyProviderA.getKey() ^ 0xaec728c3),
                    (char) (KeyProviderA.getKey() ^ 0xaec72813), (char) (KeyTableA.getKey() ^ 0xf3ed71f6)))
                    .getMethod(StringDecoder.decodeWithTwoKeys("",
                    (char) (KeyTableA.getKey() ^ 0xf3ed71c9),
                    (char) (SequenceGenerator.getCachedValue() ^ 0x5b5410a9)));
            Object[] firstTermArgs = new Object[0];
            Object firstTerm;
            try {
                firstTerm = daClazzlMethod26.invoke(null, firstTermArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int seedX11 = (Integer) firstTerm;
            Method daClazzlMethod27 = Class.forName(StringDecoder.decodeWithThreeKeys("",
                    (char) (SequenceGenerator.getCachedValue() ^ 0x5b5410d3),
                    (char) (KeyTableB.getKey() ^ 0x1498e0db),
                    (char) (SequenceGenerator.getCachedValue() ^ 0x5b5410aa)))
                    .getMethod(StringDecoder.decodeWithTwoKeys("",
                    (char) (KeyProviderA.getKey() ^ 0xaec7280c), (char) (KeyTableA.getKey() ^ 0xf3ed71fa)));
            Object[] secondTermArgs = new Object[0];
            Object secondTerm;
            try {
                secondTerm = daClazzlMethod27.invoke(null, secondTermArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // Sum of two looked-up Integers; the product with a third lookup below can overflow
            // and wrap.
            int sum = seedX11 + ((Integer) secondTerm).intValue();
            Method daClazzlMethod15 = Class.forName(StringDecoder.decodeWithThreeKeys("",
                    (char) (KeyTableB.getKey() ^ 0x1498e0c3), (char) (KeyTableB.getKey() ^ 0x1498e08e),
                    (char) (0xaec7282d ^ KeyProviderA.getKey())))
                    .getMethod(StringDecoder.decodeWithTwoKeys("",
                    (char) (KeyTableB.getKey() ^ 0x1498e04a),
                    (char) (SequenceGenerator.getCachedValue() ^ 0x5b5410ad)));
            Object[] factorArgs = new Object[0];
            Object factorValue;
            try {
                factorValue = daClazzlMethod15.invoke(null, factorArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int product = sum * ((Integer) factorValue).intValue();
            int seedZ7 = stepModulus;
            // Java's % keeps the dividend's sign, so a negative product such as -3 gives -1 and
            // fails against a remainder of 0.
            if (product % seedZ7 != expectedRemainder) {
                int seedX12 = stepCounter;
                // Tested against 0 here; when it fails the counter is reloaded and the remainder
                // set to 29, but the block below overwrites both anyway.
                if (seedX12 * (stepA + seedX12) % seedZ7 != 0) {
                    Method counterSource = Class.forName(StringDecoder.decodeWithThreeKeys("",
                            (char) (SequenceGenerator.getCachedValue() ^ 0x5b54104b),
                            (char) (SequenceGenerator.getCachedValue() ^ 0x5b5410a9),
                            (char) (KeyTableA.getKey() ^ 0xf3ed71f0)))
                            .getMethod(StringDecoder.decodeWithThreeKeys("",
                            (char) (KeyTableA.getKey() ^ 0xf3ed7188),
                            (char) (KeyTableB.getKey() ^ 0x1498e0ce),
                            (char) (KeyTableB.getKey() ^ 0x1498e00b)));
                    Object[] counterArgs = new Object[0];
                    Object counterValue;
                    try {
                        counterValue = counterSource.invoke(null, counterArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    stepCounter = (Integer) counterValue;
                    expectedRemainder = 29;
                }
                Method counterSource = Class.forName(StringDecoder.decodeWithTwoKeys("",
                        (char) (KeyTableB.getKey() ^ 0x1498e043), (char) (KeyTableA.getKey() ^ 0xf3ed71fa)))
                        .getMethod(StringDecoder.decodeWithTwoKeys("",
                        (char) (KeyProviderA.getKey() ^ 0xaec72888),
                        (char) (KeyTableA.getKey() ^ 0xf3ed71f4)));
                Object[] counterArgs = new Object[0];
                Object counterValue;
                try {
                    counterValue = counterSource.invoke(null, counterArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                stepCounter = (Integer) counterValue;
                // On this branch the final state is always a looked-up counter with the remainder
                // 72.
                expectedRemainder = 72;
            }
            // The decrypted string is returned whatever the checks found; they only change shared
            // state.
            return decryptedString;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Appends keyBytesBuffer to destinationKeyBytesBufferList, then maps decoyMethodName1 joined
    // by a separator to decoyMethodName2 onto the object currently stored for that buffer in
    // entriesByKey.
    private static void collectEntry(ByteBuffer keyBytesBuffer,
                                     List<ByteBuffer> destinationKeyBytesBufferList,
                                     Map<String, Object> findingDetailsMap,
                                     String decoyMethodName1,
                                     String decoyMethodName2) {
        try {
            // Added before anything that can fail, so if a check lookup throws, the buffer is
            // already in the list while the map entry is never written.
            destinationKeyBytesBufferList.add(keyBytesBuffer);
            // The key is the two names joined by a separator from StringDecoder, so equal pairs
            // overwrite each other in findingDetailsMap.
            String destinationMapKey = decoyMethodName1 + StringDecoder.decodeWithTwoKeys("",
                    (char) (SequenceGenerator.getCachedValue() ^ 0x5b541052),
                    (char) (SequenceGenerator.getCachedValue() ^ 0x5b5410a8)) + decoyMethodName2;
            int packageNameIndex16 = stepCounter;
            if ((stepA + packageNameIndex16) * packageNameIndex16 % stepModulus != expectedRemainder) {
                Method daClazzlMethod16 = Class.forName(StringDecoder.decodeWithTwoKeys("",
                        (char) (KeyProviderA.getKey() ^ 0xaec72845),
                        (char) (KeyTableB.getKey() ^ 0x1498e00a)))
                        .getMethod(StringDecoder.decodeWithThreeKeys("",
                        (char) (KeyTableA.getKey() ^ 0xf3ed71dd), (char) (KeyTableA.getKey() ^ 0xf3ed7145),
                        (char) (KeyTableB.getKey() ^ 0x1498e008)));
                Object[] counterArgs = new Object[0];
                Object counterValue;
                try {
                    counterValue = daClazzlMethod16.invoke(null, counterArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                stepCounter = (Integer) counterValue;
                expectedRemainder = 28;
            }
            // Read without locking the map; a buffer that is no longer present yields null, which
            // HashMap accepts as a value.
            findingDetailsMap.put(destinationMapKey, entriesByKey.get(keyBytesBuffer));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Gets an id from a declared no-argument method, creates a SessionThread from it and the two
    // names, passes context to an instance method on the thread, then passes the thread, the id,
    // both names and context to a five-parameter declared static method.
    public static void startSession(String entryKeyName,
                                    String srcFileName,
                                    Context context) {
        try {
            Method daClazzlMethod17 = Class.forName(StringDecoder.decodeWithThreeKeys("",
                    (char) (KeyTableA.getKey() ^ 0xf3ed71a6),
                    (char) (SequenceGenerator.getCachedValue() ^ 0x5b541095),
                    (char) (SequenceGenerator.getCachedValue() ^ 0x5b5410ab)))
                    .getDeclaredMethod(StringDecoder.decodeWithThreeKeys("",
                    (char) (SequenceGenerator.getCachedValue() ^ 0x5b541062),
                    (char) (KeyTableA.getKey() ^ 0xf3ed7145), (char) (KeyTableA.getKey() ^ 0xf3ed71f2)));
            Object[] objArr17 = new Object[0];
            Object threadIdValue;
            try {
                threadIdValue = daClazzlMethod17.invoke(null, objArr17);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // Kept as Integer for the later invoke, where it fills an int.class slot; unboxing on
            // the next line throws if the lookup returned null.
            Integer seedX14 = (Integer) threadIdValue;
            int timerThreadId = seedX14;
            SessionThread sessionThread = new SessionThread(timerThreadId, entryKeyName, srcFileName);
            int seedY16 = stepCounter;
            // Same product as the usual check, tested below against 0 with a looked-up divisor; a
            // divisor of 0 throws ArithmeticException.
            int residueBase = seedY16 * (stepA + seedY16);
            Method modulusSource = Class.forName(StringDecoder.decodeWithTwoKeys("",
                    (char) (KeyTableB.getKey() ^ 0x1498e02e),
                    (char) (KeyProviderA.getKey() ^ 0xaec72820)))
                    .getMethod(StringDecoder.decodeWithTwoKeys("",
                    (char) (KeyTableB.getKey() ^ 0x1498e0ba),
                    (char) (KeyProviderA.getKey() ^ 0xaec72821)));
            Object[] modulusArgs = new Object[0];
            Object modulusValue;
            try {
                modulusValue = modulusSource.invoke(null, modulusArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // A mismatch sets literal values 34 and 54 rather than loading them.
            if (residueBase % ((Integer) modulusValue).intValue() != 0) {
                stepCounter = 34;
                expectedRemainder = 54;
            }
            Method daClazzlMethod18 = Class.forName(StringDecoder.decodeWithThreeKeys("",
                    (char) (SequenceGenerator.getCachedValue() ^ 0x5b541065),
                    (char) (SequenceGenerator.getCachedValue() ^ 0x5b5410fd),
                    (char) (SequenceGenerator.getCachedValue() ^ 0x5b5410aa)))
                    .getMethod(StringDecoder.decodeWithThreeKeys("",
                    (char) (KeyTableA.getKey() ^ 0xf3ed71ad), (char) (KeyTableB.getKey() ^ 0x1498e0d9),
                    (char) (KeyProviderA.getKey() ^ 0xaec72829)),
                    Class.forName(StringDecoder.decodeWithTwoKeys("",
                    (char) (KeyTableA.getKey() ^ 0xf3ed7185),
                    (char) (SequenceGenerator.getCachedValue() ^ 0x5b5410ac))));
            Object[] contextArgs = {context};
            try {
                // context goes to an instance method of sessionThread before the thread is handed
                // to the five-argument call.
                daClazzlMethod18.invoke(sessionThread, contextArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int seedY18 = stepCounter;
            if ((stepA + seedY18) * seedY18 % stepModulus != expectedRemainder) {
                // The counter is set to 96 before the remainder is reloaded from a lookup.
                stepCounter = 96;
                Method daClazzlMethod19 = Class.forName(StringDecoder.decodeWithTwoKeys("",
                        (char) (KeyProviderA.getKey() ^ 0xaec7282b),
                        (char) (KeyTableA.getKey() ^ 0xf3ed71f1)))
                        .getMethod(StringDecoder.decodeWithThreeKeys("",
                        (char) (KeyTableA.getKey() ^ 0xf3ed71d5),
                        (char) (KeyProviderA.getKey() ^ 0xaec7286f),
                        (char) (KeyProviderA.getKey() ^ 0xaec7282d)));
                Object[] objArr20 = new Object[0];
                Object remainderValue;
                try {
                    remainderValue = daClazzlMethod19.invoke(null, objArr20);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                expectedRemainder = (Integer) remainderValue;
            }
            // The second parameter is int.class and the other four types are resolved by name;
            // getDeclaredMethod allows a non-public target but does not search superclasses.
            Method daClazzlMethod20 = Class.forName(StringDecoder.decodeWithTwoKeys("",
                    (char) (KeyTableA.getKey() ^ 0xf3ed71e4), (char) (KeyTableA.getKey() ^ 0xf3ed71f3)))
                    .getDeclaredMethod(StringDecoder.decodeWithTwoKeys("",
                    (char) (SequenceGenerator.getCachedValue() ^ 0x5b5410b2),
                    (char) (KeyProviderA.getKey() ^ 0xaec7282f)),
                    Class.forName(StringDecoder.decodeWithTwoKeys("",
                    (char) (SequenceGenerator.getCachedValue() ^ 0x5b5410b4),
                    (char) (SequenceGenerator.getCachedValue() ^ 0x5b5410a9))), int.class,
                    Class.forName(StringDecoder.decodeWithTwoKeys("",
                    (char) (KeyProviderA.getKey() ^ 0xaec72809),
                    (char) (SequenceGenerator.getCachedValue() ^ 0x5b5410ad))),
                    Class.forName(StringDecoder.decodeWithThreeKeys("",
                    (char) (KeyProviderA.getKey() ^ 0xaec72852),
                    (char) (KeyTableB.getKey() ^ 0x1498e0c4), (char) (KeyTableB.getKey() ^ 0x1498e00a))),
                    Class.forName(StringDecoder.decodeWithTwoKeys("",
                    (char) (KeyTableB.getKey() ^ 0x1498e055), (char) (KeyTableB.getKey() ^ 0x1498e00e))));
            // Argument order must match the five parameter types above: the thread, the boxed id,
            // the two names and then context.
            Object[] startArgs = {sessionThread, seedX14, entryKeyName, srcFileName, context};
            try {
                daClazzlMethod20.invoke(null, startArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            } catch (Exception e) {
                throw e;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Tells whether a thread with the id derived from the given value is running in this thread group or any parent.
     */
    private static boolean isThreadAlive(String sessionThreadId) {
        try {
            Object[] idArgs = new Object[1];
            // Throws NumberFormatException for text that is not a decimal int, for example "12a";
            // "123" gives 123.
            int inSessThreadId = Integer.parseInt(sessionThreadId);
            Method daClazzlMethod7 = Class.forName(StringDecoder.decodeWithTwoKeys("",
                    (char) (KeyTableA.getKey() ^ 0xf3ed711b), (char) (KeyTableA.getKey() ^ 0xf3ed71f6)))
                    .getMethod(StringDecoder.decodeWithTwoKeys("",
                    (char) (KeyTableA.getKey() ^ 0xf3ed712c), (char) (KeyTableA.getKey() ^ 0xf3ed71f2)),
                    int.class);
            idArgs[0] = inSessThreadId;
            Object filSessThreadId;
            try {
                // The parsed value is passed through a looked-up int-parameter method, and the
                // thread search uses its result rather than the parsed number.
                filSessThreadId = daClazzlMethod7.invoke(null, idArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int filthreadId = (Integer) filSessThreadId;
            // The search starts at the calling thread's group and climbs through each parent until
            // getParent returns null at the root.
            ThreadGroup findThreadGroup = Thread.currentThread().getThreadGroup();
            while (findThreadGroup != null) {
                int findThreadGroupThreadsCount = findThreadGroup.activeCount();
                Thread[] findThreadGroupThreadsArray = new Thread[findThreadGroupThreadsCount];
                // enumerate with recurse true also copies threads from subgroups, so each pass
                // sees the group's whole subtree; activeCount gives the array size.
                findThreadGroup.enumerate(findThreadGroupThreadsArray, true);
                int findThreadGroupThreadsIndex = 0;
                while (true) {
                    // This check runs before the bound test on every pass, including the pass that
                    // ends the scan, so it runs one time more than there are slots.
                    int seedX = stepCounter;
                    if (seedX * (stepA + seedX) % stepModulus != 0) {
                        Method counterSource = Class.forName(StringDecoder.decodeWithThreeKeys("",
                                (char) (KeyProviderA.getKey() ^ 0xaec728ce),
                                (char) (SequenceGenerator.getCachedValue() ^ 0x5b5410df),
                                (char) (KeyTableA.getKey() ^ 0xf3ed71f3)))
                                .getMethod(StringDecoder.decodeWithTwoKeys("",
                                (char) (KeyTableA.getKey() ^ 0xf3ed7176),
                                (char) (KeyProviderA.getKey() ^ 0xaec7282d)));
                        Object[] counterArgs = new Object[0];
                        Object counterValue;
                        try {
                            counterValue = counterSource.invoke(null, counterArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        stepCounter = (Integer) counterValue;
                        Method remainderSource = Class.forName(StringDecoder.decodeWithThreeKeys("",
                                (char) (KeyTableA.getKey() ^ 0xf3ed7158),
                                (char) (SequenceGenerator.getCachedValue() ^ 0x5b5410a5),
                                (char) (KeyProviderA.getKey() ^ 0xaec7282f)))
                                .getMethod(StringDecoder.decodeWithThreeKeys("",
                                (char) (KeyProviderA.getKey() ^ 0xaec72824),
                                (char) (KeyProviderA.getKey() ^ 0xaec72812),
                                (char) (KeyTableB.getKey() ^ 0x1498e00c)));
                        Object[] remainderArgs = new Object[0];
                        Object remainderValue;
                        try {
                            remainderValue = remainderSource.invoke(null, remainderArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        expectedRemainder = (Integer) remainderValue;
                    }
                    if (findThreadGroupThreadsIndex >= findThreadGroupThreadsCount) {
                        break;
                    }
                    // Thread.getId returns a long and the int id is widened for the comparison, so
                    // id 7 matches 7L; the first match returns at once.
                    if (findThreadGroupThreadsArray[findThreadGroupThreadsIndex].getId() == filthreadId) {
                        return true;
                    }
                    findThreadGroupThreadsIndex++;
                }
                // Moving to the parent rescans threads already seen in the child group, since the
                // recursive enumerate includes them again.
                findThreadGroup = findThreadGroup.getParent();
                int seedX2 = stepCounter;
                if (seedX2 * (stepA + seedX2) % stepModulus != 0) {
                    stepCounter = 45;
                    Method remainderSource = Class.forName(StringDecoder.decodeWithTwoKeys("",
                            (char) (KeyProviderA.getKey() ^ 0xaec72824),
                            (char) (KeyTableB.getKey() ^ 0x1498e005)))
                            .getMethod(StringDecoder.decodeWithTwoKeys("",
                            (char) (KeyProviderA.getKey() ^ 0xaec728fa),
                            (char) (KeyTableA.getKey() ^ 0xf3ed71f2)));
                    Object[] remainderArgs = new Object[0];
                    Object remainderValue;
                    try {
                        remainderValue = remainderSource.invoke(null, remainderArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    expectedRemainder = (Integer) remainderValue;
                }
            }
            // Reached only after the root group has been scanned without a match.
            return false;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Tells whether more than 10000 units lie between the parsed timestamp and the given one.
     */
    private static boolean isExpired(String timestampString,
                                     long timestamp) {
        try {
            // The residue is computed and compared with a snapshot of expectedRemainder; the
            // branch updates only shared state.
            int seedX = stepCounter;
            int currentResidue = (stepA + seedX) * seedX % stepModulus;
            int seedW = expectedRemainder;
            // Stays false, so the result below depends only on the time difference.
            boolean expired = false;
            if (currentResidue != seedW) {
                Method daClazzlMethod12 = Class.forName(StringDecoder.decodeWithTwoKeys("",
                        (char) (KeyTableA.getKey() ^ 0xf3ed7183),
                        (char) (SequenceGenerator.getCachedValue() ^ 0x5b5410a2)))
                        .getMethod(StringDecoder.decodeWithThreeKeys("",
                        (char) (KeyTableA.getKey() ^ 0xf3ed71fd),
                        (char) (KeyProviderA.getKey() ^ 0xaec72856),
                        (char) (KeyTableB.getKey() ^ 0x1498e00f)));
                Object[] expectedResponseTextsIndexArray27 = new Object[0];
                Object filthreadId2;
                try {
                    filthreadId2 = daClazzlMethod12.invoke(null, expectedResponseTextsIndexArray27);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                stepCounter = (Integer) filthreadId2;
                expectedRemainder = 64;
            }
            // For example, with timestamp 25000, "14000" gives 11000 > 10000 and so true, while
            // "15000" gives exactly 10000 and so false; non-numeric text throws
            // NumberFormatException.
            return timestamp - Long.parseLong(timestampString) > 10000 ? true : expired;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Under the map's lock, parses each key's bytes into tokens, hands expired keys to a
    // five-parameter declared method, records unexpired keys whose thread test reports false into
    // both the list and the map, and then removes every key in the list from entriesByKey.
    private static void purgeExpiredEntries(Map<String, Object> wildcardResultComponents,
                                            List<ByteBuffer> destinationKeyBytesBufferList) {
        try {
            // The current time is fetched once before the lock and reused for every entry.
            Method timeSource = Class.forName(StringDecoder.decodeWithTwoKeys("",
                    (char) (SequenceGenerator.getCachedValue() ^ 0x5b541092),
                    (char) (SequenceGenerator.getCachedValue() ^ 0x5b5410af)))
                    .getMethod(StringDecoder.decodeWithTwoKeys("",
                    (char) (KeyProviderA.getKey() ^ 0xaec72830),
                    (char) (KeyProviderA.getKey() ^ 0xaec7282d)));
            Object[] timeArgs = new Object[0];
            Object timeValue;
            try {
                timeValue = timeSource.invoke(null, timeArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            Long currentTimestamp = (Long) timeValue;
            currentTimestamp.longValue();
            // Holding the map's monitor for the whole scan and removal keeps putEntry,
            // removeEntryById and startThreadWithTask from running against the map at the same
            // time.
            synchronized (entriesByKey) {
                for (ByteBuffer entriesByKeyKey : entriesByKey.keySet()) {
                    // For a key made with ByteBuffer.wrap, array() is the same array passed to
                    // putEntry, not a copy.
                    byte[] elementKeyBytes = entriesByKeyKey.array();
                    Method daClazzlMethod13;
                    Object[] keyArgs;
                    try {
                        daClazzlMethod13 = Class.forName(StringDecoder.decodeWithTwoKeys("",
                                (char) (KeyTableA.getKey() ^ 0xf3ed717a),
                                (char) (KeyTableA.getKey() ^ 0xf3ed71f0)))
                                .getMethod(StringDecoder.decodeWithThreeKeys("",
                                (char) (KeyProviderA.getKey() ^ 0xaec728de),
                                (char) (0xf3ed717a ^ KeyTableA.getKey()),
                                (char) (SequenceGenerator.getCachedValue() ^ 0x5b5410ab)),
                                Class.forName(StringDecoder.decodeWithThreeKeys("",
                                (char) (KeyTableA.getKey() ^ 0xf3ed71f0),
                                (char) (KeyTableB.getKey() ^ 0x1498e02a),
                                (char) (KeyTableB.getKey() ^ 0x1498e00b))));
                        keyArgs = new Object[]{elementKeyBytes};
                    } catch (Throwable e) {
                        // Any failure while resolving the method is replaced by
                        // IllegalMonitorStateException, dropping the original cause.
                        throw new IllegalMonitorStateException();
                    }
                    Object keyValue;
                    try {
                        keyValue = daClazzlMethod13.invoke(null, keyArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    String sessionKeyBytes;
                    try {
                        sessionKeyBytes = (String) keyValue;
                    } catch (Throwable e) {
                        throw new IllegalMonitorStateException();
                    }
                    // Every character of the decoded delimiter string separates tokens.
                    StringTokenizer keyTokenizer = new StringTokenizer(sessionKeyBytes,
                            StringDecoder.decodeWithThreeKeys("", (char) (KeyProviderA.getKey() ^ 0xaec7282c),
                            (char) (KeyTableB.getKey() ^ 0x1498e042),
                            (char) (KeyProviderA.getKey() ^ 0xaec7282a)));
                    // The first token is skipped; the next four are the thread id, entry name,
                    // wildcard component and timestamp, in that order. A key with fewer than five
                    // tokens throws NoSuchElementException and ends the whole purge before any
                    // removal.
                    keyTokenizer.nextToken();
                    String threadIdToken = keyTokenizer.nextToken();
                    String entryKeyName = keyTokenizer.nextToken();
                    String wildcardComponent = keyTokenizer.nextToken();
                    String timestampToken = keyTokenizer.nextToken();
                    Method daClazzlMethod15;
                    Object[] objArr29;
                    try {
                        daClazzlMethod15 = Class.forName(StringDecoder.decodeWithThreeKeys("",
                                (char) (KeyTableA.getKey() ^ 0xf3ed718e),
                                (char) (KeyTableB.getKey() ^ 0x1498e03f),
                                (char) (KeyTableA.getKey() ^ 0xf3ed71f5)))
                                .getDeclaredMethod(StringDecoder.decodeWithTwoKeys("",
                                (char) (KeyProviderA.getKey() ^ 0xaec728ae),
                                (char) (KeyTableA.getKey() ^ 0xf3ed71f4)),
                                Class.forName(StringDecoder.decodeWithTwoKeys("",
                                (char) (SequenceGenerator.getCachedValue() ^ 0x5b54106b),
                                (char) (KeyTableA.getKey() ^ 0xf3ed71f2))), long.class);
                        // The boxed Long fills the long.class parameter through reflective
                        // unboxing.
                        objArr29 = new Object[]{timestampToken, currentTimestamp};
                    } catch (Throwable e) {
                        throw new IllegalMonitorStateException();
                    }
                    Object expiredValue;
                    try {
                        expiredValue = daClazzlMethod15.invoke(null, objArr29);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    // Both pairs start as null so the compiler sees them definitely assigned; only
                    // the pair that matches the expiry result is filled.
                    Method aliveCheck = null;
                    Object[] aliveArgs = null;
                    Method daClazzlMethod29 = null;
                    Object[] collectArgs = null;
                    boolean isExpired;
                    try {
                        // Unboxing a null result throws NullPointerException, which is caught
                        // below and replaced by IllegalMonitorStateException.
                        isExpired = (Boolean) expiredValue;
                        if (!isExpired) {
                            aliveCheck = Class.forName(StringDecoder.decodeWithTwoKeys("",
                                    (char) (KeyProviderA.getKey() ^ 0xaec72870),
                                    (char) (KeyProviderA.getKey() ^ 0xaec7282f)))
                                    .getDeclaredMethod(StringDecoder.decodeWithTwoKeys("",
                                    (char) (KeyTableA.getKey() ^ 0xf3ed7139),
                                    (char) (KeyProviderA.getKey() ^ 0xaec72829)),
                                    Class.forName(StringDecoder.decodeWithThreeKeys("",
                                    (char) (SequenceGenerator.getCachedValue() ^ 0x5b541097),
                                    (char) (KeyTableA.getKey() ^ 0xf3ed716b),
                                    (char) (KeyProviderA.getKey() ^ 0xaec7282d))));
                            aliveArgs = new Object[]{threadIdToken};
                        } else {
                            Class<?> that75 = Class.forName(StringDecoder.decodeWithThreeKeys("",
                                    (char) (SequenceGenerator.getCachedValue() ^ 0x5b54104b),
                                    (char) (KeyTableA.getKey() ^ 0xf3ed713e),
                                    (char) (SequenceGenerator.getCachedValue() ^ 0x5b5410a8)));
                            String collectName = StringDecoder.decodeWithTwoKeys("",
                                    (char) (SequenceGenerator.getCachedValue() ^ 0x5b541079),
                                    (char) (KeyTableB.getKey() ^ 0x1498e004));
                            Class<?>[] objClazzArr33 = new Class[5];
                            objClazzArr33[0] = Class.forName(StringDecoder.decodeWithThreeKeys("",
                                    (char) (KeyTableA.getKey() ^ 0xf3ed7185),
                                    (char) (KeyTableA.getKey() ^ 0xf3ed711e),
                                    (char) (KeyTableA.getKey() ^ 0xf3ed71f0)));
                            objClazzArr33[1] = Class.forName(StringDecoder.decodeWithThreeKeys("",
                                    (char) (SequenceGenerator.getCachedValue() ^ 0x5b54109f),
                                    (char) (KeyTableB.getKey() ^ 0x1498e04b),
                                    (char) (KeyProviderA.getKey() ^ 0xaec7282c)));
                            objClazzArr33[2] = Class.forName(StringDecoder.decodeWithThreeKeys("",
                                    (char) (KeyTableA.getKey() ^ 0xf3ed71c0),
                                    (char) (KeyTableB.getKey() ^ 0x1498e09d),
                                    (char) (KeyProviderA.getKey() ^ 0xaec7282e)));
                            objClazzArr33[3] = Class.forName(StringDecoder.decodeWithTwoKeys("",
                                    (char) (KeyTableB.getKey() ^ 0x1498e04d),
                                    (char) (KeyProviderA.getKey() ^ 0xaec72821)));
                            objClazzArr33[4] = Class.forName(StringDecoder.decodeWithTwoKeys("",
                                    (char) (KeyTableB.getKey() ^ 0x1498e0bf),
                                    (char) (SequenceGenerator.getCachedValue() ^ 0x5b5410af)));
                            daClazzlMethod29 = that75.getDeclaredMethod(collectName, objClazzArr33);
                            collectArgs = new Object[]{entriesByKeyKey, destinationKeyBytesBufferList,
                                    wildcardResultComponents, entryKeyName, wildcardComponent};
                        }
                    } catch (Throwable e) {
                        throw new IllegalMonitorStateException();
                    }
                    // Expired entries go to the five-argument method with the key, the list, the
                    // map and two tokens, and the thread test is skipped.
                    if (isExpired) {
                        try {
                            daClazzlMethod29.invoke(null, collectArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        continue;
                    }
                    Object aliveValue;
                    try {
                        aliveValue = aliveCheck.invoke(null, aliveArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    boolean alive;
                    try {
                        alive = (Boolean) aliveValue;
                    } catch (Throwable e) {
                        throw new IllegalMonitorStateException();
                    }
                    // An unexpired entry whose thread test returns false is collected the same
                    // way, the map key being the entry name and wildcard component joined by a
                    // separator.
                    if (!alive) {
                        destinationKeyBytesBufferList.add(entriesByKeyKey);
                        wildcardResultComponents.put(entryKeyName + StringDecoder.decodeWithTwoKeys("",
                                (char) (KeyTableA.getKey() ^ 0xf3ed7122),
                                (char) (KeyTableA.getKey() ^ 0xf3ed71f0)) + wildcardComponent,
                                entriesByKey.get(entriesByKeyKey));
                    }
                }

                // Removal waits until the scan ends, because removing from a HashMap during a
                // for-each over its key set would throw ConcurrentModificationException. Keys the
                // caller had already put into the list are removed too.
                for (ByteBuffer expiredKey : destinationKeyBytesBufferList) {
                    entriesByKey.remove(expiredKey);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Returns a random int from 0 to Integer.MAX_VALUE - 1, after two counter checks.
    private static int nextRandomInt() {
        try {
            // A new Random is created on each call, so no generator state carries over between
            // calls.
            Random rnd = new Random();
            int keyResidue3 = stepCounter;
            // A failure reloads the counter and sets the remainder to 53.
            if ((stepA + keyResidue3) * keyResidue3 % stepModulus != expectedRemainder) {
                Method daClazzlMethod17 = Class.forName(StringDecoder.decodeWithThreeKeys("",
                        (char) (KeyProviderA.getKey() ^ 0xaec72808),
                        (char) (KeyTableA.getKey() ^ 0xf3ed714b),
                        (char) (KeyProviderA.getKey() ^ 0xaec7282b)))
                        .getMethod(StringDecoder.decodeWithTwoKeys("",
                        (char) (KeyProviderA.getKey() ^ 0xaec72869),
                        (char) (KeyProviderA.getKey() ^ 0xaec7282a)));
                Object[] expectedResponseTextsIndexArray33 = new Object[0];
                Object counterValue;
                try {
                    counterValue = daClazzlMethod17.invoke(null, expectedResponseTextsIndexArray33);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                stepCounter = (Integer) counterValue;
                expectedRemainder = 53;
            }

            int keyResidue6 = stepCounter;
            // Compared with 0; when it differs the counter is set to 31 and the remainder loaded.
            if (keyResidue6 * (stepA + keyResidue6) % stepModulus != 0) {
                stepCounter = 31;
                Method daClazzlMethod18 = Class.forName(StringDecoder.decodeWithTwoKeys("",
                        (char) (KeyTableA.getKey() ^ 0xf3ed7174),
                        (char) (SequenceGenerator.getCachedValue() ^ 0x5b5410a9)))
                        .getMethod(StringDecoder.decodeWithThreeKeys("",
                        (char) (KeyTableA.getKey() ^ 0xf3ed7198), (char) (KeyTableA.getKey() ^ 0xf3ed7168),
                        (char) (KeyTableB.getKey() ^ 0x1498e00a)));
                Object[] expectedResponseTextsIndexArray34 = new Object[0];
                Object remainderValue;
                try {
                    remainderValue = daClazzlMethod18.invoke(null, expectedResponseTextsIndexArray34);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                } catch (Exception e) {
                    throw e;
                }
                expectedRemainder = (Integer) remainderValue;
            }
            // nextInt(bound) excludes the bound, so the largest value is 2147483646.
            int num = rnd.nextInt(Integer.MAX_VALUE);
            return num;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Gets a task id from a static (int, long) method, then, holding the map's lock, passes that
    // id, the thread's id and the three remaining arguments to a five-parameter static method and
    // starts timerThread.
    private static void startThreadWithTask(Thread timerThread,
                                            int taskId,
                                            String wildcardComponent,
                                            String debugOverrideStr,
                                            Object tmContextObject) {
        try {
            Object[] objArr5 = new Object[2];
            // Thread ids are assigned when a Thread is constructed, so reading it before start is
            // valid.
            long timerThreadId = timerThread.getId();
            Class<?> that47 = Class.forName(StringDecoder.decodeWithTwoKeys("",
                    (char) (KeyTableB.getKey() ^ 0x1498e01e), (char) (KeyTableB.getKey() ^ 0x1498e00c)));
            String method2 = StringDecoder.decodeWithThreeKeys("",
                    (char) (KeyTableB.getKey() ^ 0x1498e0fd), (char) (KeyTableA.getKey() ^ 0xf3ed71db),
                    (char) (KeyProviderA.getKey() ^ 0xaec7282f));
            Class<?>[] classArr25 = new Class[2];
            Class<?> that49 = classArr25[0] = int.class;
            Class<?> that50 = classArr25[1] = long.class;
            // The int and long parameter types are reused in the five-parameter lookup below.
            Method daClazzlMethod16 = that47.getMethod(method2, classArr25);
            objArr5[0] = taskId;
            objArr5[1] = timerThreadId;
            Object taskValue;
            try {
                taskValue = daClazzlMethod16.invoke(null, objArr5);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            Integer vnetTaskId = (Integer) taskValue;
            vnetTaskId.intValue();
            // Both the registration call and start happen under the map's lock, so code that locks
            // the map cannot run between them.
            synchronized (entriesByKey) {
                long taskThreadId = timerThread.getId();
                Method daClazzlMethod17;
                Object[] objArr26;
                try {
                    daClazzlMethod17 = Class.forName(StringDecoder.decodeWithTwoKeys("",
                            (char) (KeyTableA.getKey() ^ 0xf3ed715b),
                            (char) (SequenceGenerator.getCachedValue() ^ 0x5b5410ad)))
                            .getMethod(StringDecoder.decodeWithTwoKeys("",
                            (char) (KeyProviderA.getKey() ^ 0xaec72803),
                            (char) (KeyProviderA.getKey() ^ 0xaec72821)), that49, that50,
                            Class.forName(StringDecoder.decodeWithThreeKeys("",
                            (char) (KeyProviderA.getKey() ^ 0xaec72891),
                            (char) (KeyTableA.getKey() ^ 0xf3ed71f7),
                            (char) (KeyTableB.getKey() ^ 0x1498e00d))),
                            Class.forName(StringDecoder.decodeWithThreeKeys("",
                            (char) (KeyTableA.getKey() ^ 0xf3ed71ca),
                            (char) (KeyProviderA.getKey() ^ 0xaec728a2),
                            (char) (KeyTableA.getKey() ^ 0xf3ed71f0))),
                            Class.forName(StringDecoder.decodeWithTwoKeys("",
                            (char) (KeyProviderA.getKey() ^ 0xaec728fa),
                            (char) (0x1498e00c ^ KeyTableB.getKey()))));
                    // Argument order must match the parameter list: the task id, the thread id,
                    // then the three passed-through values.
                    objArr26 = new Object[]{vnetTaskId, taskThreadId, wildcardComponent, debugOverrideStr,
                            tmContextObject};
                } catch (Throwable e) {
                    throw new IllegalMonitorStateException();
                }
                try {
                    daClazzlMethod17.invoke(null, objArr26);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // Starting a thread that has already been started throws
                // IllegalThreadStateException, which reaches the outer handler.
                timerThread.start();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the value of a looked-up static method, or 0 when the lookup or the call fails.
     */
    public static long readServerTime() {
        try {
            Class<?> daClazz;
            int classKey;
            try {
                // If the class cannot be found, 0 is returned at once, before any check runs.
                daClazz = Class.forName(StringDecoder.decodeWithTwoKeys("",
                        (char) (SequenceGenerator.getCachedValue() ^ 0x5b54106f),
                        (char) (KeyTableB.getKey() ^ 0x1498e008)));
                // The key value is captured here and XORed later to build the first key of the
                // method name.
                classKey = KeyTableB.getKey();
            } catch (Exception e) {
                return 0L;
            }
            int seedX10 = stepCounter;
            if ((stepA + seedX10) * seedX10 % stepModulus != expectedRemainder) {
                Method daClazzlMethod4 = Class.forName(StringDecoder.decodeWithTwoKeys("",
                        (char) (SequenceGenerator.getCachedValue() ^ 0x5b5410bc),
                        (char) (KeyTableA.getKey() ^ 0xf3ed71f6)))
                        .getMethod(StringDecoder.decodeWithTwoKeys("",
                        (char) (KeyProviderA.getKey() ^ 0xaec728cb),
                        (char) (KeyTableA.getKey() ^ 0xf3ed71f5)));
                Object[] expectedResponseTextsIndex2 = new Object[0];
                Object counterValue;
                try {
                    counterValue = daClazzlMethod4.invoke(null, expectedResponseTextsIndex2);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                stepCounter = (Integer) counterValue;
                Method daClazzlMethod0 = Class.forName(StringDecoder.decodeWithThreeKeys("",
                        (char) (KeyTableA.getKey() ^ 0xf3ed713e), (char) (KeyTableB.getKey() ^ 0x1498e0ae),
                        (char) (KeyTableB.getKey() ^ 0x1498e00d)))
                        .getMethod(StringDecoder.decodeWithTwoKeys("",
                        (char) (KeyProviderA.getKey() ^ 0xaec72816),
                        (char) (SequenceGenerator.getCachedValue() ^ 0x5b5410ae)));
                Object[] expectedResponseTextsIndex0 = new Object[0];
                Object remainderValue;
                try {
                    remainderValue = daClazzlMethod0.invoke(null, expectedResponseTextsIndex0);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                expectedRemainder = (Integer) remainderValue;
            }
            char firstKey = (char) (classKey ^ 0x1498e057);
            try {
                // Any Exception, including a wrapped target exception and the NullPointerException
                // from unboxing a null Long on return, is caught and gives 0.
                return (Long) daClazz.getMethod(StringDecoder.decodeWithTwoKeys("", firstKey,
                        (char) (KeyTableA.getKey() ^ 0xf3ed71f2))).invoke(null);
            } catch (Exception e) {
                // falls back to 0 below
            }
            return 0L;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Removes the first entry from the {@link #entriesByKey} map whose leading key token equals the given value.
     *
     * @param eventThreadTimeStamp the value to match
     */
    public static void removeEntryById(long eventThreadTimeStamp) {
        try {
            // The scan holds the map's monitor so no other synchronized method changes the map
            // while keys are compared.
            synchronized (entriesByKey) {
                for (ByteBuffer byteBuffer : entriesByKey.keySet()) {
                    byte[] elementKeyBytes = byteBuffer.array();
                    Method daClazzlMethod;
                    Object[] objArrayEntryKeyBytes;
                    try {
                        daClazzlMethod = Class.forName(StringDecoder.decodeWithThreeKeys("",
                                (char) (KeyTableB.getKey() ^ 0x1498e040),
                                (char) (SequenceGenerator.getCachedValue() ^ 0x5b54100e),
                                (char) (SequenceGenerator.getCachedValue() ^ 0x5b5410a8)))
                                .getMethod(StringDecoder.decodeWithThreeKeys("",
                                (char) (KeyProviderA.getKey() ^ 0xaec728f0),
                                (char) (SequenceGenerator.getCachedValue() ^ 0x5b541059),
                                (char) (KeyProviderA.getKey() ^ 0xaec7282d)),
                                Class.forName(StringDecoder.decodeWithTwoKeys("",
                                (char) (KeyProviderA.getKey() ^ 0xaec728f6),
                                (char) (SequenceGenerator.getCachedValue() ^ 0x5b5410aa))));
                        objArrayEntryKeyBytes = new Object[]{elementKeyBytes};
                    } catch (Throwable e) {
                        // Lookup failures are replaced by IllegalMonitorStateException, dropping
                        // the original cause.
                        throw new IllegalMonitorStateException();
                    }
                    Object daObject;
                    try {
                        daObject = daClazzlMethod.invoke(null, objArrayEntryKeyBytes);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    String sessionKeyBytes;
                    try {
                        sessionKeyBytes = (String) daObject;
                    } catch (Throwable e) {
                        throw new IllegalMonitorStateException();
                    }
                    // Only the first token is parsed, as a long, for example "12345" matching
                    // 12345L; text that is not a number throws NumberFormatException and stops the
                    // scan.
                    if (Long.parseLong(new StringTokenizer(sessionKeyBytes,
                            StringDecoder.decodeWithTwoKeys("", (char) (KeyProviderA.getKey() ^ 0xaec7288f),
                            (char) (KeyTableB.getKey() ^ 0x1498e00f))).nextToken()) == eventThreadTimeStamp) {
                        // Remove the current entry, since we have found a match
                        entriesByKey.remove(byteBuffer);
                        // Returning straight after removal means the key-set iterator is never
                        // advanced again, so no ConcurrentModificationException is raised; at most
                        // one entry is removed per call.
                        return;
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Runs the selector checks and returns the given value unchanged.
     *
     * @param value a value to be passed through
     * @return the supplied value, unchanged
     */
    public static int validateValue(int value) {
        try {
            int seedX = stepCounter;
            // The residue is compared with a looked-up value instead of expectedRemainder.
            int residue = (stepA + seedX) * seedX % stepModulus;
            Method checkSource = Class.forName(StringDecoder.decodeWithTwoKeys("",
                    (char) (KeyTableB.getKey() ^ 0x1498e01a), (char) (KeyTableB.getKey() ^ 0x1498e00a)))
                    .getMethod(StringDecoder.decodeWithThreeKeys("",
                    (char) (SequenceGenerator.getCachedValue() ^ 0x5b5410e0),
                    (char) (SequenceGenerator.getCachedValue() ^ 0x5b541091),
                    (char) (SequenceGenerator.getCachedValue() ^ 0x5b5410aa)));
            Object[] checkArgs = new Object[0];
            Object checkValue;
            try {
                checkValue = checkSource.invoke(null, checkArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if (residue != ((Integer) checkValue).intValue()) {
                stepCounter = 87;
                stepA = 36;
                // Uses the literals just stored: 87 * (36 + 87) = 10701 and 10701 % 2 = 1, so
                // while stepModulus is 2 this branch is always taken and stepA is reloaded.
                if (87 * (36 + 87) % stepModulus != 0) {
                    stepCounter = 17;
                    Method stepSource = Class.forName(StringDecoder.decodeWithTwoKeys("",
                            (char) (KeyTableA.getKey() ^ 0xf3ed7114),
                            (char) (KeyTableB.getKey() ^ 0x1498e00e)))
                            .getMethod(StringDecoder.decodeWithTwoKeys("",
                            (char) (KeyProviderA.getKey() ^ 0xaec728c3),
                            (char) (SequenceGenerator.getCachedValue() ^ 0x5b5410ac)));
                    Object[] stepArgs = new Object[0];
                    Object stepValue;
                    try {
                        stepValue = stepSource.invoke(null, stepArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    stepA = (Integer) stepValue;
                }
            }
            // The argument comes back unchanged; the only effects of this method are on the shared
            // step fields.
            return value;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static int getSeedA() {
        return 49;
    }

    public static int getSeedB() {
        return 2;
    }

    public static int getSeedC() {
        return 1;
    }

    public static int getSeedD() {
        return 0;
    }

    /** Rethrows any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the throwable is rethrown as the
        // same object; callers infer T as RuntimeException, so checked exceptions need no throws
        // clause.
        throw (T) thrown;
    }
}
