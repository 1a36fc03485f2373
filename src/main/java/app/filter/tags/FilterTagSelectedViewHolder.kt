/*
 * Hands the root, close icon and text of the plain selected tag layout to FilterTagViewHolder.
 * onItemClick is not supplied and keeps its default.
 */
package app.filter.tags

import app.experiment.ExperimentService
import browse.filter.HorizontalFilterTag
import com.valvirex.velmedex.databinding.ItemFilterTagSelectedBinding

class FilterTagSelectedViewHolder(binding: ItemFilterTagSelectedBinding,
                                  onTagRemove: (Int, HorizontalFilterTag) -> Unit,
                                  featureFlagHelper: ExperimentService)
    : FilterTagViewHolder(binding.root,
        binding.imageFilterCloseSelectedTag,
        binding.textFilterSelectedTag,
        onTagRemove,
        featureFlagHelper = featureFlagHelper)
