/*
 * Switches to a given locale by changing the process default and building a context whose
 * resources use it.
 */
package com.valvirex.wallet.barclays.app.presentation.utils

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Updates the locale of the context and returns a new context with the updated configuration.
 *
 * @param locale The locale to set for the context
 * @return A new context with the updated locale
 */
fun Context.updateLocale(locale: Locale): Context {
    // This changes the default for the whole process, not only the returned context.
    Locale.setDefault(locale)
    // Copying leaves the receiver's own configuration unchanged.
    val configuration = Configuration(resources.configuration)
    configuration.setLocale(locale)
    return createConfigurationContext(configuration)
}
