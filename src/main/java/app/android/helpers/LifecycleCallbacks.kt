/*
 * Connects an Android Lifecycle to font-loading handlers, which callers register and which
 * lifecycle events then run. Resume handlers run once on the next resume and are then dropped.
 * Destroy handlers run on destroy, after which every handler is cleared and the observer
 * unregisters itself. Every handler-set access locks on the instance, so registration from other
 * threads is serialised with event dispatch.
 */
package app.android.helpers

import android.content.Context
import android.os.Handler
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import font.DestroyHandler
import font.FontLoader
import font.ResumeHandler

class LifecycleCallbacks(
    context: Context,
    private val lifecycle: Lifecycle
) : FontLoader, DefaultLifecycleObserver {

    private val destroyHandlers = mutableSetOf<DestroyHandler>()
    private val resumeHandlers = mutableSetOf<ResumeHandler>()

    /**
     * The registration is posted to the main looper, so it happens after the constructor has
     * returned.
     */
    init {
        // Observers must be registered on the main thread
        Handler(context.mainLooper).post {
            addToLifecycle(this)
        }
    }

    private fun addToLifecycle(lifecycleCallbacksInstance: LifecycleCallbacks) {
        lifecycleCallbacksInstance.lifecycle.addObserver(lifecycleCallbacksInstance)
    }

    override fun removeResumeHandler(resumeHandler: ResumeHandler) {
        synchronized(this) {
            this.resumeHandlers.remove(resumeHandler)
        }
    }

    override fun setDestroyHandler(destroyHandler: DestroyHandler) {
        synchronized(this) {
            this.destroyHandlers.add(destroyHandler)
        }
    }

    override fun addResumeHandler(resumeHandler: ResumeHandler) {
        synchronized(this) {
            this.resumeHandlers.add(resumeHandler)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        synchronized(this) {
            destroyHandlers.forEach {
                it.destroy()
            }
            resumeHandlers.clear()
            destroyHandlers.clear()
            lifecycle.removeObserver(this)
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        synchronized(this) {
            resumeHandlers.forEach {
                it.resume()
            }
            // Clearing after the loop makes each resume handler one-shot. A handler must be added
            // again to run on a later resume.
            resumeHandlers.clear()
        }
    }
}
