/*
 * Feeds the selected department layout's root, close icon and text into FilterTagViewHolder.
 * featureFlagHelper is passed by name, so onItemClick keeps the base class's default.
 */
package app.filter.tags

import app.experiment.ExperimentService
import browse.filter.HorizontalFilterTag
import com.valvirex.velmedex.databinding.ItemDepartmentFilterTagSelectedBinding

class DepartmentFilterTagSelectedViewHolder(binding: ItemDepartmentFilterTagSelectedBinding,
                                            onTagRemove: (Int, HorizontalFilterTag) -> Unit,
                                            featureFlagHelper: ExperimentService)
    : FilterTagViewHolder(binding.root,
        binding.imageFilterCloseSelectedTag,
        binding.textFilterSelectedTag,
        onTagRemove,
        featureFlagHelper = featureFlagHelper)
