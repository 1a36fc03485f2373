/*
 * Spaces the payment method selector's rows: each row is inset from both sides, and the list gets
 * the section margin above its first row and below its last.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.list.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

private const val ZERO = 0

private const val ONE = 1

internal class PaymentMethodSelectorItemDecoration(
    private val marginSpacingStart: Int,
    private val marginTopSection: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        outRect.left = marginSpacingStart
        outRect.right = marginSpacingStart
        outRect.top = if (position == ZERO) marginTopSection else ZERO
        outRect.bottom = if (position == state.itemCount - ONE) marginTopSection else ZERO
    }
}
