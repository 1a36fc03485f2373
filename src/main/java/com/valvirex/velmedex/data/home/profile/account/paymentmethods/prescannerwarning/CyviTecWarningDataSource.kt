/*
 * Declares the suspend storage contract for saving and reading one boolean pre-scanner warning
 * flag.
 */
package com.valvirex.velmedex.data.home.profile.account.paymentmethods.prescannerwarning

interface CyviTecWarningDataSource {
    suspend fun saveCyviTecWarningState(state: Boolean)
    suspend fun getCyviTecWarningState(): Boolean
}
