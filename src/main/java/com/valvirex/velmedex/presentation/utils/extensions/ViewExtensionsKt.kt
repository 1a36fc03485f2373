/*
 * Extension helpers for views. One checks whether a view really overlaps the physical screen, two
 * replace the horizontal or vertical padding with a dimension resource, and one sets up a
 * call-to-action button that is either hidden or shown with sentence-case text and a debounced
 * click.
 */
package com.valvirex.velmedex.presentation.utils.extensions

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.CtaOptions
import com.valvirex.common.utils.extensions.debounceClick
import com.valvirex.common.utils.extensions.gone
import com.valvirex.common.utils.extensions.visible
import com.google.android.material.button.MaterialButton

/**
 * Returns true only when three things hold: the view and its ancestors are shown, part of the view
 * is drawn, and that drawn part meets a rectangle the size of the system display. A view scrolled
 * fully off screen fails the last test.
 */
fun View.isOnScreenVisible(): Boolean {
    if (!isShown) return false
    val actualPosition = Rect()
    val isGlobalVisible = getGlobalVisibleRect(actualPosition)
    val screenWidth = Resources.getSystem().displayMetrics.widthPixels
    val screenHeight = Resources.getSystem().displayMetrics.heightPixels
    val screen = Rect(0, 0, screenWidth, screenHeight)
    return isGlobalVisible && Rect.intersects(actualPosition, screen)
}

fun View.updateHorizontalPaddingWithDimension(@DimenRes sizeRes: Int) {
    val size = context.resources.getDimensionPixelSize(sizeRes)
    // The padding is relative, so start and end follow the layout direction, and the top and
    // bottom values are kept.
    setPaddingRelative(size, paddingTop, size, paddingBottom)
}

fun View.updateVerticalPaddingWithDimension(@DimenRes sizeRes: Int) {
    val size = context.resources.getDimensionPixelSize(sizeRes)
    setPaddingRelative(paddingStart, size, paddingEnd, size)
}

private fun clearTopAndBottomInsets(button: MaterialButton) {
    button.insetTop = 0
    button.insetBottom = 0
}

fun MaterialButton.setupButton(
    shouldShow: Boolean,
    @StringRes textRes: Int,
    ctaOption: CtaOptions,
    adjustMargins: (MaterialButton.() -> Unit)? = null,
    onCtaItemClick: (ctaOption: CtaOptions) -> Unit,
) {
    // Clears any earlier listener first, so a reused button that is hidden keeps no stale click
    // handler.
    setOnClickListener(null)
    if (shouldShow) {
        visible()
        clearTopAndBottomInsets(this)
        debounceClick { onCtaItemClick(ctaOption) }
        text = context.getString(textRes).toCase(CaseType.SENTENCE)
        adjustMargins?.invoke(this)
    } else {
        gone()
    }
}
