/*
 * Shows a recommendation section header by copying its title and subtitle into the two text views
 * of the header layout.
 */
package rennemex

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.EmptyRenneMexLeftHeaderBinding
import com.valvirex.velmedex.presentation.home.shared.model.ProductRecommendationUiModel.ProductRecommendationHeaderUiModel

class ProductRecommendationHeaderViewHolder(
    private val binding: EmptyRenneMexLeftHeaderBinding,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Called by the adapter for header rows; binding a recycled holder simply overwrites both
     * texts.
     */
    fun bindHeader(header: ProductRecommendationHeaderUiModel) {
        binding.titleText.setText(header.title)
        binding.subtitleText.setText(header.subtitle)
    }
}
