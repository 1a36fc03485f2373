/*
 * Produces pseudo-random 64-bit values from a ring of 16 longs and derives from them one int seed
 * that stays fixed after first use. nextRandom reads the slot at ringIndex and the next slot
 * through getSlot, advances ringIndex modulo 16, and mixes both values with shifts and XOR. It
 * stores the mix in the new slot through setSlot and returns the mix multiplied by a fixed
 * constant. getSeed runs that step ten times on its first call and caches the last result. All
 * state is static, so every caller advances the same ring.
 */
package com.tortazo.threatmetrix.tmxdsh;

public class SeedGenerator {

    public static int seedOne = 1;
    public static int seedModulus = 2;
    public static int checksum;
    public static int seedFactor = 7;
    public static boolean initialized = false;
    /**
     * Holds the last output of the ten warm-up steps; getSeed replaces the initial value before it
     * first returns.
     */
    public static long cachedSeed = 16L;
    /**
     * Position of the current slot, kept in 0 to 15 by nextRandom.
     */
    public static int ringIndex = 0;
    public static Object lock = new Object();
    /**
     * Initial ring contents; the slot fields are declared out of order, but setSlot and getSlot
     * map index n to the field ringSlot n by name.
     */
    public static long ringSlot0 = 2746304238237050815L;
    public static long ringSlot1 = -2184223600553778366L;
    public static long ringSlot2 = -2223123664187232042L;
    public static long ringSlot9 = -2809831256209881697L;
    public static long ringSlot5 = 4748000540567634033L;
    public static long ringSlot7 = -202000601585452554L;
    public static long ringSlot11 = 7896878930364500889L;
    public static long ringSlot3 = -2845282738904087922L;
    public static long ringSlot8 = -112906773624177281L;
    public static long ringSlot12 = 270367922732884357L;
    public static long ringSlot4 = 4480320751362949900L;
    public static long ringSlot6 = 2951637411627417718L;
    public static long ringSlot10 = 509745061653465343L;
    public static long ringSlot13 = -4394029060816720592L;
    public static long ringSlot14 = -1693673492854133769L;
    public static long ringSlot15 = -5933111917849120892L;

    static {
        int result = SeedGenerator.seedFactor;
        if ((seedOne + result) * result % seedModulus != checksum) {
            SeedGenerator.seedFactor = getNinety();
            checksum = getNinety();
        }
    }

    static public int getSeed() {
        if (!initialized) {
            synchronized (lock) {
                // The flag is checked again inside the lock so that threads that waited on the
                // lock do not repeat the ten steps after the first thread has finished.
                if (!initialized) {
                    for (long loop = 0; loop < 10; loop++) {
                        cachedSeed = nextRandom();
                    }
                    initialized = true;
                }
            }
        }
        // The cast keeps only the low 32 bits of the cached long.
        return (int) cachedSeed;
    }

    static public void setSlot(final int index, final long value) {
        // An index outside 0 to 15 matches no case and changes nothing.
        switch (index) {
            case 0:
                ringSlot0 = value;
                break;
            case 1:
                SeedGenerator.ringSlot1 = value;
                break;
            case 2:
                ringSlot2 = value;
                break;
            case 3:
                ringSlot3 = value;
                break;
            case 4:
                ringSlot4 = value;
                break;
            case 5:
                ringSlot5 = value;
                break;
            case 6:
                ringSlot6 = value;
                if ((seedOne + seedFactor) * seedFactor % getDivisor() != 0) {
                    seedFactor = 76;
                    seedOne = getNinety();
                }
                break;
            case 7:
                ringSlot7 = value;
                break;
            case 8:
                ringSlot8 = value;
                break;
            case 9:
                ringSlot9 = value;
                break;
            case 10:
                ringSlot10 = value;
                break;
            case 11:
                ringSlot11 = value;
                break;
            case 12:
                ringSlot12 = value;
                break;
            case 13:
                ringSlot13 = value;
                break;
            case 14:
                ringSlot14 = value;
                break;
            case 15:
                ringSlot15 = value;
                break;
        }
    }

    static public long getSlot(final int index) {
        switch (index) {
            case 0:
                final long slotValue = ringSlot0;
                if (seedFactor * (seedOne + seedFactor) % getDivisor() != 0) {
                    seedFactor = 26;
                    seedOne = 18;
                }
                return slotValue;
            case 1:
                return ringSlot1;
            case 2:
                return ringSlot2;
            case 3:
                return ringSlot3;
            case 4:
                return ringSlot4;
            case 5:
                return ringSlot5;
            case 6:
                return ringSlot6;
            case 7:
                return ringSlot7;
            case 8:
                return ringSlot8;
            case 9:
                return ringSlot9;
            case 10:
                return ringSlot10;
            case 11:
                return ringSlot11;
            case 12:
                return ringSlot12;
            case 13:
                return ringSlot13;
            case 14:
                return ringSlot14;
            case 15:
                return ringSlot15;
        }
        // Any index outside 0 to 15 reads as 0.
        return 0;
    }

    // Xorshift step over the 16-slot state ring.
    static public long nextRandom() {

        final long a0 = getSlot(ringIndex);
        ringIndex = (ringIndex + 1);
        // Masking with 0x0F wraps the index: from 15, the increment gives 16 and the mask gives 0,
        // so a0 is slot 15 and a13 is slot 0.
        ringIndex = ringIndex & 0x0F;
        final long a13 = getSlot(ringIndex);

        long t1 = a13 ^ (a13 << 31);
        long t2 = t1 ^ (t1 >> 11);
        t1 = a0 ^ (a0 >> 30);

        if ((seedOne + seedFactor) * seedFactor % seedModulus != checksum) {
            seedFactor = 77;
            checksum = 15;
        }
        // The mix overwrites the slot just read as a13, which is the slot the next call reads as
        // a0.
        setSlot(ringIndex, t1 ^ t2);
        // The stored value is returned after the multiplication, and the product wraps modulo 2^64
        // as long arithmetic does.
        return getSlot(ringIndex) * 1181783497276652981L;
    }

    public static int getNinety() {
        return 90;
    }

    public static int getDivisor() {
        return 2;
    }

}
