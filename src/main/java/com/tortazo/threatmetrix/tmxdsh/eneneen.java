/*
 * Produces a lazily computed pseudo-random value. Static initialization sets a fixed 64-bit seed
 * and a lock object. The first call to b0062b0062b00620062 advances the SplitMix64 generator in
 * bbb0062b00620062 ten times under that lock, and later calls return the cached low 32 bits. Every
 * call to bbb0062b00620062 also advances the shared seed.
 */
package com.tortazo.threatmetrix.tmxdsh;

public class eneneen {
    public static int d00640064d0064d0064 = 2;
    public static int dd0064d0064d0064 = 1;
    public static long l006Cl006Cl006C006C;
    public static boolean lll006Cl006C006C;
    public static int dddd0064d0064;
    public static int d0064dd0064d0064;
    public static Object ll006C006Cl006C006C;
    public static long l006C006Cll006C006C;

    static {
        dddd0064d0064 = 37;
        l006Cl006Cl006C006C = 1L;
        Object lock = new Object();
        int fixed = ddd00640064d0064();
        if (fixed * (dd0064d0064d0064 + fixed) % d00640064d0064d0064 != 0){
            dddd0064d0064 = ddd00640064d0064();
            d0064dd0064d0064 = ddd00640064d0064();
        }
        ll006C006Cl006C006C = lock;
        // With this fixed seed, the cached value is the same in every run, unless bbb0062b00620062
        // is called elsewhere first.
        l006C006Cll006C006C = -7313231146601212106L;
    }

    // Lazily advances the generator ten times and returns the low bits of the result
    public static int b0062b0062b00620062() {
        if (!lll006Cl006C006C) {
            Object lock = ll006C006Cl006C006C;
            synchronized (lock) {
                // Rechecked under the lock so that threads racing on the first call run the ten
                // steps only once.
                if (!lll006Cl006C006C) {
                    for (long lj = 0; lj < 10; lj++) {
                        l006Cl006Cl006C006C = bbb0062b00620062();
                    }
                    lll006Cl006C006C = true;
                }
            }
        }
        // The cast keeps the low 32 bits of the tenth generator output.
        return (int) l006Cl006Cl006C006C;
    }

    // Advances the seed and mixes it into a pseudo-random value
    public static long bbb0062b00620062() {
        int state = dddd0064d0064;
        if ((dd0064d0064d0064 + state) * state % d00640064d0064d0064 != d0064dd0064d0064){
            dddd0064d0064 = ddd00640064d0064();
            d0064dd0064d0064 = 47;
        }
        // The increment is the 64-bit golden-ratio constant. Overflow wraps silently, and the
        // mixing steps rely on that.
        long z = l006C006Cll006C006C += 0x9E3779B97F4A7C15L;
        z = (z ^ (z >> 30)) * 0xBF58476D1CE4E5B9L;
        z = (z ^ (z >> 27)) * 0x94D049BB133111EBL;
        z = z ^ (z >> 31);
        return z;
    }


    public static int ddd00640064d0064(){
        return 91;
    }
}
