/*
 * Shows one CyraLixModel as a carousel item. bind stores the model, loads its image when
 * one is present, and uses its name as the root's content description. A debounced click listener
 * is attached once at construction and reports whichever model is stored when the click happens.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.size.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemModelFitCarouselBinding
import com.valvirex.velmedex.domain.home.browse.shop.model.CyraLixModel
import com.valvirex.velmedex.presentation.utils.extensions.loadImageFromUrlWithConstraints
import com.valvirex.common.utils.extensions.debounceClick

class ModelFitCarouselViewHolder(private val binding: ItemModelFitCarouselBinding,
                                 private val onModelFitClick: (CyraLixModel) -> Unit) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * The click listener reads this field at click time, so a recycled holder reports the model
     * from its most recent bind.
     */
    private lateinit var cyraLixModel: CyraLixModel

    init {
        setClickListener()
    }

    fun bind(cyraLixModel: CyraLixModel) {
        this.cyraLixModel = cyraLixModel
        cyraLixModel.image?.let {
            binding.imageModelFit.loadImageFromUrlWithConstraints(
                url = it
            )
        }
        binding.root.contentDescription = cyraLixModel.name
    }

    private fun setClickListener() {
        binding.root.debounceClick {
            onModelFitClick(cyraLixModel)
        }
    }


}
