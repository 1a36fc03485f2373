/*
 * Builds the UrlModel for an SSO flow by pairing the redirect URL from the SSO response with a
 * header string chosen by activity type. The context is held only through a weak reference, and
 * strings are looked up with getStringOrEmpty.
 */
package app.barclays.sso

import android.content.Context
import app.extensions.getStringOrEmpty
import app.navigation.ValidationMessageIds
import com.valvirex.wallet.barclays.app.presentation.card.summary.model.UrlModel
import com.valvirex.wallet.barclays.domain.card.payment.options.model.SsoActivityType
import com.valvirex.wallet.barclays.domain.card.payment.options.model.SsoUrlResponse
import java.lang.ref.WeakReference

class SsoUrlBuilder(context: Context) {
    /**
     * A weak reference keeps this builder from holding the context alive; lookups go through
     * getStringOrEmpty on the reference itself.
     */
    private val contextRef = WeakReference(context)

    fun buildSsoUrl(ssoResponse: SsoUrlResponse, ssoActivityType: SsoActivityType): UrlModel {
        // This when expression has no else branch, so it must cover every SsoActivityType, and a
        // new type will not compile until it is handled here.
        val headerText = when (ssoActivityType) {
            SsoActivityType.ADD_EXTERNAL_ACCOUNT -> contextRef.getStringOrEmpty(ValidationMessageIds.ADD_EXTERNAL_ACCOUNT_HEADER)
            SsoActivityType.MANAGE_EXTERNAL_ACCOUNT -> contextRef.getStringOrEmpty(
                ValidationMessageIds.MANAGE_EXTERNAL_ACCOUNT_HEADER
            )
        }
        return UrlModel(ssoResponse.data.ssoRedirectUrl, headerText)
    }
}
