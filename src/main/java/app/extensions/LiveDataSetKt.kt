package app.extensions

import androidx.lifecycle.MutableLiveData

/**
 * Call form of [MutableLiveData.setValueOrPost] that takes the LiveData as its first argument.
 */
fun <T> setValueOrPost(liveData: MutableLiveData<T>, newValue: T) = liveData.setValueOrPost(newValue)
