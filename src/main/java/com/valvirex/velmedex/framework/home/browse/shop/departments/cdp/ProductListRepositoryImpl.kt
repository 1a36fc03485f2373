/*
 * Fetches a product list from one of three backends and turns it into a ProductListModel. The
 * flow-based and paged entry points pick the backend the same way: BloomReach if its flag is set,
 * else category product search if that flag is set, else the xapi source. A Success payload goes
 * through that backend's own mapper, while a Failure is passed on unchanged. The BloomReach paths
 * escape double quotes through updateParams before building the request. The category search paths
 * pull an ignoreInventory value out of the params for the mapper, and only these two backends'
 * mappers receive ColorsLocalSource.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.cdp

import com.valvirex.velmedex.data.home.browse.search.colors.ColorsLocalSource
import com.valvirex.velmedex.domain.home.browse.search.model.ProductListModel
import com.valvirex.velmedex.framework.home.browse.categoryproductsearch.service.CategoryProductSearchDataSourceImpl
import com.valvirex.velmedex.framework.home.browse.categoryproductsearch.service.CategorySearchProductListMapper
import com.valvirex.velmedex.framework.home.browse.search.bloomreach.BloomReachProductListMapper
import com.valvirex.velmedex.framework.utils.ParamsUtil
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import app.result.Success
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

class ProductListRepositoryImpl(
    private val productListDataSourceImpl: ProductListDataSourceImpl,
    private val categoryProductSearchDataSourceImpl: CategoryProductSearchDataSourceImpl,
    private val xApiProductListMapper: XApiProductListMapper,
    private val colorsLocalSource: ColorsLocalSource,
    private val bloomReachProductListMapper: BloomReachProductListMapper,
    private val categorySearchProductListMapper: CategorySearchProductListMapper
) : ProductsRepository {
    /**
     * Returns a cold flow that emits exactly one Result, and nothing is fetched until it is
     * collected. isBloomReach is tested first, so if both flags are true the BloomReach branch
     * wins and isCategoryProductSearch is ignored. xapiDate is used only by the fallback xapi
     * branch.
     */
    override fun getProductsByParams(
        params: List<String>,
        shouldAddByRate: Boolean,
        xapiDate: String,
        isBloomReach: Boolean,
        isCategoryProductSearch: Boolean
    ): Flow<Result<ProductListModel, Error>> {
        return flow {
            when {
                isBloomReach -> {
                    // Params are quote-escaped before toBloomReachRequest sees them, so a value
                    // like "red" in quotes reaches the request as \"red\".
                    val result =
                        productListDataSourceImpl.getProductsByParamsBloomReach(
                            bloomReachProductListMapper.toBloomReachRequest(
                                updateParams(params)
                            )
                        )
                    emit(
                        when (result) {
                            is Success -> Success(
                                bloomReachProductListMapper.toProductList(
                                    result.value,
                                    colorsLocalSource,
                                    shouldAddByRate
                                )
                            )

                            is Failure -> result
                        }
                    )
                }

                isCategoryProductSearch -> {
                    // toMutableList hands the mapper a new list, so default params added by
                    // addDefaultRequestParams never appear in the caller's params.
                    val result =
                        categoryProductSearchDataSourceImpl.getCategoryProductSearchByParams(
                            categorySearchProductListMapper.addDefaultRequestParams(
                                params.toMutableList()
                            )
                        )
                    // The ignoreInventory lookup below reads the caller's original params, not the
                    // list with defaults added.
                    emit(
                        when (result) {
                            is Success -> Success(
                                categorySearchProductListMapper.toProductList(
                                    result.value,
                                    colorsLocalSource,
                                    shouldAddByRate,
                                    params.firstOrNull { i -> i.contains("ignoreInventory") }
                                        ?.let {
                                            // The first param whose text contains ignoreInventory
                                            // anywhere is passed through ParamsUtil.getParamValue;
                                            // if no param matches, the mapper receives null.
                                            ParamsUtil.getParamValue(
                                                it
                                            )
                                        }
                                )
                            )

                            is Failure -> result
                        }
                    )
                }

                else -> {
                    // The xapi branch sends the params untouched, together with xapiDate, and its
                    // mapper gets no color source.
                    val result =
                        productListDataSourceImpl.getProductsByParams(params, xapiDate)
                    emit(
                        when (result) {
                            is Success -> Success(
                                xApiProductListMapper.toProductList(
                                    result.value,
                                    shouldAddByRate
                                )
                            )

                            is Failure -> result
                        }
                    )
                }
            }
        }
    }

    /**
     * Does the same backend selection as getProductsByParams, but as a single suspend call run on
     * Dispatchers.IO. loadSize and pageNumber are forwarded unchanged to whichever data source is
     * chosen.
     */
    override suspend fun getPagedProductsByParams(
        urlParams: List<String>,
        loadSize: Int,
        pageNumber: Int,
        shouldAddByRate: Boolean,
        xapiDate: String,
        isBloomReach: Boolean,
        isCategoryProductSearch: Boolean
    ): Result<ProductListModel, Error> = withContext(Dispatchers.IO) {
        if (isBloomReach) {
            val result =
                productListDataSourceImpl.getPagedProductsByParamsBloomReach(
                    bloomReachProductListMapper.toBloomReachRequest(
                        updateParams(
                            urlParams
                        )
                    ),
                    loadSize,
                    pageNumber
                )
            // The value of this when is the result of the whole withContext block, so each
            // branch's last expression is what the caller receives.
            when (result) {
                is Success -> Success(
                    bloomReachProductListMapper.toProductList(
                        result.value,
                        colorsLocalSource,
                        shouldAddByRate
                    )
                )

                is Failure -> result
            }
        } else if (isCategoryProductSearch) {
            // Unlike the flow-based path, the paged category search passes urlParams as they are,
            // without addDefaultRequestParams.
            val result =
                categoryProductSearchDataSourceImpl.getPagedCategoryProductSearchByParams(
                    urlParams,
                    loadSize,
                    pageNumber
                )
            when (result) {
                is Success -> Success(
                    categorySearchProductListMapper.toProductList(
                        result.value,
                        colorsLocalSource,
                        shouldAddByRate,
                        urlParams.firstOrNull { it.contains("ignoreInventory") }?.let {
                            ParamsUtil.getParamValue(
                                it
                            )
                        }
                    )
                )

                is Failure -> result
            }
        } else {
            // The fallback xapi source receives xapiDate along with the paging values.
            val result =
                productListDataSourceImpl.getPagedProductsByParams(
                    urlParams,
                    loadSize,
                    pageNumber,
                    xapiDate
                )
            when (result) {
                is Success -> Success(
                    xApiProductListMapper.toProductList(
                        result.value,
                        shouldAddByRate
                    )
                )

                is Failure -> result
            }
        }
    }

    /**
     * Escapes double quotes in the URL params.
     */
    internal fun updateParams(params: List<String>): List<String> {
        // Builds a new list, so the input is never changed; order and size are kept, and an empty
        // input yields an empty list.
        val updatedParams = mutableListOf<String>()
        for (param in params) {
            // Every double quote gets a backslash in front of it. Tracing brand="x" gives
            // brand=\"x\", and a param with no quotes is copied as it is.
            updatedParams.add(param.replace("\"", "\\\""))
        }
        return updatedParams
    }
}
