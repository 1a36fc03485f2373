/*
 * Fixed-capacity pool kept as an array stack: release pushes, and acquire pops the most recently
 * released instance or returns null when empty.
 */
package app.pool

internal open class BoundedPool<T : Any>(maxPoolSize: Int) : Pool<T> {
    private var size = 0
    private val pool: Array<Any?>

    init {
        require(maxPoolSize > 0) { "The max pool size must be > 0" }
        pool = arrayOfNulls<Any>(maxPoolSize)
    }

    private fun contains(instance: T): Boolean {
        for (i in 0 until size) {
            if (pool[i] === instance) {
                return true
            }
        }
        return false
    }

    override fun release(instance: T): Boolean {
        // A duplicate release, compared by identity, throws IllegalStateException; the check scans
        // every pooled slot.
        check(!contains(instance)) { "Already in the pool!" }
        // If the pool is full, the instance is not kept and false is returned.
        if (size < pool.size) {
            pool[size] = instance
            size++
            return true
        }
        return false
    }

    override fun acquire(): T? {
        @Suppress("UNCHECKED_CAST")
        return if (size > 0) {
            val lastPooledIndex = size - 1
            val instance = pool[lastPooledIndex] as T
            // Nulling the slot drops the pool's reference to the handed-out object.
            pool[lastPooledIndex] = null
            size--
            instance
        } else {
            null
        }
    }
}
