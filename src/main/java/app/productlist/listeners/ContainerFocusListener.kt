package app.productlist.listeners

import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import app.ext.setRtlLayoutDirection
import java.lang.ref.WeakReference

/**
 * Requests focus on the given container once the layout has been laid out, then stops listening.
 *
 * @property containerRef weak reference to the container, so the listener does not keep it alive
 */
class ContainerFocusListener(productListFragment: ConstraintLayout) :
    ViewTreeObserver.OnGlobalLayoutListener {
    private val containerRef = WeakReference(productListFragment)

    override fun onGlobalLayout() {
        containerRef.get()?.run {
            // Removing itself first makes this one-shot. The labelled this is needed because plain
            // this is the container here.
            viewTreeObserver.removeOnGlobalLayoutListener(this@ContainerFocusListener)
            requestFocus()
            setRtlLayoutDirection()
        }
    }
}
