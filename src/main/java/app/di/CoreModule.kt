/*
 * Builds the shared core objects for the font SDK: a font repository from a font path map, the
 * process lifecycle, default and IO dispatchers, a supervised coroutine scope, and a
 * lifecycle-bound font loader. The scope combines a SupervisorJob, the passed dispatcher and a
 * single shared exception handler.
 */
package app.di

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import app.android.helpers.FontFamilyCache
import app.android.helpers.LifecycleCallbacks
import com.fullstory.FS
import font.FontLoader
import font.FontRepository
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object CoreModule {

    fun createFontFamilyStore(
        fontFilePathMap: Map<String, String>
    ): FontRepository {
        return FontFamilyCache(fontFilePathMap)
    }

    fun provideLifecycle(): Lifecycle {
        return ProcessLifecycleOwner.get().lifecycle
    }

    fun provideDefaultDispatcher(): CoroutineDispatcher {
        return Dispatchers.Default
    }

    fun provideIoDispatcher(): CoroutineDispatcher {
        return Dispatchers.IO
    }

    fun createMainScope(
        mainDispatcher: CoroutineDispatcher
    ): CoroutineScope {
        // With SupervisorJob a failing child does not cancel the scope or its siblings; uncaught
        // launch failures reach exceptionHandler instead.
        return CoroutineScope(
            SupervisorJob() + mainDispatcher + exceptionHandler
        )
    }

    /**
     * Object initialization finishes before any function runs, so this is set by the time
     * createMainScope reads it, despite being declared later.
     */
    private val exceptionHandler: CoroutineExceptionHandler =
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(
                context: CoroutineContext,
                exception: Throwable
            ) {
                exception.printStackTrace()
                FS.log_d("", Unit.toString())
            }
        }


    fun createLifecycleObserver(
        lifeCycle: Lifecycle,
        context: Context
    ): FontLoader {
        return LifecycleCallbacks(
            context,
            lifeCycle
        )
    }
}
