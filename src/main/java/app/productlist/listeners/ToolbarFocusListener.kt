package app.productlist.listeners

import android.view.ViewTreeObserver
import app.ext.setRtlLayoutDirection
import com.valvirex.velmedex.databinding.ToolbarProductListDarkBinding
import java.lang.ref.WeakReference

/**
 * Requests focus on the toolbar header once the layout has been laid out, then stops listening.
 *
 * @property toolbarRef weak reference to the toolbar binding, so the listener does not keep it alive
 */
class ToolbarFocusListener(toolbar: ToolbarProductListDarkBinding) :
    ViewTreeObserver.OnGlobalLayoutListener {
    private val toolbarRef = WeakReference(toolbar)

    override fun onGlobalLayout() {
        toolbarRef.get()?.run {
            // Global layout fires on every layout pass, so the listener removes itself first to
            // run once. Inside run, plain this is the binding, so the label is required.
            containerHeader.viewTreeObserver.removeOnGlobalLayoutListener(this@ToolbarFocusListener)
            containerHeader.requestFocus()
            containerHeader.setRtlLayoutDirection()
        }
    }
}
