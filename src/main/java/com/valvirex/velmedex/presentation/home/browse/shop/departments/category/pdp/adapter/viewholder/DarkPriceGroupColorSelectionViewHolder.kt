/*
 * Shows one color swatch in a selection row and marks its selection and stock state. bind
 * registers the click handler, labels the image with the option's label and loads the option's url
 * into the square image with Glide. It then turns the selected and disabled overlays on or off by
 * AdapterState, and finally sets the item's content description. Click handling goes to a
 * ViewHolderDebounce that wraps the constructor callback, and the description text goes to
 * ViewHolderAccessibility; both are created once per holder.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valvirex.velmedex.databinding.ViewholderProductColorPatternSquareBinding
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.ProductOptionAdapter
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductOptionsUIModel
import com.valvirex.common.utils.extensions.gone
import com.valvirex.common.utils.extensions.invisible
import com.valvirex.common.utils.extensions.visible

/**
 * ViewHolder for grouped color selection in the Dark PDP.
 * Main responsibilities:
 * - Display color patterns and selections
 * - Show visual indicators for color state (selected, disabled)
 * - Load color pattern images
 * - Handle color selection callbacks
 */
class DarkPriceGroupColorSelectionViewHolder(
    private val binding: ViewholderProductColorPatternSquareBinding,
    private val onColorSelectionCallback: (Int, String) -> Unit
) : RecyclerView.ViewHolder(binding.root), ViewHolderContentDescriptor, ViewHolderClick {

    /**
     * Delegates for modular functionality
     */
    private val accessibility = ViewHolderAccessibility(binding.root.context)
    /**
     * Holds the selection callback; the addOnClickListener override below forwards every
     * registration to this object.
     */
    private val debounce = ViewHolderDebounce(onColorSelectionCallback)

    /**
     * Binds color pattern data to the view and sets up click listeners.
     *
     * @param productOptionsUiModel The product option to display
     * @param itemCount Total number of options (for accessibility)
     */
    fun bind(productOptionsUiModel: ProductOptionsUIModel, itemCount: Int) {
        // Add click listener to this ViewHolder using helper function
        addOnClickListener(this, productOptionsUiModel.state, productOptionsUiModel)

        // Use the option label as the image's content description
        binding.imgProductColorPatternSquare.contentDescription = productOptionsUiModel.label

        // Load and set image using Glide; a recycled row drops its previous image first
        Glide.with(itemView.context).clear(binding.imgProductColorPatternSquare)
        productOptionsUiModel.url?.let {
            // Runs only when url is non-null, and Glide ties the request to itemView's context.
            Glide.with(itemView.context)
                .load(it)
                .into(binding.imgProductColorPatternSquare)
        }

        // Configure visual indicators based on state
        when (productOptionsUiModel.state) {
            // Selected and in stock shows only the selection overlay.
            ProductOptionAdapter.AdapterState.SELECTED -> {
                binding.viewSelected.visible()
                binding.viewDisabled.gone()
            }
            // Selected but out of stock shows both overlays at once.
            ProductOptionAdapter.AdapterState.SELECTED_OUT_OF_STOCK -> {
                binding.viewSelected.visible()
                binding.viewDisabled.visible()
            }
            // Out of stock but not selected shows only the disabled overlay.
            ProductOptionAdapter.AdapterState.OUT_OF_STOCK -> {
                binding.viewSelected.invisible()
                binding.viewDisabled.visible()
            }
            else -> {
                // NORMAL or other states - hide indicators
                binding.viewSelected.invisible()
                // In the remaining states, viewSelected is set with invisible() while viewDisabled
                // is set with gone().
                binding.viewDisabled.gone()
            }
        }

        // Set content description for accessibility
        val optionNumber = adapterPosition.inc()
        // The position is made one-based. Adapter position 0 becomes option 1, and a holder with
        // no position (-1) becomes 0.
        itemView.contentDescription = buildContentDescription(productOptionsUiModel, optionNumber, itemCount)
    }

    // Delegate to debounce
    override fun addOnClickListener(
        viewHolder: RecyclerView.ViewHolder,
        adapterState: ProductOptionAdapter.AdapterState,
        option: ProductOptionsUIModel
    ) = debounce.addOnClickListener(viewHolder, adapterState, option)

    // Delegate to accessibility
    override fun buildContentDescription(option: ProductOptionsUIModel, optionNumber: Int, totalOptions: Int): String =
        accessibility.buildContentDescription(option, optionNumber, totalOptions)


}
