/*
 * Shows product-info sections as expandable rows, each with a title, an arrow and HTML content.
 * Taps on the row's click area, title or arrow all end in the arrow's listener, which flips the
 * item's isCollapsed flag in place and rebinds that position. Binding reads the flag: when true it
 * shows the HTML content, runs the arrow's expand animation through the shared ArrowRotator and
 * reports the title. When false it runs the collapse animation and hides the content. Items stay
 * in the adapter's current list, which the listener mutates directly.
 */
package app.drarelor

import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import animation2.ArrowRotator
import app.ext.hideView
import app.ext.setDebouncedClickListener
import app.ext.showView
import app.ui.extensions2.inflater
import app.ui.extensions2.setClickableUrls
import com.valvirex.velmedex.databinding.ItemInstoreProductDetailProductInfoDetailsBinding
import com.valvirex.velmedex.presentation.home.browse.shop.drarelor.InStoreProductItemsInfo

class InStoreProductInfoAdapter(
    private val onProductInfoExpandedSection: (String) -> Unit,
    private val hyperlinkContent: String,
    private val onHyperLinkClick: (url: String) -> Unit
) : ListAdapter<InStoreProductItemsInfo, InStoreProductInfoAdapter.ProductInfoViewHolder>(
    ItemDiffCallback()
) {

    /**
     * A single instance shared by every view holder, so all arrow expand and collapse calls go
     * through it.
     */
    private val clickTracker = ArrowRotator()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductInfoViewHolder {
        return ProductInfoViewHolder(
            ItemInstoreProductDetailProductInfoDetailsBinding.inflate(
                parent.inflater,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ProductInfoViewHolder, position: Int) =
        holder.bindItem(position)

    fun onExpandClick(view: View) {
        clickTracker.expand(view)
    }

    fun onCollapseClick(view: View) {
        clickTracker.collapse(view)
    }

    private class ItemDiffCallback : DiffUtil.ItemCallback<InStoreProductItemsInfo>() {
        override fun areItemsTheSame(
            oldItem: InStoreProductItemsInfo,
            newItem: InStoreProductItemsInfo
        ): Boolean {
            // Rows match by title alone, so two sections with the same title count as the same
            // item. Contents then compare with equals.
            return oldItem.title == newItem.title
        }

        override fun areContentsTheSame(
            oldItem: InStoreProductItemsInfo,
            newItem: InStoreProductItemsInfo
        ): Boolean {
            return oldItem == newItem
        }
    }


    inner class ProductInfoViewHolder(private val binding: ItemInstoreProductDetailProductInfoDetailsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // The wider click area and the title both forward to the arrow, so all three taps
            // share one toggle path.
            binding.clickEventImageExpandCollapse.setDebouncedClickListener {
                binding.imageExpandCollapse.performClick()
            }

            binding.textInfoTitle.setDebouncedClickListener {
                binding.imageExpandCollapse.performClick()
            }
            binding.imageExpandCollapse.setDebouncedClickListener {
                // Ignores clicks while the holder has no adapter position, such as during removal
                // or a pending layout.
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    // The flag is flipped on the list's own object, so DiffUtil sees no change and
                    // the explicit notifyItemChanged is what redraws the row.
                    currentList[bindingAdapterPosition].isCollapsed =
                        !currentList[bindingAdapterPosition].isCollapsed
                    notifyItemChanged(bindingAdapterPosition)
                }
            }
        }

        fun bindItem(position: Int) {
            val itemInfo = currentList[position]

            binding.textInfoTitle.text = itemInfo.title

            if (itemInfo.isCollapsed) {
                // Stops any running animation and resets the rotation to 0, so a recycled view
                // starts from the same angle whatever item it showed before.
                binding.imageExpandCollapse.clearAnimation()
                binding.imageExpandCollapse.rotation = 0f
                onExpandClick(binding.imageExpandCollapse)

                if (currentList[position].section != null) {
                    binding.textInfoContent.showView()
                    var sectionHtml = currentList[position].section.toString()
                    // Only the section titled exactly "Product Details" gets the extra hyperlink
                    // HTML appended before parsing.
                    if (itemInfo.title == "Product Details") {
                        sectionHtml += hyperlinkContent
                    }
                    binding.textInfoContent.text =
                        HtmlCompat.fromHtml(
                            sectionHtml,
                            HtmlCompat.FROM_HTML_MODE_LEGACY
                        )
                    // Lets taps reach the link spans. setClickableUrls then gets the parsed text
                    // and a callback that passes each received string to onHyperLinkClick.
                    binding.textInfoContent.movementMethod = LinkMovementMethod.getInstance()

                    binding.textInfoContent.setClickableUrls(
                        binding.textInfoContent.text
                    ) { onHyperLinkClick(it) }
                }
                // Runs on every bind of an expanded row, including rebinds from scrolling, not
                // only on the tap itself.
                onProductInfoExpandedSection(itemInfo.title)
            } else {
                onCollapseClick(binding.imageExpandCollapse)
                binding.textInfoContent.hideView()
            }
        }
    }
}
