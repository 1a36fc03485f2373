/*
 * Backs an expandable two-level list for a department: each ParentDepartmentCategoryData is a
 * header row and its DepartmentCategoryOptionsItem entries are child rows. Both view holders
 * receive the same category and deep-link callbacks, so a click on either level reaches the caller
 * through one path. Expanding a header first reports its position through onExpandedPosition and
 * then sends a category-selected analytics event. Both init blocks run during construction, in
 * declaration order, around the listSize initializer.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.adapter

import android.view.ViewGroup
import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.home.browse.shop.departments.model.NavigationTrafficAnalyticsModel
import com.valvirex.velmedex.framework.home.browse.shop.departments.model.WebHierarchyAnalyticsModel
import com.valvirex.velmedex.libraries.recycler.expandable.ExpandableRecyclerAdapter
import com.valvirex.velmedex.presentation.home.browse.shop.ShopEventsAnalytics
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.adapter.viewholder.DepartmentCategoryChildViewHolder
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.adapter.viewholder.DepartmentCategoryParentViewHolder
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.model.DepartmentCategoryOptionsItem
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.model.ParentDepartmentCategoryData
import com.valvirex.common.ui.extensions.inflate
import kotlin.reflect.KFunction4

class DepartmentCategoryAdapter(
    private val brandCode: String,
    private val departmentName: String,
    private val shopAnalytics: ShopEventsAnalytics,
    private val list: List<ParentDepartmentCategoryData>,
    private val onCategoryCallback: (
        parentRef: String?,
        subRef: String?,
        parentCategory: String?,
        subCategory: String?
    ) -> Unit,
    onExpandedPosition: (Int) -> Unit,
    private val onDeepLinkTriggered: KFunction4<String?, String?, Boolean, Boolean, Unit>
) : ExpandableRecyclerAdapter<
    ParentDepartmentCategoryData,
    DepartmentCategoryOptionsItem,
    DepartmentCategoryParentViewHolder,
    DepartmentCategoryChildViewHolder
    >(list) {

    init {
        // Turns on the library's auto-collapse-last-parent behaviour before any listener is
        // attached.
        setAutoCollapseLastParent(true)
    }

    // Holds the parent count taken at construction and is used only to find the last header; with
    // 4 parents, the header at parentPosition 3 hides its divider.
    private var listSize = list.size

    override fun onCreateParentViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DepartmentCategoryParentViewHolder {
        // Header rows and option rows inflate different layouts, and each is paired with its own
        // view-holder type.
        return DepartmentCategoryParentViewHolder(parent.inflate(R.layout.item_department_category))
    }

    override fun onCreateChildViewHolder(
        child: ViewGroup,
        viewType: Int
    ): DepartmentCategoryChildViewHolder {
        return DepartmentCategoryChildViewHolder(child.inflate(R.layout.item_department_category_option))
    }

    override fun onBindParentViewHolder(
        parentViewHolder: DepartmentCategoryParentViewHolder,
        parentPosition: Int,
        parent: ParentDepartmentCategoryData
    ) {
        // Restores the expanded state from the model before binding, so a recycled holder never
        // keeps the previous header's arrow or expanded state.
        parentViewHolder.setExpanded(parent.isExpanded)
        parentViewHolder.bind(
            item = parent,
            onCategoryCallback = onCategoryCallback,
            onDeepLinkTriggered = onDeepLinkTriggered,
            isLast = parentPosition == listSize - 1,
            currentBrand = brandCode
        )
    }

    override fun onBindChildViewHolder(
        childViewHolder: DepartmentCategoryChildViewHolder,
        parentPosition: Int,
        childPosition: Int,
        child: DepartmentCategoryOptionsItem
    ) {
        // parentPosition indexes the same list handed to the base adapter, so the child row can
        // send its parent's id and name along with its own.
        childViewHolder.bind(
            parentCategoryId = this@DepartmentCategoryAdapter.list[parentPosition].id,
            parentCategory = this@DepartmentCategoryAdapter.list[parentPosition].name,
            departmentCategory = child,
            onItemClick = onCategoryCallback,
            onDeepLinkTriggered = onDeepLinkTriggered,
            currentBrand = brandCode
        )
    }

    init {
        setExpandCollapseListener(
            object : ExpandCollapseListener {
                override fun onParentExpanded(parentPosition: Int) {
                    // The caller is told which header opened before the analytics call, so an
                    // analytics failure cannot stop it.
                    onExpandedPosition(parentPosition)
                    // The header name serves as the section name; taxonomy and department ids are
                    // left null for this event.
                    val hierarchy = WebHierarchyAnalyticsModel(
                        brandCode = brandCode,
                        categoryName = list[parentPosition].name,
                        subcategoryName = null,
                        subCategoryId = null
                    )
                    // Department name, then the expanded category's name, with the third field
                    // left null.
                    val navigationTraffic = NavigationTrafficAnalyticsModel(
                        departmentName,
                        list[parentPosition].name,
                        null
                    )
                    shopAnalytics.trackCategorySelected(
                        hierarchy,
                        navigationTraffic
                    )
                }

                // Collapsing sends no callback and no analytics.
                override fun onParentCollapsed(parentPosition: Int) {
                    // do nothing
                }
            }
        )
    }
}
