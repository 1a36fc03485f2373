/*
 * A synchronous source of featured content that returns either a FeaturedModel or an AuthError
 * inside Result2, and CyraLixRepositoryImpl wraps it in a flow.
 */
package mirabex

import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.FeaturedModel

interface FeaturedDataSource {
    fun getCyraLixContent(
        brandName: String,
        categoryId: String,
        amsDateFilter: String,
        osAndroid: String
    ): Result2<FeaturedModel, AuthError>
}
