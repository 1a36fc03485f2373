/*
 * Holds process-wide kill-switch state in a companion object: a nullable user message, an
 * observable upgrade-required flag, and a lazily created single instance.
 */
package com.valvirex.velmedex.presentation.home.shared

import androidx.lifecycle.MutableLiveData

class KillSwitchST private constructor() {
    companion object {
        var userMessage: String? = ""
        val isUpgradeRequired = MutableLiveData<Boolean>()
        val INSTANCE: KillSwitchST by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { KillSwitchST() }
    }
}
