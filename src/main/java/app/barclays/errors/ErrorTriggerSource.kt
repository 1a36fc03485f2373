/*
 * Supplies the three LiveData streams that ErrorTriggerBinder observes for each source.
 */
package app.barclays.errors

import androidx.lifecycle.LiveData

interface ErrorTriggerSource {
    val messageCustomLiveData: LiveData<MessageCustomEvent>
    val errorLiveData: LiveData<ErrorWithRetry>
    val messageLiveData: LiveData<String>
}
