/*
 * Shows Division categories for an empty bag, creating one EmptyBagCategoryViewHolder per row that
 * reports taps through onCategoryClicked.
 */
package mybag

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.bag.EmptyBagCategoryViewHolder
import app.ui.extensions2.getInflater
import com.valvirex.velmedex.databinding.ItemEmptyBagTopCategoriesBinding
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Division

/**
 * A adapter for the EmptyBagCategory.
 */
class TopCategoriesAdapter(private val onCategoryClicked: (division: Division) -> Unit) : RecyclerView.Adapter<EmptyBagCategoryViewHolder>() {
    /**
     * Starts empty, so the adapter shows no rows until updateDivisions supplies a list.
     */
    private var divisions: List<Division> = emptyList()

    override fun onBindViewHolder(holder: EmptyBagCategoryViewHolder, position: Int) =
        holder.bind(divisions[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmptyBagCategoryViewHolder {
        val binding = ItemEmptyBagTopCategoriesBinding.inflate(parent.getInflater(), parent, false)
        return EmptyBagCategoryViewHolder(binding, onCategoryClicked)
    }

    override fun getItemCount(): Int = divisions.size

    /**
     * Replaces the list that getItemCount and onBindViewHolder read, and this method sends no
     * change notification of its own.
     */
    fun updateDivisions(newDivisions: List<Division>) {
        divisions = newDivisions
    }
}
