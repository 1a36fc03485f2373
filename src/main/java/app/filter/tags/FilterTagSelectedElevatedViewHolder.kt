/*
 * Hands the root, close icon and label of the elevated selected tag layout to FilterTagViewHolder.
 * onItemClick is left unset, so the base class default applies.
 */
package app.filter.tags

import app.experiment.ExperimentService
import browse.filter.HorizontalFilterTag
import com.valvirex.velmedex.databinding.ItemFilterTagSelectedElevatedBinding

class FilterTagSelectedElevatedViewHolder(binding: ItemFilterTagSelectedElevatedBinding,
                                          onTagRemove: (Int, HorizontalFilterTag) -> Unit,
                                          featureFlagHelper: ExperimentService)
    : FilterTagViewHolder(binding.root,
        binding.imageFilterCloseSelectedTag,
        binding.textFilterSelectedTag,
        onTagRemove,
        featureFlagHelper = featureFlagHelper)
