/*
 * Holds a ClientSessionPreferences instance supplied at construction.
 */
package app.session3

import com.valvirex.wallet.barclays.data.session.ClientSessionPreferences

class SessionPreferencesHolder(private val clientSessionPreferences: ClientSessionPreferences)
