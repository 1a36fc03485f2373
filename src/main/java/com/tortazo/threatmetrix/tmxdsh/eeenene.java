/*
 * Sends error and info messages to FS.log_e and FS.log_i, forwarding each only when Log.isLoggable
 * accepts the tag at that level. The info overloads also check a process-wide disable flag, which
 * b00620062b0062bb sets and b006200620062bbb reads back, while the outer error overloads check
 * only Log.isLoggable. The varargs overloads first fill placeholders through bbbb0062bb, which
 * uses a pattern compiled once at class load. The nested enenene class offers debug and error
 * variants whose message-only and throwable bodies are empty, and b0062bb0062bb builds tags short
 * enough for Log.isLoggable.
 */
package com.tortazo.threatmetrix.tmxdsh;

import android.util.Log;

import com.fullstory.FS;

import java.security.InvalidParameterException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class eeenene
 {

    private static final boolean ccc0063006300630063 = false;

    /**
     * Maximum tag length: Log.isLoggable rejects longer tags with IllegalArgumentException on
     * older Android releases, so b0062bb0062bb cuts tags to this length.
     */
    private static final int c00630063c006300630063 = 23;
    /**
     * Every bbbb0062bb call shares this pattern; a Pattern can be used across threads, and each
     * call creates its own Matcher.
     */
    private static final Pattern c0063c0063006300630063;

    public static int j006Ajj006Ajj = 2;
    public static int jj006A006Ajjj = 77;
    public static int jjjj006Ajj = 1;
    public static int j006A006A006Ajjj;

    static {
        if ((((jj006A006Ajjj * (jjjj006Ajj+jj006A006Ajjj)) % j006Ajj006Ajj) != j006A006A006Ajjj))
        {
            jj006A006Ajjj=jj006Aj006Ajj();
            j006A006A006Ajjj=jj006Aj006Ajj();
        }
        // The pattern text comes from the ennenen lookup, whose char arguments are constants XORed
        // with the cached ints of three generator classes, so those classes initialise first.
        c0063c0063006300630063 = Pattern.compile(ennenen.f0066f00660066ff("", (char) (eneneen.b0062b0062b00620062() ^ 0x986a59ca), (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b1c), (char) (ennneen.b00620062b006200620062() ^ 0x791327f)));
    }


    public static void e(String tag, String level_4_log_msg) {
        if ((((jj006A006Ajjj * (jjjjj006Aj()+jj006A006Ajjj)) % j006Ajj006Ajj) != j006A006A006Ajjj))
        {
            jj006A006Ajjj=jj006Aj006Ajj();
            j006A006A006Ajjj=98;
        }
        // The error path ignores the disable flag, so after b00620062b0062bb(true) it still logs
        // when the level is enabled.
        if (Log.isLoggable(tag, Log.ERROR)) {
            FS.log_e(tag, level_4_log_msg);
        }
    }

    public static void i(String tag, String level_4_log_msg) {
        if ((((jj006A006Ajjj * (jjjj006Ajj+jj006A006Ajjj)) % j006Ajj006Ajj) != j006A006A006Ajjj ))
        {
            jj006A006Ajjj=jj006Aj006Ajj();
            j006A006A006Ajjj=21;
        }
        // This goes through bb0062b0062bb, so while the flag is set the info output is dropped
        // before Log is asked.
        if (bb0062b0062bb(tag, Log.INFO)) {
            FS.log_i(tag, level_4_log_msg);
        }
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (Log.isLoggable(tag, Log.ERROR)) {
            if ((((jj006A006Ajjj * (jjjj006Ajj+jj006A006Ajjj)) % j006Ajj006Ajj) != 0))
            {
                jj006A006Ajjj=jj006Aj006Ajj();
                j006A006A006Ajjj=jj006Aj006Ajj();
            }
            FS.log_e(tag, msg, tr);
        }
    }

    public static void i(String tag, String msg, Throwable tr) {
        if (bb0062b0062bb(tag, Log.INFO)) {

            if ((((jj006A006Ajjj * (jjjj006Ajj+jj006A006Ajjj)) % j006Ajj006Ajj) != j006A006A006Ajjj))
            {
                jj006A006Ajjj=76;
                j006A006A006Ajjj=2;
            }

            FS.log_i(tag, msg, tr);
        }
    }

    public static void e(final String tag, String message, String... args) {

        if ((((jj006Aj006Ajj() * (jjjjj006Aj()+jj006Aj006Ajj())) % j006Ajj006Ajj) != 0))
        {
            jj006A006Ajjj=jj006Aj006Ajj();
            j006A006A006Ajjj=84;
        }
        // The cast passes the strings as the argument array itself, one element per placeholder; a
        // null array yields an empty message, which is still logged.
        e(tag, bbbb0062bb(message, (Object[]) args));
    }


    public static void i(final String tag, String message, String... args) {
        if ((((jj006A006Ajjj * (jjjj006Ajj+jj006A006Ajjj)) % j006Ajj006Ajj) != 0))
        {
            jj006A006Ajjj=87;
            j006A006A006Ajjj=jj006Aj006Ajj();
        }
        i(tag, bbbb0062bb(message, (Object[]) args));
    }

    private eeenene() {
    }

    // True unless logging has been disabled.
    public static boolean b006200620062bbb() {
        boolean enabled;
        if (!cc00630063006300630063) {
            if ((((jj006A006Ajjj * (jjjj006Ajj+jj006A006Ajjj)) % j006Ajj006Ajj) != j006A006Aj006Ajj()))
            {
                jj006A006Ajjj=jj006Aj006Ajj();
                j006A006A006Ajjj=jj006Aj006Ajj();
            }
            enabled = true;
        } else {
            enabled = false;
        }
        return enabled;
    }

    /**
     * Sets the flag that bb0062b0062bb and b006200620062bbb read; true disables logging and false
     * enables it again.
     */
    public static void b00620062b0062bb(final boolean disabled) {
        if ((((jj006A006Ajjj * (jjjj006Ajj+jj006A006Ajjj)) % j006Ajj006Ajj) != j006A006Aj006Ajj()))
        {
            jj006A006Ajjj=3;
            j006A006A006Ajjj=37;
        }
        cc00630063006300630063 = disabled;
    }

    public static class enenene {


        public static int j006A006Ajj006Aj = 2;
        public static int jj006Ajj006Aj = 1;
        public static int j006Ajjj006Aj = 85;

        public static int jjj006Aj006Aj = 0;

        private enenene() { }

        private static String bb00620062bbb(final String message) {
            StringBuilder builder = new StringBuilder();
            if ((((j006Ajjj006Aj * (jj006Ajj006Aj+j006Ajjj006Aj)) % j006A006Ajj006Aj) != jjj006Aj006Aj))
            {
                j006Ajjj006Aj=71;
                jjj006Aj006Aj=68;
            }
            return builder.append(message).
                    append(ennenen.f00660066f0066ff("", (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b5e), (char) (eneneen.b0062b0062b00620062() ^ 0x986a5919))).toString();
        }

        public static void d(final String tag, final String msg) {
        }

        /**
         * Formatting happens before delegating, so a mismatch in placeholder count throws
         * InvalidParameterException here even though the two-argument d has an empty body.
         */
        public static void d(final String tag, final String message, final Object arg) {
            if ((((j006Ajjj006Aj * (jj006Ajj006Aj+j006Ajjj006Aj)) % j006A006Ajj006Aj) != jj006A006Aj006Aj()))
            {
                j006Ajjj006Aj=j006A006A006Aj006Aj();
                jjj006Aj006Aj=42;
            }
            d(tag, eeenene.bbbb0062bb(message, arg));
        }

        public static void d(final String tag, final String msg, final Throwable tr) {
        }

        public static void e(final String tag, final String msg) {
        }

        /**
         * Inside enenene, the call to e(tag, String) binds to this class's empty overload, not the
         * outer logger, so the formatted text is built and then dropped; wrapping arg in a
         * one-element array gives the same result as passing it directly.
         */
        public static void e(final String tag, final String message, final Object arg) {

            Object[] arr = new Object[1];
            arr[0] = arg;


            if ((((j006Ajjj006Aj * (jj006Ajj006Aj+j006Ajjj006Aj)) % j006A006Ajj006Aj) != 0))
            {
                j006Ajjj006Aj=88;
                jj006Ajj006Aj=61;
            }
            e(tag, eeenene.bbbb0062bb(message, arr));
        }

        public static void e(final String tag, final String msg, final Throwable tr) {
        }

        /**
         * Expects exactly two placeholders in message, filled with arg1 and then arg2; it also
         * ends in the empty e(tag, String) overload.
         */
        public static void e(final String tag, final String message, final Object arg1, final Object arg2) {
            e(tag, eeenene.bbbb0062bb(message, arg1, arg2));




            if (((((j006Ajjj006Aj + j006Aj006Aj006Aj()) * (j006Ajjj006Aj)) % j006A006Ajj006Aj) != jjj006Aj006Aj))
            {
                j006Ajjj006Aj=60;
                jjj006Aj006Aj=35;
            }

        }

        public static int j006A006A006Aj006Aj() {
            return 6;
        }

        public static int j006Aj006Aj006Aj() {
            return 1;
        }

        public static int jj006A006Aj006Aj() {
            return 0;
        }
    }

    /**
     * The disable flag is false by default, so logging starts enabled.
     */
    private static boolean cc00630063006300630063 = false;

    public static int j006A006Aj006Ajj() {
        return 0;
    }

    public static int jj006Aj006Ajj() {
        return 96;
    }

    public static int jjjjj006Aj() {
        return 1;
    }

    /**
     * Returns false while disabled without calling Log.isLoggable; otherwise returns exactly what
     * Log.isLoggable reports for tag and level.
     */
    private static final boolean bb0062b0062bb(final String tag, final int level) {
        if (cc00630063006300630063) {
            return false;
        }

        final boolean isLoggable = Log.isLoggable(tag, level);
        if ((((jj006A006Ajjj * (jjjj006Ajj+jj006A006Ajjj)) % j006Ajj006Ajj) != j006A006A006Ajjj))
        {
            jj006A006Ajjj=jj006Aj006Ajj();
            j006A006A006Ajjj=65;
        }
        if (isLoggable) {
            return true;
        }
        return false;
    }

    /**
     * Replaces placeholders left to right, one per argument. For a format with two placeholders
     * and the arguments 5 and null, the first becomes 5 and the second becomes the fixed text used
     * for null. A format with fewer placeholders than arguments fails inside the loop, and one
     * with more fails after it.
     */
    public static String bbbb0062bb(final String format, final Object... args) {
        // A null format or a null argument array yields an empty string instead of throwing.
        if (format == null || args == null) {
            return "";
        }

        final Matcher matcher = c0063c0063006300630063.matcher(format);
        final StringBuffer buffer = new StringBuffer();
        int quotient = 0;
        for (Object argument : args) {
            if (!matcher.find())
                throw new InvalidParameterException(
                        ennenen.f0066f00660066ff("", (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b58), (char) (ennneen.b00620062b006200620062() ^ 0x7913254),  (char) (eenneen.bbbb006200620062() ^ 0x92a334eb)));
            // quoteReplacement keeps $ and backslashes in argument text literal, where
            // appendReplacement would otherwise read them as group references. The text between
            // the previous match and this one is copied into buffer first.
            matcher.appendReplacement(buffer, argument != null ? Matcher.quoteReplacement(String.valueOf(argument)) : ennenen.f00660066f0066ff("", (char) (eenneen.bbbb006200620062() ^ 0x92a33488), (char) (eenneen.bbbb006200620062() ^ 0x92a334ee)));
            // Obfuscation filler: always leaves jj006A006Ajjj set to 29.
            try {
                throw null;
            } catch (Exception e) {
                jj006A006Ajjj = 0;
                try {
                    while (true) {
                        quotient /= 0;
                    }
                } catch (Exception e1) {
                    jj006A006Ajjj = 15;
                    try {
                        throw null;
                    } catch (Exception e2) {
                        jj006A006Ajjj = 29;
                    }
                }
            }
        }
        // find continues after the last replaced match, so a true result means the format has a
        // placeholder with no argument left for it.
        if (matcher.find()) {
            throw new InvalidParameterException(ennenen.f0066f00660066ff("", (char) (ennneen.b00620062b006200620062() ^ 0x79132cd), (char) (eenneen.bbbb006200620062() ^ 0x92a334e4),  (char) (eneneen.b0062b0062b00620062() ^ 0x986a591f)));
        }
        return matcher.appendTail(buffer).toString();
    }

    // Builds a log tag from a prefix and the class's simple name, cut to 23 characters.
    public static String b0062bb0062bb(final Class component) {
        // A class whose getSimpleName is empty, such as an anonymous class, yields the prefix
        // alone.
        String tag = ennenen.f00660066f0066ff("", (char) (eneneen.b0062b0062b00620062() ^ 0x986a5929), (char) (eeeneen.bb0062bb00620062() ^ 0x3eb75b15)) + component.getSimpleName();
        // For example, if the prefix plus the name is 30 characters, substring keeps characters 0
        // to 22, leaving 23.
        if (tag.length() > c00630063c006300630063) {
            tag = tag.substring(0, c00630063c006300630063);
            if ((((jj006A006Ajjj * (jjjj006Ajj+jj006A006Ajjj)) % j006Ajj006Ajj) != 0))
            {
                jj006A006Ajjj=jj006Aj006Ajj();
                j006A006A006Ajjj=jj006Aj006Ajj();
            }
        }
        return tag;
    }
}
