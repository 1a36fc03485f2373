/*
 * Holds two 64-bit state words, seeded in the static block, and advances them with a shift-and-xor
 * step that returns their sum from before the update. bb0062bb00620062 runs that step ten times on
 * its first call, guarded by a flag and a lock, and caches the last result so later calls skip the
 * loop. eeenene XORs the cached int with constants to build char arguments for string lookups.
 */
package com.tortazo.threatmetrix.tmxdsh;

public class eeeneen {
    public eeeneen() {

    }


    public static int ddd0064dd0064 = 66;

    public static int d0064d0064dd0064 = 1;

    public static int dd00640064dd0064 = 2;

    public static boolean lllll006C006C = false;
    public static long l006Clll006C006C = 2L;
    public static Object ll006Cll006C006C = new Object();

    public static long l006C006C006C006Cl006C = 1L;
    public static long ll006C006C006Cl006C;

    static {

        if ((((ddd0064dd0064 * (d0064d0064dd0064 + ddd0064dd0064)) % dd00640064dd0064) != 0 ) ) {
            ddd0064dd0064 = d006400640064dd0064();
            d0064d0064dd0064 = 71;
        }

        ll006C006C006Cl006C = -5426442958016050897L;
        l006C006C006C006Cl006C = 3929201152024232453L;
    }

    // Xorshift-style step over the two state words; returns their sum before the update.
    public static long b00620062bb00620062() {
        long s0 = ll006C006C006Cl006C;
        long s1 = l006C006C006C006Cl006C;
        // The sum uses the old words, so the first call returns the seeded pair's sum, wrapping on
        // long overflow.
        long result = s1 + s0;
        ll006C006C006Cl006C = s1;
        long xorshift = s0 ^ (s0 << 23);
        long mixed = (xorshift >> 18) ^ (xorshift ^ s1);

        if ( (((ddd0064dd0064 * (d0064d0064dd0064 + ddd0064dd0064)) % dd00640064dd0064) != 0 ) ) {
            ddd0064dd0064 = d006400640064dd0064();
            d0064d0064dd0064 = d006400640064dd0064();
        }

        l006C006C006C006Cl006C = mixed ^ (s1 >> 5);

        return result;

    }

    // Runs the generator ten times on first use and returns the low 32 bits of its last output.
    public static int bb0062bb00620062() {

        if(!lllll006C006C) {
            // Checking again inside the lock stops two racing first callers from both running the
            // ten steps.
            synchronized (ll006Cll006C006C) {
                if (!lllll006C006C) {
                    for (long i = 0; i < 10L; i++) {
                        l006Clll006C006C = b00620062bb00620062();
                    }
                    lllll006C006C = true;
                }
            }
        }
        // The cast keeps the low 32 bits of the cached long.
        return (int) l006Clll006C006C;

    }

    public static int d006400640064dd0064() {
        return 49;
    }
}
