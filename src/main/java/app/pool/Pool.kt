/*
 * Object pool contract: release reports whether the instance was kept, and acquire may return
 * null.
 */
package app.pool

public interface Pool<T : Any> {
    public fun release(instance: T): Boolean

    public fun acquire(): T?
}
