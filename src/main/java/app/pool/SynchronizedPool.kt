/*
 * Wraps each BoundedPool operation in one private lock, so concurrent acquire and release calls
 * run one at a time.
 */
package app.pool

internal open class SynchronizedPool<T : Any>(maxPoolSize: Int) : BoundedPool<T>(maxPoolSize) {
    private val lock = Any()

    override fun release(instance: T): Boolean = synchronized(lock) { super.release(instance) }

    override fun acquire(): T? = synchronized(lock) { super.acquire() }
}
