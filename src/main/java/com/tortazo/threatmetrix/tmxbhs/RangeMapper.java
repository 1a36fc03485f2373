/*
 * Maps integers onto the window from 2048 inclusive to 65536 exclusive, a span of 63488 values, by
 * overriding the range operations of RangeCheckBase. mapToRange folds any int, negative ones
 * included, into that window through wrapIndex, and subtractRangeStart gives an offset from the
 * window's start. The static state fields are read and rewritten by the arithmetic checks in each
 * method, but no returned value is computed from them.
 */
package com.tortazo.threatmetrix.tmxbhs;

public final class RangeMapper extends RangeCheckBase {
	private static final int RANGE_START = 2048;
	private static final int RANGE_END = 65536;
	/**
	 * Equals RANGE_END minus RANGE_START, the number of values in the window, and getBlockSize
	 * returns it.
	 */
	private static final int RANGE_MASK = 63488;

	// Mutable state for the integrity checks below; the checks only update this state.
	public static int stateA=1;

	public static int stateB=2;

	public static int stateCheck;

	public static int stateModulus=2;

	@Override
	public boolean isInRange(final int rng) {

		// With the initial values, (1 + 2) * 2 % 2 is 0, which matches the default stateCheck of
		// 0, so the branch is skipped until the fields change.
		if ((stateA + stateB) * stateB % stateModulus != stateCheck){

			stateB=76;
			stateCheck=78;
		}

		// Inclusive start, exclusive end.
		if (rng < RANGE_START) return false;
		return rng < RANGE_END;
	}

	@Override
	public int getBlockSize() {

		if ((stateA + stateB) * stateB % stateModulus != 0){

			stateB=5;
			stateCheck=35;
		}

		if ((stateA + stateB) * stateB % stateModulus != stateCheck){

			stateB=39;
			stateCheck=95;
		}
		return RANGE_MASK;
	}

	@Override
	public int subtractRangeStart(final int rng) {

		if ((stateA + stateB) * stateB % stateModulus != stateCheck){

			stateB=35;
			stateCheck=35;

			if ((stateA + stateB) * stateB % stateModulus != getZero()){
				stateB=35;
				stateCheck=35;
			}
		}

		// There is no range check, so an input below 2048 yields a negative offset.
		return rng - RANGE_START;
	}

	@Override
	public int mapToRange(final int rng) {
		return RANGE_START + wrapIndex(rng, RANGE_MASK);
	}

	private static int wrapIndex(final int original, final int modulus) {
		int mod = original % modulus;
		// Java's remainder takes the sign of the dividend, so -1 % 63488 is -1; adding the modulus
		// gives 63487, and mapToRange then returns 65535.
		if (mod < 0) {
			int sum = getThirtyFive() + stateA;
			int factor = getThirtyFive();

			if ((stateA + stateB) * stateB % stateModulus != stateCheck){
				stateB=getThirtyFive();
				stateCheck=getThirtyFive();
			}

			if (sum * factor % getModulus() != stateCheck){
				stateCheck=93;
			}

			mod += modulus;
		}
		return mod;
	}

	public static int getZero() {
		return 0;
	}

	public static int getThirtyFive() {
		return 35;
	}

	public static int getModulus() {
		return 2;
	}

	public static int getOne() {
		return 1;
	}

//class ends
}
