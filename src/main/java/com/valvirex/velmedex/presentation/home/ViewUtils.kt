/*
 * Property delegates for screens. weakLazy builds its value on first read like lazy, but holds it
 * only weakly, so a value the screen no longer keeps alive elsewhere is built again on the next
 * read instead of outliving the screen's containers.
 */
package com.valvirex.velmedex.presentation.home

import java.lang.ref.WeakReference
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

object ViewUtils {

    /**
     * isSynchronized guards the build with a lock, as lazy's default mode does.
     */
    fun <T> weakLazy(isSynchronized: Boolean, initializer: () -> T): ReadOnlyProperty<Any?, T> =
        WeakLazy(isSynchronized, initializer)

    private class WeakLazy<T>(
        private val isSynchronized: Boolean,
        private val initializer: () -> T
    ) : ReadOnlyProperty<Any?, T> {

        private var reference: WeakReference<Any>? = null

        override fun getValue(thisRef: Any?, property: KProperty<*>): T =
            if (isSynchronized) synchronized(this) { read() } else read()

        @Suppress("UNCHECKED_CAST")
        private fun read(): T {
            reference?.get()?.let { return it as T }
            // A null value is not cached and is built again on the next read.
            val value = initializer()
            reference = value?.let { WeakReference<Any>(it) }
            return value
        }
    }
}
