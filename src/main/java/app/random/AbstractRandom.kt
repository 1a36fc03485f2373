package app.random

import java.util.Random

/**
 * An abstract implementation of [Random2] that delegates to a [Random] instance.
 */
internal abstract class AbstractRandom : Random2() {
    /** The [Random] instance that generates the values. */
    abstract fun getRandom(): Random

    /**
     * The requested bits come from a single getRandom().nextInt() call.
     */
    override fun nextBits(bitCount: Int): Int = takeUpperBits(getRandom().nextInt(), bitCount)

    override fun nextInt(): Int = getRandom().nextInt()
    /**
     * Bounded draws go straight to java.util.Random, which throws if until is not positive.
     */
    override fun nextInt(until: Int): Int = getRandom().nextInt(until)

    override fun nextLong(): Long = getRandom().nextLong()
}
