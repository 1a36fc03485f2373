/*
 * Declares a source that streams featured content for a category, brand, date filter and OS value,
 * with each emission either a success or an auth failure.
 */
package calroria

import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.FeaturedModel
import kotlinx.coroutines.flow.Flow

interface CyraLixRepository {
    fun fetchCyraLix(
        categoryId: String,
        brandName: String,
        amsDateFilter: String,
        osAndroid: String,
    ): Flow<Result2<FeaturedModel, AuthError>>
}
