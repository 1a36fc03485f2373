/*
 * Holds the latest image byte array in LiveData; setImageBytes uses setValue, so it must run on
 * the main thread.
 */
package presentation.shared

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ImageBytesViewModel : ViewModel() {
    private val _imageBytes = MutableLiveData<ByteArray>()
    val imageBytes: LiveData<ByteArray> get() = _imageBytes

    fun setImageBytes(imageBytes: ByteArray) {
        _imageBytes.value = imageBytes
    }
}
