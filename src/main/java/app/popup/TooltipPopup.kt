/*
 * Shows a short text in a tooltip popup next to a target view and hides one of its two arrow
 * images once the side is known. The binding is created and measured in the constructor, held
 * until dismiss clears it, and read through requireBinding. Positioning goes through
 * PopupPositioner, and the popup dismisses itself when the lifecycle owner pauses.
 */
package app.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.valvirex.velmedex.databinding.ItemNorthStarProductCardTooltipBinding

class TooltipPopup(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val description: CharSequence
) : PopupWindow(context), PopupPresenter {

    /**
     * Non-null from construction until dismiss; after that, requireBinding throws.
     */
    private var binding: ItemNorthStarProductCardTooltipBinding? = null
    private val positioner: PopupPositioner = PopupPositioner()

    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onPause(owner: LifecycleOwner) {
            super.onPause(owner)
            dismiss()
        }
    }


    init {
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        configure(this)
        populateTooltip()
    }

    private fun requireBinding() = binding!!

    private fun populateTooltip() {
        binding = ItemNorthStarProductCardTooltipBinding.inflate(
            LayoutInflater.from(context),
            null,
            false
        )

        // root.apply makes the inflated root the receiver, so measure and contentView refer to it.
        // Measuring here gives the positioner a height before show.
        requireBinding().root.apply {
            requireBinding().apply {
                tvDescription.text = description
            }

            measure(
                View.MeasureSpec.makeMeasureSpec(
                    0,
                    View.MeasureSpec.UNSPECIFIED
                ),
                View.MeasureSpec.makeMeasureSpec(
                    0,
                    View.MeasureSpec.UNSPECIFIED
                )
            )

            contentView = this
        }

    }

    override fun PopupWindow.showPopup(
        target: View,
        rootParent: ViewGroup,
        beforeShowListener: ((PopupPositioner.PopupPosition) -> Unit)?,
    ) {
        with(positioner) {
            this@showPopup.showPopup(target, rootParent, beforeShowListener)
        }
    }

    override fun dismiss() {
        lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
        // After this, show must not be called again on the same instance, since its listener calls
        // requireBinding.
        binding = null
        super.dismiss()
    }

    fun configure(popupWindow: PopupWindow) {
        positioner.applyPopupStyle(popupWindow)
    }

    fun show(target: View, rootParent: ViewGroup) {
        // The listener runs inside the positioner's showPopup before showAsDropDown, so the arrow
        // visibility is set before the tooltip appears.
        showPopup(target, rootParent) { popupPosition ->
            // Hide the arrow on the side facing away from the target.
            when (popupPosition.orientation) {
                PopupPositioner.Orientation.BelowTarget ->
                    requireBinding().ivBottomPivot.visibility = View.GONE

                PopupPositioner.Orientation.AboveTarget ->
                    requireBinding().ivTopPivot.visibility = View.INVISIBLE
            }
        }
    }

}
