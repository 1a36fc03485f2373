/*
 * Shows the promos row. When promos are applied it shows the promos group with their count and
 * total. Otherwise it re-anchors the add/edit button to the title row. The button click is wired
 * once in init to onAddOrEditPromos.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.viewholder.promos

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemPromosAcceleratedBinding
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem
import com.valvirex.common.utils.extensions.debounceClick

class PromosViewHolder(
    private val binding: ItemPromosAcceleratedBinding,
    private val onAddOrEditPromos: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    private val defaultButtonTopToTop =
        (binding.buttonAddOrEdit.layoutParams as ConstraintLayout.LayoutParams).topToTop
    private val defaultButtonBottomToBottom =
        (binding.buttonAddOrEdit.layoutParams as ConstraintLayout.LayoutParams).bottomToBottom

    init {
        with(binding) {
            buttonAddOrEdit.debounceClick {
                onAddOrEditPromos()
            }
        }
    }

    fun bind(item: MelteNexItem.PromoAcceleratedItem) {
        with(binding) {
            // The group hides or shows all promo detail views together, driven by the same flag as
            // the branch below.
            groupPromos.visibility = if (item.isThereAnyAppliedPromos) View.VISIBLE else View.GONE

            if (item.isThereAnyAppliedPromos) {
                tvPromosApplied.text = item.appliedPromosQuantity
                tvPromosTotal.text = item.totalPromoDiscount
                val appliedParams = buttonAddOrEdit.layoutParams as ConstraintLayout.LayoutParams
                appliedParams.topToTop = defaultButtonTopToTop
                appliedParams.bottomToBottom = defaultButtonBottomToBottom
                buttonAddOrEdit.layoutParams = appliedParams
            } else {
                // The cast requires the button to sit directly in a ConstraintLayout. Pinning both
                // top and bottom to the title centres the button vertically on the title.
                val params = buttonAddOrEdit.layoutParams as ConstraintLayout.LayoutParams
                params.topToTop = tvTitlePromos.id
                params.bottomToBottom = tvTitlePromos.id
                // The params are assigned back so the view requests a layout with the new
                // constraints.
                buttonAddOrEdit.layoutParams = params
            }

            buttonAddOrEdit.text = item.buttonText
        }
    }
}
