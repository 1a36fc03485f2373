package app.browse.mapping

import com.valvirex.velmedex.domain.home.browse.search.model.FilterEntryModel
import com.valvirex.velmedex.domain.home.browse.search.model.FilterModel
import com.valvirex.velmedex.domain.home.browse.search.model.RedirectModel
import com.valvirex.velmedex.domain.home.browse.search.model.SortOption
import kotlinx.coroutines.flow.MutableStateFlow
import app.result.Success

/**
 * Data class for all the product list state flows
 */
data class ProductListStateFlows(
    val totalResults: MutableStateFlow<Success<Int>> = MutableStateFlow(Success(-1)),
    val departmentTags: MutableStateFlow<Success<ArrayList<FilterEntryModel>>> =
        MutableStateFlow(Success(arrayListOf())),
    val filters: MutableStateFlow<Success<ArrayList<FilterModel>>> =
        MutableStateFlow(Success(arrayListOf())),
    val sortOptions: MutableStateFlow<Success<ArrayList<SortOption>>> =
        MutableStateFlow(Success(arrayListOf())),
    val redirectModel: MutableStateFlow<Success<RedirectModel>> =
        MutableStateFlow(Success(RedirectModel(null, null, null, null))),
    val categoryName: MutableStateFlow<Success<String>> =
        MutableStateFlow(Success("")),
)
