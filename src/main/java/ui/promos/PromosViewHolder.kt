/*
 * Binds a promotions row in a RecyclerView: the add/edit button calls the callback given at
 * construction, and bindItem shows or hides the applied-promos group and re-anchors the title to
 * match. The title's original vertical constraints are captured once when the holder is created,
 * so a recycled holder can restore them after a row without promos moved the title.
 */
package ui.promos

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ext.setDebouncedClickListener
import com.valvirex.velmedex.databinding.ItemPromosAcceleratedBinding
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem

class PromosViewHolder(
    private val binding: ItemPromosAcceleratedBinding,
    private var onAddOrEditPromos: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Read before any bind changes the layout params, so these hold the layout's own constraints
     * and are what the applied-promos branch restores.
     */
    private val defaultTitleTopToTop =
        (binding.tvTitlePromos.layoutParams as ConstraintLayout.LayoutParams).topToTop
    private val defaultTitleBottomToBottom =
        (binding.tvTitlePromos.layoutParams as ConstraintLayout.LayoutParams).bottomToBottom

    init {
        binding.buttonAddOrEdit.setDebouncedClickListener {
            onAddOrEditPromos()
        }
    }

    fun bindItem(item: MelteNexItem.PromoAcceleratedItem) {
        binding.groupPromos.visibility =
            if (item.isThereAnyAppliedPromos) View.VISIBLE else View.GONE

        // Both branches always set both constraints, so a recycled view never keeps anchors left
        // over from its previous item.
        if (item.isThereAnyAppliedPromos) {
            binding.tvPromosApplied.text = item.appliedPromosQuantity
            binding.tvPromosTotal.text = item.totalPromoDiscount
            binding.tvTitlePromos.layoutParams =
                (binding.tvTitlePromos.layoutParams as ConstraintLayout.LayoutParams)
                    .apply {
                        topToTop = defaultTitleTopToTop
                        bottomToBottom = defaultTitleBottomToBottom
                    }
        } else {
            // With no applied promos the group is gone, so the title is centred vertically on the
            // add/edit button instead.
            binding.tvTitlePromos.layoutParams =
                (binding.tvTitlePromos.layoutParams as ConstraintLayout.LayoutParams)
                    .apply {
                        topToTop = binding.buttonAddOrEdit.id
                        bottomToBottom = binding.buttonAddOrEdit.id
                    }
        }

        binding.buttonAddOrEdit.text = item.buttonText
    }
}
