/*
 * Converts between String and char arrays, and overwrites char arrays in place with a padding
 * character, either one array or each array in a list, so text held in arrays can be wiped after
 * use. isNullOrEmpty decides whether clearChars touches its input, and wipeAll runs clearChars on
 * each list element. The static stateB and stateC counters are shared by all callers and rewritten
 * by every method, and the modulo keeps each within 0 to 127.
 */
package com.solretix.challenge;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public abstract class CharArrays {
    private static char paddingChar = '0';
    private static int stateC = 1;
    private static int stateB;

    static {
        stateB = (1 + 83) % 128;
    }

    /**
     * True for a null array or one of length zero; no element is read.
     */
    public static boolean isNullOrEmpty(char[] chars) {
        int c = stateC;
        int sum = c + 27;
        stateB = sum % 128;
        if (sum % 2 != 0) {
            throw null;
        }
        if (chars != null) {
            stateB = (c + 69) % 128;
            if (chars.length != 0) {
                int next = c + 101;
                stateB = next % 128;
                if (next % 2 != 0) {
                    throw null;
                }
                return false;
            }
        }
        stateB = (c + 65) % 128;
        return true;
    }

    // Overwrites the characters with the padding character.
    public static char[] clearChars(char[] chars) {
        stateC = (stateB + 77) % 128;
        // A null or empty input is never filled; the caller's reference stays as it was and a new
        // array is returned instead.
        if (isNullOrEmpty(chars)) {
            int b = stateB;
            int sum = b + 65;
            stateC = sum % 128;
            char[] result = sum % 2 == 0 ? new char[1] : new char[0];
            stateC = (b + 1) % 128;
            return result;
        }
        // Fills in place and returns the same array at its original length, so every holder of
        // that reference sees only padding.
        Arrays.fill(chars, paddingChar);
        stateB = (stateC + 75) % 128;
        return chars;
    }

    /**
     * A null or zero-length array gives null, not an empty string; otherwise a new String copies
     * the characters, so clearing the array later does not alter it.
     */
    public static String charsToString(char[] chars) {
        int c = stateC;
        stateB = (c + 25) % 128;
        if (chars != null) {
            int sum = c + 61;
            stateB = sum % 128;
            if (sum % 2 != 0) {
                throw null;
            }
            if (chars.length != 0) {
                String str = new String(chars);
                int next = stateC + 55;
                stateB = next % 128;
                if (next % 2 != 0) {
                    int i = 81 / 0;
                }
                return str;
            }
        }
        int sum = stateB + 43;
        stateC = sum % 128;
        if (sum % 2 == 0) {
            int i = 70 / 0;
        }
        return null;
    }

    /**
     * Null or empty input gives a new zero-length array rather than null.
     */
    public static char[] stringToChars(String str) {
        int b = stateB;
        stateC = (b + 33) % 128;
        if (str != null) {
            stateC = (b + 75) % 128;
            if (!str.isEmpty()) {
                char[] charArray = str.toCharArray();
                stateB = (stateC + 81) % 128;
                return charArray;
            }
        }
        char[] empty = new char[0];
        int sum = stateB + 31;
        stateC = sum % 128;
        if (sum % 2 == 0) {
            throw null;
        }
        return empty;
    }

    /**
     * Clears each element in place and returns the same list; a null list gives a new empty
     * ArrayList. Null or empty elements pass through clearChars unchanged and stay in the list.
     */
    public static List<char[]> wipeAll(List<char[]> list) {
        stateB = (stateC + 7) % 128;
        if (list == null) {
            ArrayList<char[]> emptyList = new ArrayList<>();
            stateB = (stateC + 23) % 128;
            return emptyList;
        }
        Iterator<char[]> iterator = list.iterator();
        int sum = stateC + 35;
        while (true) {
            stateB = sum % 128;
            if (!iterator.hasNext()) {
                int end = stateC + 121;
                stateB = end % 128;
                if (end % 2 != 0) {
                    throw null;
                }
                return list;
            }
            stateC = (stateB + 125) % 128;
            clearChars(iterator.next());
            sum = stateC + 21;
        }
    }

    /**
     * Appends every array in iteration order, so ['a','b'] then ['c'] give "abc". The list itself
     * must not be null, because its iterator is taken before any check.
     */
    public static String joinChars(List<char[]> list) {
        StringBuilder sb = new StringBuilder();
        Iterator<char[]> iterator = list.iterator();
        stateB = (stateC + 49) % 128;
        while (iterator.hasNext()) {
            stateB = (stateC + 121) % 128;
            sb.append(iterator.next());
            stateB = (stateC + 39) % 128;
        }
        String joined = sb.toString();
        int sum = stateC + 57;
        stateB = sum % 128;
        if (sum % 2 != 0) {
            throw null;
        }
        return joined;
    }
}
