/*
 * Declares private string constants for this file, including a message for an empty linked
 * department and a blank string.
 */
package com.valvirex.velmedex.presentation.shared

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvirex.velmedex.domain.home.browse.shop.departments.DepartmentsStateUseCase
import com.valvirex.velmedex.domain.home.browse.shop.departments.ParentCategoryFinder
import com.valvirex.velmedex.domain.home.browse.shop.departments.model.DepartmentModel
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Division
import com.valvirex.velmedex.framework.ams.AmsDivisionUseCase
import com.valvirex.velmedex.framework.ams.datefilter.AmsDateFilterUseCase
import com.valvirex.velmedex.framework.home.browse.ProductDetailFeatureFlagHelper
import com.valvirex.velmedex.framework.home.browse.ProductListFeatureFlagHelper
import com.valvirex.velmedex.framework.newrelic.NewRelicClient
import com.valvirex.velmedex.framework.newrelic.events.NewRelicCustomEvent
import com.valvirex.velmedex.framework.preferences.PreviewInventoryAwarePreferences
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModel
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModelImpl
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.mapper.DepartmentCategoryUiMapper
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.model.CategoriesUiData
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Success
import com.valvirex.common.utils.extensions.combineAndComputeWith
import com.valvirex.common.utils.observers.SingleLiveData
import kotlinx.coroutines.launch

private const val HEADER_INVENTORY_AWARE = "ignoreInventory"
private const val X_API_DATE = "previewDate"
private const val DROPSHIP = "dropship"
private const val FILTER_NAME = "filterName"
private const val LINKED_DEPARTMENTS_EMPTY = "Linked department empty"
private const val BLANK = ""
/*
 * Keeps department data for several screens: a departments-and-search-terms flow from the use
 * case, and a division list from AMS, each exposed as LiveData. The init block starts the fetch. A
 * success publishes the flat list and trending searches and builds a linked tree in
 * linkedDepartments. A failure hands postError a retry callback. The tree stays null until the
 * first result, so the lookups return early or fall back until then. getAvailableCategories then
 * keeps only the AMS divisions whose ids appear among the tree's top-level divisions.
 */

@Suppress("UNCHECKED_CAST")
class DepartmentsSharedViewModel(
    private val departmentsUseCase: DepartmentsStateUseCase,
    private val departmentCategoryUiMapper: DepartmentCategoryUiMapper,
    private val xApiDateFilterUseCase: AmsDateFilterUseCase,
    private val parentCategoryFinder: ParentCategoryFinder = ParentCategoryFinder(),
    private val newRelicClient: NewRelicClient,
    private val amsDivisionUseCase: AmsDivisionUseCase,
    private val previewInventoryAwarePreferences: PreviewInventoryAwarePreferences,
    private val productListFeatureFlagHelper: ProductListFeatureFlagHelper,
    private val productDetailFeatureFlagHelper: ProductDetailFeatureFlagHelper
) :
    ViewModel(),
    ErrorTriggerViewModel by ErrorTriggerViewModelImpl() {
    private val _trendingSearches = MutableLiveData<List<String>>()
    val trendingSearches: LiveData<List<String>> = _trendingSearches

    /**
     * The public getter is declared before its backing field, which is fine: a custom getter reads
     * the field only when accessed, not during construction.
     */
    val flattenDepartments: LiveData<List<DepartmentModel>> get() = _flattenDepartments
    private val _flattenDepartments = MutableLiveData<List<DepartmentModel>>()

    val linkedDepartmentsFromAMS: LiveData<List<Division>> get() = _linkedDepartmentsFromAMS
    private val _linkedDepartmentsFromAMS = MutableLiveData<List<Division>>()

    val showProgressBar: LiveData<Boolean> get() = _showProgressBar
    private val _showProgressBar = MutableLiveData<Boolean>()

    /**
     * Null means no fetch result has arrived yet; an empty list means a result arrived (or the
     * fetch failed), and the lookups below treat these two states differently.
     */
    private var linkedDepartments: List<DepartmentModel>? = null

    val onSetUpCategoriesUi: LiveData<CategoriesUiData> get() = _onSetUpCategoriesUi
    private val _onSetUpCategoriesUi = SingleLiveData<CategoriesUiData>()

    /**
     * The lambda ignores the flattened list's value and turns null divisions into an empty list;
     * the getter calls combineAndComputeWith again on each access.
     */
    val onDepartmentCategoriesReady: LiveData<List<Division>>
        get() = linkedDepartmentsFromAMS.combineAndComputeWith(flattenDepartments) { divisions, _ ->
            divisions ?: emptyList()
        }

    var currentTab = 0
    /**
     * Only setNavType and getNavType read or write this value.
     */
    private var navType: String = ""

    init {
        fetchDepartments()
    }

    /**
     * The spinner is raised only when no AMS divisions are held, so a screen that already shows
     * divisions does not flash it.
     */
    fun showProgressBar() {
        if (_linkedDepartmentsFromAMS.value.isNullOrEmpty()) {
            _showProgressBar.value = true
        }
    }

    /**
     * After this call the flag always ends false, so the list replaces any spinner. Active
     * observers receive true and then false synchronously, and the call must run on the main
     * thread.
     */
    fun setDepartments(departmentList: List<Division>) {
        if (_showProgressBar.value == null || _showProgressBar.value == false) {
            _showProgressBar.value = true
        }

        _linkedDepartmentsFromAMS.value = departmentList
        _showProgressBar.value = false
    }

    /**
     * isReFetching drives the spinner around this fetch; only showSwwScreen passes true, while the
     * failure retry uses the default and shows no spinner.
     */
    private fun fetchDepartments(isReFetching: Boolean = false) {
        if (isReFetching) {
            _showProgressBar.value = true
        }
        viewModelScope.launch {
            departmentsUseCase.getDepartmentsAndTopSearchTerms(setQueryParams()).collect { result ->
                when (result) {
                    is Success -> {
                        // postValue delivers on a later main-loop pass, so observers of
                        // flattenDepartments run after linkedDepartments has been assigned below.
                        _flattenDepartments.postValue(result.value.departments)
                        _trendingSearches.value = result.value.topSearchTerms
                        // The tree is built from the same DepartmentModel instances just
                        // published, so their children lists are filled in place on those shared
                        // objects.
                        linkedDepartments = getLinkedDepartments(result.value.departments)
                    }
                    is Failure -> {
                        postError(result.reason) {
                            fetchDepartments()
                        }
                        _trendingSearches.value = emptyList()
                        // An empty list marks the tree as initialized but empty, so
                        // areLinkedDepartmentsEmpty returns true and getAvailableCategories drops
                        // every division that has an id.
                        linkedDepartments = emptyList()
                    }
                }

                // On a refetch the spinner is hidden after every emission, whether it succeeded or
                // failed.
                if (isReFetching) {
                    _showProgressBar.value = false
                }
            }
        }
    }

    fun fetchDepartmentInfo(departmentId: String) {
        // Before the first result this does nothing and no UI data is emitted.
        if (!areLinkedDepartmentsInitialized) return

        // Only top-level divisions are searched, because linkedDepartments holds just the parents
        // returned by getLinkedDepartments.
        linkedDepartments?.find { it.id == departmentId }?.let { department ->
            _onSetUpCategoriesUi.value = departmentCategoryUiMapper.toCategoriesUiData(department)
        }
    }

    // Builds a three-level tree: divisions, their direct children, and the remaining grandchildren.
    internal fun getLinkedDepartments(departmentList: List<DepartmentModel>): List<DepartmentModel> {
        // The type comparison is exact and case-sensitive, so only "division" becomes a root.
        val (parents, nonParents) = departmentList.partition { it.type == "division" }

        // A node counts as a child if any of its parent ids names a division; every other node, at
        // any depth, lands in grandChildren.
        val (children, grandChildren) = nonParents.partition { child ->
            parents.any { parent -> child.parentCategoryIds.contains(parent.id) }
        }

        linkParentAndChild(parents, children)
        linkParentAndChild(children, grandChildren)

        return parents
    }

    /**
     * Each node is linked only under the first entry of parentCategoryIds that names one of the
     * given parents. For example, a node with ids ["c9", "d1"] is partitioned as a child of
     * division d1 and is linked under d1 here, because "c9" is not a parent.
     */
    private fun linkParentAndChild(parents: List<DepartmentModel>, children: List<DepartmentModel>) {
        children.forEach { child ->
            val parent = child.parentCategoryIds.firstNotNullOfOrNull { parentId ->
                parents.find { it.id == parentId }
            } ?: return@forEach

            // The children list is created on first use and mutated on the parent object itself.
            if (parent.children == null) {
                parent.children = mutableListOf()
            }

            (parent.children as? MutableList<DepartmentModel>)?.add(child)
        }
    }

    // Returns the root parent name first and the department name second.
    fun resolveDepartmentCategoryNames(id: String): Pair<String, String> {
        // Works on the flat list, not the tree, so nodes of any depth can be resolved.
        val departments = flattenDepartments.value.orEmpty()
        val departmentsMap = parentCategoryFinder.convertToDepartmentsMap(departments)
        val division = departmentsMap[id]

        // When the id is not in the map, the flat list is searched instead and the root name is
        // returned as an empty string.
        return if (division == null) {
            val category = departments.find { it.id == id }
            "" to category?.name.orEmpty()
        } else {
            // If no root is found, the first element becomes an empty string.
            parentCategoryFinder.lookUpParentRoot(
                division.id,
                departmentsMap
            )?.name.orEmpty() to division.name
        }
    }

    fun getCustomUrlForDepartment(id: String): String {
        val departments = flattenDepartments.value.orEmpty()

        // Returns an empty string when the list is not loaded, the id is unknown or customUrl is
        // null.
        return parentCategoryFinder.convertToDepartmentsMap(departments)[id]?.customUrl.orEmpty()
    }

    fun areCategoriesAvailable(id: String): Boolean {
        if (!areLinkedDepartmentsInitialized) return false

        // Returns false before initialization, for ids that are not top-level divisions, and for
        // divisions without subCategoryIds.
        return linkedDepartments?.find { it.id == id }?.let { department ->
            department.subCategoryIds.isNotEmpty()
        } ?: false
    }

    fun getAvailableCategories(): List<Division> = when {
        areLinkedDepartmentsInitialized -> {
            val linkedDepartments = linkedDepartments.orEmpty()

            // For example, AMS [{id null, "Sale"}, {id "d1"}, {id "d2"}] with a tree holding only
            // d1 keeps "Sale" and d1. Before initialization the AMS list is returned unfiltered.
            linkedDepartmentsFromAMS.value?.filter { department ->
                department.id.isNullOrEmpty() || linkedDepartments.any { it.id == department.id }
            }.orEmpty()
        }
        else -> linkedDepartmentsFromAMS.value.orEmpty()
    }

    private val areLinkedDepartmentsInitialized: Boolean get() = linkedDepartments != null

    fun areLinkedDepartmentsEmpty(): Boolean {
        return when {
            // Returns true both before the first result and after a failure.
            areLinkedDepartmentsInitialized -> linkedDepartments.orEmpty().isEmpty()
            else -> true
        }
    }

    fun showSwwScreen() {
        // Unlike the failure path in fetchDepartments, this retry refetches with the spinner
        // shown.
        postError(Error.Unknown("Linked department empty")) {
            fetchDepartments(true)
        }
    }

    private fun getDateFilterOrEmpty(): String = xApiDateFilterUseCase.getXapiDateFilterOrEmpty()

    fun updateLastSelectedParent(parentPos: Int): Int {
        return departmentCategoryUiMapper.updateLastSelectedParent(parentPos)
    }
    fun trackSlowInternetConnectionEvent(source: String, state: String) {
        val event = NewRelicCustomEvent.MobileNetworkInfo(source, state)
        newRelicClient.trackCustomEvent(event)
    }

    fun areDepartmentsFromAMSEmpty(): Boolean {
        return _linkedDepartmentsFromAMS.value.isNullOrEmpty()
    }

    fun isProgressBarVisible(): Boolean {
        return _showProgressBar.value ?: false
    }

    fun getDepartmentByName(name: String): Division? {
        // The match is case-insensitive over the filtered categories, and the first hit wins.
        return getAvailableCategories().find { it.name.equals(name, ignoreCase = true) }
    }

    fun getDepartmentById(id: String): Division? {
        return getAvailableCategories().find { it.id.equals(id, ignoreCase = true) }
    }

    fun fetchAmsDivisionsFromLocal() {
        // The local read goes through setDepartments, so the progress flag ends false.
        setDepartments(amsDivisionUseCase.getAmsDivisions())
    }

    fun setNavType(value: String) {
        navType = value
    }

    fun getNavType(): String {
        return navType
    }

    // Query parameters for the departments request: preview date, dropship flag and brand-specific name filtering.
    private fun setQueryParams(): Map<String, String> {
        val queryParams = mutableMapOf<String, String>()
        val date = getDateFilterOrEmpty()

        // previewDate is omitted entirely when no date filter is set.
        if (date.isNotEmpty()) {
            queryParams["previewDate"] = date
        }
        if (productListFeatureFlagHelper.isDropshipProductsEnabled()) {
            queryParams["dropship"] = "true"
        }
        // filterName is "true" only for BananaRepublic and "false" for every other brand.
        if (BrandManager.INSTANCE.currentBrand != Brand.BananaRepublic) {
            queryParams["filterName"] = "false"
        } else queryParams["filterName"] = "true"

        return queryParams
    }

}
