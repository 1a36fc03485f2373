package app.random

import java.io.Serializable

/**
 * This class implements an xorwow pseudo-random number generator algorithm.
 *
 * @param x The first element of the initial state
 * @param y The second element of the initial state
 * @param z The third element of the initial state
 * @param w The fourth element of the initial state
 * @param v The fifth element of the initial state
 * @param addend Weyl sequence's constant addend
 */
public class XorWowRandom internal constructor(
    private var x: Int, private var y: Int, private var z: Int, private var w: Int, private var v: Int, private var addend: Int
) : Random2(), Serializable {

    public constructor(seed1: Int, seed2: Int) :
        this(seed1, seed2, 0, 0, seed1.inv(), (seed1 shl 10) xor (seed2 ushr 4))

    init {
        // An all-zero state would make the xorshift part produce zeros forever.
        require(x or y or z or w or v != 0) { "Initial state must have at least one non-zero element." }
        // Discards the first 64 outputs so the seed is mixed through the whole state before use.
        for (i in 0 until 64) nextInt()
    }

    override fun nextBits(bitCount: Int): Int = takeUpperBits(nextInt(), bitCount)

    override fun nextInt(): Int {
        var t = x
        t = t xor (t ushr 2)
        x = y
        y = z
        z = w
        val v0 = v
        w = v0
        t = t xor (t shl 1) xor v0 xor (v0 shl 4)
        v = t
        // Weyl sequence step. Int overflow simply wraps around.
        addend += 362437
        return t + addend
    }

    private companion object {
        private const val serialVersionUID: Long = 0L
    }
}
