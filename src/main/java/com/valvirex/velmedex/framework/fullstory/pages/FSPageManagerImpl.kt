/*
 * Creates an FS page from a config and ties its start and end to a lifecycle that it observes.
 * initFSPageManager must run first, because it assigns the lateinit page that
 * updateFSPageProperties and the callbacks use. Each resume starts the page and each pause ends
 * it, until destroy removes the observer.
 */
package com.valvirex.velmedex.framework.fullstory.pages

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.fullstory.FS
import com.fullstory.FSPage

class FSPageManagerImpl : FSPageManager, LifecycleEventObserver {

    private lateinit var fSPage: FSPage

    override fun initFSPageManager(lifecycle: Lifecycle, fSPageConfig: FSPageConfig) {
        fSPage = FS.page(fSPageConfig.name, fSPageConfig.properties)

        // Adding the observer replays earlier events up to the current state, so an
        // already-resumed lifecycle starts the page at once.
        lifecycle.addObserver(this)
    }

    override fun updateFSPageProperties(properties: Map<String, Any?>) {
        fSPage.updateProperties(properties)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                fSPage.start()
            }
            Lifecycle.Event.ON_PAUSE -> {
                fSPage.end()
            }
            Lifecycle.Event.ON_DESTROY -> {
                source.lifecycle.removeObserver(this)
            }
            else -> {}
        }
    }
}
