/*
 * Exposes two Obreza lookups, one keyed by style id and one by album id, that forward to
 * ObrezaProductRepository. Both wrap the returned flow the same way: catchWithUnknownError, then
 * conflate, then flowOn the injected dispatcher, which defaults to Dispatchers.IO.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.usecase

import com.valvirex.velmedex.domain.utils.catchWithUnknownError
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.ObrezaProductModel
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.repository.ObrezaProductRepository
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn

class ObrezaProductUseCase(
    private val obrezaProductRepository: ObrezaProductRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * Because the catch and conflate steps come before flowOn, the repository call and both steps
     * run on the dispatcher. A slow collector sees only the latest result.
     */
    fun getObrezaProducts(styleId: String): Flow<Result<ObrezaProductModel, Error>> {
        return obrezaProductRepository.getObrezaProducts(styleId)
            .catchWithUnknownError()
            .conflate()
            .flowOn(dispatcher)
    }
    fun getObrezaAlbums(albumId: String):Flow<Result<ObrezaProductModel, Error>> {
        return obrezaProductRepository.getObrezaAlbum(albumId)
            .catchWithUnknownError()
            .conflate()
            .flowOn(dispatcher)
    }

}
