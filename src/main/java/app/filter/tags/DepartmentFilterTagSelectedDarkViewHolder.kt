/*
 * Builds a dark selected department tag from two bindings: the department layout supplies the root
 * view, and a separate ItemFilterTagDarkBinding supplies the close icon and text. onItemClick is
 * skipped, so the base default applies.
 */
package app.filter.tags

import app.experiment.ExperimentService
import browse.filter.HorizontalFilterTag
import com.valvirex.velmedex.databinding.ItemDepartmentFilterTagSelectedDarkBinding
import com.valvirex.velmedex.databinding.ItemFilterTagDarkBinding

class DepartmentFilterTagSelectedDarkViewHolder(binding: ItemDepartmentFilterTagSelectedDarkBinding,
                                                childBinding: ItemFilterTagDarkBinding,
                                                onTagRemove: (Int, HorizontalFilterTag) -> Unit,
                                                featureFlagHelper: ExperimentService)
    : FilterTagViewHolder(binding.root,
        childBinding.imageFilterCloseSelectedTag,
        childBinding.textFilterSelectedTag,
        onTagRemove,
        featureFlagHelper = featureFlagHelper)
