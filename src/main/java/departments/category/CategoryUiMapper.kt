/*
 * Turns a selected DepartmentModel into CategoriesUiData for a two-level category list. Each child
 * department becomes an expandable parent entry, and that child's own children become its options.
 * Localized accessibility strings are resolved through a weak reference, so the mapper does not
 * keep the context alive. selectPosition records a parent position and returns it unchanged.
 */
package departments.category

import android.content.Context
import extensions.getFormattedStringOrEmpty
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.velmedex.domain.home.browse.shop.departments.model.DepartmentModel
import com.valvirex.velmedex.domain.home.browse.shop.departments.model.Usage
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.model.CategoriesUiData
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.model.DepartmentCategoryOptionsItem
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.model.ParentDepartmentCategoryData
import com.valvirex.mobile.bananarepublic.R
import java.lang.ref.WeakReference

class CategoryUiMapper(
	context: Context
) {

	private val contextRef = WeakReference(context)
	private var selectedPosition = 0

	fun buildCategories(selectedDepartment: DepartmentModel): CategoriesUiData {
		val parentDepartmentCategoryData = mutableListOf<ParentDepartmentCategoryData>()
		// A null children list yields no parent entries, and a child without children gets an
		// empty options list from toCategoryOptions.
		selectedDepartment.children?.forEach {
			val categoryOptions = toCategoryOptions(it)
			parentDepartmentCategoryData.add(
				ParentDepartmentCategoryData(
					name = it.name,
					options = categoryOptions,
					departmentId = it.id,
					deepLink = it.deepLink,
					newDeepLink = it.newDeepLink,
					accessibilityLabelExpanded = contextRef.getFormattedStringOrEmpty(
						R.string.text_departments_accessibility_expanded,
						it.name
					),
					accessibilityLabelCollapsed = contextRef.getFormattedStringOrEmpty(
						R.string.text_departments_accessibility_collapsed,
						it.name
					),
					accessibilityActionExpand = contextRef.getStringOrEmpty(R.string.text_departments_accessibility_action_expand),
					accessibilityActionCollapse = contextRef.getStringOrEmpty(R.string.text_departments_accessibility_action_collapse)
				)
			)
		}

		// Expand the first category when it is the only one or is named like a tab type
		if (parentDepartmentCategoryData.isNotEmpty() &&
			((parentDepartmentCategoryData.size == 1) || parentDepartmentCategoryData[0].name.matchesTabType())
		) {
			// For example, children named Activities and Shoes expand Activities, since the match
			// ignores case; Shoes and Tops leave both collapsed.
			parentDepartmentCategoryData[0].expanded = true
		}

		// heroImage is the url of the first image whose usage is HERO_IMAGE, or null when none
		// matches.
		return CategoriesUiData(
			parentDepartmentCategoryData = parentDepartmentCategoryData,
			departmentName = selectedDepartment.name,
			heroImage = selectedDepartment.images.find { it.usage == Usage.HERO_IMAGE }?.url
		)
	}

	private fun toCategoryOptions(items: DepartmentModel): List<DepartmentCategoryOptionsItem> {
		return items.children?.map {
			DepartmentCategoryOptionsItem(
				text = it.name,
				departmentId = it.id,
				deepLinkType = it.deepLink,
				channelSpecificDeepLink = it.newDeepLink
			)
		} ?: listOf()
	}

	fun selectPosition(parentPosition: Int): Int {
		selectedPosition = parentPosition
		return parentPosition
	}

	enum class TabType {
		CATEGORIES, ACTIVITIES
	}

	private fun String.matchesTabType(): Boolean {
		// Compares against enum constant names, so only CATEGORIES and ACTIVITIES in any letter
		// case match. The lambda parameter named TabType shadows the enum class inside the lambda.
		return TabType.values()
			.any { TabType -> TabType.name.equals(this, ignoreCase = true) }
	}
}
