package app.random

import java.io.Serializable
import suppression.ThrowableSuppressorHolder

/**
 * A class that generates random numbers.
 */
public abstract class Random2 {

    /**
     * Generates a random integer having at most the lowest [bitCount] bits filled by random data.
     *
     * Upper unused bits are zeros.
     */
    public abstract fun nextBits(bitCount: Int): Int

    /**
     * Returns a random [Int] that is uniformly distributed between [Int.MIN_VALUE] and [Int.MAX_VALUE], both inclusive.
     */
    public open fun nextInt(): Int = nextBits(32)

    /**
     * Returns a random [Int] that is uniformly distributed between 0 (inclusive) and a specified Int value, [until] (exclusive).
     */
    public open fun nextInt(until: Int): Int = nextInt(0, until)

    /**
     * Returns a random [Int] that is uniformly distributed between a specified Int value, [from] (inclusive) and a specified Int value, [until] (exclusive).
     */
    public open fun nextInt(from: Int, until: Int): Int {
        checkRangeBounds(from, until)

        val n = until - from

        // A negative n other than Int.MIN_VALUE means the span overflowed Int. MIN_VALUE is the
        // span 2^31 and still takes the power-of-two path.
        if (n > 0 || n == Int.MIN_VALUE) {
            // Only a single set bit survives n and -n. For example, 8 and -8 is 8, while 12 and
            // -12 is 4.
            if ((n and -n) == n) { // n is a power of 2
                val nBits = log2Int(n)
                return from + nextBits(nBits)
            }

            while (true) {
                // ushr 1 keeps bits non-negative, in 0..Int.MAX_VALUE, so % n never goes negative.
                val bits = nextInt() ushr 1
                val v = bits % n
                // Rejects values from the last incomplete block of n so the result stays uniform
                if ((bits - v + (n - 1)) >= 0) return from + v
            }
        }

        // Outside of this range, a = from + nextInt() may not be in [from, until)
        while (true) {
            // The span here exceeds half the Int range, so each full-range draw lands in it with
            // probability above one half.
            val a = nextInt()
            if (a in from until until) return a
        }
    }

    /** Returns a random [Long] number from the entire range of [Long]'s values. */
    public open fun nextLong(): Long = (nextInt().toLong() shl 32) + nextInt()

    /** Returns a random [Long] number from [from] inclusive to [until] exclusive. */
    public open fun nextLong(from: Long, until: Long): Long {
        checkRangeBounds(from, until)

        val n = until - from

        // The size of the range fits into a positive Long
        if (n > 0) {
            // With a single bit set, nLow != 0 means n < 2^32. Otherwise nHigh holds that bit.
            val result = if ((n and -n) == n) { // n is a power of 2
                val nLow = n.toInt()
                val nHigh = (n ushr 32).toInt()

                if (nLow != 0) {
                    // The mask drops sign extension so the low 32 bits count as unsigned.
                    nextBits(log2Int(nLow)).toLong() and 0xFFFF_FFFFL
                } else if (nHigh == 1) {
                    // n is exactly 2^32, so one whole nextInt read as unsigned covers the range.
                    nextInt().toLong() and 0xFFFF_FFFFL
                } else {
                    (nextBits(log2Int(nHigh)).toLong() shl 32) + (nextInt().toLong() and 0xFFFF_FFFFL)
                }
            } else {
                var v: Long
                do {
                    // ushr 1 keeps bits non-negative so that % n stays in 0 until n.
                    val bits = nextLong() ushr 1
                    v = bits % n
                    // Rejects values from the last incomplete block of n so the result stays uniform
                } while (bits - v + (n - 1) < 0)
                v
            }
            return from + result
        }

        // Outside of this range, a = from + nextLong() may not be in [from, until)
        while (true) {
            val a = nextLong()
            if (a in from until until) return a
        }
    }

    /**
     * The default random-number generator.
     */
    public companion object Default : Random2(), Serializable {

        /**
         * Obtained once when the companion initializes. Every override below delegates to it.
         */
        private val defaultImpl = ThrowableSuppressorHolder.strategy.defaultPlatformRandom()

        override fun nextBits(bitCount: Int): Int = defaultImpl.nextBits(bitCount)

        override fun nextInt(): Int = defaultImpl.nextInt()
        override fun nextInt(until: Int): Int = defaultImpl.nextInt(until)
        override fun nextInt(from: Int, until: Int): Int = defaultImpl.nextInt(from, until)

        override fun nextLong(): Long = defaultImpl.nextLong()
        override fun nextLong(from: Long, until: Long): Long = defaultImpl.nextLong(from, until)

        // Serialized as a placeholder that resolves back to this singleton
        private fun writeReplace(): Any = SerializedRandom

        /**
         * readResolve returns the Random2 companion, so deserializing yields that singleton rather
         * than a new object.
         */
        private object SerializedRandom : Serializable {
            private const val serialVersionUID = 0L
            private fun readResolve(): Any = Random2
        }
    }
}
