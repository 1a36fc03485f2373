/*
 * Keeps the attached Toolbar and its title TextView, then updates them from resource IDs.
 * attachToolbar must run before either setter. Both fields are lateinit, so an earlier call throws
 * UninitializedPropertyAccessException.
 */
package com.valvirex.common.ui.toolbar

import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import com.valvirex.common.ui.R

class ToolbarControllerImpl: ToolbarController {

    private lateinit var toolbar: Toolbar

    private lateinit var title: TextView

    override fun setToolbarTitle(@StringRes stringRes: Int) {
        // Focus is dropped before the text change and requested again after it, so the title ends
        // up focused.
        title.clearFocus()

        title.text = toolbar.context.getString(stringRes)

        title.requestFocus()
    }

    override fun setToolbarIcon(@DrawableRes drawableRes: Int) {
        toolbar.setNavigationIcon(drawableRes)
    }

    override fun attachToolbar(toolbar: Toolbar) {
        this.toolbar = toolbar

        // The attached toolbar must contain a TextView with the id toolbar_title.
        title = toolbar.findViewById(R.id.toolbar_title)
    }
}
