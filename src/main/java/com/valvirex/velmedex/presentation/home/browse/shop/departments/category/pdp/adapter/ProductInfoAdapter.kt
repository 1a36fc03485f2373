/*
 * Lists product information tabs, each showing its title and a body flattened from its sections
 * into an HTML string. That string is rendered with HtmlCompat, and its links are made tappable
 * and routed to onHyperLinkClick. Only the tab whose title exactly equals PRODUCT_DETAILS gets
 * hyperlinkContent appended. Athleta applies its own text appearances to both views.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter

import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.InfoTabsModel
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.common.ui.extensions.inflate
import com.valvirex.common.ui.extensions.setCustomLinkHandling

class ProductInfoAdapter(
    private val hyperlinkContent: String = "",
    private val onHyperLinkClick: (String) -> Unit
) : ListAdapter<InfoTabsModel, ProductInfoAdapter.ProductInfoViewHolder>(ProductInfoDiffUtil()) {

    /**
     * Both TextViews are looked up once per holder, from recycler_product_info.
     */
    class ProductInfoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.txt_info_title)
        val content: TextView = view.findViewById(R.id.txt_info_content)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductInfoViewHolder = ProductInfoViewHolder(parent.inflate(R.layout.recycler_product_info))

    override fun onBindViewHolder(holder: ProductInfoViewHolder, position: Int) {
        holder.title.text = getItem(position).title

        // Only Athleta changes the appearances; other brands keep the layout's styling.
        if (BrandManager.INSTANCE.currentBrand == Brand.Athleta) {
            holder.title.setTextAppearance(R.style.TextAppearance_Product_Info_Title)
            holder.content.setTextAppearance(R.style.TextAppearance_Product_Info_Description)
        }

        // Each section adds its title, its copy and then its bullets. For example, title "Fit",
        // copy "Soft" and bullets A and B give "Fit<br>Soft<br><br>- A<br>- B<br>", plus one more
        // <br> when it is not the last section.
        with(StringBuilder()) {
            getItem(position).sections?.lastIndex.let { lastSectionIndex ->
                getItem(position).sections?.forEachIndexed { index, sectionsModel ->
                    if (sectionsModel.title?.isNotBlank() == true) append(sectionsModel.title + LINE_BREAK)
                    if (sectionsModel.copy?.isNotBlank() == true) append(sectionsModel.copy + LINE_BREAK + LINE_BREAK)
                    append("${sectionsModel.bulletsList.joinToString(LINE_BREAK) { "$DASH $it" }}$LINE_BREAK")

                    if (index != lastSectionIndex) { append(LINE_BREAK) }
                }
            }

            // The match is exact and case-sensitive against the displayed title.
            if (holder.title.text == PRODUCT_DETAILS) { append(hyperlinkContent) }

            // Legacy mode turns the <br> tags into line breaks. The movement method makes anchors
            // clickable, and setCustomLinkHandling sends tapped links to onHyperLinkClick.
            holder.content.text = HtmlCompat.fromHtml(this.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY)
            holder.content.movementMethod = LinkMovementMethod.getInstance()
            holder.content.setCustomLinkHandling(holder.content.text) { onHyperLinkClick(it) }
        }
    }

    /**
     * Tabs are matched by title, so two tabs with the same title are treated as the same item.
     */
    private class ProductInfoDiffUtil : DiffUtil.ItemCallback<InfoTabsModel>() {
        override fun areItemsTheSame(oldItem: InfoTabsModel, newItem: InfoTabsModel): Boolean {
            return oldItem.title == newItem.title
        }

        override fun areContentsTheSame(oldItem: InfoTabsModel, newItem: InfoTabsModel): Boolean {
            return oldItem == newItem
        }
    }
}
