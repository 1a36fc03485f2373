/*
 * Shows curated category entries in a RecyclerView with a single holder type, diffing them with
 * FeaturedItemDiff. Each holder receives the onCategorySelected callback when it is created and is
 * then bound to the entry at its position.
 */
package adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.featured.CategoryCarouselViewHolder
import app.ui.extensions2.getInflater
import com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter.FeaturedItemDiff
import com.valvirex.velmedex.databinding.RecyclerCategoryCarouselBinding
import com.valvirex.velmedex.presentation.home.browse.shop.featured.model.FeaturedItem

/**
 * Adapter class that controls the display of views for each product category
 */
class CategoryCarouselAdapter(
    private val onCategorySelected: (String) -> Unit
) : ListAdapter<FeaturedItem.CuratedCarouselModel, RecyclerView.ViewHolder>(FeaturedItemDiff()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = CategoryCarouselViewHolder(
        RecyclerCategoryCarouselBinding.inflate(
            parent.getInflater(),
            parent,
            false
        ), onCategorySelected
    )

    /**
     * The type check only guards the cast; onCreateViewHolder returns this holder for every view
     * type, so each row takes this path.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CategoryCarouselViewHolder) {
            holder.bind(currentList[position])
        }
    }
}
