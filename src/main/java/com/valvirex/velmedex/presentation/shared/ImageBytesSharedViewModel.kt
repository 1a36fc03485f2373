/*
 * Passes raw image bytes between screens that share this ViewModel: one screen calls setImageBytes
 * on the main thread and others observe the LiveData, which holds only the latest array.
 */
package com.valvirex.velmedex.presentation.shared

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ImageBytesSharedViewModel : ViewModel() {
    private val _imageBytesLiveData = MutableLiveData<ByteArray>()
    val imageBytesLiveData: LiveData<ByteArray> get() = _imageBytesLiveData

    fun setImageBytes(imageBytes: ByteArray) {
        _imageBytesLiveData.value = imageBytes
    }
}
