package com.raltetia.roktsdk

import android.app.Activity
import androidx.lifecycle.Lifecycle
import com.raltetia.roktsdk.ui.LayoutCloseHandler
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

/**
 * State the SDK keeps across execute calls: the current activity, what each execute was called
 * with, the event listeners by time-stamped view name, the lifecycles of pending executes and the
 * layouts that can be closed from outside.
 */
internal class ApplicationStateRepository @Inject constructor(
    roktEventListeners: Map<String, RoktEventListener>
) {
    // Starts with the listeners registered before init
    private val eventListeners: MutableMap<String, RoktEventListener> = ConcurrentHashMap(roktEventListeners)

    private val executeStateBags: MutableMap<String, ExecuteStateBag> = ConcurrentHashMap()

    private val closableReferences: MutableList<LayoutCloseHandler> = mutableListOf()

    val tempLifecycleMap: MutableMap<String, Lifecycle> = ConcurrentHashMap()

    private var currentActivity: WeakReference<Activity> = WeakReference(null)

    /**
     * What one execute was called with. The start time is taken when the bag is added; the end
     * time is set once the placement has loaded.
     */
    class ExecuteStateBag(
        val viewName: String,
        val attributes: Map<String, String>,
        val callback: WeakReference<Rokt.RoktCallback>?,
        val placeHolders: Map<String, WeakReference<Widget>>?,
        val eventCallback: Rokt.RoktEventCallback?,
        val eventStartTimestamp: Long? = System.currentTimeMillis(),
        var eventEndTimeStamp: Long? = null,
    )

    fun setCurrentActivity(activity: WeakReference<Activity>) {
        currentActivity = activity
    }

    fun getCurrentActivity(): WeakReference<Activity> = currentActivity

    fun addExecuteStateBag(
        eventBagId: String,
        viewName: String,
        attributes: Map<String, String>,
        callback: Rokt.RoktCallback?,
        placeHolders: Map<String, WeakReference<Widget>>? = null,
        eventCallback: Rokt.RoktEventCallback? = null,
    ) {
        executeStateBags[eventBagId] = ExecuteStateBag(
            viewName = viewName,
            attributes = attributes,
            callback = callback?.let { WeakReference(it) },
            placeHolders = placeHolders,
            eventCallback = eventCallback,
        )
    }

    fun getExecuteStateBag(executeId: String): ExecuteStateBag? = executeStateBags[executeId]

    fun addEventListener(timeStampedViewName: String, listener: RoktEventListener) {
        eventListeners[timeStampedViewName] = listener
    }

    fun removeEventListeners(timeStampedViewName: String) {
        eventListeners.remove(timeStampedViewName)
    }

    /**
     * Listeners are keyed by time-stamped view names, so a key of viewName followed by '_' and
     * digits belongs to it; for example "checkout" finds "checkout_81234567" but not
     * "checkout2_81234567".
     */
    fun getAllEventListener(viewName: String): List<RoktEventListener> =
        eventListeners.filterKeys { it.isTimeStampedNameOf(viewName) }.values.toList()

    fun getTempExecuteLifecycle(timeStampedViewName: String): Lifecycle? = tempLifecycleMap[timeStampedViewName]

    fun clearExecuteLifecycle(timeStampedViewName: String?) {
        timeStampedViewName?.let { tempLifecycleMap.remove(it) }
    }

    fun addClosableReference(handler: LayoutCloseHandler) {
        synchronized(closableReferences) { closableReferences.add(handler) }
    }

    fun removeClosableReference(handler: LayoutCloseHandler) {
        synchronized(closableReferences) { closableReferences.remove(handler) }
    }

    /**
     * Closes every overlay and bottom sheet that is open; each removes itself when it unloads.
     */
    fun closeOverlays() {
        synchronized(closableReferences) { closableReferences.toList() }.forEach { it.closeLayout() }
    }
}
