/*
 * Keeps the Toolbar and its title TextView found at attach time. The visibility and title methods
 * silently do nothing until attachToolbar has run, and toolbarIsGone reports false until then.
 */
package com.valvirex.velmedex.presentation.home.shared

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.valvirex.velmedex.R
import com.valvirex.common.utils.extensions.gone
import com.valvirex.common.utils.extensions.visible

class ToolbarControllerImpl : ToolbarController {

    private lateinit var toolbar: Toolbar
    private lateinit var title: TextView

    override fun attachToolbar(toolbar: Toolbar) {
        this.toolbar = toolbar
        // The title must be a descendant view with the id toolbar_title inside the attached
        // toolbar.
        title = toolbar.findViewById(R.id.toolbar_title)
    }

    override fun hideToolbar() {
        if (::toolbar.isInitialized) toolbar.gone()
    }

    override fun showToolbar() {
        if (::toolbar.isInitialized) toolbar.visible()
    }

    /**
     * Any state other than VISIBLE counts as gone, INVISIBLE included.
     */
    override fun toolbarIsGone(): Boolean =
        if (::toolbar.isInitialized) toolbar.visibility != View.VISIBLE else false

    /**
     * This method has no initialization check, so calling it before attachToolbar throws
     * UninitializedPropertyAccessException. Passing null removes the navigation icon.
     */
    override fun setToolbarIcon(drawableRes: Int?) {
        if (drawableRes != null) {
            toolbar.setNavigationIcon(drawableRes)
        } else {
            toolbar.navigationIcon = null
        }
    }

    override fun setToolbarTitle(stringRes: Int) {
        if (::title.isInitialized && ::toolbar.isInitialized) {
            // Focus is cleared before the text changes and requested again afterwards, so the
            // title ends up focused with its new text.
            title.clearFocus()
            title.text = toolbar.context.getString(stringRes)
            title.requestFocus()
        }
    }
}
