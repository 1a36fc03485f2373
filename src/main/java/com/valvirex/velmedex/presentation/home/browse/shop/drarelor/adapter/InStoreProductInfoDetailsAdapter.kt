/*
 * Shows a list of titled product info sections that can be opened and closed. The arrow, the title
 * and a wider click area all lead to one toggle, which flips the item's isCollapsed flag and
 * rebinds that row. Binding then does one of two things. It can show the section as HTML with
 * clickable links, adding the hyperlink content to the Product Details section, and report the
 * opened title. Otherwise it hides the text and turns the arrow back.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.drarelor.adapter

import android.text.method.LinkMovementMethod
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemInstoreProductDetailProductInfoDetailsBinding
import com.valvirex.velmedex.presentation.home.browse.shop.drarelor.InStoreProductItemsInfo
import com.valvirex.common.ui.animation.RotateView
import com.valvirex.common.ui.animation.RotateViewImpl
import com.valvirex.common.ui.extensions.inflater
import com.valvirex.common.ui.extensions.setCustomLinkHandling
import com.valvirex.common.utils.extensions.debounceClick
import com.valvirex.common.utils.extensions.gone
import com.valvirex.common.utils.extensions.visible

/**
 * Arrow rotation helpers come from RotateViewImpl by delegation, so one instance serves every row
 * of this adapter.
 */
internal class InStoreProductInfoDetailsAdapter(
    private val onProductInfoExpandedSection: (String) -> Unit,
    private val hyperlinkContent: String = "",
    private val onHyperLinkClick: (String) -> Unit
) : ListAdapter<InStoreProductItemsInfo, InStoreProductInfoDetailsAdapter.ProductDetailsInfoViewHolder>(
    InStoreProductInfoDetailsItemDiff()
),
    RotateView by RotateViewImpl() {

    private class InStoreProductInfoDetailsItemDiff : DiffUtil.ItemCallback<InStoreProductItemsInfo>() {
        override fun areItemsTheSame(
            oldItem: InStoreProductItemsInfo,
            newItem: InStoreProductItemsInfo
        ): Boolean {
            // Rows are matched by title alone, so two sections with the same title count as the
            // same row.
            return oldItem.title == newItem.title
        }

        override fun areContentsTheSame(
            oldItem: InStoreProductItemsInfo,
            newItem: InStoreProductItemsInfo
        ): Boolean {
            // Uses the item type's own equality check to decide whether a matched row must be
            // redrawn.
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ProductDetailsInfoViewHolder {
        val binding =
            ItemInstoreProductDetailProductInfoDetailsBinding.inflate(parent.inflater, parent, false)
        return ProductDetailsInfoViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ProductDetailsInfoViewHolder, position: Int) {
        // Passes only the position; bind reads the item from currentList itself.
        holder.bind(position)
    }

    inner class ProductDetailsInfoViewHolder(
        private val binding: ItemInstoreProductDetailProductInfoDetailsBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Listeners are set once per holder, not on every bind. They read bindingAdapterPosition
         * at click time, so a recycled holder acts on the row it currently shows.
         */
        init {
            // The wider click area and the title both forward to the arrow's click, so all three
            // share one toggle path.
            binding.clickEventImageExpandCollapse.debounceClick {
                binding.imageExpandCollapse.performClick()
            }

            binding.textInfoTitle.debounceClick {
                binding.imageExpandCollapse.performClick()
            }

            binding.imageExpandCollapse.debounceClick {
                // NO_POSITION happens while a row is being removed or the data has changed before
                // the next layout; clicks at that moment are ignored.
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    // The flag is flipped on the list item in place and no new list is submitted,
                    // so notifyItemChanged is what makes bind redraw this row.
                    currentList[bindingAdapterPosition].isCollapsed =
                        !currentList[bindingAdapterPosition].isCollapsed
                    notifyItemChanged(bindingAdapterPosition)
                }
            }
        }

        fun bind(position: Int) {
            val productInfoItem = currentList[position]

            binding.textInfoTitle.text = productInfoItem.title

            // A true isCollapsed is the branch that shows the content and fires the expanded
            // callback.
            if (productInfoItem.isCollapsed) {
                // Resetting to NO_ROTATION before rotate180 gives a recycled arrow a known
                // starting angle, whatever state it was left in.
                binding.imageExpandCollapse.clearAnimation()
                binding.imageExpandCollapse.rotation = NO_ROTATION
                rotate180(binding.imageExpandCollapse)
                // The content view is made visible only when the item has section text.
                if (currentList[position].section != null) {
                    binding.textInfoContent.visible()
                    if (productInfoItem.title == PRODUCT_DETAILS) {
                        // Append the hyperlink only once, since the section is reused on every rebind
                        val section = currentList[position].section
                        if (section != null && !section.endsWith(hyperlinkContent)) {
                            section.append(hyperlinkContent)
                        }
                    }
                    // Legacy mode parses the section as HTML, so anchor tags become clickable
                    // spans for the movement method and the link handler below.
                    binding.textInfoContent.text =
                        HtmlCompat.fromHtml(
                            currentList[position].section.toString(),
                            HtmlCompat.FROM_HTML_MODE_LEGACY
                        )
                    binding.textInfoContent.movementMethod = LinkMovementMethod.getInstance()
                    // The string the custom link handler supplies is passed straight to
                    // onHyperLinkClick.
                    binding.textInfoContent.setCustomLinkHandling(binding.textInfoContent.text) {
                        onHyperLinkClick(it)
                    }
                }
                // Runs on every bind of an open row, including rebinds after scrolling, not only
                // on the tap that opened it.
                onProductInfoExpandedSection(productInfoItem.title)
            } else {
                // The closed branch always hides the text, whatever the section holds.
                rotateBack(binding.imageExpandCollapse)
                binding.textInfoContent.gone()
            }
        }
    }
}
