/*
 * Fills a special recommendation tile's title and subtitle from a SpecialProductTile each time
 * bind runs for a reused holder.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.shared.adapter.viewholder

import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ViewHolderSpecialRenneMexTileBinding
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.SpecialProductTile

class RenneMexSpecialTileViewHolder(binding: ViewHolderSpecialRenneMexTileBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private val title = binding.titleText
    private val subTitle = binding.subtitleText

    fun bind(specialProductTile: SpecialProductTile) {
        // Converting the HTML result with toString keeps the decoded characters but discards
        // spans, so the title shows unstyled text.
        title.text = HtmlCompat.fromHtml(specialProductTile.title, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
        subTitle.text = specialProductTile.subtitle
    }
}
