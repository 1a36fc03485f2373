/*
 * Declares the shared window setup and positioning that both product card popups take by
 * delegating to ProductPopupWindowDelegateImpl.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.sections.productcard

import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

interface ProductPopupWindowDelegate {

    fun setUpWindow(popupWindow: PopupWindow)

    fun showPopup(
        popupWindow: PopupWindow,
        target: View,
        parent: ViewGroup,
        beforeShowListener: ((ProductPopupWindowDelegateImpl.PopupPosition) -> Unit)? = null
    )
}
