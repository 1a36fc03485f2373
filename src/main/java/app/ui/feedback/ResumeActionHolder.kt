/*
 * A single ResumeObserver instance is shared across calls and reads the pending action and owner
 * from this holder's fields, clearing both after it runs.
 */
package app.ui.feedback

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

/**
 * Runs the given action once on the next ON_RESUME of the owner, then stops observing.
 */
@Suppress("DEPRECATION")
class ResumeActionHolder {
    private var pendingAction: (() -> Unit)? = null
    private var owner: LifecycleOwner? = null
    private val resumeObserver = ResumeObserver(this)

    fun observeOnResume(lifecycleOwner: LifecycleOwner, action: () -> Unit) {
        // Only one action is pending at a time: a new call detaches the observer from the previous
        // owner and replaces its action.
        owner?.lifecycle?.removeObserver(resumeObserver)
        owner = lifecycleOwner
        pendingAction = action
        // If the owner is already resumed, addObserver replays ON_RESUME, so the action runs right
        // away.
        lifecycleOwner.lifecycle.addObserver(resumeObserver)
    }

    private class ResumeObserver(val holder: ResumeActionHolder) : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResume() {
            holder.pendingAction?.invoke()
            holder.pendingAction = null
            holder.owner?.lifecycle?.removeObserver(this)
            holder.owner = null
        }
    }

}
