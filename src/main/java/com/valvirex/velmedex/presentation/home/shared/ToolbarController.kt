/*
 * Contract for controlling one attached Toolbar: attaching it, showing or hiding it, setting its
 * title and navigation icon, and asking whether it is hidden.
 */
package com.valvirex.velmedex.presentation.home.shared

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar

interface ToolbarController {
    fun attachToolbar(toolbar: Toolbar)
    fun hideToolbar()
    fun showToolbar()
    fun setToolbarTitle(@StringRes stringRes: Int)
    fun setToolbarIcon(@DrawableRes drawableRes: Int?)
    fun toolbarIsGone(): Boolean
}
