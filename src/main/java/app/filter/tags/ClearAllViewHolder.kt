/*
 * Adapts the clear-all layout to FilterTagViewHolder. It passes null in the close-icon slot, the
 * clear-all text as the label view, and the optional item-click callback.
 */
package app.filter.tags

import app.experiment.ExperimentService
import browse.filter.HorizontalFilterTag
import com.valvirex.velmedex.databinding.ItemClearAllBinding

class ClearAllViewHolder(binding: ItemClearAllBinding,
                         onTagRemove: (Int, HorizontalFilterTag) -> Unit,
                         onItemClick: (() -> Unit)?,
                         featureFlagHelper: ExperimentService)
    : FilterTagViewHolder(binding.root, null, binding.clearAllText, onTagRemove, onItemClick, featureFlagHelper)
