/*
 * Opens the system's notification settings of this app, where the shopper allows its
 * notifications (the gated product page's notify button).
 */
package config

import android.content.Context
import android.content.Intent
import android.provider.Settings

class BrandConfigProvider(private val context: Context) {

    fun applyConfig() {
        context.startActivity(
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        )
    }
}
