package featured4

import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.domain.ams.model.AmsPagesResponse
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.FeaturedModel

/**
 * Not a suspend interface; each call returns its outcome, including AuthError, as a Result2 value.
 */
interface FeaturedDataSource {
    fun getFeaturedContent(filter: String, version: String): Result2<FeaturedModel, AuthError>
    fun getContent(filter: String, customerModuleId: String): Result2<AmsPagesResponse, AuthError>
}
