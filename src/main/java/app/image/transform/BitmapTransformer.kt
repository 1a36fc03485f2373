package app.image.transform

import android.graphics.Bitmap
import coil.size.Size

interface BitmapTransformer {
    /**
     * Suspends, so it must be called from a coroutine.
     */
    suspend fun transform(input: Bitmap, size: Size): Bitmap

    /**
     * String unique key that describe bitmap transformation.
     */
    fun getKey(): String
}
