/*
 * Builds a vertical popup menu of product card options, each row showing a title and an end-side
 * icon, and passes the tapped option to the callback. The constructor registers a pause observer,
 * applies the shared window setup from the delegate, then inflates and measures the rows so the
 * content height is known before show asks the delegate to place the popup above or below the
 * target. Every path that calls dismiss removes the observer again, so the lifecycle no longer
 * holds the popup once it closes.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.sections.productcard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemNorthStarProductCardKebabPickUpMenuBinding
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.mapper.ProductCardMenuOptionsUIMapper
import com.valvirex.common.utils.extensions.debounceClick

class ProductCardPopupMenu(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val items: List<ProductCardMenuOptionsUIMapper.ProductCardMenuOption>,
    private val callback: (ProductCardMenuOptionsUIMapper.ProductCardMenuOption) -> Unit
) : PopupWindow(context), ProductPopupWindowDelegate by ProductPopupWindowDelegateImpl() {

    /**
     * Closes the popup whenever the owner pauses, so the window does not outlive the visible
     * screen.
     */
    private val lifecycleObserver: LifecycleObserver = object : DefaultLifecycleObserver {

        override fun onPause(owner: LifecycleOwner) {
            super.onPause(owner)
            dismiss()
        }
    }

    init {
        // Registered before the content is built and removed in dismiss, which pairs every popup
        // with exactly one add and one remove.
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        setUpWindow(this)
        setUpContentViews()
    }

    private fun setUpContentViews() {
        val parentLayout = LinearLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            orientation = LinearLayout.VERTICAL
            background = AppCompatResources.getDrawable(context, R.drawable.md_ambient_shadow_z4_x2)
        }
        val inflater = LayoutInflater.from(parentLayout.context)
        // The index is used to read the option back from items for the callback, which yields the
        // same object as menuOption.
        for ((i, menuOption) in items.withIndex()) {
            val menuItemBinding = ItemNorthStarProductCardKebabPickUpMenuBinding.inflate(inflater, null, false)
            menuItemBinding.menuText.apply {
                setText(menuOption.getTitle())
                // Only the end drawable is set, and 0 leaves the start, top and bottom sides
                // empty.
                setCompoundDrawablesWithIntrinsicBounds(NO_IMAGE_RESOURCE, NO_IMAGE_RESOURCE, menuOption.getIcon(), NO_IMAGE_RESOURCE)
                isEnabled = menuOption.isEnabled()
                // Disabled options get no click handler, so tapping them neither calls the
                // callback nor closes the popup.
                if (menuOption.isEnabled()) {
                    debounceClick {
                        callback(items[i])
                        dismiss()
                    }
                }
                // Only PickUpNotAvailable is greyed out; any other option keeps black text even
                // when it is disabled.
                val colorResource = if (menuOption is ProductCardMenuOptionsUIMapper.ProductCardMenuOption.PickUpNotAvailable) {
                    R.color.disable_state_text
                } else {
                    R.color.colorBlack
                }
                setTextColor(ContextCompat.getColor(context, colorResource))
            }
            parentLayout.addView(menuItemBinding.root)
        }

        // Measuring with UNSPECIFIED in both directions gives the natural size, and the delegate's
        // showPopup reads the resulting measuredHeight to choose the side.
        parentLayout.measure(MeasureSpec.makeMeasureSpec(NO_SIZE, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(NO_SIZE, MeasureSpec.UNSPECIFIED))
        contentView = parentLayout
    }

    fun show(target: View, rootParent: ViewGroup) {
        showPopup(this, target, rootParent)
    }

    /**
     * Unregisters the observer before closing, whichever path triggered the dismissal.
     */
    override fun dismiss() {
        lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
        super.dismiss()
    }
}

private const val NO_IMAGE_RESOURCE = 0
private const val NO_SIZE = 0
