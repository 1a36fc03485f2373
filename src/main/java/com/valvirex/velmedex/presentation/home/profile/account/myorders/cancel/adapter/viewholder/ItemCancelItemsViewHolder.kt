/*
 * Binds one order line in the item-cancellation list and lets the user choose it for cancellation
 * with a reason. Checking the box does not select the item directly: it opens a bottom-sheet
 * dialog of reasons from a string-array resource. Only saving a reason checks the box, shows the
 * reason text and change button, and reports the position, true and the reason through
 * onItemSelected. Unchecking hides those views and reports false. Because rows are reused, bind
 * restores the checked state and reason from the model.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.cancel.adapter.viewholder

import android.content.Context
import android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
import android.widget.ArrayAdapter
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.BottomSheetReasonForCancellationBinding
import com.valvirex.velmedex.databinding.ItemCancelItemsBinding
import com.valvirex.velmedex.framework.utils.getSquareBrandIconIncludingFactory
import com.valvirex.velmedex.presentation.home.profile.account.myorders.cancel.model.CancelItemsItem
import com.valvirex.velmedex.presentation.utils.extensions.loadImageFromUrl
import com.valvirex.common.ui.dialogs.bottomSheet.GenericBottomSheetDialog
import com.valvirex.common.utils.extensions.asActivity
import com.valvirex.common.utils.extensions.debounceClick
import com.valvirex.common.utils.extensions.gone
import com.valvirex.common.utils.extensions.visible

/**
 * Named checked states, used both for the checkbox and for the selected flag passed to
 * onItemSelected.
 */
private const val ITEM_CHECKED = true
private const val ITEM_UNCHECKED = false

class ItemCancelItemsViewHolder(
    private val binding: ItemCancelItemsBinding,
    private var onItemSelected: (position: Int, selected: Boolean, reason: String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Built once per holder in init from the reason_for_cancellation_options array and reused each
     * time the dialog opens; the dialog's chosen index is looked up in it.
     */
    lateinit var reasonsAdapter: ArrayAdapter<String>

    private val defaultPriceTextColors = binding.productItem.myBagNormalPriceText.textColors

    init {
        binding.cancelItemCheckBox.let { checkbox ->
            reasonsAdapter = ArrayAdapter(
                checkbox.context,
                R.layout.item_single_choice,
                checkbox.resources.getStringArray(R.array.reason_for_cancellation_options)
            )
            checkbox.apply {
                setOnClickListener {
                    // An item only becomes checked once a reason has been saved in the dialog
                    if (isChecked) {
                        isChecked = ITEM_UNCHECKED
                        showReasonForCancellationDialog(context)
                    } else {
                        binding.reasonForCancelationText.gone()
                        binding.changeReasonButton.gone()
                        // Deselection reports an empty reason; absoluteAdapterPosition is read at
                        // click time, so it follows the row's current place in the adapter.
                        onItemSelected(absoluteAdapterPosition, ITEM_UNCHECKED, "")
                    }
                }
            }
        }
        binding.changeReasonButton.debounceClick {
            showReasonForCancellationDialog(binding.changeReasonButton.context)
        }
    }

    private fun showReasonForCancellationDialog(context: Context) {
        // If asActivity gives null, no dialog opens and the checkbox stays unchecked after the
        // revert above.
        val activity = context.asActivity()
        if (activity != null) {
            val builder = GenericBottomSheetDialog.Builder(
                activity,
                BottomSheetReasonForCancellationBinding.inflate(activity.layoutInflater)
            )
            builder.setTitleRes(R.string.text_my_orders_reason_for_cancellation)
            // which is the index of the tapped reason; tapping only enables and labels the save
            // button, and the choice takes effect when save is pressed, using the which from that
            // tap.
            builder.setSingleChoiceItems(reasonsAdapter) { dialog, which ->
                builder.applyBinding {
                    button.isEnabled = true
                    button.text = activity.getString(R.string.text_save)
                    button.debounceClick {
                        dialog.dismiss()
                        binding.reasonForCancelationText.visible()
                        binding.changeReasonButton.visible()
                        binding.reasonForCancelationText.text =
                            context.getString(
                                R.string.text_cancel_reason_for_cancelation,
                                reasonsAdapter.getItem(which)
                            )
                        // Setting isChecked in code fires no click listener, so this does not
                        // reopen the dialog.
                        binding.cancelItemCheckBox.isChecked = ITEM_CHECKED
                        onItemSelected(
                            absoluteAdapterPosition,
                            ITEM_CHECKED,
                            reasonsAdapter.getItem(which).toString()
                        )
                    }
                }
            }
            val myDialog = builder.build()
            myDialog.show(activity.supportFragmentManager, "ModalBottomSheet")
        }
    }

    fun bind(cancelItemsItem: CancelItemsItem, isTimeoutExpired: Boolean) {
        // An expired timeout only hides the checkbox; the rest of the row is still bound.
        if (isTimeoutExpired) {
            binding.cancelItemCheckBox.gone()
        }
        // State comes from the model on every bind because the holder is reused for other rows; a
        // selected item shows its stored reasonForCancellation.
        binding.cancelItemCheckBox.isChecked = cancelItemsItem.isSelected
        if (cancelItemsItem.isSelected) {
            binding.reasonForCancelationText.visible()
            binding.changeReasonButton.visible()
            binding.reasonForCancelationText.text =
                binding.root.context.getString(
                    R.string.text_cancel_reason_for_cancelation,
                    cancelItemsItem.reasonForCancellation
                )
        } else {
            binding.reasonForCancelationText.gone()
            binding.changeReasonButton.gone()
        }
        binding.productItem.run {
            myBagBrandPicture.setImageResource(getSquareBrandIconIncludingFactory(cancelItemsItem.brand))
            myBagItemPicture.loadImageFromUrl(
                cancelItemsItem.productImage,
                cornerRadius = R.dimen.featured_product_carousel_image_radius

            )
            myBagProductTitle.text = cancelItemsItem.productName
            myBagSkuText.text = cancelItemsItem.productId
            myBagColorText.text =
                root.context.getString(R.string.text_cancel_items_color_label, cancelItemsItem.productColor)
            myBagSizeText.text =
                root.context.getString(R.string.text_cancel_items_size_label, cancelItemsItem.productSize)
            myBagQtyText.text =
                root.context.getString(
                    R.string.text_my_bag_item_quantity_label,
                    cancelItemsItem.productQuantity
                )
            myBagNormalPriceText.text = cancelItemsItem.productTotalPrice
            myBagDiscountedPriceText.text = cancelItemsItem.discountedPriceFormatted
            myBagDiscountedPriceText.isVisible =
                cancelItemsItem.isDiscountedPriceVisible

            // A null normalTextColor restores the default text color.
            cancelItemsItem.normalTextColor?.let { notNullColor ->
                myBagNormalPriceText.setTextColor(notNullColor)
            } ?: myBagNormalPriceText.setTextColor(defaultPriceTextColors)

            // Strike through the normal price while a discounted price is shown
            myBagNormalPriceText.paintFlags = if (cancelItemsItem.isDiscountedPriceVisible)
                // OR sets the strike-through bit, and AND with its inverse clears only that bit,
                // so a reused row that last showed a discount loses the strike when it is rebound
                // without one.
                myBagNormalPriceText.paintFlags.or(STRIKE_THRU_TEXT_FLAG)
            else
                myBagNormalPriceText.paintFlags.and(STRIKE_THRU_TEXT_FLAG.inv())
        }
    }
}
