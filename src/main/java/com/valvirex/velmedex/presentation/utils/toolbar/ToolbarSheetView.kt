/*
 * Declares the single setup call that wires a sheet toolbar to its fragment.
 */
package com.valvirex.velmedex.presentation.utils.toolbar

import androidx.fragment.app.Fragment
import com.valvirex.common.ui.toolbar.GapToolbar

private const val NO_ELEVATION = 0F

interface ToolbarSheetView {
    fun initToolbarSheetView(toolbar: GapToolbar, fragment: Fragment, toolbarTitle: String)
}
