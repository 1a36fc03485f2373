package app.random2

import app.random.AbstractRandom
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/**
 * A [Random] number generator that internally uses [ThreadLocalRandom] to provide its random numbers.
 */
class ThreadLocalRandomSource : AbstractRandom() {

    override fun nextInt(from: Int, until: Int): Int {
        // from is inclusive and until is exclusive. ThreadLocalRandom throws
        // IllegalArgumentException when from >= until.
        return ThreadLocalRandom.current().nextInt(from, until)
    }

    override fun nextLong(from: Long, until: Long): Long {
        return ThreadLocalRandom.current().nextLong(from, until)
    }

    /**
     * This is fetched on each access so each thread uses its own generator. Caching it would share
     * one thread's instance.
     */
    override val delegate: Random
        get() = ThreadLocalRandom.current()
}
