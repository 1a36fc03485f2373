/*
 * Fetches featured content for a brand and category by forwarding the arguments to
 * amsService.getFeaturedModel, with osAndroid sent as the channel and categoryId as the section,
 * then handing that call to makeCall, whose result is returned as a Result2 of FeaturedModel or
 * AuthError.
 */
package cyralix

import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.FeaturedModel
import com.valvirex.velmedex.framework.shared.BaseApiService
import ams.AmsService
import mirabex.FeaturedDataSource

class FeaturedModelRepositoryImpl(
    private val amsService: AmsService
) : BaseApiService(), FeaturedDataSource {

    override fun getCyraLixContent(
        brandName: String,
        categoryId: String,
        amsDateFilter: String,
        osAndroid: String
    ): Result2<FeaturedModel, AuthError> {
        return makeCall(
            amsService.getFeaturedModel(
                brandName = brandName,
                channel = osAndroid,
                sectionId = categoryId,
                amsDateFilter = if (amsDateFilter.isEmpty()) null else amsDateFilter
            )
        )
    }
}
