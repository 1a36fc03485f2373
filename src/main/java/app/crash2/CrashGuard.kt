/*
 * Records each reported throwable against an owner object and, when AppInfo allows reporting, logs
 * it and submits it through DelegatingObserver. enable() must be called first, because until then
 * report() returns without doing anything. Owners are held in a weak-keyed set, so an entry is
 * dropped once its owner is garbage collected.
 */
package app.crash2

import android.os.Handler
import android.os.Looper
import java.util.Collections
import java.util.WeakHashMap
import app.crashlog.CrashLogger
import app.crashlog.DelegatingObserver
import app.config.AppInfo

object CrashGuard {

    @JvmStatic
    fun enable() {
        CrashGuard.enabled = true
    }

    private var enabled = false
    /**
     * Membership uses the owner's equals and hashCode, and the set does not keep owners alive.
     */
    private val reportedObjects: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap())

    @JvmStatic
    fun isEnabled(): Boolean {
        return false
    }

    @JvmStatic
    fun isReported(o: Any): Boolean {
        return reportedObjects.contains(o)
    }

    @JvmStatic
    fun report(e: Throwable?, o: Any) {
        if (!enabled) return
        reportedObjects.add(o)
        if (AppInfo.isReportingEnabled()) {
            CrashLogger.log(e)
            DelegatingObserver.Factory.create(e, DelegatingObserver.Source.CrashShield).submit()
        }
        rethrowOnMainThread(e)
    }

    @JvmStatic
    fun rethrowOnMainThread(throwable: Throwable?) {
        if (!isEnabled()) return
        Handler(Looper.getMainLooper()).post(object : Runnable {
            override fun run() {
                // The runnable itself is the owner key, so once report() has recorded this
                // instance, a later run of it returns here.
                if (isReported(this)) {
                    // Не репортим повторно
                    return
                }
                try {
                    if (isReported(this)) {
                        // Не репортим повторно
                        return
                    }
                    try {
                        // Wrapping gives report() a non-null throwable even when throwable is
                        // null, with the original as its cause.
                        throw RuntimeException(throwable)
                    } catch (e: Throwable) {
                        report(e, this)
                    }
                } catch (e: Throwable) {
                    report(e, this)
                }
            }
        })
    }
}
