/*
 * Shows the applied filter tags as a RecyclerView list, choosing each row's holder from its
 * FilterKey plus theme, brand and elevated-page flags. getItemViewType passes the FilterKey
 * ordinal to onCreateViewHolder, which walks an ordered decision tree to pick a layout and holder.
 * onBindViewHolder then hands the tag to that holder. Removal and clear-all taps go out through
 * onTagRemove and onItemClick, and updates arrive via submitList, diffed by
 * ActiveFilterDiffCallback.
 */
package app.productlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.framework.utils.Brand
import app.experiment.ExperimentService
import app.filter.tags.ClearAllViewHolder
import app.filter.tags.DepartmentFilterTagSelectedDarkViewHolder
import app.filter.tags.DepartmentFilterTagSelectedViewHolder
import app.filter.tags.FilterTagSelectedDarkViewHolder
import app.filter.tags.FilterTagSelectedElevatedViewHolder
import app.filter.tags.FilterTagSelectedViewHolder
import app.filter.tags.FilterTagViewHolder
import app.ui.common2.BrandConfig
import browse.filter.HorizontalFilterTag
import com.valvirex.velmedex.databinding.ItemClearAllBinding
import com.valvirex.velmedex.databinding.ItemDepartmentFilterTagSelectedBinding
import com.valvirex.velmedex.databinding.ItemDepartmentFilterTagSelectedDarkBinding
import com.valvirex.velmedex.databinding.ItemFilterTagDarkBinding
import com.valvirex.velmedex.databinding.ItemFilterTagSelectedBinding
import com.valvirex.velmedex.databinding.ItemFilterTagSelectedDarkBinding
import com.valvirex.velmedex.databinding.ItemFilterTagSelectedElevatedBinding
import com.valvirex.velmedex.presentation.home.browse.shop.filter.FilterKey
import com.valvirex.mobile.bananarepublic.R

class ActiveFilterAdapter(
	private val isDarkTheme: Boolean = false,
	private val onTagRemove: (Int, HorizontalFilterTag) -> Unit,
	private val onItemClick: (() -> Unit)? = null,
	private val featureFlagHelper: ExperimentService,
	private val isElevatedPlp: Boolean = false,
) : ListAdapter<HorizontalFilterTag, RecyclerView.ViewHolder>(
	ActiveFilterDiffCallback()
){

	override fun getItemViewType(position: Int): Int {
		// Using the ordinal makes RecyclerView recycle holders per FilterKey, and
		// onCreateViewHolder compares viewType against the same ordinals.
		return currentList[position].filterKey.ordinal
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		// The as? cast leaves any holder that is not a FilterTagViewHolder unbound instead of
		// throwing.
		val tag = currentList[position]
		(holder as? FilterTagViewHolder)?.bindTag(tag)
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val inflater = LayoutInflater.from(parent.context)
		// Branch order matters: dark-theme department tags and clear-all tags are decided before
		// any brand check, so they look the same for every brand.
		return when {
			viewType == FilterKey.DEPARTMENT.ordinal && isDarkTheme -> {
				// Both bindings wrap the same root, so this layout must contain the views that
				// ItemFilterTagDarkBinding.bind looks up, or bind throws.
				val binding = ItemDepartmentFilterTagSelectedDarkBinding.inflate(inflater, parent, false)
				DepartmentFilterTagSelectedDarkViewHolder(
					binding,
					ItemFilterTagDarkBinding.bind(binding.root),
					onTagRemove,
					featureFlagHelper
				)
			}
			viewType == FilterKey.CLEAR_ALL.ordinal -> ClearAllViewHolder(
				ItemClearAllBinding.inflate(inflater),
				onTagRemove,
				onItemClick,
				featureFlagHelper
			)
			else -> {

				when {
					// Here isDarkTheme is not read, so a DEPARTMENT tag with isDarkTheme false and
					// isElevatedPlp false still gets FilterTagSelectedDarkViewHolder. Both layouts
					// in this branch have their close icon swapped for ic_close_filter_tag.
					BrandConfig.getInstance().brand == Brand.GAP -> {
						if (isElevatedPlp) {
							FilterTagSelectedElevatedViewHolder(
								ItemFilterTagSelectedElevatedBinding.inflate(inflater).apply {
									imageFilterCloseSelectedTag.setImageDrawable(
										ResourcesCompat.getDrawable(
											parent.context.resources,
											R.drawable.ic_close_filter_tag,
											null
										)
									)
								},
								onTagRemove,
								featureFlagHelper
							)
						} else {
							FilterTagSelectedDarkViewHolder(
								ItemFilterTagSelectedDarkBinding.inflate(inflater).apply {
									imageFilterCloseSelectedTag.setImageDrawable(
										ResourcesCompat.getDrawable(
											parent.context.resources,
											R.drawable.ic_close_filter_tag,
											null
										)
									)
								},
								onTagRemove,
								featureFlagHelper
							)
						}
					}
					// This brand differs only on elevated pages and keeps the layout's own close
					// icon; otherwise it falls to the theme-based default below.
					BrandConfig.getInstance().brand == Brand.Athleta && isElevatedPlp -> {
						FilterTagSelectedElevatedViewHolder(
							ItemFilterTagSelectedElevatedBinding.inflate(inflater),
							onTagRemove,
							featureFlagHelper
						)
					}
					else -> {
						// A DEPARTMENT key reaching here already means light theme, since the dark
						// case returned in the first branch.
						if (viewType == FilterKey.DEPARTMENT.ordinal && !isDarkTheme) {
							DepartmentFilterTagSelectedViewHolder(
								ItemDepartmentFilterTagSelectedBinding.inflate(inflater),
								onTagRemove,
								featureFlagHelper
							)
						} else {
							if (isDarkTheme) FilterTagSelectedDarkViewHolder(
								ItemFilterTagSelectedDarkBinding.inflate(inflater),
								onTagRemove,
								featureFlagHelper
							) else FilterTagSelectedViewHolder(
								ItemFilterTagSelectedBinding.inflate(inflater),
								onTagRemove,
								featureFlagHelper
							)
						}
					}
				}
			}
		}
	}

	class ActiveFilterDiffCallback : DiffUtil.ItemCallback<HorizontalFilterTag>() {

		override fun areItemsTheSame(oldItem: HorizontalFilterTag, newItem: HorizontalFilterTag):
				Boolean {
			// Tags with the same value count as one row even if other fields differ;
			// areContentsTheSame then decides by equals whether to rebind it.
			return oldItem.value == newItem.value
		}

		override fun areContentsTheSame(
			oldItem: HorizontalFilterTag,
			newItem: HorizontalFilterTag
		): Boolean {
			return oldItem == newItem
		}
	}
}
