/*
 * An observer that observe() adds to both the process lifecycle and the execute lifecycle. It is
 * removed from both on the first destroy, and all its other callbacks keep their default behavior.
 */
package com.raltetia.roktsdk

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import javax.inject.Inject

/**
 * Follows the process lifecycle and the execute's own lifecycle from observe() until the latter is
 * destroyed.
 */
internal class ExecuteLifeCycleObserver @Inject constructor(
    private val context: Context,
    private val applicationStateRepository: ApplicationStateRepository,
    private val partnerDataInfo: PartnerDataInfo,
    private val processLifecycle: Lifecycle,
    private val lifecycle: Lifecycle,
) : DefaultLifecycleObserver {

    fun observe() {
        processLifecycle.addObserver(this)
        lifecycle.addObserver(this)
    }

    /**
     * A destroy from either lifecycle detaches the observer from both, so no callback arrives
     * after the first destroy.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        processLifecycle.removeObserver(this)
        lifecycle.removeObserver(this)
    }
}
