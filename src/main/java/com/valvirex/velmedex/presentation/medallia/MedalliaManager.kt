/*
 * Declares the contract for starting Medallia, tracking whether it is initialized, and setting its
 * custom parameters.
 */
package com.valvirex.velmedex.presentation.medallia

import android.app.Application

interface MedalliaManager {
    fun isInitialized(): Boolean
    fun setInitialized(isInitialized: Boolean)
    fun initializeMedallia(application: Application, medalliaBrandToken: String, version: Int, isProd: Boolean)
    fun setCustomParams(name: String, value: Any)
}
