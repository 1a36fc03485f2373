package auth3

import android.content.Context
import co0.h_2

interface AuthModule {
    /**
     * Takes a non-null Context. No return value signals success or failure.
     */
    fun setup(context: Context)
    fun getDispatcher(): h_2
}
