/*
 * Provides static entry points that build a checkout activity intent and read the checkout result
 * and URL back from intents, handing the intent work to helpers in n8. A configuration kept in an
 * observable property is passed on whenever it changes, and getLocale falls back to n8.i_2 when
 * none is set.
 */
package app.afterpay

import android.content.Context
import android.content.Intent
import com.afterpay.android.internal.Configuration
import com.afterpay.android.view.AfterpayCheckoutActivity
import java.util.Locale
import kotlin.properties.Delegates

object AfterpaySdk {

    /**
     * The observer compares old and new values, so assigning an equal configuration does not
     * trigger the call below.
     */
    internal var configuration: Configuration? by Delegates.observable(null) { _, oldValue, newValue ->
        if (newValue != oldValue) {
            n8.f_2.a.a(newValue)
        }
    }

    @JvmStatic
    fun createCheckoutIntent(
        context: Context,
        checkoutUrl: String
    ): Intent {
        return n8.h_2.f(
            Intent(context, AfterpayCheckoutActivity::class.java),
            checkoutUrl
        )
    }

    @JvmStatic
    fun getCheckoutResult(intent: Intent): CheckoutFailureReason? {
        return n8.h_2.a(intent)
    }

    @JvmStatic
    fun getCheckoutUrl(intent: Intent): String? {
        return n8.h_2.d(intent)
    }

    fun createConfiguration(): n8.c_2 {
        return n8.c_2.Companion.a(getLocale())
    }

    fun getCheckoutHandler(): AlignmentModel? {
        return null
    }

    fun getLocale(): Locale {
        return configuration?.b() ?: n8.i_2.a.e()
    }
}
