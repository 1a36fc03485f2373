/*
 * Produces 64-bit pseudo-random values from sixteen static state words shared by every caller.
 * Each nextLong call reads the slot at stateIndex and the slot after it, mixes the two with shifts
 * and XORs, writes the mix into the second slot and returns it multiplied by a fixed constant.
 * getSeed runs ten steps once under a lock and caches the result, while getState and setState map
 * slot numbers to the sixteen fields.
 */
package com.landalio;

public class LongStateRandom {
    /**
     * These sixteen words of generator state are filled with fixed constants by the static
     * initializer, so every process starts from the same sequence.
     */
    public static long stateSlot0;
    public static long stateSlot1;
    public static long stateSlot2;
    public static long stateSlot3;
    public static long stateSlot4;
    public static long stateSlot5;
    public static long stateSlot6;
    public static long stateSlot7;
    public static long stateSlot8;
    public static long stateSlot9;
    public static long stateSlot10;
    public static long stateSlot11;
    public static long stateSlot12;
    public static long stateSlot13;
    public static long stateSlot14;
    public static long stateSlot15;
    /**
     * Holds 16 until the first getSeed call replaces it with the tenth nextLong output.
     */
    public static long cachedSeed;
    public static volatile boolean seeded;
    /**
     * Slot that nextLong reads first; each call advances it by one, wrapping from 15 to 0.
     */
    public static int stateIndex;
    public static int offsetA = 1;
    public static int modulus = 2;
    public static int checkValue = 8;
    public static int checkTarget;
    public static Object lock = new Object();
    public static long getState(int slot) {
        long resultValue;
        switch (slot) {
            case 0:  return stateSlot0;
            case 1:  return stateSlot1;
            case 2:  return stateSlot2;
            case 3:  return stateSlot3;
            case 4:  return stateSlot4;
            case 5:  return stateSlot5;
            case 6:  return stateSlot6;
            case 7:
                resultValue = stateSlot7;
                // With checkValue 8 and offsetA 1 this is 8 * 9 = 72, and 72 % 2 = 0, so the body
                // is skipped and slot 7 is returned unchanged.
                if ((((checkValue * (checkValue + offsetA)) % modulus != 0)))
                {
                    checkValue = getFixedValue();
                    offsetA = getFixedValue();

                }
                return resultValue;
            case 8:  return stateSlot8;
            case 9:  return stateSlot9;
            case 10: return stateSlot10;
            case 11: return stateSlot11;
            case 12: return stateSlot12;
            case 13: return stateSlot13;
            case 14: return stateSlot14;
            case 15: return stateSlot15;
            // Slots outside 0 to 15 read as 0.
            default: return 0L;
        }
    }
    public static void setState(int slot, long value) {
        switch (slot) {
            case 0:  stateSlot0 = value; return;
            case 1:  stateSlot1 = value; return;
            case 2:  stateSlot2 = value; return;
            case 3:  stateSlot3 = value; return;
            case 4:  stateSlot4 = value; return;
            case 5:  stateSlot5 = value; return;
            case 6:  stateSlot6 = value; return;
            case 7:  stateSlot7 = value; return;
            case 8:  stateSlot8 = value; return;
            case 9:  stateSlot9 = value; return;
            case 10: stateSlot10 = value; return;
            case 11: stateSlot11 = value; 
            // With the starting values, 72 % 2 = 0 equals checkTarget 0, so only the store to slot
            // 11 happens.
            if (!((((checkValue * (checkValue + offsetA)) % modulus == checkTarget))))
            {
                checkValue = getFixedValue();
               checkTarget = 92 ;
            }
            return;
            case 12: stateSlot12 = value; return;
            case 13: stateSlot13 = value; return;
            case 14: stateSlot14 = value; return;
            case 15: stateSlot15 = value; return;
            default:  return;
        }
    }
    // xorshift step over the 16-slot state, scrambled by a constant multiplier
    public static long nextLong() {

        long value1;
        long value2;
        long prev;
        value1 = getState(stateIndex);
        stateIndex = stateIndex + 1;
        // Masking with 15 wraps the index, so after slot 15 the step pairs slot 15 with slot 0.
        stateIndex = (stateIndex & 15);
        value2 = getState(stateIndex);
        prev = value2 << 31;
        prev = prev ^ value2;

        // Shift binds tighter than XOR, so this is (value1 >> 30) ^ (prev >> 11) ^ prev ^ value1,
        // using signed shifts.
        value1 = value1 >> 30 ^ (prev >> 11 ^ (prev ^ value1));
        setState(stateIndex, value1);
        // The mixed word is stored into the new slot, then read back and multiplied, and the
        // product wraps modulo 2^64 as long arithmetic.
        value1 = getState(stateIndex) * 1181783497276652981L;
        return  value1;
    }

    public static int getFixedValue() {
        return 73 ;
    }

    public static int getSeed() {
        // The volatile flag is checked before and after taking the lock, so the ten steps run once
        // and later calls return the same value without locking.
        if (!seeded) {
            synchronized (lock) {
                if (!seeded) {
                    // Only the last of the ten outputs is kept, but all ten advance the shared
                    // state.
                    for (long i = 0L; i < 10L; i += 1L)
                        cachedSeed = nextLong();
                    seeded = true;
                }
            }
        }
        // The cast keeps the low 32 bits of the cached long.
        return (int) cachedSeed;
    }
    static {
        // Field initializers above run before this block, and these three writes are overwritten
        // by the slot assignments below.
        setState(1,1);
        setState(3,3);
        setState(2,2);
        // (1 + 8) * 8 % 2 = 0 equals the default checkTarget of 0, so the branch is skipped.
        if ((offsetA + checkValue) * checkValue % modulus != checkTarget)
        {
            checkValue = 93;
            checkTarget = getFixedValue();
        }
        seeded = false;
        cachedSeed = 16L;
        stateIndex = 0;
        stateSlot0 = -7023488893565185728L;
        stateSlot1 = -2875938173270886765L;
        stateSlot2 = -1741626942837888903L;
        stateSlot3 = 2747940755701789390L;
        stateSlot4 = -6560808002946927242L;
        stateSlot5 = 3653146076217791285L;
        stateSlot6 = -6120899775308168382L;
        stateSlot7 = -7292632779197375047L;
        stateSlot8 = -1113845582240913249L;
        stateSlot9 = 6804801511420656160L;
        stateSlot10 = 7722896021223458330L;
        stateSlot11 = 6746468752671223871L;
        stateSlot12 = -6732401257659969191L;
        stateSlot13 = 967193376263984488L;
        stateSlot14 = 6777727030505996727L;
        stateSlot15 = -2804359355903779552L;
    }

}
