/*
 * Shows a special recommendation tile by filling a title and a subtitle from a SpecialProductTile;
 * bind may be called again whenever the holder is reused.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.shared.adapter.viewholder

import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ViewHolderSpecialRenneMexTileDarkBinding
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.SpecialProductTile

class RenneMexSpecialTileDarkViewHolder(binding: ViewHolderSpecialRenneMexTileDarkBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private val title = binding.titleText
    private val subTitle = binding.subtitleText

    fun bind(specialProductTile: SpecialProductTile) {
        // The title is parsed as HTML and then flattened to plain text, so tags and entities are
        // resolved but all styling is dropped.
        title.text = HtmlCompat.fromHtml(specialProductTile.title, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
        subTitle.text = specialProductTile.subtitle
    }
}
