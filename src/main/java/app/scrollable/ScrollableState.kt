package app.scrollable

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope

/**
 * canScrollForward and isEnabled default to true, so implementations override them only to report
 * otherwise. scrollBy may consume less than delta.
 */
interface ScrollableState {
    /**
     * Takes control of scrolling and runs [block] within a [ScrollScope].
     *
     * @param scrollPriority priority of the scroll
     * @param block the scroll action
     */
    suspend fun scroll(
        scrollPriority: MutatePriority = MutatePriority.Default,
        block: suspend ScrollScope.() -> Unit
    )

    /**
     * Synchronously scroll by [delta].
     *
     * @return the amount of the requested distance that was consumed
     */
    fun scrollBy(delta: Float): Float

    /**
     * Whether this [ScrollableState] is currently scrolling.
     */
    val isScrollInProgress: Boolean

    /**
     * Whether this state can scroll forward. Defaults to true.
     */
    val canScrollForward: Boolean
        get() = true

    /**
     * Whether scrolling is enabled. Defaults to true.
     */
    val isEnabled: Boolean
        get() = true
}
