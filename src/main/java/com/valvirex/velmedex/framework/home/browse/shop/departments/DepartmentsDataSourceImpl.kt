/*
 * Fetches the department category tree through the Retrofit service, attaching request headers
 * chosen at call time. Every call sets the browse API version header, and it also sets the
 * navigation CMS header when the Amplience feature flag is on. The blocking call result is then
 * wrapped in a Result by the inherited makeCall.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments

import com.valvirex.velmedex.data.home.browse.shop.deparments.DepartmentsDataSource
import com.valvirex.velmedex.data.home.browse.shop.deparments.model.CategoriesResponse
import com.valvirex.velmedex.domain.home.browse.shop.featured.flags.CmsServiceFeatureFlagsHelper
import com.valvirex.velmedex.framework.shared.ErrorHandlerDataSource
import com.valvirex.common.utils.domain.Error
import app.result.Result

class DepartmentsDataSourceImpl(
    private val departmentsService: DepartmentsService,
    private val cmsServiceFeatureFlagsHelper: CmsServiceFeatureFlagsHelper
) : ErrorHandlerDataSource(), DepartmentsDataSource {

    override fun getDepartments(queryParams: Map<String, String>): Result<CategoriesResponse, Error> {
        val headers: MutableMap<String, String> = HashMap()
        headers[X_API_BROWSE_VERSION] = X_API_BROWSE_VERSION_VALUE
        if (cmsServiceFeatureFlagsHelper.isAmplienceServiceEnabled) {
            headers[AMPLIENCE_HEADER_KEY] = AMPLIENCE_HEADER_VALUE
        }
        // The headers map passed into the request belongs to this call only.
        return makeCall(departmentsService.getDepartments(queryParams, headers))
    }

}

private const val X_API_BROWSE_VERSION = "x-api-browse-version"
private const val AMPLIENCE_HEADER_KEY = "x-api-navigation-cms"
private const val AMPLIENCE_HEADER_VALUE = "PMCS"
private const val X_API_BROWSE_VERSION_VALUE = "v2"
