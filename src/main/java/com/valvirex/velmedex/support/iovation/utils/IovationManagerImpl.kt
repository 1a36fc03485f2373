/*
 * Wraps the FraudForce singleton behind IovationManager and holds the context weakly, so this
 * object does not keep it alive. init configures the singleton and getBlackBox reads from it, so
 * init is expected to run first.
 */
package com.valvirex.velmedex.support.iovation.utils

import android.content.Context
import com.iovation.mobile.android.FraudForceConfiguration
import com.iovation.mobile.android.FraudForceManager
import java.lang.ref.WeakReference

internal class IovationManagerImpl(
    context: Context,
) : IovationManager {

    private val contextWeakReference = WeakReference(context)

    override fun init() {
        val context = contextWeakReference.get()
        context?.let {
            val fraudForceConfiguration = FraudForceConfiguration.Builder().build()
            FraudForceManager.getInstance().initialize(fraudForceConfiguration, context)
        }
    }

    /**
     * Refreshes the collected data before reading, so the blackbox reflects current state; returns
     * null once the context has been collected.
     */
    override fun getBlackBox(): String? {
        val context = contextWeakReference.get()
        return context?.let {
            FraudForceManager.getInstance().refresh(it)
            FraudForceManager.getInstance().getBlackbox(it)
        }
    }
}
