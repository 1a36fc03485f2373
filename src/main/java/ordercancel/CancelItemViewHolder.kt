/*
 * Shows one order item that can be picked for cancellation, with a checkbox and a reason chosen in
 * a bottom sheet. Ticking the box does not select the item at once. The click handler unticks it
 * and opens the sheet. Only pressing save in the sheet ticks it again, shows the reason and
 * reports the position, true and the reason text through onItemSelected. Unticking hides the
 * reason views and reports false with an empty reason. bind restores the checkbox, the reason
 * views and the product details from the item model.
 */
package ordercancel

import android.content.Context
import android.graphics.Paint
import android.widget.ArrayAdapter
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.core3.toLabelRes
import app.ext.getActivity
import app.ext.hideView
import app.ext.setDebouncedClickListener
import app.ext.showView
import app.ui.extensions.loadImageRounded
import com.valvirex.velmedex.databinding.BottomSheetReasonForCancellationBinding
import com.valvirex.velmedex.databinding.ItemCancelItemsBinding
import com.valvirex.velmedex.presentation.home.profile.account.myorders.cancel.model.CancelItemsItem
import com.valvirex.common.ui.dialogs.bottomSheet.GenericBottomSheetDialog
import com.valvirex.mobile.bananarepublic.R

class CancelItemViewHolder(
    private val binding: ItemCancelItemsBinding,
    private val onItemSelected: (position: Int, isCancelled: Boolean, reasonId: String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Built once per holder from a string array resource. The sheet's single-choice list and the
     * reported reason both read from it by the tapped index.
     */
    private val reasonAdapter =
        ArrayAdapter(
            binding.checkboxCancelItem.context,
            R.layout.item_single_choice,
            binding.checkboxCancelItem.resources.getStringArray(R.array.reason_for_cancellation_options)
        )

    /**
     * Captured before any bind runs. Rows that got a custom price color can then go back to the
     * layout's own colors when reused.
     */
    private val defaultPriceTextColors = binding.productItem.productTotalPrice.textColors

    init {

        binding.checkboxCancelItem.setOnClickListener {
            if (binding.checkboxCancelItem.isChecked) {
                // The click has already ticked the box, so it is reset here. If the sheet closes
                // without save, the row stays unticked.
                binding.checkboxCancelItem.isChecked = false
                val context = binding.checkboxCancelItem.context
                showReasonSheet(context)
            } else {
                binding.tvReasonForCancelation.hideView()
                binding.buttonChangeReason.hideView()
                // The position is read at click time, so it follows the row's current place in the
                // adapter.
                onItemSelected.invoke(absoluteAdapterPosition, false, "")
            }
        }

        binding.buttonChangeReason.setDebouncedClickListener {
            showReasonSheet(binding.buttonChangeReason.context)
        }
    }

    fun bind(cancelItemsItem: CancelItemsItem, isTimeoutExpired: Boolean) = with(binding) {

        if (isTimeoutExpired) {
            checkboxCancelItem.hideView()
        }

        // Setting isChecked from code does not fire the click listener, so binding reports nothing
        // back through onItemSelected.
        checkboxCancelItem.isChecked = cancelItemsItem.isSelected

        if (cancelItemsItem.isSelected) {
            tvReasonForCancelation.showView()
            buttonChangeReason.showView()
            tvReasonForCancelation.text =
                root.context.getString(
                    R.string.text_cancel_reason_for_cancelation,
                    cancelItemsItem.reasonForCancellation
                )
        } else {
            tvReasonForCancelation.hideView()
            buttonChangeReason.hideView()
        }

        with(productItem) {
            productLogo.setImageResource(cancelItemsItem.brand.toLabelRes())
            myBagItemPicture.loadImageRounded(cancelItemsItem.productImage, radiusDimension = R.dimen.featured_product_carousel_image_radius)
            productName.text = cancelItemsItem.productName
            productId.text = cancelItemsItem.productId
            productColor.text =
                root.context.getString(R.string.text_cancel_items_color_label, cancelItemsItem.productColor)
            productSize.text =
                root.context.getString(R.string.text_cancel_items_size_label, cancelItemsItem.productSize)
            productQuantity.text =
                root.context.getString(R.string.text_my_bag_item_quantity_label, cancelItemsItem.productQuantity)
            productTotalPrice.text = cancelItemsItem.productTotalPrice
            myBagDiscountedPriceText.text = cancelItemsItem.discountedPriceFormatted
            myBagDiscountedPriceText.isVisible = cancelItemsItem.isDiscountedPriceVisible
            // The color is applied when present and is converted to an Int color value; otherwise
            // the default color is restored.
            cancelItemsItem.normalTextColor?.let {
                productTotalPrice.setTextColor(it.toInt())
            } ?: productTotalPrice.setTextColor(defaultPriceTextColors)
            // Strike-through is added to or removed from the current flags, so any other paint
            // flags stay intact. Clearing it matters because a reused holder may still carry it
            // from a discounted row. For example, flags 0x1 with the strike flag 0x10 become 0x11,
            // and clearing gives 0x1 again.
            val originalFlags = productTotalPrice.paintFlags
            productTotalPrice.paintFlags = if (cancelItemsItem.isDiscountedPriceVisible) {
                originalFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                originalFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            }
        }
    }

    private fun showReasonSheet(context: Context) {

        // If no activity can be found from the context, no sheet opens and the checkbox stays
        // unticked.
        val activity = context.getActivity()
        if (activity != null) {
            // A new sheet binding is inflated each time the sheet opens.
            val builder =
                GenericBottomSheetDialog.Builder<BottomSheetReasonForCancellationBinding>(
                    activity,
                    BottomSheetReasonForCancellationBinding
                        .inflate(activity.layoutInflater)
                )

            builder.setTitleRes(R.string.text_my_orders_reason_for_cancellation)
            builder.setSingleChoiceItems(
                reasonAdapter
            ) { dialogInterface, i ->
                builder.configContent {
                    buttonSave.isEnabled = true
                    buttonSave.text = activity.getString(R.string.text_save)
                    buttonSave.setDebouncedClickListener {
                        dialogInterface.dismiss()
                        binding.tvReasonForCancelation.showView()
                        binding.buttonChangeReason.showView()
                        binding.tvReasonForCancelation.text =
                            context.getString(
                                R.string.text_cancel_reason_for_cancelation,
                                reasonAdapter.getItem(i)
                            )
                        binding.checkboxCancelItem.isChecked = true
                        // The reason string itself is passed as reasonId, not its index in the
                        // array.
                        onItemSelected.invoke(
                            absoluteAdapterPosition,
                            true,
                            reasonAdapter.getItem(i).toString()
                        )
                    }
                }
            }
            builder.build().show(
                activity.supportFragmentManager,
                "ModalBottomSheet"
            )
        }
    }

    /**
     * Returns the same adapter instance the sheet lists from.
     */
    fun getAdapter(): ArrayAdapter<String> {
        return reasonAdapter
    }
}
