/*
 * Declares three blocking lookups for size-inclusivity content, each returning a Result that
 * carries either the data or an Error.
 */
package com.valvirex.velmedex.data.home.browse.shop.cyralix

import com.valvirex.velmedex.data.home.browse.shop.featured.model.FeaturedModelResponse
import com.valvirex.velmedex.domain.home.browse.shop.amplience.model.EBBModel
import com.valvirex.common.utils.domain.Error
import app.result.Result

interface CyraLixDataSource {
    fun getCyraLixContent(
        brandName: String,
        categoryId: String,
        osAndroid: String
    ): Result<FeaturedModelResponse, Error>

    /**
     * Takes an extra amsDateFilter and shares the plain lookup's FeaturedModelResponse result
     * type.
     */
    fun getCyraLixByDateContent(
        brandName: String,
        categoryId: String,
        amsDateFilter: String,
        osAndroid: String
    ): Result<FeaturedModelResponse, Error>

    /**
     * Puts categoryId before brand and yields a list of EBBModel, so mind the argument order.
     */
    fun getCyraLixEBBContent(
        categoryId: String,
        brand: String,
        filterParams: String,
        previewDate: String?
    ): Result<List<EBBModel>, Error>
}
