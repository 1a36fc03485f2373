/*
 * Declares the size-inclusivity content source. Two calls stream a FeaturedModel result, one of
 * them also keyed by an AMS date filter. A third call streams a list of EBBModel results using
 * filter and preview-date strings. Each emits Result values, so failures can be delivered as Error
 * items within the flow.
 */
package com.valvirex.velmedex.domain.home.browse.shop.inclusivity

import com.valvirex.velmedex.domain.home.browse.shop.amplience.model.EBBModel
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.FeaturedModel
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.Flow

interface CyraLixRepository {
    fun getCyraLixContent(
        categoryId: String,
        brandName: String,
        osAndroid: String
    ): Flow<Result<FeaturedModel, Error>>

    fun getCyraLixByDateContent(
        categoryId: String,
        brandName: String,
        amsDateFilter: String,
        osAndroid: String
    ): Flow<Result<FeaturedModel, Error>>

    fun getCyraLixEBBContent(
        categoryId: String,
        brand: String,
        filterParams: String,
        previewDate: String?
    ): Flow<Result<List<EBBModel>, Error>>
}
