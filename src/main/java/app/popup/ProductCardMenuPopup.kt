/*
 * Builds a vertical menu popup with one inflated row per option and shows it above or below a
 * target view. The constructor registers a lifecycle observer, applies the shared popup style, and
 * builds and measures the content, so the popup is ready when show is called. show hands off to
 * PopupPositioner, which needs the measured content height to choose a side. The popup dismisses
 * itself when the lifecycle owner pauses, and dismiss removes that observer again.
 */
package app.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.valvirex.velmedex.databinding.ItemNorthStarProductCardKebabPickUpMenuBinding
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.mapper.ProductCardMenuOptionsUIMapper
import com.valvirex.mobile.bananarepublic.R
import app.ext.setDebouncedClickListener

class ProductCardMenuPopup(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val items: List<ProductCardMenuOptionsUIMapper.ProductCardMenuOption>,
    private val callback: (ProductCardMenuOptionsUIMapper.ProductCardMenuOption) -> Unit,
) : PopupWindow(context), PopupPresenter {

    private val positioner: PopupPositioner = PopupPositioner()

    /**
     * Closes the menu whenever the owner reaches ON_PAUSE; the overridden dismiss then removes
     * this observer.
     */
    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onPause(owner: LifecycleOwner) {
            super.onPause(owner)
            dismiss()
        }
    }

    /**
     * populateMenu must finish before show, because the positioner reads
     * contentView.measuredHeight.
     */
    init {
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        configure(this)
        populateMenu()
    }

    private fun populateMenu() {
        val itemLayout = LinearLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            orientation = LinearLayout.VERTICAL
            background =
                AppCompatResources.getDrawable(context, R.drawable.md_ambient_shadow_z4_x2)
        }

        val inflater = LayoutInflater.from(itemLayout.context)

        items.forEachIndexed { position, option ->
            ItemNorthStarProductCardKebabPickUpMenuBinding.inflate(inflater, null, false)
                .apply {
                    menuText.run {
                        setText(option.getTitle())
                        setCompoundDrawablesWithIntrinsicBounds(0, 0, option.getIcon(), 0)

                        // Only enabled rows get a click listener. The callback receives
                        // items[position], which is the same option as this row, and the popup
                        // closes after it.
                        isEnabled = option.isEnabled()
                        if (option.isEnabled()) {
                            setDebouncedClickListener {
                                callback.invoke(items[position])
                                dismiss()
                            }
                        }
                        // The colour depends on the option's type, not on isEnabled: only
                        // PickUpNotAvailable gets the disabled text colour.
                        setTextColor(
                            ContextCompat.getColor(
                                context,
                                if (option is ProductCardMenuOptionsUIMapper.ProductCardMenuOption.PickUpNotAvailable) {
                                    R.color.disable_state_text
                                } else com.paypal.pyplcheckout.R.color.colorBlack
                            )
                        )

                        itemLayout.addView(root)
                    }
                }
        }

        // UNSPECIFIED on both axes lets the layout take its natural size, and that measured height
        // is what the positioner uses to choose a side.
        itemLayout.measure(
            View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
            ),
            View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
            )
        )

        contentView = itemLayout
    }

    override fun PopupWindow.showPopup(
        target: View,
        rootParent: ViewGroup,
        beforeShowListener: ((PopupPositioner.PopupPosition) -> Unit)?,
    ) {
        // with brings the positioner's member extension into scope, and this popup is passed as
        // its receiver.
        with(positioner) {
            this@showPopup.showPopup(target, rootParent, beforeShowListener)
        }
    }

    /**
     * Every dismissal through this override drops the lifecycle observer, so a later pause has no
     * effect.
     */
    override fun dismiss() {
        lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
        super.dismiss()
    }

    fun configure(popupWindow: PopupWindow) {
        positioner.applyPopupStyle(popupWindow)
    }

    /**
     * No listener is passed, so the default null applies and nothing runs before display.
     */
    fun show(target: View, rootParent: ViewGroup) {
        showPopup(target, rootParent)
    }

}
