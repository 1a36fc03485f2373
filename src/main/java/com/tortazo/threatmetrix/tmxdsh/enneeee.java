/*
 * Runs a chain of static calls that are all found by reflection: each class and method name is
 * built by the ennenen helpers from characters computed by XOR with values returned by other
 * classes in the package. Each call is invoked with null as the receiver, and
 * InvocationTargetException is unwrapped, so the target's own exception is what surfaces. The
 * public static int fields form shared state. Most methods compare an arithmetic residue of that
 * state against an expected value and, on a mismatch, overwrite the fields with constants or with
 * integers returned by further reflective calls. w00770077ww00770077 makes one preparatory call
 * and then takes one of two paths, chosen by a private flag. It hands any Exception caught on
 * those paths to a reporting method. w0077w0077w00770077 chooses between two declared methods
 * based on a Boolean returned by a reflective call.
 */
package com.tortazo.threatmetrix.tmxdsh;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class enneeee {
    /**
     * Passed as the second argument of the three-argument call in w00770077ww00770077. Nothing in
     * this class writes it, so it holds whatever value it has when that call is made.
     */
    private static String c0063c006300630063c;
    /**
     * Chooses the path in w00770077ww00770077: true leads to the three-argument call, and false,
     * the default for a boolean field, leads to the no-argument fallback call.
     */
    private static boolean cc0063006300630063c;
    /**
     * Passed as the first argument of the three-argument call in w00770077ww00770077, ahead of
     * c0063c006300630063c and a trailing null.
     */
    private static String ccc006300630063c;

    public static int f00660066f00660066f() {
        return 0;
    }

    public static int ff0066006600660066f() {
        return 27;
    }

    public static int fff006600660066f() {
        return 1;
    }

    /**
     * Added to the current value before the multiplication in the residue checks, as in
     * (f00660066006600660066f + x) * x. ww00770077w00770077 may replace it with a reflective
     * result.
     */
    public static int f00660066006600660066f = 1;
    /**
     * The modulus for every residue check in this class. It starts at 2, and ww00770077w00770077
     * can replace it with a reflective result when its first comparison fails.
     */
    public static int f0066f006600660066f = 2;
    /**
     * The current value that every check reads first and many branches overwrite. With the
     * starting values the check (1 + 58) * 58 % 2 gives 3422 % 2 = 0.
     */
    public static int ff0066f00660066f = 58;
    /**
     * The expected residue. It starts at 0, the int default, so the check traced above matches on
     * first use. Branches set it to 58, 38, 64, 89 or to a reflective result.
     */
    public static int ffffff0066;

    /**
     * Declares Throwable because the causes of failed invocations are rethrown unchecked. Lookup
     * failures (ClassNotFoundException, NoSuchMethodException) are not caught here either: they
     * leave the method directly and never reach the reporting call.
     */
    public static void w00770077ww00770077() throws Throwable {
        // Resolves a public no-argument method that runs before either path. getMethod also finds
        // inherited public methods.
        Method method = Class.forName(ennenen.f0066f00660066ff("", (char) (ennneen.b00620062b006200620062() ^ 0x79132d1), (char) (eneneen.b0062b0062b00620062() ^ 0x986a59f6), (char) (eneneen.b0062b0062b00620062() ^ 0x986a5919))).getMethod(ennenen.f0066f00660066ff("", (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75bf2), (char) (eneneen.b0062b0062b00620062() ^ 0x986a59f1), (char) (ennneen.b00620062b006200620062() ^ 0x791327e)));
        Object[] objArr = new Object[0];
        Exception failure;
        // The failed label is left by break when an Exception occurs on either path. Control then
        // goes to the reporting call after both blocks, and failure is assigned before each such
        // exit.
        failed:
        {
            // Leaving the disabled block by break skips the three-argument path and its checks and
            // runs the fallback call at the block's end.
            disabled:
            {
                Object[] callArgs;
                try {
                    try {
                        method.invoke(null, objArr);
                    } catch (InvocationTargetException e) {
                        // Rethrows the target's own exception rather than the reflection wrapper,
                        // so the catch below records the real cause. An Error cause is not an
                        // Exception, so it passes this catch and leaves the method.
                        throw e.getCause();
                    }
                    if (!cc0063006300630063c) {
                        break disabled;
                    }
                    // The third argument is always null here. Its declared parameter type comes
                    // from the third Class.forName in the lookup below.
                    callArgs = new Object[]{ccc006300630063c, c0063c006300630063c, null};
                } catch (Exception e) {
                    failure = e;
                    break failed;
                }
                // Looks up a method by name with three parameter types, each resolved by
                // Class.forName. The invoke below must supply exactly three arguments of
                // compatible types.
                Method callMethod = Class.forName(ennenen.f00660066f0066ff("", (char) (eenneen.bbbb006200620062() ^ 0x92a3347b), (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b15))).getMethod(ennenen.f0066f00660066ff("", (char) (ennneen.b00620062b006200620062() ^ 0x7913249), (char) (ennneen.b00620062b006200620062() ^ 0x79132b7), (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b17)), Class.forName(ennenen.f00660066f0066ff("", (char) (ennneen.b00620062b006200620062() ^ 0x7913270), (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b19))), Class.forName(ennenen.f00660066f0066ff("", (char) (eenneen.bbbb006200620062() ^ 0x92a334a4), (char) (eneneen.b0062b0062b00620062() ^ 0x986a591c))), Class.forName(ennenen.f00660066f0066ff("", (char) (ennneen.b00620062b006200620062() ^ 0x7913294), (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b16))));
                try {
                    try {
                        callMethod.invoke(null, callArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                } catch (Exception e) {
                    failure = e;
                    break failed;
                }
                // Compares the residue with the expected value. With the starting fields (1 + 58)
                // * 58 % 2 = 0 equals ffffff0066 = 0, so the branch is skipped and the method
                // returns at the end of this block.
                int current = ff0066f00660066f;
                if ((f00660066006600660066f + current) * current % f0066f006600660066f != ffffff0066) {
                    // Sets fresh values before the second test. The exceptions raised inside this
                    // branch, including a ClassCastException if a result is not an Integer, are
                    // outside the failed handlers and propagate to the caller.
                    ff0066f00660066f = 13;
                    ffffff0066 = 58;
                    Method method2 = Class.forName(ennenen.f00660066f0066ff("", (char) (eneneen.b0062b0062b00620062() ^ 0x986a5993), (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b16))).getMethod(ennenen.f0066f00660066ff("", (char) (eneneen.b0062b0062b00620062() ^ 0x986a59ff), (char) (ennneen.b00620062b006200620062() ^ 0x7913250), (char) (eneneen.b0062b0062b00620062() ^ 0x986a591c)));
                    Object[] objArr2 = new Object[0];
                    Object result2;
                    try {
                        result2 = method2.invoke(null, objArr2);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    int intValue = (Integer) result2;
                    Method method3 = Class.forName(ennenen.f0066f00660066ff("", (char) (eenneen.bbbb006200620062() ^ 0x92a33453), (char) (ennneen.b00620062b006200620062() ^ 0x79132e4), (char) (eenneen.bbbb006200620062() ^ 0x92a334eb))).getMethod(ennenen.f0066f00660066ff("", (char) (ennneen.b00620062b006200620062() ^ 0x7913218), (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b50), (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b16)));
                    Object[] objArr3 = new Object[0];
                    Object result3;
                    try {
                        result3 = method3.invoke(null, objArr3);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    // Applies the same product-of-neighbours test, value * (other + value) %
                    // modulus, to two reflective results. Only a non-zero residue replaces both
                    // fields.
                    if (intValue * (((Integer) result3).intValue() + intValue) % f0066f006600660066f != 0) {
                        Method method4 = Class.forName(ennenen.f0066f00660066ff("", (char) (eenneen.bbbb006200620062() ^ 0x92a33490), (char) (eneneen.b0062b0062b00620062() ^ 0x986a5957), (char) (eneneen.b0062b0062b00620062() ^ 0x986a591c))).getMethod(ennenen.f0066f00660066ff("", (char) (ennneen.b00620062b006200620062() ^ 0x7913256), (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b16), (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b15)));
                        Object[] objArr4 = new Object[0];
                        Object result4;
                        try {
                            result4 = method4.invoke(null, objArr4);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        ff0066f00660066f = (Integer) result4;
                        Method method5 = Class.forName(ennenen.f0066f00660066ff("", (char) (eenneen.bbbb006200620062() ^ 0x92a33448), (char) (ennneen.b00620062b006200620062() ^ 0x7913257), (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b16))).getMethod(ennenen.f00660066f0066ff("", (char) (eneneen.b0062b0062b00620062() ^ 0x986a5912), (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b17)));
                        Object[] objArr5 = new Object[0];
                        Object result5;
                        try {
                            result5 = method5.invoke(null, objArr5);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        ffffff0066 = (Integer) result5;
                        // Returns directly, so a successful run never reaches the fallback or the
                        // reporting call.
                        return;
                    }
                }
                return;
            }
            // Reached only when cc0063006300630063c is false. A lookup failure on this line
            // propagates instead of being reported.
            Method fallbackMethod = Class.forName(ennenen.f0066f00660066ff("", (char) (eenneen.bbbb006200620062() ^ 0x92a33408), (char) (eneneen.b0062b0062b00620062() ^ 0x986a5920), (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b14))).getMethod(ennenen.f0066f00660066ff("", (char) (ennneen.b00620062b006200620062() ^ 0x791324f), (char) (eenneen.bbbb006200620062() ^ 0x92a3343f), (char) (eenneen.bbbb006200620062() ^ 0x92a334ec)));
            Object[] fallbackArgs = new Object[0];
            try {
                try {
                    fallbackMethod.invoke(null, fallbackArgs);
                    // A successful fallback ends the method here. Without this return, control
                    // would fall out of the blocks into the reporting call with failure
                    // unassigned.
                    return;
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Exception e) {
                // No break is needed here, because the end of the failed block leads straight to
                // the reporting code.
                failure = e;
            }
        }
        // Hand the caught exception over to the reporting method.
        Method errorMethod = Class.forName(ennenen.f00660066f0066ff("", (char) (eenneen.bbbb006200620062() ^ 0x92a334cd), (char) (eenneen.bbbb006200620062() ^ 0x92a334ed))).getMethod(ennenen.f00660066f0066ff("", (char) (ennneen.b00620062b006200620062() ^ 0x79132d2), (char) (ennneen.b00620062b006200620062() ^ 0x791327d)), Class.forName(ennenen.f00660066f0066ff("", (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75be2), (char) (eneneen.b0062b0062b00620062() ^ 0x986a591f))));
        Object[] errorArgs = {failure};
        try {
            errorMethod.invoke(null, errorArgs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    /**
     * Wraps its whole body in catch Throwable and passes the throwable to rethrow$, so no throws
     * clause is declared even though the causes of reflective calls are rethrown.
     */
    private static void ww00770077w00770077() {
        try {
            int current = ff0066f00660066f;
            Method method = Class.forName(ennenen.f0066f00660066ff("", (char) (ennneen.b00620062b006200620062() ^ 0x791329c), (char) (eneneen.b0062b0062b00620062() ^ 0x986a593d), (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b14))).getMethod(ennenen.f00660066f0066ff("", (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75ba9), (char) (eenneen.bbbb006200620062() ^ 0x92a334eb)));
            Object[] objArr = new Object[0];
            Object result;
            try {
                result = method.invoke(null, objArr);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // Uses ff0066f00660066f both as the saved current and as the multiplier. For example,
            // current 58 and a result of 3 give (58 + 3) * 58 % 2 = 3538 % 2 = 0.
            int i = (current + ((Integer) result).intValue()) * ff0066f00660066f % f0066f006600660066f;
            Method method1 = Class.forName(ennenen.f0066f00660066ff("", (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75bea), (char) (eenneen.bbbb006200620062() ^ 0x92a3344f), (char) (0x92a334eb ^ eenneen.bbbb006200620062()))).getMethod(ennenen.f0066f00660066ff("", (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b72), (char) (eneneen.b0062b0062b00620062() ^ 0x986a5900), (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b15)));
            Object[] objArr1 = new Object[0];
            Object result1;
            try {
                result1 = method1.invoke(null, objArr1);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // On a mismatch the current value becomes 15 and the modulus is replaced. Every later
            // check in this class then uses the new modulus.
            if (i != ((Integer) result1).intValue()) {
                ff0066f00660066f = 15;
                Method method2 = Class.forName(ennenen.f0066f00660066ff("", (char) (ennneen.b00620062b006200620062() ^ 0x79132dd), (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b9f), (char) (eneneen.b0062b0062b00620062() ^ 0x986a5918))).getMethod(ennenen.f0066f00660066ff("", (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b0f), (char) (eenneen.bbbb006200620062() ^ 0x92a334d7), (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b10)));
                Object[] objArr2 = new Object[0];
                Object result2;
                try {
                    result2 = method2.invoke(null, objArr2);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                } catch (Exception e2) {
                    throw e2;
                }
                f0066f006600660066f = (Integer) result2;
            }
            // This call runs after the comparison whatever its outcome. The second check then
            // reads ff0066f00660066f again, in case the earlier branch changed it.
            Method method2 = Class.forName(ennenen.f00660066f0066ff("", (char) (eenneen.bbbb006200620062() ^ 0x92a334d8), (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b15))).getMethod(ennenen.f0066f00660066ff("", (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b95), (char) (eneneen.b0062b0062b00620062() ^ 0x986a597c), (char) (0x3eb75b10 ^ eeeneen.bb0062bb00620062())));
            Object[] objArr2 = new Object[0];
            try {
                method2.invoke(null, objArr2);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int updated = ff0066f00660066f;
            // A non-zero residue replaces both ff0066f00660066f and the additive term
            // f00660066006600660066f with reflective results.
            if (updated * (f00660066006600660066f + updated) % f0066f006600660066f != 0) {
                Method method3 = Class.forName(ennenen.f00660066f0066ff("", (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75bcf), (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b15))).getMethod(ennenen.f0066f00660066ff("", (char) (eneneen.b0062b0062b00620062() ^ 0x986a59f0), (char) (ennneen.b00620062b006200620062() ^ 0x7913279), (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b12)));
                Object[] objArr3 = new Object[0];
                Object result3;
                try {
                    result3 = method3.invoke(null, objArr3);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                ff0066f00660066f = (Integer) result3;
                Method method4 = Class.forName(ennenen.f00660066f0066ff("", (char) (ennneen.b00620062b006200620062() ^ 0x791321c), (char) (eneneen.b0062b0062b00620062() ^ 0x986a5917))).getMethod(ennenen.f00660066f0066ff("", (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75ba8), (char) (eneneen.b0062b0062b00620062() ^ 0x986a591b)));
                Object[] objArr4 = new Object[0];
                Object result4;
                try {
                    result4 = method4.invoke(null, objArr4);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                f00660066006600660066f = (Integer) result4;
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    private static void w0077www00770077() {
    }

    private static void www0077w00770077() throws Throwable {
        // The current value is read before the reflective call and used as both addend and
        // multiplier in the comparison with ffffff0066.
        int current = ff0066f00660066f;
        Method method = Class.forName(ennenen.f00660066f0066ff("", (char) (ennneen.b00620062b006200620062() ^ 0x7913286), (char) (ennneen.b00620062b006200620062() ^ 0x791327e))).getMethod(ennenen.f0066f00660066ff("", (char) (eneneen.b0062b0062b00620062() ^ 0x986a5914), (char) (eneneen.b0062b0062b00620062() ^ 0x986a599d), (char) (eenneen.bbbb006200620062() ^ 0x92a334eb)));
        Object[] objArr = new Object[0];
        Object result;
        try {
            result = method.invoke(null, objArr);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        if ((current + ((Integer) result).intValue()) * ff0066f00660066f % f0066f006600660066f != ffffff0066) {
            // On a mismatch the current value becomes 25, and the expected residue comes from a
            // further call, whose result must be an Integer.
            ff0066f00660066f = 25;
            Method method1 = Class.forName(ennenen.f00660066f0066ff("", (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b00), (char) (ennneen.b00620062b006200620062() ^ 0x791327d))).getMethod(ennenen.f00660066f0066ff("", (char) (eneneen.b0062b0062b00620062() ^ 0x986a596f), (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b19)));
            Object[] objArr1 = new Object[0];
            Object result1;
            try {
                result1 = method1.invoke(null, objArr1);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            ffffff0066 = (Integer) result1;
        }
    }

    private static void ww0077ww00770077() throws Throwable {
        // Has the same shape as ww00770077w00770077's first step. Here the expected value is
        // itself a reflective result rather than ffffff0066.
        int current = ff0066f00660066f;
        Method method = Class.forName(ennenen.f00660066f0066ff("", (char) (eenneen.bbbb006200620062() ^ 0x92a334c8), (char) (eenneen.bbbb006200620062() ^ 0x92a334e9))).getMethod(ennenen.f0066f00660066ff("", (char) (eenneen.bbbb006200620062() ^ 0x92a3349a), (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b4b), (char) (eenneen.bbbb006200620062() ^ 0x92a334eb)));
        Object[] objArr = new Object[0];
        Object result;
        try {
            result = method.invoke(null, objArr);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        int i = (current + ((Integer) result).intValue()) * ff0066f00660066f % f0066f006600660066f;
        Method method1 = Class.forName(ennenen.f0066f00660066ff("", (char) (ennneen.b00620062b006200620062() ^ 0x7913266), (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b63), (char) (eneneen.b0062b0062b00620062() ^ 0x986a591a))).getMethod(ennenen.f00660066f0066ff("", (char) (eneneen.b0062b0062b00620062() ^ 0x986a598f), (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b11)));
        Object[] objArr1 = new Object[0];
        Object result1;
        try {
            result1 = method1.invoke(null, objArr1);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        if (i != ((Integer) result1).intValue()) {
            Method method2 = Class.forName(ennenen.f00660066f0066ff("", (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75bd2), (char) (eneneen.b0062b0062b00620062() ^ 0x986a591b))).getMethod(ennenen.f00660066f0066ff("", (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b53), (char) (eneneen.b0062b0062b00620062() ^ 0x986a591a)));
            Object[] objArr2 = new Object[0];
            Object result2;
            try {
                result2 = method2.invoke(null, objArr2);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            ff0066f00660066f = (Integer) result2;
            // Only this branch sets the expected residue to 89, after the current value has been
            // replaced from the reflective call above.
            ffffff0066 = 89;
        }
    }

    private static void wwwww00770077() {
    }

    /**
     * Invokes a no-argument method whose result is cast to Boolean. A null result would throw
     * NullPointerException on unboxing at the if.
     */
    public static void w0077w0077w00770077() throws Throwable {
        Method method = Class.forName(ennenen.f0066f00660066ff("", (char) (eenneen.bbbb006200620062() ^ 0x92a334da), (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b64), (char) (eneneen.b0062b0062b00620062() ^ 0x986a591a))).getMethod(ennenen.f00660066f0066ff("", (char) (eenneen.bbbb006200620062() ^ 0x92a334a8), (char) (ennneen.b00620062b006200620062() ^ 0x791327c)));
        Object[] objArr = new Object[0];
        Object result;

        try {
            result = method.invoke(null, objArr);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }

        if ((Boolean) result) {
            // getDeclaredMethod finds only methods declared by that class itself, not inherited
            // ones, unlike the getMethod lookups elsewhere in this class.
            Method declaredMethod = Class.forName(ennenen.f0066f00660066ff("", (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b87), (char) (eneneen.b0062b0062b00620062() ^ 0x986a59d6), (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b13))).getDeclaredMethod(ennenen.f00660066f0066ff("", (char) (eneneen.b0062b0062b00620062() ^ 0x986a5912), (char) (eenneen.bbbb006200620062() ^ 0x92a334ee)));
            Object[] objArr1 = new Object[0];
            try {
                declaredMethod.invoke(null, objArr1);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int current = ff0066f00660066f;
            // Uses the same test as in w00770077ww00770077. With the starting fields it matches,
            // so only the declared method above runs.
            if ((f00660066006600660066f + current) * current % f0066f006600660066f != ffffff0066) {
                Method method1 = Class.forName(ennenen.f00660066f0066ff("", (char) (eenneen.bbbb006200620062() ^ 0x92a33411), (char) (eneneen.b0062b0062b00620062() ^ 0x986a5916))).getMethod(ennenen.f00660066f0066ff("", (char) (eneneen.b0062b0062b00620062() ^ 0x986a5935), (char) (eenneen.bbbb006200620062() ^ 0x92a334ec)));
                Object[] objArr2 = new Object[0];
                Object result1;
                try {
                    result1 = method1.invoke(null, objArr2);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // The reflective result is kept in intValue so that the second test uses it even
                // though ff0066f00660066f has been overwritten. For example, intValue 3 and a next
                // result of 4 give 3 * (4 + 3) % 2 = 21 % 2 = 1, which sets 13 and 64.
                int intValue = (Integer) result1;
                ff0066f00660066f = intValue;
                ffffff0066 = 38;
                Method method2 = Class.forName(ennenen.f00660066f0066ff("", (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b54), (char) (eneneen.b0062b0062b00620062() ^ 0x986a5918))).getMethod(ennenen.f00660066f0066ff("", (char) (eenneen.bbbb006200620062() ^ 0x92a33407), (char) (eenneen.bbbb006200620062() ^ 0x92a334e5)));
                Object[] objArr3 = new Object[0];
                Object result2;
                try {
                    result2 = method2.invoke(null, objArr3);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                if (intValue * (((Integer) result2).intValue() + intValue) % f0066f006600660066f != 0) {
                    ff0066f00660066f = 13;
                    ffffff0066 = 64;
                }
            }
        } else {
            // The false branch invokes a different declared method and does not read or change the
            // shared int fields.
            Method declaredMethod = Class.forName(ennenen.f0066f00660066ff("", (char) (eneneen.b0062b0062b00620062() ^ 0x986a59d1), (char) (eenneen.bbbb006200620062() ^ 0x92a334b5), (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b10))).getDeclaredMethod(ennenen.f0066f00660066ff("", (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75bf2), (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75bc6), (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b16)));
            Object[] objArr1 = new Object[0];
            try {
                declaredMethod.invoke(null, objArr1);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throwable is thrown unchanged and unwrapped.
        // Declaring RuntimeException as the return type lets callers write throw rethrow$(x), so
        // the compiler sees that path end.
        throw (T) thrown;
    }
}
