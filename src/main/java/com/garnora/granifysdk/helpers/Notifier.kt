/*
 * Wraps a LiveData: publish posts payloads to the main thread unless isDisabledCallback returns
 * true at that moment, and subscribe attaches observers that stay attached for good.
 */
package com.garnora.granifysdk.helpers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

internal open class Notifier<Payload : Any>(
    val isDisabledCallback: () -> Boolean = { false }
) {
    private val liveData = MutableLiveData<Payload>()
    fun publish(payload: Payload) {
        if (!isDisabledCallback()) {
            // LiveData.postValue can merge rapid posts, so observers may see only the latest one.
            liveData.postValue(payload)
        }
    }

    fun subscribe(handler: Observer<Payload>) {
        liveData.observeForever(handler)
    }
}
