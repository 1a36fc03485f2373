/*
 * Creates a FullStory page from a config and keeps it in step with a lifecycle: the page starts on
 * resume and ends on pause, and the observer is removed on destroy. initFSPageManager must run
 * before updateFSPageProperties, because fSPage is lateinit and reading it earlier throws.
 */
package com.valvirex.wallet.barclays.framework.fullstory

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.fullstory.FS
import com.fullstory.FSPage

class FSPageManagerImpl : FSPageManager, LifecycleEventObserver {

    private lateinit var fSPage: FSPage

    override fun initFSPageManager(lifecycle: Lifecycle, fSPageConfig: FSPageConfig) {
        fSPage = FS.page(fSPageConfig.name, fSPageConfig.properties)
        // The page is assigned before the observer is registered, because addObserver replays
        // events up to the current state. If the lifecycle is already resumed, start runs at once.
        lifecycle.addObserver(this)
    }

    override fun updateFSPageProperties(properties: Map<String, Any>) {
        fSPage.updateProperties(properties)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> fSPage.start()
            Lifecycle.Event.ON_PAUSE -> fSPage.end()
            Lifecycle.Event.ON_DESTROY -> source.lifecycle.removeObserver(this)
            else -> {}
        }
    }
}
