package app.ui.model2

import android.view.View
import androidx.compose.ui.layout.LayoutCoordinates
import kotlin.jvm.internal.Ref

/**
 * Observes the visibility of a view and triggers a callback when its visibility changes.
 *
 * The view is considered "visible" if its visible fraction is at least 0.5.
 *
 * @property view The view to observe for visibility changes.
 * @property isVisible A boolean reference that keeps track of the view's visibility state.
 * @property onVisibilityChanged A callback function that is triggered when the view's visibility changes.
 * @property index The index of the view, passed to the callback when visibility changes.
 *
 * @constructor Creates a visibility observer for the given view.
 */
internal class VisibilityObserver(
    private val view: View,
    private val isVisible: Ref.BooleanRef,
    private val onVisibilityChanged: (Int, Boolean) -> Unit,
    private val index: Int,
) : (LayoutCoordinates) -> Unit {

    /**
     * Observes position changes and updates [isVisible]
     */
    override fun invoke(coordinates: LayoutCoordinates) {
        // Visible fraction is measured against the given view, so it depends on that view's
        // on-screen area as well as the coordinates.
        val intersection = coordinates.visibleFraction(view)
        // The threshold is inclusive: exactly half visible counts as visible.
        val viewIsVisible = (intersection >= 0.5f)

        // Fires only when crossing the threshold, so repeated layout passes in the same state stay
        // silent; the ref carries state between calls.
        if (viewIsVisible != isVisible.element) {
            isVisible.element = viewIsVisible
            onVisibilityChanged(index, isVisible.element)
        }
    }
}
