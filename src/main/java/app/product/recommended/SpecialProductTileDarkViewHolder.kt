/*
 * Binds a special tile's HTML title and plain subtitle into a dark-styled row.
 */
package app.product.recommended

import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ViewHolderSpecialRenneMexTileDarkBinding
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.SpecialProductTile

class SpecialProductTileDarkViewHolder(binding: ViewHolderSpecialRenneMexTileDarkBinding) : RecyclerView.ViewHolder(binding.root) {

    private val titleView: TextView = binding.titleText
    private val subtitleView: TextView = binding.subtitleText

    fun bindTile(specialProductTile: SpecialProductTile) {
        // The title is parsed as HTML and reduced to its plain text; the subtitle is set exactly
        // as given.
        titleView.text = HtmlCompat.fromHtml(specialProductTile.title, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
        subtitleView.text = specialProductTile.subtitle
    }
}
