package com.tortazo.threatmetrix.tmxdsh;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.StringTokenizer;

public class eneeene {
    public static String c0063c0063c00630063;
    public static String cc00630063c00630063;
    public static int y007900790079y00790079 = 2;
    public static int y00790079yy00790079;
    public static int yy00790079y00790079 = 1;
    public static int yyy0079y00790079 = 1;
    public static final Map<ByteBuffer, Object> ccc0063c00630063 = new HashMap<>();

    private static boolean b0062bbbbb(String s) {
        try {
            Object[] os = new Object[1];
            int parseInt = Integer.parseInt(s);
            Method method = Class.forName(ennenen.f0066f00660066ff("",
                    (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b47), (char) (eenneen.bbbb006200620062() ^ 0x92a334e6),
                    (char) (ennneen.b00620062b006200620062() ^ 0x791327b)))
                    .getMethod(ennenen.f0066f00660066ff("",
                    (char) (ennneen.b00620062b006200620062() ^ 0x79132e2),
                    (char) (eneneen.b0062b0062b00620062() ^ 0x986a5906),
                    (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b16)), int.class);
            os[0] = parseInt;
            Object o;
            try {
                o = method.invoke(null, os);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int intValue = (Integer) o;
            // Walk up the thread groups looking for a thread with the resolved id
            ThreadGroup threadGroup = Thread.currentThread().getThreadGroup();
            while (true) {
                int i = 0;
                if (threadGroup == null) {
                    return false;
                }
                int activeCount = threadGroup.activeCount();
                Thread[] threads = new Thread[activeCount];
                int enumerated = threadGroup.enumerate(threads, true);
                for (; i < enumerated; i++) {
                    if (threads[i].getId() == intValue) {
                        return true;
                    }
                }
                threadGroup = threadGroup.getParent();
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static int bb0062bbbb(int i) {
        try {
            Method method = Class.forName(ennenen.f0066f00660066ff("",
                    (char) (ennneen.b00620062b006200620062() ^ 0x7913237),
                    (char) (eneneen.b0062b0062b00620062() ^ 0x986a59a1),
                    (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b15)))
                    .getMethod(ennenen.f0066f00660066ff("",
                    (char) (eneneen.b0062b0062b00620062() ^ 0x986a5962),
                    (char) (ennneen.b00620062b006200620062() ^ 0x7913270),
                    (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b16)));
            Object[] os = new Object[0];
            Object o;
            try {
                o = method.invoke(null, os);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int intValue = (Integer) o;
            int state = eneeene.yy00790079y00790079;
            int i1 = state * (yyy0079y00790079 + state);
            Method method1 = Class.forName(ennenen.f0066f00660066ff("",
                    (char) (ennneen.b00620062b006200620062() ^ 0x7913210),
                    (char) (ennneen.b00620062b006200620062() ^ 0x79132ee),
                    (char) (eenneen.bbbb006200620062() ^ 0x92a334ee)))
                    .getMethod(ennenen.f0066f00660066ff("",
                    (char) (eenneen.bbbb006200620062() ^ 0x92a33405), (char) (eenneen.bbbb006200620062() ^ 0x92a33428),
                    (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b17)));
            Object[] os1 = new Object[0];
            Object o1;
            try {
                o1 = method1.invoke(null, os1);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if (i1 % ((Integer) o1).intValue() != 0) {
                Method method2 = Class.forName(ennenen.f0066f00660066ff("",
                        (char) (eneneen.b0062b0062b00620062() ^ 0x986a59d0),
                        (char) (ennneen.b00620062b006200620062() ^ 0x79132a1),
                        (char) (eenneen.bbbb006200620062() ^ 0x92a334ec)))
                        .getMethod(ennenen.f0066f00660066ff("",
                        (char) (eenneen.bbbb006200620062() ^ 0x92a3340d),
                        (char) (0x986a5962 ^ eneneen.b0062b0062b00620062()),
                        (char) (eneneen.b0062b0062b00620062() ^ 0x986a591f)));
                Object[] os2 = new Object[0];
                Object o2;
                try {
                    o2 = method2.invoke(null, os2);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                eneeene.yy00790079y00790079 = (Integer) o2;
                y00790079yy00790079 = 29;
            }
            int i2 = intValue + yyy0079y00790079;
            Method method2 = Class.forName(ennenen.f0066f00660066ff("",
                    (char) (eenneen.bbbb006200620062() ^ 0x92a3349b), (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75bd5),
                    (char) (ennneen.b00620062b006200620062() ^ 0x791327a)))
                    .getMethod(ennenen.f00660066f0066ff("",
                    (char) (eneneen.b0062b0062b00620062() ^ 0x986a59a3),
                    (char) (ennneen.b00620062b006200620062() ^ 0x7913278)));
            Object[] os2 = new Object[0];
            Object o2;
            try {
                o2 = method2.invoke(null, os2);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int i3 = i2 * ((Integer) o2).intValue();
            Method method3 = Class.forName(ennenen.f0066f00660066ff("",
                    (char) (eneneen.b0062b0062b00620062() ^ 0x986a594f),
                    (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75bfc), (char) (eenneen.bbbb006200620062() ^ 0x92a334eb)))
                    .getMethod(ennenen.f0066f00660066ff("",
                    (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75bfe),
                    (char) (ennneen.b00620062b006200620062() ^ 0x79132f7),
                    (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b10)));
            Object[] os3 = new Object[0];
            Object o3;
            try {
                o3 = method3.invoke(null, os3);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if (i3 % ((Integer) o3).intValue() != y00790079yy00790079) {
                Method method4 = Class.forName(ennenen.f0066f00660066ff("",
                        (char) (ennneen.b00620062b006200620062() ^ 0x7913256),
                        (char) (eneneen.b0062b0062b00620062() ^ 0x986a59af),
                        (char) (ennneen.b00620062b006200620062() ^ 0x791327f)))
                        .getMethod(ennenen.f0066f00660066ff("",
                        (char) (eneneen.b0062b0062b00620062() ^ 0x986a5957),
                        (char) (ennneen.b00620062b006200620062() ^ 0x7913298),
                        (char) (eenneen.bbbb006200620062() ^ 0x92a334e8)));
                Object[] os4 = new Object[0];
                Object o4;
                try {
                    o4 = method4.invoke(null, os4);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                y00790079yy00790079 = (Integer) o4;
            }
            return i;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static void r0072007200720072r0072(int i, long l, String s, String s1, Object o) {
        try {
            int state = eneeene.yy00790079y00790079;
            if ((yyy0079y00790079 + state) * state % y007900790079y00790079
                    != y00790079yy00790079) {
                eneeene.yy00790079y00790079 = 71;
                Method method = Class.forName(ennenen.f0066f00660066ff("",
                        (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75ba2),
                        (char) (eneneen.b0062b0062b00620062() ^ 0x986a595b),
                        (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b11)))
                        .getMethod(ennenen.f00660066f0066ff("",
                        (char) (eneneen.b0062b0062b00620062() ^ 0x986a591a),
                        (char) (ennneen.b00620062b006200620062() ^ 0x7913278)));
                Object[] os = new Object[0];
                Object o1;
                try {
                    o1 = method.invoke(null, os);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                y00790079yy00790079 = (Integer) o1;
            }
            String s2 = i + ennenen.f0066f00660066ff("", (char) (eneneen.b0062b0062b00620062() ^ 0x986a599e),
                    (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b47), (char) (eenneen.bbbb006200620062() ^ 0x92a334ef));
            StringBuilder builder = new StringBuilder();
            int state1 = eneeene.yy00790079y00790079;
            if ((yyy0079y00790079 + state1) * state1 % y007900790079y00790079
                    != y00790079yy00790079) {
                eneeene.yy00790079y00790079 = 96;
                Method method = Class.forName(ennenen.f00660066f0066ff("",
                        (char) (eneneen.b0062b0062b00620062() ^ 0x986a59cd),
                        (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b14)))
                        .getMethod(ennenen.f00660066f0066ff("",
                        (char) (eneneen.b0062b0062b00620062() ^ 0x986a59e1),
                        (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b15)));
                Object[] os = new Object[0];
                Object o1;
                try {
                    o1 = method.invoke(null, os);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                y00790079yy00790079 = (Integer) o1;
            }
            Object[] os = new Object[2];
            Object[] os1 = new Object[1];
            StringBuilder builder1 = builder.append(s2);
            Object[] os2 = new Object[1];
            Method method = Class.forName(ennenen.f00660066f0066ff("",
                    (char) (ennneen.b00620062b006200620062() ^ 0x79132d8),
                    (char) (eneneen.b0062b0062b00620062() ^ 0x986a591f)))
                    .getMethod(ennenen.f0066f00660066ff("",
                    (char) (eneneen.b0062b0062b00620062() ^ 0x986a59df),
                    (char) (ennneen.b00620062b006200620062() ^ 0x791326b),
                    (char) (eenneen.bbbb006200620062() ^ 0x92a334e9)), int.class);
            os2[0] = (int) l;
            Object o1;
            try {
                o1 = method.invoke(null, os2);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            String s3 = builder1.append(((Integer) o1).intValue())
                    .append(ennenen.f00660066f0066ff("", (char) (ennneen.b00620062b006200620062() ^ 0x79132fe),
                    (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b18))).toString() + s + ennenen.f0066f00660066ff("",
                    (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b5b), (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b15),
                    (char) (ennneen.b00620062b006200620062() ^ 0x791327c));
            String s4 = s3 + s1 + ennenen.f0066f00660066ff("", (char) (eenneen.bbbb006200620062() ^ 0x92a3348f),
                    (char) (ennneen.b00620062b006200620062() ^ 0x7913257),
                    (char) (ennneen.b00620062b006200620062() ^ 0x791327e));
            StringBuilder builder2 = new StringBuilder().append(s4);
            Method method1 = Class.forName(ennenen.f00660066f0066ff("",
                    (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b5f),
                    (char) (ennneen.b00620062b006200620062() ^ 0x791327e)))
                    .getMethod(ennenen.f0066f00660066ff("",
                    (char) (ennneen.b00620062b006200620062() ^ 0x79132c7),
                    (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b6f),
                    (char) (0x791327e ^ ennneen.b00620062b006200620062())));
            Object[] os3 = new Object[0];
            Object o2;
            try {
                o2 = method1.invoke(null, os3);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            os1[0] = builder2.append(((Long) o2).longValue()).toString();
            Method method2 = Class.forName(ennenen.f0066f00660066ff("",
                    (char) (eneneen.b0062b0062b00620062() ^ 0x986a594e),
                    (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75bd0), (char) (eenneen.bbbb006200620062() ^ 0x92a334ee)))
                    .getMethod(ennenen.f0066f00660066ff("",
                    (char) (eenneen.bbbb006200620062() ^ 0x92a334db),
                    (char) (ennneen.b00620062b006200620062() ^ 0x79132d0),
                    (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b16)),
                    Class.forName(ennenen.f0066f00660066ff("",
                    (char) (ennneen.b00620062b006200620062() ^ 0x7913226),
                    (char) (ennneen.b00620062b006200620062() ^ 0x7913256),
                    (char) (eenneen.bbbb006200620062() ^ 0x92a334ec))));
            Object o3;
            try {
                o3 = method2.invoke(null, os1);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            os[0] = (byte[]) o3;
            os[1] = o;
            Method method3 = Class.forName(ennenen.f0066f00660066ff("",
                    (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b2e), (char) (eenneen.bbbb006200620062() ^ 0x92a3340e),
                    (char) (ennneen.b00620062b006200620062() ^ 0x791327c)))
                    .getMethod(ennenen.f00660066f0066ff("",
                    (char) (eenneen.bbbb006200620062() ^ 0x92a334db), (char) (eenneen.bbbb006200620062() ^ 0x92a334e4)),
                    Class.forName(ennenen.f00660066f0066ff("", (char) (eneneen.b0062b0062b00620062() ^ 0x986a5912),
                    (char) (eenneen.bbbb006200620062() ^ 0x92a334ec))),
                    Class.forName(ennenen.f00660066f0066ff("",
                    (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b4d),
                    (char) (ennneen.b00620062b006200620062() ^ 0x7913276))));
            try {
                method3.invoke(null, os);
                return;
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static byte[] r007200720072r00720072() {
        try {
            int state = eneeene.yy00790079y00790079;
            if (state * (yyy0079y00790079 + state) % y007900790079y00790079 != 0) {
                Method method = Class.forName(ennenen.f00660066f0066ff("",
                        (char) (ennneen.b00620062b006200620062() ^ 0x79132e8),
                        (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b12)))
                        .getMethod(ennenen.f00660066f0066ff("",
                        (char) (eenneen.bbbb006200620062() ^ 0x92a3348f),
                        (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b11)));
                Object[] os = new Object[0];
                Object o;
                try {
                    o = method.invoke(null, os);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                eneeene.yy00790079y00790079 = (Integer) o;
                Method method1 = Class.forName(ennenen.f0066f00660066ff("",
                        (char) (ennneen.b00620062b006200620062() ^ 0x791321d),
                        (char) (ennneen.b00620062b006200620062() ^ 0x7913225),
                        (char) (0x3eb75b12 ^ eeeneen.bb0062bb00620062())))
                        .getMethod(ennenen.f0066f00660066ff("",
                        (char) (eneneen.b0062b0062b00620062() ^ 0x986a59ac),
                        (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b3d),
                        (char) (ennneen.b00620062b006200620062() ^ 0x791327b)));
                Object[] os1 = new Object[0];
                Object o1;
                try {
                    o1 = method1.invoke(null, os1);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                y00790079yy00790079 = (Integer) o1;
                int state1 = eneeene.yy00790079y00790079;
                int i = state1 * (yyy0079y00790079 + state1);
                Method method2 = Class.forName(ennenen.f00660066f0066ff("",
                        (char) (ennneen.b00620062b006200620062() ^ 0x79132cb),
                        (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b19)))
                        .getMethod(ennenen.f0066f00660066ff("",
                        (char) (eenneen.bbbb006200620062() ^ 0x92a33431),
                        (char) (ennneen.b00620062b006200620062() ^ 0x7913204),
                        (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b14)));
                Object[] os2 = new Object[0];
                Object o2;
                try {
                    o2 = method2.invoke(null, os2);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                if (i % ((Integer) o2).intValue() != 0) {
                    eneeene.yy00790079y00790079 = 80;
                    Method method3 = Class.forName(ennenen.f0066f00660066ff("",
                            (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b36),
                            (char) (eneneen.b0062b0062b00620062() ^ 0x986a59a3),
                            (char) (eenneen.bbbb006200620062() ^ 0x92a334ee)))
                            .getMethod(ennenen.f0066f00660066ff("",
                            (char) (eenneen.bbbb006200620062() ^ 0x92a33448),
                            (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75bd5),
                            (char) (eneneen.b0062b0062b00620062() ^ 0x986a5919)));
                    Object[] os3 = new Object[0];
                    Object o3;
                    try {
                        o3 = method3.invoke(null, os3);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    y00790079yy00790079 = (Integer) o3;
                }
            }
            Object[] os = {cc00630063c00630063};
            Method method = Class.forName(ennenen.f00660066f0066ff("",
                    (char) (eneneen.b0062b0062b00620062() ^ 0x986a5942),
                    (char) (eneneen.b0062b0062b00620062() ^ 0x986a5917)))
                    .getMethod(ennenen.f0066f00660066ff("",
                    (char) (eneneen.b0062b0062b00620062() ^ 0x986a59b1),
                    (char) (eneneen.b0062b0062b00620062() ^ 0x986a59e8),
                    (char) (0x791327b ^ ennneen.b00620062b006200620062())),
                    Class.forName(ennenen.f0066f00660066ff("",
                    (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75bf0),
                    (char) (eneneen.b0062b0062b00620062() ^ 0x986a5957),
                    (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b13))));
            Object o;
            try {
                o = method.invoke(null, os);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            } catch (Exception e) {
                throw e;
            }
            return (byte[]) o;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private static boolean r00720072r007200720072(String s, long l) {
        try {
            long parseLong = Long.parseLong(s);
            int state = eneeene.yy00790079y00790079;
            int i = (yyy0079y00790079 + state) * state % y007900790079y00790079;
            int expected = eneeene.y00790079yy00790079;
            boolean result = false;
            if (i != expected) {
                Method method = Class.forName(ennenen.f0066f00660066ff("",
                        (char) (ennneen.b00620062b006200620062() ^ 0x791328b),
                        (char) (ennneen.b00620062b006200620062() ^ 0x79132de),
                        (char) (eenneen.bbbb006200620062() ^ 0x92a334ea)))
                        .getMethod(ennenen.f0066f00660066ff("",
                        (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b7a),
                        (char) (eneneen.b0062b0062b00620062() ^ 0x986a59c8),
                        (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b14)));
                Object[] os = new Object[0];
                Object o;
                try {
                    o = method.invoke(null, os);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                int intValue = (Integer) o;
                eneeene.yy00790079y00790079 = intValue;
                eneeene.y00790079yy00790079 = 79;
                if (intValue * (yyy0079y00790079 + intValue) % y007900790079y00790079 != 0) {
                    Method method1 = Class.forName(ennenen.f0066f00660066ff("",
                            (char) (eenneen.bbbb006200620062() ^ 0x92a33479),
                            (char) (eneneen.b0062b0062b00620062() ^ 0x986a5983),
                            (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b13)))
                            .getMethod(ennenen.f00660066f0066ff("",
                            (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75be1),
                            (char) (0x92a334ea ^ eenneen.bbbb006200620062())));
                    Object[] os1 = new Object[0];
                    Object o1;
                    try {
                        o1 = method1.invoke(null, os1);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    eneeene.yy00790079y00790079 = (Integer) o1;
                    eneeene.y00790079yy00790079 = 0;
                }
            }
            // Older than ten seconds
            return l - parseLong > 10000 ? true : result;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static void r00720072rr00720072(String s, String s1, String s2) {
        try {
            Method declaredMethod = Class.forName(ennenen.f0066f00660066ff("",
                    (char) (eenneen.bbbb006200620062() ^ 0x92a334ad), (char) (eenneen.bbbb006200620062() ^ 0x92a334f4),
                    (char) (eneneen.b0062b0062b00620062() ^ 0x986a591f)))
                    .getDeclaredMethod(ennenen.f0066f00660066ff("",
                    (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b3b),
                    (char) (ennneen.b00620062b006200620062() ^ 0x7913276),
                    (char) (ennneen.b00620062b006200620062() ^ 0x7913278)));
            Object[] os = new Object[0];
            Object o;
            Exception e;
            l1: {
                InvocationTargetException e1;
                try {
                    try {
                        o = declaredMethod.invoke(null, os);
                        break l1;
                    } catch (InvocationTargetException e2) {
                        e1 = e2;
                    }
                } catch (Exception e2) {
                    e = e2;
                    throw e;
                }
                throw e1.getCause();
            }
            Integer integer = (Integer) o;
            int intValue = integer;
            ennnnee instance = new ennnnee(intValue, s, s1);
            int state = eneeene.yy00790079y00790079;
            if ((yyy0079y00790079 + state) * state % y007900790079y00790079
                    != y00790079yy00790079) {
                eneeene.yy00790079y00790079 = 42;
                Method method = Class.forName(ennenen.f00660066f0066ff("",
                        (char) (eenneen.bbbb006200620062() ^ 0x92a33419),
                        (char) (ennneen.b00620062b006200620062() ^ 0x791327e)))
                        .getMethod(ennenen.f0066f00660066ff("",
                        (char) (ennneen.b00620062b006200620062() ^ 0x79132fd),
                        (char) (ennneen.b00620062b006200620062() ^ 0x791326e),
                        (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b11)));
                Object[] os1 = new Object[0];
                Object o1;
                try {
                    o1 = method.invoke(null, os1);
                } catch (InvocationTargetException e1) {
                    throw e1.getCause();
                }
                y00790079yy00790079 = (Integer) o1;
                int state1 = eneeene.yy00790079y00790079;
                int i = (yyy0079y00790079 + state1) * state1;
                Method method1 = Class.forName(ennenen.f0066f00660066ff("",
                        (char) (ennneen.b00620062b006200620062() ^ 0x79132a3),
                        (char) (eneneen.b0062b0062b00620062() ^ 0x986a59d0),
                        (char) (eneneen.b0062b0062b00620062() ^ 0x986a5919)))
                        .getMethod(ennenen.f0066f00660066ff("",
                        (char) (ennneen.b00620062b006200620062() ^ 0x7913267),
                        (char) (ennneen.b00620062b006200620062() ^ 0x791324f),
                        (char) (eenneen.bbbb006200620062() ^ 0x92a334ed)));
                Object[] os2 = new Object[0];
                Object o2;
                try {
                    o2 = method1.invoke(null, os2);
                } catch (InvocationTargetException e1) {
                    throw e1.getCause();
                }
                if (i % ((Integer) o2).intValue() != y00790079yy00790079) {
                    eneeene.yy00790079y00790079 = 95;
                    Method method2 = Class.forName(ennenen.f0066f00660066ff("",
                            (char) (eenneen.bbbb006200620062() ^ 0x92a334e5),
                            (char) (eenneen.bbbb006200620062() ^ 0x92a334a1),
                            (char) (ennneen.b00620062b006200620062() ^ 0x791327b)))
                            .getMethod(ennenen.f0066f00660066ff("",
                            (char) (eenneen.bbbb006200620062() ^ 0x92a3348d),
                            (char) (ennneen.b00620062b006200620062() ^ 0x791323f),
                            (char) (ennneen.b00620062b006200620062() ^ 0x7913279)));
                    Object[] os3 = new Object[0];
                    Object o3;
                    try {
                        o3 = method2.invoke(null, os3);
                    } catch (InvocationTargetException e1) {
                        throw e1.getCause();
                    }
                    y00790079yy00790079 = (Integer) o3;
                }
            }
            Method method = Class.forName(ennenen.f0066f00660066ff("",
                    (char) (ennneen.b00620062b006200620062() ^ 0x7913261),
                    (char) (eneneen.b0062b0062b00620062() ^ 0x986a59d2),
                    (char) (ennneen.b00620062b006200620062() ^ 0x791327b)))
                    .getMethod(ennenen.f0066f00660066ff("",
                    (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b28),
                    (char) (eneneen.b0062b0062b00620062() ^ 0x986a5978),
                    (char) (eneneen.b0062b0062b00620062() ^ 0x986a5918)),
                    Class.forName(ennenen.f0066f00660066ff("",
                    (char) (ennneen.b00620062b006200620062() ^ 0x7913218),
                    (char) (eneneen.b0062b0062b00620062() ^ 0x986a59c9),
                    (char) (eneneen.b0062b0062b00620062() ^ 0x986a591c))));
            Object[] os1 = {s2};
            l2: {
                InvocationTargetException e1;
                try {
                    try {
                        method.invoke(instance, os1);
                        break l2;
                    } catch (InvocationTargetException e2) {
                        e1 = e2;
                    }
                } catch (Exception e2) {
                    e = e2;
                    throw e;
                }
                throw e1.getCause();
            }
            String s3 = s2.isEmpty() ? null : s2;
            Method declaredMethod1 = Class.forName(ennenen.f00660066f0066ff("",
                    (char) (eenneen.bbbb006200620062() ^ 0x92a334b8),
                    (char) (ennneen.b00620062b006200620062() ^ 0x791327f)))
                    .getDeclaredMethod(ennenen.f0066f00660066ff("",
                    (char) (ennneen.b00620062b006200620062() ^ 0x7913247),
                    (char) (eenneen.bbbb006200620062() ^ 0x92a3344f),
                    (char) (0x7913278 ^ ennneen.b00620062b006200620062())),
                    Class.forName(ennenen.f0066f00660066ff("",
                    (char) (eenneen.bbbb006200620062() ^ 0x92a3348c), (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75bec),
                    (char) (ennneen.b00620062b006200620062() ^ 0x791327c))), int.class,
                    Class.forName(ennenen.f00660066f0066ff("",
                    (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b99), (char) (eenneen.bbbb006200620062() ^ 0x92a334eb))),
                    Class.forName(ennenen.f0066f00660066ff("",
                    (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b43), (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75ba7),
                    (char) (0x791327b ^ ennneen.b00620062b006200620062()))),
                    Class.forName(ennenen.f00660066f0066ff("",
                    (char) (eneneen.b0062b0062b00620062() ^ 0x986a59c0),
                    (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b19))));
            Object[] os2 = {instance, integer, s, s1, s3};
            try {
                declaredMethod1.invoke(null, os2);
                return;
            } catch (InvocationTargetException e1) {
                throw e1.getCause();
            } catch (Exception e1) {
                throw e1;
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private static void r0072r0072007200720072(Map<String, Object> map, List<ByteBuffer> list) {
        try {
            Method method = Class.forName(ennenen.f0066f00660066ff("",
                    (char) (eneneen.b0062b0062b00620062() ^ 0x986a59e2),
                    (char) (eenneen.bbbb006200620062() ^ 0x92a33483),
                    (char) (ennneen.b00620062b006200620062() ^ 0x791327a)))
                    .getMethod(ennenen.f00660066f0066ff("",
                    (char) (eenneen.bbbb006200620062() ^ 0x92a3347a),
                    (char) (ennneen.b00620062b006200620062() ^ 0x791327b)));
            Object[] os = new Object[0];
            Object o;
            try {
                o = method.invoke(null, os);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            Long l = (Long) o;
            l.longValue();
            Map<ByteBuffer, Object> entries;
            Map map1 = entries = eneeene.ccc0063c00630063;
            synchronized (entries) {
                for (ByteBuffer buffer : (Set<ByteBuffer>) map1.keySet()) {
                    byte[] bs = buffer.array();
                    l2: {
                        Throwable e;
                        Method method1;
                        Object[] os1;
                        try {
                            method1 = Class.forName(ennenen.f0066f00660066ff("",
                                    (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75bf9),
                                    (char) (ennneen.b00620062b006200620062() ^ 0x79132e3),
                                    (char) (ennneen.b00620062b006200620062() ^ 0x7913279)))
                                    .getMethod(ennenen.f00660066f0066ff("",
                                    (char) (ennneen.b00620062b006200620062() ^ 0x791321d),
                                    (char) (eenneen.bbbb006200620062() ^ 0x92a334e8)),
                                    Class.forName(ennenen.f00660066f0066ff("",
                                    (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75bb5),
                                    (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b16))));
                            os1 = new Object[]{bs};
                        } catch (Throwable e1) {
                            e = e1;
                            break l2;
                        }
                        Object o1;
                        try {
                            o1 = method1.invoke(null, os1);
                        } catch (InvocationTargetException e1) {
                            throw e1.getCause();
                        }
                        String s;
                        try {
                            s = (String) o1;
                        } catch (Throwable e1) {
                            e = e1;
                            break l2;
                        }
                        StringTokenizer tokenizer = new StringTokenizer(s,
                                ennenen.f0066f00660066ff("", (char) (eenneen.bbbb006200620062() ^ 0x92a33449),
                                (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b4e),
                                (char) (eneneen.b0062b0062b00620062() ^ 0x986a591d)));
                        tokenizer.nextToken();
                        String s2 = tokenizer.nextToken();
                        String s3 = tokenizer.nextToken();
                        String s4 = tokenizer.nextToken();
                        String s5 = tokenizer.nextToken();
                        Method declaredMethod;
                        Object[] os2;
                        try {
                            declaredMethod = Class.forName(ennenen.f00660066f0066ff("",
                                    (char) (ennneen.b00620062b006200620062() ^ 0x7913208),
                                    (char) (ennneen.b00620062b006200620062() ^ 0x7913279)))
                                    .getDeclaredMethod(ennenen.f0066f00660066ff("",
                                    (char) (eneneen.b0062b0062b00620062() ^ 0x986a598b),
                                    (char) (eenneen.bbbb006200620062() ^ 0x92a3343c),
                                    (char) (eenneen.bbbb006200620062() ^ 0x92a334ea)),
                                    Class.forName(ennenen.f00660066f0066ff("",
                                    (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b72),
                                    (char) (eneneen.b0062b0062b00620062() ^ 0x986a591a))), long.class);
                            os2 = new Object[]{s5, l};
                        } catch (Throwable e1) {
                            e = e1;
                            break l2;
                        }
                        Object o2;
                        try {
                            o2 = declaredMethod.invoke(null, os2);
                        } catch (InvocationTargetException e1) {
                            throw e1.getCause();
                        }
                        Method declaredMethod1;
                        Object[] os3;
                        l3: {
                            Method declaredMethod2;
                            Object[] os4;
                            try {
                                if (!(Boolean) o2) {
                                    declaredMethod1 = Class.forName(ennenen.f00660066f0066ff("",
                                            (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b6e),
                                            (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b11)))
                                            .getDeclaredMethod(ennenen.f00660066f0066ff("",
                                            (char) (eenneen.bbbb006200620062() ^ 0x92a334ef),
                                            (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b13)),
                                            Class.forName(ennenen.f0066f00660066ff("",
                                            (char) (eenneen.bbbb006200620062() ^ 0x92a33485),
                                            (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b4c),
                                            (char) (eneneen.b0062b0062b00620062() ^ 0x986a5918))));
                                    os3 = new Object[]{s2};
                                    break l3;
                                }
                                Class<?> c = Class.forName(ennenen.f00660066f0066ff("",
                                        (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b2c),
                                        (char) (ennneen.b00620062b006200620062() ^ 0x7913278)));
                                String s6 = ennenen.f00660066f0066ff("",
                                        (char) (eenneen.bbbb006200620062() ^ 0x92a33496),
                                        (char) (0x3eb75b11 ^ eeeneen.bb0062bb00620062()));
                                Class[] cs = new Class[5];
                                cs[0] = Class.forName(ennenen.f0066f00660066ff("",
                                        (char) (eenneen.bbbb006200620062() ^ 0x92a334e1),
                                        (char) (ennneen.b00620062b006200620062() ^ 0x7913217),
                                        (char) (ennneen.b00620062b006200620062() ^ 0x791327a)));
                                cs[1] = Class.forName(ennenen.f0066f00660066ff("",
                                        (char) (eenneen.bbbb006200620062() ^ 0x92a334fb),
                                        (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b1a),
                                        (char) (ennneen.b00620062b006200620062() ^ 0x791327f)));
                                cs[2] = Class.forName(ennenen.f0066f00660066ff("",
                                        (char) (eneneen.b0062b0062b00620062() ^ 0x986a591d),
                                        (char) (eenneen.bbbb006200620062() ^ 0x92a33471),
                                        (char) (eneneen.b0062b0062b00620062() ^ 0x986a591f)));
                                cs[3] = Class.forName(ennenen.f0066f00660066ff("",
                                        (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b81),
                                        (char) (eenneen.bbbb006200620062() ^ 0x92a3348b),
                                        (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b12)));
                                cs[4] = Class.forName(ennenen.f00660066f0066ff("",
                                        (char) (eenneen.bbbb006200620062() ^ 0x92a334ab),
                                        (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b19)));
                                declaredMethod2 = c.getDeclaredMethod(s6, cs);
                                os4 = new Object[]{buffer, list, map, s3, s4};
                            } catch (Throwable e1) {
                                e = e1;
                                break l2;
                            }
                            try {
                                declaredMethod2.invoke(null, os4);
                                continue;
                            } catch (InvocationTargetException e1) {
                                throw e1.getCause();
                            }
                        }
                        Object o3;
                        try {
                            o3 = declaredMethod1.invoke(null, os3);
                        } catch (InvocationTargetException e1) {
                            throw e1.getCause();
                        }
                        boolean booleanValue;
                        try {
                            booleanValue = (Boolean) o3;
                        } catch (Throwable e1) {
                            e = e1;
                            break l2;
                        }
                        if (!booleanValue) {
                            list.add(buffer);
                            map.put(s3 + ennenen.f00660066f0066ff("",
                                    (char) (ennneen.b00620062b006200620062() ^ 0x79132c7),
                                    (char) (0x92a334ef ^ eenneen.bbbb006200620062())) + s4,
                                    eneeene.ccc0063c00630063.get(buffer));
                        }
                        continue;
                    }
                    throw new IllegalMonitorStateException();
                }
                for (ByteBuffer buffer : list) {
                    eneeene.ccc0063c00630063.remove(buffer);
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static byte[] r0072r0072r00720072(String s) {
        try {
            byte[] bytes;
            Exception e;
            try {
                bytes = s.getBytes();
            } catch (Exception e1) {
                e = e1;
                return new byte[0];
            }
            Method method = Class.forName(ennenen.f00660066f0066ff("",
                    (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b46),
                    (char) (eneneen.b0062b0062b00620062() ^ 0x986a5917)))
                    .getMethod(ennenen.f0066f00660066ff("",
                    (char) (eenneen.bbbb006200620062() ^ 0x92a33459),
                    (char) (ennneen.b00620062b006200620062() ^ 0x79132a0),
                    (char) (eneneen.b0062b0062b00620062() ^ 0x986a591a)));
            Object[] os = new Object[0];
            Object o;
            try {
                try {
                    o = method.invoke(null, os);
                } catch (InvocationTargetException e1) {
                    throw e1.getCause();
                }
            } catch (Exception e1) {
                e = e1;
                return new byte[0];
            }
            byte[] bs = (byte[]) o;
            int state = eneeene.yy00790079y00790079;
            int i = (yyy0079y00790079 + state) * state % y007900790079y00790079;
            Method method1 = Class.forName(ennenen.f0066f00660066ff("",
                    (char) (eenneen.bbbb006200620062() ^ 0x92a334ce), (char) (eenneen.bbbb006200620062() ^ 0x92a33434),
                    (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b14)))
                    .getMethod(ennenen.f0066f00660066ff("",
                    (char) (ennneen.b00620062b006200620062() ^ 0x79132e8),
                    (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b5f), (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b17)));
            Object[] os1 = new Object[0];
            Object o1;
            try {
                o1 = method1.invoke(null, os1);
            } catch (InvocationTargetException e1) {
                throw e1.getCause();
            }
            if (i != ((Integer) o1).intValue()) {
                int state1 = eneeene.yy00790079y00790079;
                if (state1 * (yyy0079y00790079 + state1) % y007900790079y00790079 != 0) {
                    eneeene.yy00790079y00790079 = 54;
                    Method method2 = Class.forName(ennenen.f00660066f0066ff("",
                            (char) (eneneen.b0062b0062b00620062() ^ 0x986a590e),
                            (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b11)))
                            .getMethod(ennenen.f00660066f0066ff("",
                            (char) (eenneen.bbbb006200620062() ^ 0x92a334e0),
                            (char) (ennneen.b00620062b006200620062() ^ 0x7913278)));
                    Object[] os2 = new Object[0];
                    Object o2;
                    try {
                        o2 = method2.invoke(null, os2);
                    } catch (InvocationTargetException e1) {
                        throw e1.getCause();
                    }
                    y00790079yy00790079 = (Integer) o2;
                }
                eneeene.yy00790079y00790079 = 15;
                y00790079yy00790079 = 58;
            }
            Object[] os2 = new Object[3];
            os2[0] = bytes;
            os2[1] = bs;
            Method method2 = Class.forName(ennenen.f00660066f0066ff("",
                    (char) (eenneen.bbbb006200620062() ^ 0x92a33493),
                    (char) (ennneen.b00620062b006200620062() ^ 0x791327d)))
                    .getMethod(ennenen.f0066f00660066ff("",
                    (char) (ennneen.b00620062b006200620062() ^ 0x7913292),
                    (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75bce),
                    (char) (0x791327d ^ ennneen.b00620062b006200620062())));
            Object[] os3 = new Object[0];
            Object o2;
            try {
                try {
                    o2 = method2.invoke(null, os3);
                } catch (InvocationTargetException e1) {
                    throw e1.getCause();
                }
            } catch (Exception e1) {
                e = e1;
                return new byte[0];
            }
            os2[2] = (byte[]) o2;
            Method method3 = Class.forName(ennenen.f0066f00660066ff("",
                    (char) (ennneen.b00620062b006200620062() ^ 0x791327a),
                    (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b79), (char) (eenneen.bbbb006200620062() ^ 0x92a334ef)))
                    .getMethod(ennenen.f00660066f0066ff("",
                    (char) (eneneen.b0062b0062b00620062() ^ 0x986a5998),
                    (char) (eneneen.b0062b0062b00620062() ^ 0x986a591b)),
                    Class.forName(ennenen.f00660066f0066ff("", (char) (eneneen.b0062b0062b00620062() ^ 0x986a59c3),
                    (char) (eenneen.bbbb006200620062() ^ 0x92a334ea))),
                    Class.forName(ennenen.f0066f00660066ff("",
                    (char) (ennneen.b00620062b006200620062() ^ 0x79132bb),
                    (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b91),
                    (char) (ennneen.b00620062b006200620062() ^ 0x791327f))),
                    Class.forName(ennenen.f0066f00660066ff("",
                    (char) (ennneen.b00620062b006200620062() ^ 0x79132ff),
                    (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b5c),
                    (char) (0x7913278 ^ ennneen.b00620062b006200620062()))));
            Object o3;
            try {
                try {
                    o3 = method3.invoke(null, os2);
                } catch (InvocationTargetException e1) {
                    throw e1.getCause();
                }
            } catch (Exception e1) {
                e = e1;
                return new byte[0];
            }
            return (byte[]) o3;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private static int r0072rr007200720072() {
        try {
            int state = eneeene.yy00790079y00790079;
            int increment = eneeene.yyy0079y00790079;
            int modulus = eneeene.y007900790079y00790079;
            if ((state + increment) * state % modulus != 0) {
                if ((increment + state) * state % modulus
                        != y00790079yy00790079) {
                    Method method = Class.forName(ennenen.f0066f00660066ff("",
                            (char) (ennneen.b00620062b006200620062() ^ 0x7913223),
                            (char) (ennneen.b00620062b006200620062() ^ 0x791329b),
                            (char) (eenneen.bbbb006200620062() ^ 0x92a334ec)))
                            .getMethod(ennenen.f0066f00660066ff("",
                            (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75bcb),
                            (char) (ennneen.b00620062b006200620062() ^ 0x79132b5),
                            (char) (ennneen.b00620062b006200620062() ^ 0x791327d)));
                    Object[] os = new Object[0];
                    Object o;
                    try {
                        o = method.invoke(null, os);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    eneeene.yy00790079y00790079 = (Integer) o;
                    Method method1 = Class.forName(ennenen.f00660066f0066ff("",
                            (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b47),
                            (char) (eneneen.b0062b0062b00620062() ^ 0x986a5919)))
                            .getMethod(ennenen.f00660066f0066ff("",
                            (char) (ennneen.b00620062b006200620062() ^ 0x79132a1),
                            (char) (0x986a5919 ^ eneneen.b0062b0062b00620062())));
                    Object[] os1 = new Object[0];
                    Object o1;
                    try {
                        o1 = method1.invoke(null, os1);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    y00790079yy00790079 = (Integer) o1;
                }
                eneeene.yy00790079y00790079 = 47;
                y00790079yy00790079 = 40;
            }
            return new Random().nextInt(Integer.MAX_VALUE);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static void r0072rrr00720072() throws Exception {
        try {
            Object[] os = new Object[2];
            Map map = new HashMap<>();
            os[0] = map;
            os[1] = new ArrayList<>();
            Method declaredMethod = Class.forName(ennenen.f0066f00660066ff("",
                    (char) (eenneen.bbbb006200620062() ^ 0x92a3341e), (char) (eenneen.bbbb006200620062() ^ 0x92a334b8),
                    (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b17)))
                    .getDeclaredMethod(ennenen.f00660066f0066ff("",
                    (char) (eenneen.bbbb006200620062() ^ 0x92a3344a), (char) (eenneen.bbbb006200620062() ^ 0x92a334e9)),
                    Class.forName(ennenen.f0066f00660066ff("",
                    (char) (eneneen.b0062b0062b00620062() ^ 0x986a599e),
                    (char) (ennneen.b00620062b006200620062() ^ 0x7913204),
                    (char) (eneneen.b0062b0062b00620062() ^ 0x986a591c))),
                    Class.forName(ennenen.f0066f00660066ff("",
                    (char) (eenneen.bbbb006200620062() ^ 0x92a334a5),
                    (char) (ennneen.b00620062b006200620062() ^ 0x79132e6),
                    (char) (ennneen.b00620062b006200620062() ^ 0x791327f))));
            try {
                declaredMethod.invoke(null, os);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // Each key holds a class name and a static method name to call with the mapped argument
            for (String s : (Set<String>) map.keySet()) {
                StringTokenizer tokenizer = new StringTokenizer(s,
                        ennenen.f00660066f0066ff("", (char) (eenneen.bbbb006200620062() ^ 0x92a33401),
                        (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b14)));
                int state = eneeene.yy00790079y00790079;
                int i = (yyy0079y00790079 + state) * state;
                Method method = Class.forName(ennenen.f0066f00660066ff("",
                        (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b49),
                        (char) (ennneen.b00620062b006200620062() ^ 0x79132e4),
                        (char) (eenneen.bbbb006200620062() ^ 0x92a334e8)))
                        .getMethod(ennenen.f0066f00660066ff("",
                        (char) (eenneen.bbbb006200620062() ^ 0x92a334ce),
                        (char) (ennneen.b00620062b006200620062() ^ 0x791322f),
                        (char) (eneneen.b0062b0062b00620062() ^ 0x986a591f)));
                Object[] os1 = new Object[0];
                Object o;
                try {
                    o = method.invoke(null, os1);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                if (i % ((Integer) o).intValue() != y00790079yy00790079) {
                    Method method1 = Class.forName(ennenen.f00660066f0066ff("",
                            (char) (eneneen.b0062b0062b00620062() ^ 0x986a5931),
                            (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b18)))
                            .getMethod(ennenen.f0066f00660066ff("",
                            (char) (eneneen.b0062b0062b00620062() ^ 0x986a59a6),
                            (char) (ennneen.b00620062b006200620062() ^ 0x79132c2),
                            (char) (eenneen.bbbb006200620062() ^ 0x92a334ea)));
                    Object[] os2 = new Object[0];
                    Object o1;
                    try {
                        o1 = method1.invoke(null, os2);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    eneeene.yy00790079y00790079 = (Integer) o1;
                    Method method2 = Class.forName(ennenen.f0066f00660066ff("",
                            (char) (eenneen.bbbb006200620062() ^ 0x92a3343a),
                            (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b8a),
                            (char) (eenneen.bbbb006200620062() ^ 0x92a334ef)))
                            .getMethod(ennenen.f0066f00660066ff("",
                            (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b22),
                            (char) (eneneen.b0062b0062b00620062() ^ 0x986a5927),
                            (char) (eenneen.bbbb006200620062() ^ 0x92a334eb)));
                    Object[] os3 = new Object[0];
                    Object o2;
                    try {
                        o2 = method2.invoke(null, os3);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    y00790079yy00790079 = (Integer) o2;
                }
                String s1 = tokenizer.nextToken();
                String s2 = tokenizer.nextToken();
                Class<?> c = Class.forName(s1);
                Object o1 = map.get(s);
                if (o1 == null) {
                    c.getMethod(s2).invoke(null);
                    continue;
                }
                if (o1 instanceof String) {
                    c.getMethod(s2, String.class).invoke(null, (String) o1);
                    continue;
                }
                Method method1 = c.getMethod(s2, Context.class);
                Context context = (Context) o1;
                Object[] os2 = new Object[1];
                Method method2 = Class.forName(ennenen.f0066f00660066ff("",
                        (char) (eneneen.b0062b0062b00620062() ^ 0x986a5954),
                        (char) (eenneen.bbbb006200620062() ^ 0x92a33424),
                        (char) (eneneen.b0062b0062b00620062() ^ 0x986a5918)))
                        .getMethod(ennenen.f00660066f0066ff("",
                        (char) (ennneen.b00620062b006200620062() ^ 0x7913254),
                        (char) (ennneen.b00620062b006200620062() ^ 0x7913277)));
                Object[] os3 = new Object[0];
                Object o2;
                try {
                    o2 = method2.invoke(null, os3);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                int intValue = (Integer) o2;
                if (intValue * (yyy0079y00790079 + intValue) % y007900790079y00790079 != 0) {
                    Method method3 = Class.forName(ennenen.f00660066f0066ff("",
                            (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b39),
                            (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b10)))
                            .getMethod(ennenen.f0066f00660066ff("",
                            (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75bad),
                            (char) (eenneen.bbbb006200620062() ^ 0x92a3348f),
                            (char) (ennneen.b00620062b006200620062() ^ 0x7913279)));
                    Object[] os4 = new Object[0];
                    Object o3;
                    try {
                        o3 = method3.invoke(null, os4);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    eneeene.yy00790079y00790079 = (Integer) o3;
                    Method method4 = Class.forName(ennenen.f0066f00660066ff("",
                            (char) (ennneen.b00620062b006200620062() ^ 0x791326a),
                            (char) (ennneen.b00620062b006200620062() ^ 0x79132a4),
                            (char) (ennneen.b00620062b006200620062() ^ 0x791327e)))
                            .getMethod(ennenen.f00660066f0066ff("",
                            (char) (eenneen.bbbb006200620062() ^ 0x92a334b9),
                            (char) (0x3eb75b18 ^ eeeneen.bb0062bb00620062())));
                    Object[] os5 = new Object[0];
                    Object o4;
                    try {
                        o4 = method4.invoke(null, os5);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    y00790079yy00790079 = (Integer) o4;
                }
                os2[0] = context;
                method1.invoke(null, os2);
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private static void rr00720072007200720072(Thread thread, int i, String s, String s1, Object o) {
        try {
            Object[] os = new Object[2];
            long id = thread.getId();
            Class<?> c = Class.forName(ennenen.f0066f00660066ff("",
                    (char) (eneneen.b0062b0062b00620062() ^ 0x986a59f5),
                    (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75bfa), (char) (eenneen.bbbb006200620062() ^ 0x92a334e9)));
            String s2 = ennenen.f0066f00660066ff("",
                    (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b09), (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75bbc),
                    (char) (0x92a334e9 ^ eenneen.bbbb006200620062()));
            Class[] cs = new Class[2];
            Class c1 = cs[0] = int.class;
            Class c2 = cs[1] = long.class;
            Method method = c.getMethod(s2, cs);
            os[0] = i;
            os[1] = id;
            Object o1;
            try {
                o1 = method.invoke(null, os);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            Integer integer = (Integer) o1;
            integer.intValue();
            synchronized (ccc0063c00630063) {
                long id1 = thread.getId();
                Method method1;
                Object[] os1;
                try {
                    method1 = Class.forName(ennenen.f0066f00660066ff("",
                            (char) (eenneen.bbbb006200620062() ^ 0x92a334e0),
                            (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75bdc),
                            (char) (eneneen.b0062b0062b00620062() ^ 0x986a5918)))
                            .getMethod(ennenen.f0066f00660066ff("",
                            (char) (ennneen.b00620062b006200620062() ^ 0x7913223),
                            (char) (eneneen.b0062b0062b00620062() ^ 0x986a5908),
                            (char) (eneneen.b0062b0062b00620062() ^ 0x986a591e)), c1, c2,
                            Class.forName(ennenen.f00660066f0066ff("",
                            (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b94),
                            (char) (eenneen.bbbb006200620062() ^ 0x92a334e5))),
                            Class.forName(ennenen.f0066f00660066ff("",
                            (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b2f),
                            (char) (ennneen.b00620062b006200620062() ^ 0x79132ba),
                            (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b13))),
                            Class.forName(ennenen.f00660066f0066ff("",
                            (char) (eenneen.bbbb006200620062() ^ 0x92a33458),
                            (char) (eenneen.bbbb006200620062() ^ 0x92a334e4))));
                    os1 = new Object[]{integer, id1, s, s1, o};
                } catch (Throwable e) {
                    throw new IllegalMonitorStateException();
                }
                try {
                    method1.invoke(null, os1);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                thread.start();
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private static void rr00720072r00720072(ByteBuffer buffer, List<ByteBuffer> list, Map<String, Object> map, String s,
            String s1) {
        try {
            list.add(buffer);
            StringBuilder builder = new StringBuilder();
            int state = eneeene.yy00790079y00790079;
            int i = (yyy0079y00790079 + state) * state;
            Method method = Class.forName(ennenen.f0066f00660066ff("",
                    (char) (eneneen.b0062b0062b00620062() ^ 0x986a5902),
                    (char) (eneneen.b0062b0062b00620062() ^ 0x986a5956),
                    (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b14)))
                    .getMethod(ennenen.f0066f00660066ff("",
                    (char) (eneneen.b0062b0062b00620062() ^ 0x986a5966),
                    (char) (eneneen.b0062b0062b00620062() ^ 0x986a5930),
                    (char) (ennneen.b00620062b006200620062() ^ 0x791327b)));
            Object[] os = new Object[0];
            Object o;
            try {
                o = method.invoke(null, os);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if (i % ((Integer) o).intValue() != y00790079yy00790079) {
                eneeene.yy00790079y00790079 = 24;
                y00790079yy00790079 = 55;
            }
            StringBuilder builder1 = builder.append(s)
                    .append(ennenen.f0066f00660066ff("", (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75bec),
                    (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75bf0), (char) (eenneen.bbbb006200620062() ^ 0x92a334ed)));
            int state1 = eneeene.yy00790079y00790079;
            if (state1 * (yyy0079y00790079 + state1) % y007900790079y00790079 != 0) {
                Method method1 = Class.forName(ennenen.f00660066f0066ff("",
                        (char) (eneneen.b0062b0062b00620062() ^ 0x986a5930),
                        (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b15)))
                        .getMethod(ennenen.f00660066f0066ff("",
                        (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b6a),
                        (char) (eneneen.b0062b0062b00620062() ^ 0x986a591c)));
                Object[] os1 = new Object[0];
                Object o1;
                Exception e;
                l1: {
                    InvocationTargetException e1;
                    try {
                        try {
                            o1 = method1.invoke(null, os1);
                            break l1;
                        } catch (InvocationTargetException e2) {
                            e1 = e2;
                        }
                    } catch (Exception e2) {
                        e = e2;
                        throw e;
                    }
                    throw e1.getCause();
                }
                eneeene.yy00790079y00790079 = (Integer) o1;
                Method method2 = Class.forName(ennenen.f00660066f0066ff("",
                        (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b0d),
                        (char) (ennneen.b00620062b006200620062() ^ 0x7913276)))
                        .getMethod(ennenen.f00660066f0066ff("",
                        (char) (eenneen.bbbb006200620062() ^ 0x92a33408),
                        (char) (eneneen.b0062b0062b00620062() ^ 0x986a591c)));
                Object[] os2 = new Object[0];
                Object o2;
                l2: {
                    InvocationTargetException e1;
                    try {
                        try {
                            o2 = method2.invoke(null, os2);
                            break l2;
                        } catch (InvocationTargetException e2) {
                            e1 = e2;
                        }
                    } catch (Exception e2) {
                        e = e2;
                        throw e;
                    }
                    throw e1.getCause();
                }
                y00790079yy00790079 = (Integer) o2;
                map.put(builder1.append(s1).toString(), ccc0063c00630063.get(buffer));
                return;
            }
            map.put(builder1.append(s1).toString(), ccc0063c00630063.get(buffer));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static long rr0072r007200720072() {
        try {
            Class c;
            Exception e;
            try {
                c = Class.forName(ennenen.f0066f00660066ff("",
                        (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75bb4),
                        (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b95),
                        (char) (eneneen.b0062b0062b00620062() ^ 0x986a5918)));
            } catch (Exception e1) {
                e = e1;
                return 0L;
            }
            Method method = Class.forName(ennenen.f00660066f0066ff("",
                    (char) (eneneen.b0062b0062b00620062() ^ 0x986a59e3),
                    (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b17)))
                    .getMethod(ennenen.f00660066f0066ff("",
                    (char) (eneneen.b0062b0062b00620062() ^ 0x986a5930),
                    (char) (ennneen.b00620062b006200620062() ^ 0x7913279)));
            Object[] os = new Object[0];
            Object o;
            Exception e1;
            l1: {
                InvocationTargetException e2;
                try {
                    try {
                        o = method.invoke(null, os);
                        break l1;
                    } catch (InvocationTargetException e3) {
                        e2 = e3;
                    }
                } catch (Exception e3) {
                    e1 = e3;
                    throw e1;
                }
                throw e2.getCause();
            }
            int intValue = (Integer) o;
            Method method1 = Class.forName(ennenen.f0066f00660066ff("",
                    (char) (eneneen.b0062b0062b00620062() ^ 0x986a5962),
                    (char) (ennneen.b00620062b006200620062() ^ 0x7913237),
                    (char) (eenneen.bbbb006200620062() ^ 0x92a334ed)))
                    .getMethod(ennenen.f00660066f0066ff("",
                    (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b27), (char) (0x3eb75b17 ^ eeeneen.bb0062bb00620062())));
            Object[] os1 = new Object[0];
            Object o1;
            l2: {
                InvocationTargetException e2;
                try {
                    try {
                        o1 = method1.invoke(null, os1);
                        break l2;
                    } catch (InvocationTargetException e3) {
                        e2 = e3;
                    }
                } catch (Exception e3) {
                    e1 = e3;
                    throw e1;
                }
                throw e2.getCause();
            }
            int i = intValue + ((Integer) o1).intValue();
            Method method2 = Class.forName(ennenen.f0066f00660066ff("",
                    (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b49), (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b90),
                    (char) (ennneen.b00620062b006200620062() ^ 0x7913278)))
                    .getMethod(ennenen.f00660066f0066ff("",
                    (char) (ennneen.b00620062b006200620062() ^ 0x791325a),
                    (char) (ennneen.b00620062b006200620062() ^ 0x791327f)));
            Object[] os2 = new Object[0];
            Object o2;
            l3: {
                InvocationTargetException e2;
                try {
                    try {
                        o2 = method2.invoke(null, os2);
                        break l3;
                    } catch (InvocationTargetException e3) {
                        e2 = e3;
                    }
                } catch (Exception e3) {
                    e1 = e3;
                    throw e1;
                }
                throw e2.getCause();
            }
            int i1 = i * ((Integer) o2).intValue();
            Method method3 = Class.forName(ennenen.f00660066f0066ff("",
                    (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b5a), (char) (eenneen.bbbb006200620062() ^ 0x92a334ef)))
                    .getMethod(ennenen.f0066f00660066ff("",
                    (char) (ennneen.b00620062b006200620062() ^ 0x791326e),
                    (char) (eenneen.bbbb006200620062() ^ 0x92a3346f), (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b15)));
            Object[] os3 = new Object[0];
            Object o3;
            l4: {
                InvocationTargetException e2;
                try {
                    try {
                        o3 = method3.invoke(null, os3);
                        break l4;
                    } catch (InvocationTargetException e3) {
                        e2 = e3;
                    }
                } catch (Exception e3) {
                    e1 = e3;
                    throw e1;
                }
                throw e2.getCause();
            }
            if (i1 % ((Integer) o3).intValue() != y00790079yy00790079) {
                int state = eneeene.yy00790079y00790079;
                Method method4 = Class.forName(ennenen.f00660066f0066ff("",
                        (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75bd5),
                        (char) (ennneen.b00620062b006200620062() ^ 0x791327f)))
                        .getMethod(ennenen.f00660066f0066ff("",
                        (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b26),
                        (char) (ennneen.b00620062b006200620062() ^ 0x791327f)));
                Object[] os4 = new Object[0];
                Object o4;
                try {
                    o4 = method4.invoke(null, os4);
                } catch (InvocationTargetException e2) {
                    throw e2.getCause();
                }
                if (state * (((Integer) o4).intValue() + state) % y007900790079y00790079
                        != 0) {
                    eneeene.yy00790079y00790079 = 95;
                    y00790079yy00790079 = 56;
                }
                eneeene.yy00790079y00790079 = 96;
                y00790079yy00790079 = 87;
            }
            try {
                return (Long) c.getMethod(ennenen.f00660066f0066ff("",
                        (char) (ennneen.b00620062b006200620062() ^ 0x79132e6),
                        (char) (eenneen.bbbb006200620062() ^ 0x92a334e5))).invoke(null);
            } catch (Exception e2) {
                e = e2;
                return 0L;
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static void rr0072rr00720072(String s, String s1, Context context) {
        try {
            Method declaredMethod = Class.forName(ennenen.f00660066f0066ff("",
                    (char) (eneneen.b0062b0062b00620062() ^ 0x986a5930),
                    (char) (ennneen.b00620062b006200620062() ^ 0x7913279)))
                    .getDeclaredMethod(ennenen.f0066f00660066ff("",
                    (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75bcc),
                    (char) (ennneen.b00620062b006200620062() ^ 0x79132c9),
                    (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b16)));
            Object[] os = new Object[0];
            Object o;
            try {
                o = declaredMethod.invoke(null, os);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            } catch (Exception e) {
                throw e;
            }
            Integer integer = (Integer) o;
            int intValue = integer;
            ennnnee instance = new ennnnee(intValue, s, s1);
            Method method = Class.forName(ennenen.f00660066f0066ff("",
                    (char) (eenneen.bbbb006200620062() ^ 0x92a334a4),
                    (char) (eneneen.b0062b0062b00620062() ^ 0x986a591c)))
                    .getMethod(ennenen.f00660066f0066ff("",
                    (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b81),
                    (char) (eneneen.b0062b0062b00620062() ^ 0x986a591d)));
            Object[] os1 = new Object[0];
            Object o1;
            try {
                o1 = method.invoke(null, os1);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int i = ((Integer) o1).intValue() + yyy0079y00790079;
            Method method1 = Class.forName(ennenen.f00660066f0066ff("",
                    (char) (ennneen.b00620062b006200620062() ^ 0x79132c0),
                    (char) (eneneen.b0062b0062b00620062() ^ 0x986a591a)))
                    .getMethod(ennenen.f0066f00660066ff("",
                    (char) (ennneen.b00620062b006200620062() ^ 0x7913213),
                    (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75bca), (char) (eenneen.bbbb006200620062() ^ 0x92a334ee)));
            Object[] os2 = new Object[0];
            Object o2;
            try {
                o2 = method1.invoke(null, os2);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int i1 = i * ((Integer) o2).intValue();
            int modulus = eneeene.y007900790079y00790079;
            int state = eneeene.yy00790079y00790079;
            if ((yyy0079y00790079 + state) * state % modulus
                    != y00790079yy00790079) {
                eneeene.yy00790079y00790079 = 93;
                y00790079yy00790079 = 55;
            }
            if (i1 % modulus != y00790079yy00790079) {
                Method method2 = Class.forName(ennenen.f0066f00660066ff("",
                        (char) (eenneen.bbbb006200620062() ^ 0x92a334a9),
                        (char) (eneneen.b0062b0062b00620062() ^ 0x986a59d9),
                        (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b13)))
                        .getMethod(ennenen.f00660066f0066ff("",
                        (char) (eenneen.bbbb006200620062() ^ 0x92a33496),
                        (char) (eneneen.b0062b0062b00620062() ^ 0x986a591b)));
                Object[] os3 = new Object[0];
                Object o3;
                try {
                    o3 = method2.invoke(null, os3);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                eneeene.yy00790079y00790079 = (Integer) o3;
                y00790079yy00790079 = 78;
            }
            Method method2 = Class.forName(ennenen.f0066f00660066ff("",
                    (char) (eneneen.b0062b0062b00620062() ^ 0x986a5986),
                    (char) (eneneen.b0062b0062b00620062() ^ 0x986a59d0),
                    (char) (eenneen.bbbb006200620062() ^ 0x92a334eb)))
                    .getMethod(ennenen.f00660066f0066ff("",
                    (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75bb6),
                    (char) (ennneen.b00620062b006200620062() ^ 0x791327f)),
                    Class.forName(ennenen.f00660066f0066ff("",
                    (char) (eneneen.b0062b0062b00620062() ^ 0x986a598e),
                    (char) (eenneen.bbbb006200620062() ^ 0x92a334ea))));
            Object[] os3 = {context};
            Exception e;
            l1: {
                InvocationTargetException e1;
                try {
                    try {
                        method2.invoke(instance, os3);
                        break l1;
                    } catch (InvocationTargetException e2) {
                        e1 = e2;
                    }
                } catch (Exception e2) {
                    e = e2;
                    throw e;
                }
                throw e1.getCause();
            }
            Method declaredMethod1 = Class.forName(ennenen.f0066f00660066ff("",
                    (char) (eneneen.b0062b0062b00620062() ^ 0x986a59ef),
                    (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75bc8), (char) (eenneen.bbbb006200620062() ^ 0x92a334ef)))
                    .getDeclaredMethod(ennenen.f0066f00660066ff("",
                    (char) (ennneen.b00620062b006200620062() ^ 0x79132df),
                    (char) (eneneen.b0062b0062b00620062() ^ 0x986a5921),
                    (char) (eneneen.b0062b0062b00620062() ^ 0x986a5918)),
                    Class.forName(ennenen.f00660066f0066ff("",
                    (char) (ennneen.b00620062b006200620062() ^ 0x7913201),
                    (char) (eneneen.b0062b0062b00620062() ^ 0x986a591d))), int.class,
                    Class.forName(ennenen.f00660066f0066ff("",
                    (char) (ennneen.b00620062b006200620062() ^ 0x79132fd),
                    (char) (ennneen.b00620062b006200620062() ^ 0x791327b))),
                    Class.forName(ennenen.f0066f00660066ff("",
                    (char) (eneneen.b0062b0062b00620062() ^ 0x986a5977),
                    (char) (eneneen.b0062b0062b00620062() ^ 0x986a59ce),
                    (char) (ennneen.b00620062b006200620062() ^ 0x791327e))),
                    Class.forName(ennenen.f00660066f0066ff("",
                    (char) (eneneen.b0062b0062b00620062() ^ 0x986a5984),
                    (char) (eenneen.bbbb006200620062() ^ 0x92a334e9))));
            Object[] os4 = {instance, integer, s, s1, context};
            InvocationTargetException e1;
            try {
                try {
                    declaredMethod1.invoke(null, os4);
                    return;
                } catch (InvocationTargetException e2) {
                    e1 = e2;
                }
            } catch (Exception e2) {
                e = e2;
                throw e;
            }
            throw e1.getCause();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static void rrr0072007200720072(long l) {
        try {
            Map<ByteBuffer, Object> entries;
            Map map = entries = eneeene.ccc0063c00630063;
            synchronized (entries) {
                for (ByteBuffer buffer : (Set<ByteBuffer>) map.keySet()) {
                    byte[] bs = buffer.array();
                    l2: {
                        Throwable e;
                        Method method;
                        Object[] os;
                        try {
                            method = Class.forName(ennenen.f00660066f0066ff("",
                                    (char) (eneneen.b0062b0062b00620062() ^ 0x986a59c6),
                                    (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b11)))
                                    .getMethod(ennenen.f00660066f0066ff("",
                                    (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b6e),
                                    (char) (ennneen.b00620062b006200620062() ^ 0x7913277)),
                                    Class.forName(ennenen.f0066f00660066ff("",
                                    (char) (eneneen.b0062b0062b00620062() ^ 0x986a5937),
                                    (char) (eneneen.b0062b0062b00620062() ^ 0x986a59fb),
                                    (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b10))));
                            os = new Object[]{bs};
                        } catch (Throwable e1) {
                            e = e1;
                            break l2;
                        }
                        Object o;
                        try {
                            o = method.invoke(null, os);
                        } catch (InvocationTargetException e1) {
                            throw e1.getCause();
                        }
                        String s;
                        try {
                            s = (String) o;
                        } catch (Throwable e1) {
                            e = e1;
                            break l2;
                        }
                        // The first token of the decoded key is compared with the given value
                        if (Long.parseLong(new StringTokenizer(s,
                                ennenen.f00660066f0066ff("", (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b21),
                                (char) (ennneen.b00620062b006200620062() ^ 0x791327f))).nextToken()) == l) {
                            eneeene.ccc0063c00630063.remove(buffer);
                            return;
                        }
                        continue;
                    }
                    throw new IllegalMonitorStateException();
                }
                return;
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static String rrr0072r00720072(byte[] bs) {
        try {
            Object[] os = new Object[3];
            os[0] = bs;
            Method method = Class.forName(ennenen.f0066f00660066ff("",
                    (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b2d),
                    (char) (eneneen.b0062b0062b00620062() ^ 0x986a59eb),
                    (char) (eneneen.b0062b0062b00620062() ^ 0x986a591e)))
                    .getMethod(ennenen.f0066f00660066ff("",
                    (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b88), (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75be2),
                    (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b17)));
            Object[] os1 = new Object[0];
            Object o;
            Exception e;
            try {
                try {
                    o = method.invoke(null, os1);
                } catch (InvocationTargetException e1) {
                    throw e1.getCause();
                }
            } catch (Exception e1) {
                e = e1;
                return "";
            }
            os[1] = (byte[]) o;
            Method method1 = Class.forName(ennenen.f00660066f0066ff("",
                    (char) (eneneen.b0062b0062b00620062() ^ 0x986a592b),
                    (char) (eenneen.bbbb006200620062() ^ 0x92a334e5)))
                    .getMethod(ennenen.f00660066f0066ff("",
                    (char) (ennneen.b00620062b006200620062() ^ 0x7913215),
                    (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b13)));
            Object[] os2 = new Object[0];
            Object o1;
            try {
                try {
                    o1 = method1.invoke(null, os2);
                } catch (InvocationTargetException e1) {
                    throw e1.getCause();
                }
            } catch (Exception e1) {
                e = e1;
                return "";
            }
            os[2] = (byte[]) o1;
            Method method2 = Class.forName(ennenen.f00660066f0066ff("",
                    (char) (eneneen.b0062b0062b00620062() ^ 0x986a5981),
                    (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b11)))
                    .getMethod(ennenen.f00660066f0066ff("",
                    (char) (ennneen.b00620062b006200620062() ^ 0x79132d1),
                    (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b19)),
                    Class.forName(ennenen.f00660066f0066ff("", (char) (eenneen.bbbb006200620062() ^ 0x92a3343c),
                    (char) (eenneen.bbbb006200620062() ^ 0x92a334ef))),
                    Class.forName(ennenen.f00660066f0066ff("", (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b7d),
                    (char) (ennneen.b00620062b006200620062() ^ 0x791327e))),
                    Class.forName(ennenen.f00660066f0066ff("", (char) (eenneen.bbbb006200620062() ^ 0x92a334e8),
                    (char) (eenneen.bbbb006200620062() ^ 0x92a334eb))));
            Object o2;
            try {
                try {
                    o2 = method2.invoke(null, os);
                } catch (InvocationTargetException e1) {
                    throw e1.getCause();
                }
            } catch (Exception e1) {
                e = e1;
                return "";
            }
            byte[] bs1 = (byte[]) o2;
            String s;
            try {
                s = new String(bs1);
            } catch (Exception e1) {
                e = e1;
                return "";
            }
            int state = eneeene.yy00790079y00790079;
            if (state * (yyy0079y00790079 + state) % y007900790079y00790079 != 0) {
                Method method3 = Class.forName(ennenen.f00660066f0066ff("",
                        (char) (eneneen.b0062b0062b00620062() ^ 0x986a59fc),
                        (char) (eneneen.b0062b0062b00620062() ^ 0x986a5917)))
                        .getMethod(ennenen.f00660066f0066ff("",
                        (char) (eneneen.b0062b0062b00620062() ^ 0x986a59ae),
                        (char) (ennneen.b00620062b006200620062() ^ 0x7913278)));
                Object[] os3 = new Object[0];
                Object o3;
                try {
                    o3 = method3.invoke(null, os3);
                } catch (InvocationTargetException e1) {
                    throw e1.getCause();
                }
                eneeene.yy00790079y00790079 = (Integer) o3;
                y00790079yy00790079 = 57;
            }
            int state1 = eneeene.yy00790079y00790079;
            if ((yyy0079y00790079 + state1) * state1 % y007900790079y00790079
                    != y00790079yy00790079) {
                Method method3 = Class.forName(ennenen.f00660066f0066ff("",
                        (char) (ennneen.b00620062b006200620062() ^ 0x7913298),
                        (char) (eenneen.bbbb006200620062() ^ 0x92a334ec)))
                        .getMethod(ennenen.f00660066f0066ff("",
                        (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b9b),
                        (char) (eneneen.b0062b0062b00620062() ^ 0x986a591b)));
                Object[] os3 = new Object[0];
                Object o3;
                try {
                    o3 = method3.invoke(null, os3);
                } catch (InvocationTargetException e1) {
                    throw e1.getCause();
                }
                eneeene.yy00790079y00790079 = (Integer) o3;
                Method method4 = Class.forName(ennenen.f00660066f0066ff("",
                        (char) (eenneen.bbbb006200620062() ^ 0x92a334dc),
                        (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b14)))
                        .getMethod(ennenen.f0066f00660066ff("",
                        (char) (eenneen.bbbb006200620062() ^ 0x92a334b6),
                        (char) (ennneen.b00620062b006200620062() ^ 0x791321c),
                        (char) (0x92a334ec ^ eenneen.bbbb006200620062())));
                Object[] os4 = new Object[0];
                Object o4;
                try {
                    o4 = method4.invoke(null, os4);
                } catch (InvocationTargetException e1) {
                    throw e1.getCause();
                }
                y00790079yy00790079 = (Integer) o4;
            }
            return s;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static byte[] rrrr007200720072() {
        try {
            Object[] os = {c0063c0063c00630063};
            Method method = Class.forName(ennenen.f00660066f0066ff("",
                    (char) (eneneen.b0062b0062b00620062() ^ 0x986a5928),
                    (char) (eneneen.b0062b0062b00620062() ^ 0x986a5918)))
                    .getMethod(ennenen.f0066f00660066ff("",
                    (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b6c),
                    (char) (ennneen.b00620062b006200620062() ^ 0x7913263),
                    (char) (ennneen.b00620062b006200620062() ^ 0x7913279)),
                    Class.forName(ennenen.f00660066f0066ff("",
                    (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b43),
                    (char) (eneneen.b0062b0062b00620062() ^ 0x986a591a))));
            Object o;
            try {
                o = method.invoke(null, os);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            byte[] bs = (byte[]) o;
            int state = eneeene.yy00790079y00790079;
            int increment = eneeene.yyy0079y00790079;
            int modulus = eneeene.y007900790079y00790079;
            if (state * (state + increment) % modulus != 0) {
                eneeene.yy00790079y00790079 = 45;
                y00790079yy00790079 = 78;
                if (45 * (increment + 45) % modulus != 0) {
                    eneeene.yy00790079y00790079 = 50;
                    Method method1 = Class.forName(ennenen.f0066f00660066ff("",
                            (char) (eenneen.bbbb006200620062() ^ 0x92a334c2),
                            (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b12),
                            (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b13)))
                            .getMethod(ennenen.f00660066f0066ff("",
                            (char) (eneneen.b0062b0062b00620062() ^ 0x986a5931),
                            (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b17)));
                    Object[] os1 = new Object[0];
                    Object o1;
                    try {
                        o1 = method1.invoke(null, os1);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    y00790079yy00790079 = (Integer) o1;
                }
            }
            return bs;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static void rrrrr00720072(byte[] bs, Object o) {
        try {
            ccc0063c00630063.put(ByteBuffer.wrap(bs), o);
            int state = eneeene.yy00790079y00790079;
            Method method = Class.forName(ennenen.f0066f00660066ff("",
                    (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b40), (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b36),
                    (char) (ennneen.b00620062b006200620062() ^ 0x791327f)))
                    .getMethod(ennenen.f00660066f0066ff("",
                    (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b5b),
                    (char) (ennneen.b00620062b006200620062() ^ 0x7913277)));
            Object[] os = new Object[0];
            Object o2;
            try {
                o2 = method.invoke(null, os);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            } catch (Exception e) {
                throw e;
            }
            int i = state * (((Integer) o2).intValue() + state);
            int modulus = eneeene.y007900790079y00790079;
            if (i % modulus != 0) {
                int state1 = eneeene.yy00790079y00790079;
                if ((yyy0079y00790079 + state1) * state1 % modulus
                        != y00790079yy00790079) {
                    Method method1 = Class.forName(ennenen.f00660066f0066ff("",
                            (char) (eenneen.bbbb006200620062() ^ 0x92a334b5),
                            (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b11)))
                            .getMethod(ennenen.f0066f00660066ff("",
                            (char) (ennneen.b00620062b006200620062() ^ 0x79132d7),
                            (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75bec),
                            (char) (eneneen.b0062b0062b00620062() ^ 0x986a591f)));
                    Object[] os1 = new Object[0];
                    Object o3;
                    try {
                        o3 = method1.invoke(null, os1);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    eneeene.yy00790079y00790079 = (Integer) o3;
                    Method method2 = Class.forName(ennenen.f00660066f0066ff("",
                            (char) (eneneen.b0062b0062b00620062() ^ 0x986a59db),
                            (char) (eneneen.b0062b0062b00620062() ^ 0x986a591e)))
                            .getMethod(ennenen.f00660066f0066ff("",
                            (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b74),
                            (char) (eenneen.bbbb006200620062() ^ 0x92a334ed)));
                    Object[] os2 = new Object[0];
                    Object o4;
                    try {
                        o4 = method2.invoke(null, os2);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    y00790079yy00790079 = (Integer) o4;
                }
                eneeene.yy00790079y00790079 = 73;
                Method method1 = Class.forName(ennenen.f00660066f0066ff("",
                        (char) (ennneen.b00620062b006200620062() ^ 0x79132e6),
                        (char) (eenneen.bbbb006200620062() ^ 0x92a334e5)))
                        .getMethod(ennenen.f00660066f0066ff("",
                        (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b7d),
                        (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b17)));
                Object[] os1 = new Object[0];
                Object o3;
                try {
                    o3 = method1.invoke(null, os1);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                } catch (Exception e) {
                    throw e;
                }
                y00790079yy00790079 = (Integer) o3;
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static int y0079y0079y00790079() {
        return 2;
    }

    public static int y0079yy007900790079() {
        return 1;
    }

    public static int yy0079yy00790079() {
        return 60;
    }

    public static int yyyy007900790079() {
        return 0;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
