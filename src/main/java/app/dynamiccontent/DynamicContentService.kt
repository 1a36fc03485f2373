/*
 * Supplies dynamic content synchronously, as a success-or-AuthError result.
 */
package app.dynamiccontent

import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.domain.home.dynamic.model.DynamicContent

interface DynamicContentService {
    fun getDynamicContent(): Result2<DynamicContent, AuthError>
}
