package app.extensions

import androidx.lifecycle.MutableLiveData

/**
 * Sets the value of the MutableLiveData, posting it instead if setting it
 * throws an IllegalStateException.
 *
 * @param newValue The new value to be set.
 */
fun <T> MutableLiveData<T>.setValueOrPost(newValue: T) {
    // value throws IllegalStateException off the main thread. In that case the value is posted and
    // lands later on the main thread.
    try {
        value = newValue
    } catch (e: IllegalStateException) {
        postValue(newValue)
    }
}
