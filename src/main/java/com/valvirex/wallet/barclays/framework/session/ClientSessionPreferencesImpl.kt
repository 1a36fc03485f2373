/*
 * Keeps the client auth token, session id and brand marker as unencrypted strings in a private
 * SharedPreferences file, through property accessors backed by StringPreferences get and put. An
 * unset key reads as an empty string, never null. isGap derives the brand from the stored marker.
 */
package com.valvirex.wallet.barclays.framework.session

import android.content.Context
import android.content.SharedPreferences
import com.valvirex.wallet.barclays.data.preferences.StringPreferences
import com.valvirex.wallet.barclays.data.session.ClientSessionPreferences
import java.lang.ref.WeakReference

private const val CLIENT_AUTH_TOKEN_KEY = "CLIENT_AUTH_TOKEN_KEY"
private const val SESSION_ID_KEY = "SESSION_ID"
private const val BRAND_MARKER_KEY = "BRAND_MARKER"

private const val PREFERENCE_NAME = "BARCLAYS_CLIENT_SESSION_PREFS"

class ClientSessionPreferencesImpl(
    context: Context,
) : ClientSessionPreferences,
    StringPreferences {
    override var preferences: SharedPreferences? = null
    private val contextRef = WeakReference(context)

    init {
        // The context is held weakly and read only once, here; if it is already gone, preferences
        // stays null.
        preferences = contextRef.get()?.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
    }

    override var clientAuthToken: String
        get() = get(CLIENT_AUTH_TOKEN_KEY) ?: ""
        set(clientAuthToken) = this.put(
            key = CLIENT_AUTH_TOKEN_KEY,
            value = clientAuthToken,
        )

    override var clientSessionId: String
        get() = get(SESSION_ID_KEY) ?: ""
        set(id) = this.put(
            key = SESSION_ID_KEY,
            value = id,
        )
    override var brandMarker: String
        get() = get(BRAND_MARKER_KEY) ?: ""
        set(brandMaker) = this.put(
            key = BRAND_MARKER_KEY,
            value = brandMaker,
        )

    override val isGap: Boolean
        // The check is case-sensitive: "GP123" gives true, while "gp123" and an unset marker ("")
        // give false.
        get() = brandMarker.startsWith("GP")
}
