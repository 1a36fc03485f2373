/*
 * Holds three shared instances of concrete subclasses, created once when the class is first
 * initialized, and hands one of them to callers based on a flag word. The subclasses supply the
 * four abstract int operations declared below.
 */
package com.tortazo.threatmetrix.tmxdsh;

public abstract class eeeenen {
    public static int d00640064d006400640064 = 1;
    public static int ddd0064006400640064;
    public static int dd0064d006400640064;
    public static int dd00640064006400640064;
    public static final eeeenen ww0077ww0077w;
    public static final eeeenen w00770077ww0077w;
    public static final eeeenen www0077w0077w;

    static {
        dd0064d006400640064 = 38;
        ddd0064006400640064 = 2;
        int current = dd0064d006400640064;
        // With 38 and 1 the product is 38 * 39 = 1482, and 1482 % 2 is 0, so with these start
        // values this block and the test after the first instance is built both leave the fields
        // unchanged.
        if (current * (d00640064d006400640064 + current) % ddd0064006400640064 != 0) {
            dd0064d006400640064 = 77;
            dd00640064006400640064 = d0064d0064006400640064();
        }
        ww0077ww0077w = new ossoooo();
        int updated = dd0064d006400640064;
        if ((d00640064d006400640064 + updated) * updated % ddd0064006400640064
                != dd00640064006400640064) {
            dd0064d006400640064 = 85;
            dd00640064006400640064 = d0064d0064006400640064();
        }
        w00770077ww0077w = new ooosooo();
        www0077w0077w = new eneenen();
    }

    public static int d0064d0064006400640064() {
        return 67;
    }

    // Chooses an implementation depending on which bits of flags are set.
    public static eeeenen f00660066ffff(int flags) {
        if (flags == 0) {
            return w00770077ww0077w;
        }
        // The 0xf800 test comes before the 0x780 test. A value such as 0x880, with a bit in each
        // range, therefore returns www0077w0077w rather than w00770077ww0077w.
        if ((0xf800 & flags) != 0) {
            return www0077w0077w;
        }
        if ((flags & 0x780) != 0) {
            return w00770077ww0077w;
        }
        return ww0077ww0077w;
    }

    public abstract int b0062b0062006200620062(int i);

    public abstract int bb00620062006200620062();

    public abstract int f0066fffff(int n);

    public abstract boolean ff0066ffff(int value);
}
