/*
 * Supplies one int seed that is computed lazily. On the first getSeed call, a lock and a second
 * check of seeded make sure only one thread advances the SplitMix64 state, ten times, and caches
 * the last output. Every later call returns that cached value. The static check fields are only
 * rewritten and do not feed the seed.
 */
package com.tortazo.threatmetrix.tmxbhs;

public class SeedProvider {

	public static Object lock = new Object();

	public static boolean seeded = false;

	public static long splitState = -5660747204067611041L;

	public static long cachedSeed = 1L;

	// SplitMix64 step.
	public static long nextSplitMix() {
		long z = (splitState += 0x9e3779b97f4a7c15L);

		if (checkA * (getCheckOne() + checkA) % divisor != 0){
			checkA=getCheckC();
			divisor=getCheckC();
		}

		z = (z ^ (z >> 30)) * 0xbf58476d1ce4e5b9L;
		z = (z ^ (z >> 27)) * 0x94d049bb133111ebL;
		return z ^ (z >> 31);
	}

	public static int getSeed() {
		if (!seeded) {
			// The cost to seed is incurred only on the initial call.
			synchronized (lock) {
				if (!seeded) {
					// Only the tenth output is kept; the earlier nine just advance splitState.
					for (long i = 0; i < 10; i++) {
						cachedSeed = nextSplitMix();
					}
					seeded = true;
				}
			}
		}

		// The cast keeps only the low 32 bits of the 64-bit cached value.
		return ((int) cachedSeed);
	}

	public static int checkA=18;

	public static int checkB=1;

	public static int divisor=2;

	static {
		// 18 * (1 + 18) is 342, and 342 % 2 is 0, so this block leaves the fields as declared.
		if (checkA * (checkB + checkA) % divisor != 0){
			checkA=44;
			checkB=getCheckC();
		}
	}

	public static int getCheckOne() {
		return 1;
	}

	public static int getCheckC() {
		return 85;
	}

//class ends
}
