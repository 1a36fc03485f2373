package fullstory

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.fullstory.FS
import com.fullstory.FSPage

/**
 * Lifecycle observer that starts a FullStory page on resume, ends it on pause
 * and stops observing when the lifecycle is destroyed.
 */
class FullStoryPageTracker : LifecycleEventObserver {

    /**
     * Set only by attach; an event delivered before attach would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var fSPage: FSPage

    /**
     * Creates the FullStory page for [fSPageConfig] and registers this tracker
     * to observe the given [lifecycle].
     *
     * @param lifecycle    The lifecycle to observe.
     * @param fSPageConfig The page configuration carrying the page name and optional properties.
     */
    fun attach(lifecycle: Lifecycle, fSPageConfig: FullStoryPageConfig) {
        fSPage = FS.page(fSPageConfig.pageName, fSPageConfig.properties)
        // The page must exist first: addObserver can replay events synchronously, such as
        // ON_RESUME for an owner that is already resumed.
        lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> fSPage.start()
            Lifecycle.Event.ON_PAUSE -> fSPage.end()
            // Unregistering here lets the owner drop this tracker.
            Lifecycle.Event.ON_DESTROY -> source.lifecycle.removeObserver(this)
            else -> { /* No-op */ }
        }
    }
}
