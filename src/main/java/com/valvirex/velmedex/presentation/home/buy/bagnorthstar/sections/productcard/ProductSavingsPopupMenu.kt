/*
 * Shows a tooltip-style popup with a description text, using the same window setup and
 * above-or-below placement as the product card menu through the delegate. The constructor
 * registers a pause observer, sets up the window, and inflates and measures the tooltip binding.
 * show passes a listener that hides the pivot on the side away from the target before the window
 * appears. dismiss unregisters the observer and clears the binding, so binding can only be read
 * between construction and dismissal.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.sections.productcard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.valvirex.velmedex.databinding.ItemNorthStarProductCardTooltipBinding
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.sections.productcard.ProductPopupWindowDelegateImpl.Orientation

class ProductSavingsPopupMenu(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val description: CharSequence
) : PopupWindow(context), ProductPopupWindowDelegate by ProductPopupWindowDelegateImpl() {

    /**
     * Throws a NullPointerException once dismiss has set _binding to null.
     */
    private val binding get() = _binding!!

    private var _binding: ItemNorthStarProductCardTooltipBinding? = null
    private val lifecycleObserver: LifecycleObserver = object : DefaultLifecycleObserver {

        override fun onPause(owner: LifecycleOwner) {
            super.onPause(owner)
            dismiss()
        }
    }

    init {
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        setUpWindow(this)
        setUpContentViews()
    }

    private fun setUpContentViews() {
        val inflater = LayoutInflater.from(context)
        _binding = ItemNorthStarProductCardTooltipBinding.inflate(inflater, null, false)
        with(binding) {
            val content = root
            tvDescription.text = description
            // The description is set before measuring, so its text counts toward the
            // measuredHeight that showPopup reads when choosing a side.
            content.measure(MeasureSpec.makeMeasureSpec(NO_SIZE, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(NO_SIZE, MeasureSpec.UNSPECIFIED))
            contentView = content
        }
    }

    fun show(target: View, rootParent: ViewGroup) {
        // The listener runs before showAsDropDown or showAtLocation, so the pivot change is in
        // place when the window first draws.
        showPopup(this, target, rootParent) { popupPosition ->
            with(binding) {
                when (popupPosition.orientation) {
                    // Hide the opposite pivot based on the calculated position for the popup.
                    Orientation.BelowTarget -> ivBottomPivot.visibility = View.GONE
                    Orientation.AboveTarget -> ivTopPivot.visibility = View.INVISIBLE
                }
            }
        }
    }

    override fun dismiss() {
        lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
        // Dropping the binding releases the inflated views, and any later access through binding
        // fails.
        _binding = null
        super.dismiss()
    }
}

private const val NO_SIZE = 0
