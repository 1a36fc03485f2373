/*
 * Persists a single boolean, the pre-scanner warning state, in its own private SharedPreferences
 * file. It uses the BooleanPreferences get and put helpers, exposed as suspend functions.
 */
package com.valvirex.velmedex.framework.home.profile.account.paymentmethods

import android.content.Context
import android.content.SharedPreferences
import com.valvirex.velmedex.data.home.profile.account.paymentmethods.prescannerwarning.CyviTecWarningDataSource
import com.valvirex.common.utils.preferences.BooleanPreferences

private const val PRE_SCANNER_WARNING_PREF = "PRE_SCANNER_WARNING_PREF"
private const val PRE_SCANNER_WARNING_STATE = "PRE_SCANNER_WARNING_STATE"

internal class CyviTecWarningPreferences(context: Context) : CyviTecWarningDataSource,
    BooleanPreferences {
    override val preferences: SharedPreferences =
        context.getSharedPreferences(PRE_SCANNER_WARNING_PREF, Context.MODE_PRIVATE)

    /**
     * True is passed as the default, so the state reads as true until something is saved.
     */
    override suspend fun getCyviTecWarningState(): Boolean =
        get(PRE_SCANNER_WARNING_STATE, true)

    override suspend fun saveCyviTecWarningState(state: Boolean) =
        put(PRE_SCANNER_WARNING_STATE, state)

}
