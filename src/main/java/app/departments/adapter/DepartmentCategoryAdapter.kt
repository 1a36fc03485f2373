/*
 * Shows a department's categories as an expandable list in which each parent row opens to its
 * option rows, and reports parent expansions to both the caller and analytics. The constructor
 * list goes to the base adapter, and it is also indexed directly by parent position in the expand
 * listener and in child binding, so positions must line up with that list's indices. Taps on
 * parents and children go through the same category and deep-link callbacks, which this adapter
 * only hands on to the view holders.
 */
package app.departments.adapter

import app.analytics.events.ClickEventProperty
import app.analytics.events.ShopCategory
import app.analytics2.AnalyticsTracker
import app.departments2.DepartmentCategoryOptionViewHolder
import app.departments2.ParentDepartmentCategoryViewHolder
import app.ui.expandable.ExpandableRecyclerAdapter
import app.ui.extensions2.inflateLayout
import android.view.ViewGroup
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.model.DepartmentCategoryOptionsItem
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.model.ParentDepartmentCategoryData
import com.valvirex.mobile.bananarepublic.R
import kotlin.reflect.KFunction0

class DepartmentCategoryAdapter(
    private val brandCode: String,
    private val departmentName: String,
    private val shopAnalytics: AnalyticsTracker,
    private val list: List<ParentDepartmentCategoryData>,
    private val onCategoryCallback: (String, String, String, String) -> Unit,
    onExpandedPosition: (index: Int) -> Unit,
    private val onDeepLinkTriggered: KFunction0<Unit>,
) : ExpandableRecyclerAdapter<
        ParentDepartmentCategoryData, DepartmentCategoryOptionsItem,
        ParentDepartmentCategoryViewHolder, DepartmentCategoryOptionViewHolder
    >(list) {

    // Equals the parent count, captured once in init; binding compares against it to flag the
    // final category row.
    private var lastParentPosition: Int

    init {
        // Turns on the base adapter's single-parent expansion mode before the expand listener is
        // attached.
        setExpandSingleParent(true)
        lastParentPosition = list.size
        setExpandCollapseListener(
            object : ExpandableRecyclerAdapter.ExpandCollapseListener {
                // Runs on each expansion. It first calls the caller's position callback, then
                // sends an analytics category click for that parent. Subcategory and SKU are left
                // null because the event is at parent level.
                override fun onParentExpanded(parentPosition: Int) {
                    onExpandedPosition(parentPosition)
                    val parent = list[parentPosition]

                    val parentCategory = ShopCategory(
                        brandId = brandCode,
                        parentCatId = parent.name,
                        subCatId = null,
                        itemSkuId = null,
                    )
                    val clickEventProperty = ClickEventProperty(
                        department = departmentName,
                        parentCategory = parent.name,
                        subCategory = null
                    )

                    // Track Analytics Events - Click on Categories panel
                    shopAnalytics.trackCategoryClick(
                        parentCategory,
                        clickEventProperty
                    )
                }

                // Collapsing sends no callback and no analytics.
                override fun onParentCollapsed(parentPosition: Int) = Unit
            }
        )
    }

    override fun onBindParentViewHolder(
        parentViewHolder: ParentDepartmentCategoryViewHolder,
        parentPosition: Int,
        parent: ParentDepartmentCategoryData,
    ) {
        parentViewHolder.setExpanded(isExpanded = parent.isExpanded)
        // For example, with 5 parents lastParentPosition is 5, so only the row at position 4 is
        // bound as the last category.
        parentViewHolder.bind(
            parent = parent,
            onCategoryCallback = onCategoryCallback,
            triggerDeepLink = onDeepLinkTriggered,
            isLastCategory = parentPosition == lastParentPosition - 1,
        )
    }

    override fun onBindChildViewHolder(
        childViewHolder: DepartmentCategoryOptionViewHolder,
        parentPosition: Int,
        childPosition: Int,
        child: DepartmentCategoryOptionsItem,
    ) {
        // The child option carries no parent data here, so the parent's id and name are looked up
        // in the list by parentPosition and passed along with the option.
        childViewHolder.bind(
            categoryId = list[parentPosition].id,
            categoryName = list[parentPosition].name,
            categoryOptionItem = child,
            onCategoryCallback = onCategoryCallback,
            triggerDeepLink = onDeepLinkTriggered,
        )
    }

    // Parent and child rows inflate separate layouts, and viewType is not consulted, so each kind
    // of row has exactly one layout.
    override fun onCreateParentViewHolder(parent: ViewGroup, viewType: Int): ParentDepartmentCategoryViewHolder =
        ParentDepartmentCategoryViewHolder(
            inflateLayout(
                parent,
                R.layout.item_department_category
            )
        )

    override fun onCreateChildViewHolder(child: ViewGroup, viewType: Int): DepartmentCategoryOptionViewHolder =
        DepartmentCategoryOptionViewHolder(
            inflateLayout(
                child,
                R.layout.item_department_category_option
            )
        )
}
