/*
 * Mutable set whose elements are the keys of a d_2 instance. add and remove succeed when d_2
 * reports a non-negative index, and contains asks containsKey. The bulk operations call
 * backing.r() before deferring to AbstractMutableSet. g() calls backing.q() and returns this set,
 * or the shared companion instance when it is empty. Serialization goes through an h_2 proxy and
 * fails unless backing.K() holds.
 */
package fk0

import java.io.NotSerializableException
import java.io.Serializable

class j_2<E> : AbstractMutableSet<E>, Set<E>, Serializable {
    private val backing: d_2<E, *>

    constructor() {
        backing = d_2()
    }

    constructor(initialCapacity: Int) {
        backing = d_2(initialCapacity)
    }

    internal constructor(backing: d_2<E, *>) {
        this.backing = backing
    }

    override fun add(element: E): Boolean = backing.n(element) >= 0

    override fun addAll(elements: Collection<E>): Boolean {
        backing.r()
        return super.addAll(elements)
    }

    override val size: Int
        get() = backing.size

    override fun clear() {
        backing.clear()
    }

    override fun contains(element: E): Boolean = backing.containsKey(element)

    fun g(): Set<E> {
        backing.q()
        // An empty set collapses to the single companion instance c, so the caller may get back a
        // different object than this one.
        return if (size > 0) this else c
    }

    override fun isEmpty(): Boolean = backing.isEmpty()

    override fun iterator(): MutableIterator<E> = backing.L()

    override fun remove(element: E): Boolean = backing.T(element) >= 0

    override fun removeAll(elements: Collection<E>): Boolean {
        backing.r()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        backing.r()
        return super.retainAll(elements)
    }

    private fun writeReplace(): Any {
        // Only a finished, read-only set is written, through a serial proxy
        if (backing.K()) return h_2(this, 1)
        throw NotSerializableException("The set cannot be serialized while it is being built.")
    }

    companion object {
        private val c = j_2<Nothing>(d_2.n.e())
    }
}
