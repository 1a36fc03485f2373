/*
 * Fetches size-inclusivity content from a data source and delivers it as single-value flows of
 * domain results. Two of the calls map a successful featured response into a domain featured model
 * through the mapper and pass failures through unchanged. The EBB call emits the data source's
 * result without mapping. Each flow is cold, so the data source is queried only when a collector
 * starts, and again on every new collection.
 */
package com.valvirex.velmedex.data.home.browse.shop.cyralix

import com.valvirex.velmedex.data.home.browse.shop.featured.mapper.FeaturedDataModelMapper
import com.valvirex.velmedex.domain.home.browse.shop.amplience.model.EBBModel
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.FeaturedModel
import com.valvirex.velmedex.domain.home.browse.shop.inclusivity.CyraLixRepository
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import app.result.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CyraLixRepositoryImpl(
    private val dataSource: CyraLixDataSource,
    private val featuredDataModelMapper: FeaturedDataModelMapper,
) : CyraLixRepository {

    override fun getCyraLixContent(
        categoryId: String,
        brandName: String,
        osAndroid: String,
    ): Flow<Result<FeaturedModel, Error>> {
        return flow {
            // The when covers both Success and Failure, so every response yields exactly one
            // emission, and only a success value goes through the mapper.
            val featuredModel = when (
                val response =
                    dataSource.getCyraLixContent(brandName, categoryId, osAndroid)
            ) {
                is Success -> Success(
                    featuredDataModelMapper.mapFeaturedResponseToDomain(response.value)
                )
                is Failure -> response
            }
            // Exceptions thrown by the data source or the mapper are not caught here, so they
            // reach the collector rather than becoming a Failure.
            emit(featuredModel)
        }
    }

    override fun getCyraLixByDateContent(
        categoryId: String,
        brandName: String,
        amsDateFilter: String,
        osAndroid: String,
    ): Flow<Result<FeaturedModel, Error>> {
        return flow {
            // This mirrors the undated call, with the date filter also forwarded to the data
            // source.
            val featuredModel = when (
                val response =
                    dataSource.getCyraLixByDateContent(brandName, categoryId, amsDateFilter, osAndroid)
            ) {
                is Success -> Success(
                    featuredDataModelMapper.mapFeaturedResponseToDomain(response.value)
                )
                is Failure -> response
            }
            emit(featuredModel)
        }
    }

    override fun getCyraLixEBBContent(
        categoryId: String,
        brand: String,
        filterParams: String,
        previewDate: String?
    ): Flow<Result<List<EBBModel>, Error>> {
        return flow {
            // A null previewDate is forwarded as is, and the result is emitted without passing
            // through the mapper.
            val amsModel = dataSource.getCyraLixEBBContent(categoryId, brand, filterParams, previewDate)
            emit(amsModel)
        }
    }

}
