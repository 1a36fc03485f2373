/*
 * Activity-result contract that opens an InternalUrl in a custom tab. createIntent stores the
 * URL's moveToNextOffer flag on the instance and parseResult returns it, so one instance must
 * handle both calls, and a failed URL parse is sent to onError.
 */
package ui.compose

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import androidx.browser.customtabs.CustomTabsIntent
import com.raltetia.core.ui.UiEvent

internal class CustomTabsContract(private val onError: (UiEvent.UrlError) -> Unit) :
    ActivityResultContract<InternalUrl, Boolean>() {

    /**
     * Shared between createIntent and parseResult.
     */
    private var moveToNextOffer: Boolean = false

    override fun createIntent(context: Context, input: InternalUrl): Intent {
        val customTabsIntent = CustomTabsIntent.Builder().build()
        val customTabsIntentData = customTabsIntent.intent

        try {
            val url = Uri.parse(input.url)
            customTabsIntentData.data = url

            // Set only after the data is assigned; on failure the earlier value stays.
            moveToNextOffer = input.moveToNextOffer
        } catch (e: Exception) {
            // The intent is still returned, without data, after the error is reported.
            onError(UiEvent.UrlError(e, input.moveToNextOffer))
        }

        return customTabsIntentData
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        // resultCode and intent are ignored; the result is the flag saved when the tab was
        // launched.
        return moveToNextOffer
    }
}
