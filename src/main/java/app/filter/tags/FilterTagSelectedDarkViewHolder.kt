/*
 * Binds the dark selected filter tag layout, handing its root, close icon and label to
 * FilterTagViewHolder while leaving onItemClick at the base default.
 */
package app.filter.tags

import app.experiment.ExperimentService
import browse.filter.HorizontalFilterTag
import com.valvirex.velmedex.databinding.ItemFilterTagSelectedDarkBinding

class FilterTagSelectedDarkViewHolder(binding: ItemFilterTagSelectedDarkBinding,
                                      onTagRemove: (Int, HorizontalFilterTag) -> Unit,
                                      featureFlagHelper: ExperimentService)
    : FilterTagViewHolder(binding.root,
        binding.imageFilterCloseSelectedTag,
        binding.textFilterSelectedTag,
        onTagRemove,
        featureFlagHelper = featureFlagHelper)
