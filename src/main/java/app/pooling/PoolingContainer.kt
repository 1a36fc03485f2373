package app.pooling

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants
import androidx.core.view.allViews
import androidx.core.view.ancestors

private val poolingContainerTagKey = ArrangementModel.isPoolingContainerTag

private val holderTagKey = ArrangementModel.poolingContainerListenerHolderTag

/**
 * Adds the given [listener] that will be invoked when this view is [released][dispatchOnRelease].
 *
 * @see removePoolingContainerListener
 */
@SuppressLint("ExecutorRegistration")
public fun View.addPoolingContainerListener(listener: PoolingContainerListener) {
    val holder = getPoolingContainerListenerHolder(this)
    holder.addListener(listener)
}

/**
 * Dispatches a release signal to this view and all of its descendants. This will tell pooling
 * containers to consider this view released, and therefore no longer in the tree.
 *
 * @see addPoolingContainerListener
 */
public fun View.dispatchOnRelease() {
    val allViews: Sequence<View> = this.allViews
    // Every visited view, this one included, gets a holder attached if it had none.
    allViews.forEach { view -> getPoolingContainerListenerHolder(view).onRelease() }
}

/**
 * Dispatches a release signal to this view's children. This will tell pooling containers to
 * consider those views released, and therefore no longer in the tree.
 *
 * The only difference between this function and [dispatchOnRelease] is that this will *not* dispatch
 * a release signal for this view, just its children.
 *
 * @see dispatchOnRelease
 */
public fun ViewGroup.dispatchOnReleaseChildren() {
    // Same as dispatchOnRelease, but this group itself receives no release signal.
    val allViews = this.descendants
    allViews.forEach { view -> getPoolingContainerListenerHolder(view).onRelease() }
}

/**
 * Creates and tags an empty holder on first lookup, so even a release or removal on a view without
 * listeners attaches one; later lookups reuse it.
 */
private fun getPoolingContainerListenerHolder(view: View): PoolingContainerListenerHolder {
    // The tag under this key must only ever hold a holder; any other value makes this cast throw.
    var holder = view.getTag(holderTagKey) as PoolingContainerListenerHolder?
    if (holder == null) {
        holder = PoolingContainerListenerHolder()
        view.setTag(holderTagKey, holder)
    }

    return holder
}

/**
 * Indicates that this view is a pooling container and should return `true` for
 * [isWithinPoolingContainer]
 *
 * @see isWithinPoolingContainer
 */
public var View.isPoolingContainer: Boolean
    /**
     * JvmName keeps the Java names isPoolingContainer and setPoolingContainer.
     */
    @JvmName("isPoolingContainer")
    get() {
        val value = getTag(poolingContainerTagKey)
        // An absent or non-Boolean tag reads as false.
        return if (value is Boolean) {
            value
        } else {
            false
        }
    }
    @JvmName("setPoolingContainer")
    set(value) {
        setTag(poolingContainerTagKey, value)
    }

/**
 * Returns `true` if any of this view's ancestors is marked as a pooling container via
 * [isPoolingContainer].
 *
 * In the following hierarchy, where the RecyclerView is marked as a pooling container, C, D, and E
 * would all be "within a pooling container"; A and B would not be within a pooling container.
 *
 * ```
 *             A
 *             |
 *             B
 *             |
 *        RecyclerView
 *             |
 *         ,---+---.
 *         C       D
 *         |
 *         E
 * ```
 */
public fun View.isWithinPoolingContainer(): Boolean {
    // Only the ancestors are checked, not this view itself
    val allParents = this.ancestors

    // Parents that are not Views are skipped, so they never count as a pooling container.
    return allParents.any { it is View && it.isPoolingContainer }
}

/**
 * Removes the given [listener] from this pooling container, if applicable.
 *
 * @see addPoolingContainerListener
 */
@SuppressLint("ExecutorRegistration")
public fun View.removePoolingContainerListener(listener: PoolingContainerListener) {
    getPoolingContainerListenerHolder(this).removeListener(listener)
}
