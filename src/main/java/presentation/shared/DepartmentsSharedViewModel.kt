/*
 * Fetches departments and trending search terms once at construction and publishes them through
 * LiveData. It also links the flat department list into a division, department and subcategory
 * tree whose top level is kept in linkedDepartments. Lookups such as hasSubCategories,
 * selectDepartment and getFilteredDivisions use that tree only after the first fetch result has
 * set it. Before then they return false, do nothing, or fall back to the unfiltered divisions.
 * Divisions arrive separately through loadDivisions or setDivisions, which also drive the loading
 * flag. Fetch failures go to the shared error handler with a retry that fetches again.
 */
package presentation.shared

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import monitoring.AnalyticsTrackerImpl
import app.analytics.events.NewRelicEvent
import app.browse.departments.DepartmentMapper
import app.browse.departments.DepartmentsUseCase
import app.error.ErrorTrigger
import app.error.ErrorTriggerViewModel
import app.ext.combine
import app.ui.common.SingleLiveEvent
import app.result.AuthError
import app.result.Failure
import app.result.Success
import app.shop.FeaturedDivisionStore
import app.signing.AmsUrlSigner
import com.valvirex.velmedex.domain.home.browse.shop.departments.model.DepartmentModel
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Division
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.model.CategoriesUiData
import departments.category.CategoryUiMapper
import kotlinx.coroutines.launch

@Suppress("TooManyFunctions")
class DepartmentsSharedViewModel(
        private val departmentsUseCase: DepartmentsUseCase,
        private val departmentCategoryUiMapper: CategoryUiMapper,
        private val xApiDateFilterUseCase: AmsUrlSigner,
        private val parentCategoryFinder: DepartmentMapper = DepartmentMapper(),
        private val newRelicClient: AnalyticsTrackerImpl,
        private val amsDivisionUseCase: FeaturedDivisionStore,
) : ViewModel(), ErrorTrigger {

    private val errorHandler = ErrorTriggerViewModel()

    override val errorEvents get() = errorHandler.errorEvents

    /**
     * Holds only the top-level "division" entries, with children attached, and stays uninitialized
     * until the first fetch emission, so every reader checks hasLinkedDepartments first; a failure
     * sets it to an empty list.
     */
    private lateinit var linkedDepartments: List<DepartmentModel>

    var selectedPosition = 0

    private val _departmentsLiveData = MutableLiveData<List<DepartmentModel>>()
    val departmentsLiveData: LiveData<List<DepartmentModel>> get() = _departmentsLiveData

    private val topSearchTermsLiveData = MutableLiveData<List<String>>()
    val topSearchTerms: LiveData<List<String>> = topSearchTermsLiveData

    private val _divisionsLiveData = MutableLiveData<List<Division>>()
    val divisionsLiveData: LiveData<List<Division>> get() = _divisionsLiveData

    /**
     * The getter calls combine afresh on each read; the departments value is ignored and only
     * triggers re-emission, and a null division list becomes empty.
     */
    val divisionsWithDepartments
        get() = combine(divisionsLiveData, departmentsLiveData) { featuredDivision, _ ->
            featuredDivision ?: emptyList()
        }

    private val loadingLiveData = MutableLiveData<Boolean>()

    private val categoriesEvent = SingleLiveEvent<CategoriesUiData>()

    val categoriesUiData: LiveData<CategoriesUiData> get() = categoriesEvent

    val loadingState: LiveData<Boolean> get() = loadingLiveData

    init {
        fetchDepartments()
    }

    private fun hasLinkedDepartments() = ::linkedDepartments.isInitialized

    /**
     * Only the retry from showEmptyLinkedDepartmentError passes true; the init fetch and failure
     * retries leave the loading flag untouched.
     */
    private fun fetchDepartments(showLoading: Boolean = false) {
        if (showLoading) {
            loadingLiveData.value = true
        }

        viewModelScope.launch {
            departmentsUseCase.fetchDepartmentsAndTrending(getXApiDateFilter()).collect { result ->
                when (result) {
                    is Success -> {
                        // postValue dispatches later on the main thread while the search terms are
                        // set at once, so observers may see the terms before the departments.
                        _departmentsLiveData.postValue(result.data.departments)
                        topSearchTermsLiveData.value = result.data.topSearchTerms
                        // The tree is built by mutating the children of the same models just
                        // posted, so observers' list items gain children too.
                        linkedDepartments = buildDepartmentTree(result.data.departments)
                    }

                    is Failure -> {
                        // Each retry launches a new collection in viewModelScope.
                        handleError(result.reason) { fetchDepartments(false) }
                        topSearchTermsLiveData.value = emptyList()
                        linkedDepartments = emptyList()
                    }
                }
                if (showLoading) loadingLiveData.value = false
            }
        }
    }

    private fun getXApiDateFilter() = xApiDateFilterUseCase.getDate()

    private fun buildDepartmentTree(
            departmentList: List<DepartmentModel>,
    ): List<DepartmentModel> {
        // Example: division D1, department A with parents [D1], subcategory S with parents [A]
        // gives divisions [D1], departments [A], subCategories [S]; A goes under D1 and S under A.
        // Any non-division without a division parent lands in subCategories.
        val (divisions, others) =
                departmentList.partition { model -> model.type == "division" }

        val (departments, subCategories) =
                others.partition { model ->
                    divisions.any { model.parentCategoryIds.contains(it.id) }
                }

        attachChildren(divisions, departments)
        attachChildren(departments, subCategories)

        return divisions
    }

    /**
     * Only the first parent id is used: a child with parents [X, D1], where X is not among
     * parents, is partitioned as a department but attached nowhere.
     */
    private fun attachChildren(parents: List<DepartmentModel>, children: List<DepartmentModel>) {
        children.forEach { child ->

            val parentId =
                    child.parentCategoryIds.firstOrNull()
            if (parentId != null) {
                val parentDepartment = parents.firstOrNull { it.id == parentId }

                parentDepartment?.let {
                    if(it.children==null) {
                        it.children = mutableListOf()
                    }
                    it.children?.add(child)
                }
            }
        }
    }

    /**
     * Searches only top-level divisions and reads their subCategoryIds field, not the attached
     * children.
     */
    fun hasSubCategories(id: String): Boolean {
        return if (hasLinkedDepartments()) {
            val model = linkedDepartments.firstOrNull { it.id == id }
            return (model != null) && model.subCategoryIds.isNotEmpty()
        } else {
            false
        }
    }

    fun isDivisionsEmpty() = _divisionsLiveData.value?.isEmpty() ?: true

    fun isLinkedDepartmentsEmpty(): Boolean {
        return if (hasLinkedDepartments()) {
            linkedDepartments.isEmpty()
        } else {
            true
        }
    }

    fun loadDivisions() {
        setDivisions(amsDivisionUseCase.getAmsDivisions())
    }

    /**
     * Only ids of top-level divisions match; an unknown id emits no categories.
     */
    fun selectDepartment(departmentId: String) {
        if (hasLinkedDepartments()) {
            val selectedDepartment = linkedDepartments.firstOrNull { it.id == departmentId }

            selectedDepartment?.let { department ->
                categoriesEvent.value = departmentCategoryUiMapper.buildCategories(department)
            }
        }
    }

    /**
     * Keeps divisions with a null or empty id or one matching a linked division, e.g. ids ["",
     * "D1", "D9"] with linked [D1] give ["", "D1"].
     */
    fun getFilteredDivisions() = if (hasLinkedDepartments()) {
        _divisionsLiveData.value?.filter { featureDivision ->
            featureDivision.id.isNullOrEmpty() || linkedDepartments.any { featureDivision.id == it.id }
        }
    } else {
        divisionsLiveData.value
    } ?: emptyList()

    fun findDivisionById(id: String): Division? {
        return getFilteredDivisions().firstOrNull { division ->
            id.equals(division.id, ignoreCase = true)
        }
    }

    fun findDivisionByName(name: String): Division? {
        return getFilteredDivisions().firstOrNull { division ->
            name.equals(division.name, ignoreCase = true)
        }
    }

    /**
     * Returns parent name to department name. An id absent from the map falls back to a linear
     * search with an empty parent name, and to two empty strings if nothing matches.
     */
    fun getDepartmentNames(id: String): Pair<String, String> {
        val allDepartments = departmentsLiveData.value ?: emptyList()
        val departmentMap = parentCategoryFinder.toDepartmentMap(allDepartments)
        val department = departmentMap[id]

        return if (department == null) {
            val departmentName = allDepartments.firstOrNull { id == it.id }?.name ?: ""
            "" to departmentName
        } else {
            val parent = parentCategoryFinder.findDepartmentById(
                    department.id, departmentMap
            )
            (parent?.name ?: "") to department.name
        }
    }

    /**
     * Observers see loading true and then false; the flag always ends false after the divisions
     * are set.
     */
    fun setDivisions(departmentList: List<Division>) {
        val isLoading = loadingLiveData.value
        if (isLoading == null || !isLoading) {
            loadingLiveData.value = true
        }

        _divisionsLiveData.value = departmentList
        loadingLiveData.value = false
    }

    /**
     * Only setDivisions or a showLoading fetch clears this flag again.
     */
    fun ensureLoadingIfEmpty() {
        if (_divisionsLiveData.value.isNullOrEmpty()) {
            loadingLiveData.value = true
        }
    }

    fun showEmptyLinkedDepartmentError() {
        handleError(AuthError.Unknown("Linked department empty")) {
            fetchDepartments(true)
        }
    }

    fun trackEvent(source: String, state: String) {
        newRelicClient.track(NewRelicEvent.Custom(source, state))
    }

    fun getParentCategoryPosition(parentPos: Int) =
            departmentCategoryUiMapper.selectPosition(parentPos)

    fun handleError(error: AuthError, retryAction: () -> Unit) {
        errorHandler.postError(error, retryAction)
    }

}
