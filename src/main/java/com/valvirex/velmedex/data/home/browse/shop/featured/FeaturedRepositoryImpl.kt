/*
 * Turns featured-content calls on a FeaturedDataSource into Flows. Each Flow emits exactly one
 * Result, and the data-source call runs when that Flow is collected. The two featured-content
 * methods pass successful payloads through FeaturedDataModelMapper to get a FeaturedModel. The
 * Amplience, ISM, PDP, AMS, legal-text and key-value methods forward the data source's Result
 * unchanged.
 */
package com.valvirex.velmedex.data.home.browse.shop.featured

import com.valvirex.velmedex.data.home.browse.shop.featured.mapper.FeaturedDataModelMapper
import com.valvirex.velmedex.domain.ams.model.AmsPagesResponse
import com.valvirex.velmedex.domain.home.browse.shop.amplience.model.AmplienceResponse
import com.valvirex.velmedex.domain.home.browse.shop.amplience.model.ISM
import com.valvirex.velmedex.domain.home.browse.shop.amplience.model.PDPModel
import com.valvirex.velmedex.domain.home.browse.shop.featured.FeaturedRepository
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.FeaturedModel
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Promotion
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import app.result.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FeaturedRepositoryImpl(
    private val featuredDataSource: FeaturedDataSource,
    private val featuredDataModelMapper: FeaturedDataModelMapper,
) : FeaturedRepository {

    /**
     * Destructures the data source's result into the body Result and a headers map, then maps only
     * the success branch.
     */
    override fun getFeaturedContent(
        filter: String,
        version: String
    ): Flow<Pair<Result<FeaturedModel, Error>, Map<String, List<String>>>> {
        // The flow builder is cold, so every new collector repeats the data-source request and the
        // mapping.
        return flow {
            featuredDataSource.getFeaturedContent(
                filter,
                version
            ).also { (result, headers) ->
                val domainResult = when (result) {
                    is Success -> Success(
                        featuredDataModelMapper.mapFeaturedResponseToDomain(
                            result.value
                        )
                    )
                    is Failure -> result
                }

                // Headers are emitted unchanged next to the Result whether it succeeded or failed,
                // so collectors can read them even on Failure.
                emit(Pair(domainResult, headers))
            }
        }
    }

    /**
     * Works like getFeaturedContent except that the data source returns no headers, so only the
     * mapped Result is emitted.
     */
    override fun getFeaturedByDateContent(
        filter: String, version: String
    ): Flow<Result<FeaturedModel, Error>> {
        return flow {
            featuredDataSource.getFeaturedByDateContent(filter, version).also { result ->
                val domainResult = when (result) {
                    is Success -> Success(
                        featuredDataModelMapper.mapFeaturedResponseToDomain(
                            result.value
                        )
                    )
                    is Failure -> result
                }
                emit(domainResult)
            }
        }
    }

    override fun getFeaturedContentAmplience(
        filter: String,
        version: String,
        brand: String,
        previewDate: String?
    ): Flow<Result<AmplienceResponse, Error>> {
        // The data source already returns the domain AmplienceResponse, so no mapper is involved
        // here or in the methods below.
        return flow {
            emit(
                featuredDataSource.getFeaturedContentAmplience(
                    filter,
                    version,
                    brand,
                    previewDate
                )
            )
        }
    }

    override fun getISMContent(
        filter: String,
        version: String,
        brand: String,
        previewDate: String?
    ): Flow<Result<ISM, Error>> {
        return flow {
            emit(featuredDataSource.getISMContent(filter, version, brand, previewDate))
        }
    }

    /**
     * previewDate is nullable here and is handed to the data source as is, whether null or not.
     */
    override fun getPDPAmplienceContent(productId: String, brand: String, previewDate: String?): Flow<Result<PDPModel?, Error>> {
        return flow {
            emit(featuredDataSource.getPDPAmplienceContent(productId, brand, previewDate))
        }
    }

    override fun getContent(
        filter: String,
        customerModuleId: String
    ): Flow<Result<AmsPagesResponse, Error>> {
        return flow {
            emit(featuredDataSource.getContent(filter, customerModuleId))
        }
    }

    /**
     * Legal text comes back as a list of Promotion for the single promotionId given.
     */
    override fun getLegalText(promotionId: String): Flow<Result<List<Promotion>, Error>> {
        return flow {
            emit(featuredDataSource.getLegalText(promotionId))
        }
    }

    /**
     * Emits whatever map the data source returns for the brand, with its keys and values
     * unchanged.
     */
    override fun getKeyValuePairs(brand: String): Flow<Result<Map<String, String>, Error>> {
        return flow {
            emit(featuredDataSource.getKeyValuePairs(brand))
        }
    }
}
