/*
 * Tags a long value from ennnene with one extra bit after dbAction has been called. dbAction sets
 * a shared AtomicBoolean, and b0062b0062bbb then ORs 0x20000000000L, which is bit 41, into every
 * later result. The static initializer creates the flag as false.
 */
package com.tortazo.threatmetrix.tmxdsh;

import java.util.concurrent.atomic.AtomicBoolean;

public final class enneene {
    public static int j006A006Ajjjj = 2;
    public static int j006Aj006Ajjj = 1;
    /**
     * AtomicBoolean makes a set from one thread visible to readers on other threads without
     * locking; nothing in this class resets it to false.
     */
    private static AtomicBoolean cc0063c006300630063;
    public static int yy00790079007900790079;
    public static int j006Ajjjjj;

    static {
        yy00790079007900790079 = 29;
        cc0063c006300630063 = new AtomicBoolean(false);
        int state = yy00790079007900790079;
        if (state * (j006Aj006Ajjj + state) % j006A006Ajjjj != 0){
            yy00790079007900790079 = 61;
            j006Ajjjjj = 50;
        }
    }

    private enneene() {
    }

    // Sets an extra flag bit once dbAction() has been called
    public static Long b0062b0062bbb(int idFlag) {
        long value = ennnene.bbbb00620062b().b0062bb00620062b(idFlag);
        int state = yy00790079007900790079;
        if ((j006Aj006Ajjj + state) * state % j006A006Ajjjj != j006Ajjjjj){
            yy00790079007900790079 = jjj006Ajjj();
            j006Ajjjjj = 99;
        }
        // Example: a value of 5 becomes 5 | 2^41 = 2199023255557 once the flag is set. If bit 41
        // was already set, the value is unchanged. The result is boxed into the returned Long.
        return cc0063c006300630063.get() ? value | 0x20000000000L : value;
    }

    public static void dbAction() {
        AtomicBoolean flag = cc0063c006300630063;
        if ((yy00790079007900790079 + jj006Ajjjj()) * yy00790079007900790079 % j006A006Ajjjj != j006Ajjjjj){
            yy00790079007900790079 = jjj006Ajjj();
            j006Ajjjjj = 64;
        }
        flag.set(true);
    }

    public static int jj006Ajjjj() {
        return 1;
    }

    public static int jjj006Ajjj() {
        return 16;
    }
}
