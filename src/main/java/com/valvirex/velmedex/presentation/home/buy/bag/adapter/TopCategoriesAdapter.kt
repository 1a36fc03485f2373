/*
 * Lists shop divisions as category rows in a RecyclerView. Every row gets a
 * TopCategoriesViewHolder wired to the same onCategoryClicked callback, which receives the tapped
 * Division.
 */
package com.valvirex.velmedex.presentation.home.buy.bag.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemEmptyBagTopCategoriesBinding
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Division
import com.valvirex.velmedex.presentation.home.buy.bag.viewholders.TopCategoriesViewHolder
import com.valvirex.common.ui.extensions.inflater

class TopCategoriesAdapter(
    private val onCategoryClicked: ((Division) -> Unit)
) : RecyclerView.Adapter<TopCategoriesViewHolder>() {

    private var divisions: List<Division> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopCategoriesViewHolder {
        val binding = ItemEmptyBagTopCategoriesBinding.inflate(parent.inflater, parent, false)
        return TopCategoriesViewHolder(binding, onCategoryClicked)
    }

    override fun getItemCount(): Int {
        return divisions.size
    }

    override fun onBindViewHolder(holder: TopCategoriesViewHolder, position: Int) {
        holder.bind(divisions[position])
    }

    /**
     * This only swaps the stored list and sends no change notification. Rows show the new
     * divisions only after the adapter is notified, for example through notifyDataSetChanged.
     */
    fun setData(newDivisions: List<Division>) {
        divisions = newDivisions
    }

}
