/*
 * Contract for running an action once, when a lifecycle owner next resumes.
 */
package com.valvirex.velmedex.presentation.utils.delegates

import androidx.lifecycle.LifecycleOwner

interface LoadOnceDelegate {
    fun loadOnceOnResume(lifecycleOwner: LifecycleOwner, action: () -> Unit)
}
