/*
 * A RecyclerView adapter for the bag's recommendation list, mixing header rows and product rows.
 * getItemViewType picks the row type from the model's class. onCreateViewHolder inflates the
 * matching binding, and onBindViewHolder casts the holder back by the model's class, so the three
 * must stay consistent. The click callbacks reach only product row holders.
 */
package app.bag.recommendations

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.bag.viewholders.BagRecommendationViewHolder
import app.bag.viewholders.EmptyBagHeaderViewHolder
import app.ui.common.ListDiffing
import brand.Brand
import com.valvirex.velmedex.databinding.RowCartProductRecommendationBinding
import com.valvirex.velmedex.databinding.RowEmptyBagFavoriteLeftHeaderBinding
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Item
import com.valvirex.velmedex.presentation.home.buy.bag.model.BagRecommendationUIModel

class BagRecommendationsAdapter(
    private val onProductClick: (String, Brand, String) -> Unit,
    private val onFavoriteClick: (Item, String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ListDiffing {

    /**
     * Replaced wholesale by callers; assigning it does not itself notify the adapter of changes.
     */
    var recommendations: List<BagRecommendationUIModel> = mutableListOf()

    override fun getItemCount(): Int {
        return recommendations.size
    }

    /**
     * Any model that is not a contents model gets the header type, so a new subtype would be given
     * a header holder.
     */
    override fun getItemViewType(position: Int): Int {
        return if (recommendations[position] is BagRecommendationUIModel.BagRecommendationContentsUIModel)
            TYPE_RECOMMENDATION
        else
            TYPE_HEADER
    }

    override fun onBindViewHolder(holderFavorites: RecyclerView.ViewHolder, position: Int) {
        val recommendation = recommendations[position]

        when (recommendation) {
            is BagRecommendationUIModel.BagRecommendationContentsUIModel -> {
                (holderFavorites as BagRecommendationViewHolder).bind(recommendation)
            }

            is BagRecommendationUIModel.BagRecommendationHeaderUIModel -> {
                (holderFavorites as EmptyBagHeaderViewHolder).bindHeader(
                    recommendation
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Any view type other than TYPE_RECOMMENDATION falls through to a header row.
        return if (viewType == TYPE_RECOMMENDATION) {
            val recommendationBinding = RowCartProductRecommendationBinding.inflate(layoutInflater)
            BagRecommendationViewHolder(recommendationBinding, onProductClick, onFavoriteClick)
        } else {
            val headerBinding = RowEmptyBagFavoriteLeftHeaderBinding.inflate(layoutInflater)
            EmptyBagHeaderViewHolder(headerBinding)
        }
    }

    /**
     * The values only need to differ from each other; they never leave this adapter.
     */
    private companion object {
        const val TYPE_HEADER = 1
        const val TYPE_RECOMMENDATION = 2
    }
}
