/*
 * Renders a list of InfoTabsModel entries as rows with a title and a body. Each body is built as
 * HTML from the entry's sections, and URLs in it are turned into taps that reach onHyperLinkClick.
 * Rows are diffed by title, and the supplied hyperlink HTML is appended only to the row titled
 * "Product Details".
 */
package product.adapters

import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.framework.utils.Brand
import app.ui.common2.BrandConfig
import app.ui.extensions2.inflateLayout
import app.ui.extensions2.setClickableUrls
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.InfoTabsModel
import com.valvirex.mobile.bananarepublic.R

class ProductInfoAdapter (
    hyperlinkContent: String,
    private val onHyperLinkClick: (String) -> Unit
): ListAdapter<InfoTabsModel, ProductInfoAdapter.ProductInfoViewHolder>(ProductInfoDiffCallback()) {

    private val linkContent =hyperlinkContent
    /**
     * Prefixes each bullet with "- " when the bullets are joined into lines.
     */
    private object BulletFormatter : (String) -> CharSequence {
        override fun invoke(bullet: String) = "- $bullet"
    }

    class ProductInfoViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.txt_info_title)
        val description: TextView = itemView.findViewById(R.id.txt_info_content)
    }

    override fun onBindViewHolder(holder: ProductInfoViewHolder, position: Int) {
        with(getItem(position)) {
            holder.title.text = title

            // Athleta rows get brand-specific text appearances, while other brands keep the
            // layout's styles.
            if (BrandConfig.config.brand == Brand.Athleta) {
                holder.title.setTextAppearance(R.style.TextAppearance_Product_Info_Title)
                holder.description.setTextAppearance(R.style.TextAppearance_Product_Info_Description)
            }

            // Each section adds its title, then its copy followed by a blank line, then its
            // bullets one per line. A further <br> separates sections, except after the last. For
            // two sections that each hold bullets a and b and have no title or copy, the result is
            // "- a<br>- b<br><br>- a<br>- b<br>". A null sections list gives an empty body.
            val infoContent = StringBuilder()
            val lastItem = sections?.lastIndex
            sections?.forEachIndexed { i, it ->
                if (!it.title.isNullOrBlank()) {
                    infoContent.append("${it.title}<br>")
                }
                if (!it.copy.isNullOrBlank()) {
                    infoContent.append("${it.copy}<br><br>")
                }
                infoContent.append(it.bulletsList.joinToString("<br>", transform = BulletFormatter) + "<br>")
                lastItem?.let {
                    if(i!=it) infoContent.append("<br>")
                }
            }
            val title = holder.title.text
            // The check reads the title just set on the view, so the hyperlink content is added
            // only when the title is exactly "Product Details".
            if(title == "Product Details"){
                infoContent.append(linkContent)
            }
            // Flag 0 is the legacy HTML mode. LinkMovementMethod lets links in the rendered text
            // respond to taps.
            holder.description.text = HtmlCompat.fromHtml(infoContent.toString(), 0)
            holder.description.movementMethod = LinkMovementMethod.getInstance()
            holder.description.setClickableUrls(holder.description.text) {
                onHyperLinkClick(it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductInfoViewHolder {
        return ProductInfoViewHolder(parent.inflateLayout(R.layout.recycler_product_info))
    }

    /**
     * Rows are identified by title, so two entries with the same title count as the same row.
     * Content changes are detected with ==.
     */
    private class ProductInfoDiffCallback : DiffUtil.ItemCallback<InfoTabsModel>() {
        override fun areItemsTheSame(oldItem: InfoTabsModel, newItem: InfoTabsModel): Boolean =
            oldItem.title == newItem.title

        override fun areContentsTheSame(oldItem: InfoTabsModel, newItem: InfoTabsModel): Boolean =
            oldItem == newItem
    }
}
