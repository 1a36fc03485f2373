/*
 * Keeps the last Context passed to setContext, held weakly so it can be collected.
 */
package app.navigation2

import android.content.Context
import java.lang.ref.WeakReference

class ContextHolder {
    private lateinit var contextRef: WeakReference<Context>

    fun setContext(context: Context) {
        contextRef = WeakReference(context)
    }
}
