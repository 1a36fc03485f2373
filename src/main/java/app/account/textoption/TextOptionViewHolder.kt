/*
 * Binds one account text option row: it shows the model title, underlines the option text for two
 * brands, and passes the model id to onItemClick when the option text or the whole row is tapped.
 */
package app.account.textoption

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.framework.utils.Brand
import app.ext.TextSpans
import app.ext.setDebouncedClickListener
import app.ui.common2.BrandConfig
import com.valvirex.velmedex.databinding.ItemAccountTextOptionBinding
import com.valvirex.velmedex.presentation.home.profile.account.model.TextOptionModel

class TextOptionViewHolder(
    itemView: View,
    private val onItemClick: (Int) -> Unit,
) : RecyclerView.ViewHolder(itemView) {
    private val binding = ItemAccountTextOptionBinding.bind(itemView)

    fun bind(model: TextOptionModel) {
        binding.textSimpleOption.text = model.title
        // bind never sets textOption, so this underlines whatever text the view already holds;
        // other brands leave it as it is.
        when (BrandConfig.getInstance().brand) {
            Brand.GAP,
            Brand.Athleta,
            -> binding.textOption.text = TextSpans.underline(binding.textOption.text)
            else -> {
            }
        }
        // The option text and the root get the same debounced handler, so a tap on either one
        // reports model.id.
        binding.textOption.setDebouncedClickListener {
            onItemClick(model.id)
        }
        binding.root.setDebouncedClickListener {
            onItemClick(model.id)
        }
    }
}
