package adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.featured.FeaturedProductCarouselViewHolder
import app.ui.extensions2.getInflater
import com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter.FeaturedItemDiff
import com.valvirex.velmedex.databinding.RecyclerFullWidthProductCarouselBinding
import com.valvirex.velmedex.presentation.home.browse.shop.featured.model.FeaturedItem

/**
 * Adapter class that controls the display of the full width carousels for each product category
 */
class FullWidthProductCarouselAdapter(
    private val onProductCarouselSelected: (String) -> Unit
) : ListAdapter<FeaturedItem.CuratedCarouselModel, RecyclerView.ViewHolder>(FeaturedItemDiff()) {

    /**
     * Every position uses one full-width layout, so viewType is ignored. Diffing is handled by the
     * ArrangementModel passed to ListAdapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        FeaturedProductCarouselViewHolder(
            RecyclerFullWidthProductCarouselBinding.inflate(
                parent.getInflater(),
                parent,
                false
            ),
            onProductCarouselSelected
        )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only this holder type is created here, so the type check does not skip binds for holders
        // from this adapter.
        if (holder is FeaturedProductCarouselViewHolder) {
            holder.bind(currentList[position])
        }
    }
}
