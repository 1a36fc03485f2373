package home.shell

import androidx.lifecycle.MutableLiveData

/**
 * Holds the force update message and whether a force update is required.
 */
class ForceUpdateState private constructor() {
    companion object {
        /**
         * Shared across the process; the message starts empty rather than null, and the flag
         * starts unset.
         */
        var forceUpdateMessage: String? = ""
        val forceUpdateLiveData = MutableLiveData<Boolean>()
        private val lazyInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ForceUpdateState() }
    }
}
