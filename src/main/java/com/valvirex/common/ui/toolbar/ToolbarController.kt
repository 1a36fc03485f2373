/*
 * Contract for attaching a Toolbar and then setting its title and navigation icon from resource
 * IDs.
 */
package com.valvirex.common.ui.toolbar

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar

interface ToolbarController {

    fun setToolbarTitle(@StringRes stringRes: Int)

    fun setToolbarIcon(@DrawableRes drawableRes: Int)

    fun attachToolbar(toolbar: Toolbar)
}
