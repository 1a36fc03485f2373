/*
 * Adds swipe-to-reveal actions to bag rows through ItemTouchHelper, with dragging disabled.
 * Swiping right triggers the left action and swiping left triggers the right action. A
 * per-position predicate, a null action or a marketplace row turns a direction off. While a row
 * slides, a colored strip with a white icon and title is painted in the exposed area. A finished
 * swipe rebinds the row and passes its adapter position to the actions callback.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.adapters.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.ItemTouchHelper.LEFT
import androidx.recyclerview.widget.ItemTouchHelper.RIGHT
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.valvirex.velmedex.R
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.sections.marketplace.MarketplaceNorthStarViewHolder
import com.valvirex.common.utils.extensions.onNull
import com.valvirex.common.utils.extensions.resolveAttribute
import com.valvirex.common.utils.extensions.resolveAttributeColor
import kotlin.math.abs

@Suppress(
    "LongParameterList",
    "TooManyFunctions",
)
class ProductSwipeController(
    private val context: Context,
    private val adapter: RecyclerView.Adapter<*>,
    private val buttonsActions: ProductSwipeControllerActions,
    private val leftAction: ProductSwipeButtonState? = null,
    private val rightAction: ProductSwipeButtonState? = null,
    private val isLeftActionEnabled: (position: Int) -> Boolean = { true },
    private val isRightActionEnabled: (position: Int) -> Boolean = { true },
) : ItemTouchHelper.Callback() {

    // Pixel sizes are read once at construction; textSize comes from a theme attribute that points
    // at a dimension.
    private val iconSize = context.resources.getDimension(R.dimen.swipe_button_icon_size).toInt()
    private val textMargin = context.resources.getDimension(R.dimen.margin_all_16).toInt()
    private val textSize = context.resources.getDimension(context.resolveAttribute(R.attr.brandedSmallTextSize))

    // A left action is revealed by a RIGHT swipe and a right action by a LEFT swipe; returning
    // zero disables swiping for the row.
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: ViewHolder): Int {
        return when {
            isLeftActionEnabledForViewHolder(viewHolder) && isRightActionEnabledForViewHolder(viewHolder) -> {
                makeMovementFlags(ZERO, LEFT or RIGHT)
            }

            isLeftActionEnabledForViewHolder(viewHolder) -> {
                makeMovementFlags(ZERO, RIGHT)
            }

            isRightActionEnabledForViewHolder(viewHolder) -> {
                makeMovementFlags(ZERO, LEFT)
            }

            else -> ZERO
        }
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: ViewHolder,
        target: ViewHolder,
    ): Boolean {
        return false
    }

    // Rebinding the row first brings it back into place instead of leaving it swiped off. The
    // action is then chosen by direction, where LEFT means the right-side button.
    override fun onSwiped(viewHolder: ViewHolder, direction: Int) {
        adapter.notifyItemChanged(viewHolder.absoluteAdapterPosition)
        when (direction) {
            LEFT -> buttonsActions.onRightActionClicked(viewHolder.absoluteAdapterPosition)
            RIGHT -> buttonsActions.onLeftActionClicked(viewHolder.absoluteAdapterPosition)
        }
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean,
    ) {
        // Draws a background only while swiping, and only when the side being revealed has an
        // action. The strip is drawn before super translates the row, so it sits underneath.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            when {
                dX < ZERO && rightAction != null -> {
                    val itemView = viewHolder.itemView
                    drawActionButton(c, itemView, dX, rightAction)
                    super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
                }
                dX > ZERO && leftAction != null -> {
                    val itemView = viewHolder.itemView
                    drawActionButton(c, itemView, dX, leftAction)
                    super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
                }
            }
        }
    }

    @Suppress("LongMethod")
    private fun drawActionButton(
        canvas: Canvas,
        itemView: View,
        dX: Float,
        swipeButton: ProductSwipeButtonState,
    ) {
        // GONE draws no strip, but super still moves the row.
        if (swipeButton == ProductSwipeButtonState.GONE) return

        val paint = Paint().apply {
            isAntiAlias = true
            textSize = this@ProductSwipeController.textSize
        }

        val textHeight = paint.fontMetrics.run { bottom - top }
        val icon = ContextCompat.getDrawable(context, swipeButton.icon)?.apply { setTint(Color.WHITE) }
        // Vertical offset that centers the icon, margin and text block, e.g. height 200, icon 48,
        // margin 16 and text 40 give (200-48-16-40)/2 = 48.
        val iconY = (itemView.bottom - itemView.top - iconSize - textMargin - textHeight.toInt()) / TWO

        val title = context.getString(swipeButton.title)
        val titleWidth = paint.measureText(title)
        val titleLeeway = titleWidth + textMargin * TWO
        // The exposed width is capped at the title width plus a margin on each side, so the label
        // stops moving once it is fully shown.
        val dXTitleLimit = abs(dX).coerceAtMost(titleLeeway).toInt()

        val x: Int
        val rect: RectF
        if (swipeButton == leftAction) {
            x = if (dXTitleLimit >= textMargin * TWO + titleWidth) {
                itemView.left + dXTitleLimit / TWO - titleWidth.toInt() / TWO
            } else {
                // Until the cap is reached, the title's right end stays one margin inside the
                // revealed edge, e.g. limit 50, title 100 and margin 16 give left - 66.
                itemView.left + dXTitleLimit - titleWidth.toInt() - textMargin
            }
            // The strip covers only the exposed part, from the edge to the row's current offset.
            rect = RectF(itemView.left.toFloat(), itemView.top.toFloat(), itemView.left + dX, itemView.bottom.toFloat())
        } else {
            // With title 100 and margin 16 the cap is 132. At dX -50 the else branch gives right -
            // 50 + 16, so the title slides in. At dX -200 it gives right - 66 - 50, centered in
            // the strip.
            x = if (dXTitleLimit >= textMargin * TWO + titleWidth) {
                itemView.right - dXTitleLimit / TWO - titleWidth.toInt() / TWO
            } else {
                itemView.right - dXTitleLimit + textMargin
            }
            rect = RectF(itemView.right + dX, itemView.top.toFloat(), itemView.right.toFloat(), itemView.bottom.toFloat())
        }

        val iconX = x + (titleWidth / TWO).toInt()
        icon?.bounds = Rect(
            iconX - iconSize / TWO,
            itemView.top + iconY,
            iconX + iconSize / TWO,
            itemView.top + iconY + iconSize
        )

        // The strip is filled with the action color before drawText repaints the shared Paint
        // white.
        paint.color = swipeButton.color.getColor(context)
        canvas.drawRect(rect, paint)

        // The text baseline sits one margin below the icon's bottom, or just below the top of the
        // canvas if the icon failed to load.
        drawText(title, canvas, x, icon?.bounds?.bottom.onNull(ZERO), paint)
        icon?.draw(canvas)
    }

    @ColorInt
    private fun ColorResource.getColor(context: Context): Int {
        // Resolved on each draw with the given context, so attribute colors follow the current
        // theme.
        return when (this) {
            is ColorResource.AttrColor -> context.resolveAttributeColor(this.attrId)
            is ColorResource.ResColor -> ContextCompat.getColor(context, this.colorId)
        }
    }

    private fun drawText(text: String, c: Canvas, x: Int, y: Int, p: Paint) {
        p.color = Color.WHITE
        c.drawText(text, x.toFloat(), (y + textMargin).toFloat(), p)
    }

    private fun isLeftActionEnabledForViewHolder(
        viewHolder: RecyclerView.ViewHolder,
    ) = isLeftActionEnabled(viewHolder.absoluteAdapterPosition) && leftAction != null

    private fun isRightActionEnabledForViewHolder(
        viewHolder: RecyclerView.ViewHolder,
    ): Boolean {
        // Marketplace rows never offer the right action, so they can't be swiped left.
        if (viewHolder is MarketplaceNorthStarViewHolder) return false
        return isRightActionEnabled(viewHolder.absoluteAdapterPosition) && rightAction != null
    }
}

private const val TWO = 2
private const val ZERO = 0
