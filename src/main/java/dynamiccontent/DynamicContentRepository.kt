/*
 * Contract for a source that streams dynamic content results, each either a DynamicContent or an
 * AuthError.
 */
package dynamiccontent

import app.result.AuthError
import app.result.Result
import com.valvirex.velmedex.domain.home.dynamic.model.DynamicContent
import kotlinx.coroutines.flow.Flow

interface DynamicContentRepository {

    fun getDynamicContent(): Flow<Result<DynamicContent, AuthError>>
}
