package app.image.transform

import android.graphics.Bitmap
import h8.i_2

interface BitmapTransformer {
    /**
     * Suspends, so it must be called from a coroutine.
     */
    suspend fun transform(input: Bitmap, size: i_2): Bitmap

    /**
     * String unique key that describe bitmap transformation.
     */
    fun getKey(): String
}
