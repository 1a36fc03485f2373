/*
 * Serves DynamicContentService callers by passing the unexecuted Retrofit call to the inherited
 * makeCall. The resulting Result2 of content or AuthError is returned directly, without
 * suspending.
 */
package dynamic.content

import app.dynamiccontent.DynamicContentService
import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.domain.home.dynamic.model.DynamicContent
import com.valvirex.velmedex.framework.shared.BaseApiService

class DynamicContentRepositoryImpl(
    private val dynamicContentService: DynamicContentApi,
) : BaseApiService(),
    DynamicContentService {
    override fun getDynamicContent(): Result2<DynamicContent, AuthError> =
        makeCall(dynamicContentService.getDynamicContent())
}
