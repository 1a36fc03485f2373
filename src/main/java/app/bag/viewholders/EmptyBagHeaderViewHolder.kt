/*
 * Fills the header row of the empty-bag recommendation list: bindHeader copies the model's title
 * and subtitle into the two text views and replaces whatever a recycled row showed.
 */
package app.bag.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.RowEmptyBagFavoriteLeftHeaderBinding
import com.valvirex.velmedex.presentation.home.buy.bag.model.BagRecommendationUIModel.BagRecommendationHeaderUIModel

class EmptyBagHeaderViewHolder(
    private val binding: RowEmptyBagFavoriteLeftHeaderBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bindHeader(header: BagRecommendationHeaderUIModel) {
        binding.textTitle.text = header.title
        binding.textSubtitle.text = header.subtitle
    }
}
