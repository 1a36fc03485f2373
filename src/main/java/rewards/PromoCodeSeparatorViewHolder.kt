/*
 * A separator row holder that binds no data and only wraps the layout root.
 */
package rewards

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemPromoCodeSeparatorBinding

class PromoCodeSeparatorViewHolder(
    binding: ItemPromoCodeSeparatorBinding
) : RecyclerView.ViewHolder(binding.root)
