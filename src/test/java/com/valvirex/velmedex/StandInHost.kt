/*
 * What the app's host gives it here, once per test JVM: the stand-in backend, with the setting that
 * points the app at it, and the device's key store. The app's containers are process singletons,
 * so every test that starts the app shares them. A test that plays the web views' engine
 * (WebViewEngineStandIn) also asks for the backend's TLS listener before the app starts: its setting
 * points the pages the app's secure web views load at it.
 */
package com.valvirex.velmedex

import backend.StandInBackend

object StandInHost {
    val backend: StandInBackend by lazy {
        AndroidKeyStoreStandIn.install()
        StandInBackend().also { System.setProperty("velmedex.backend", it.start()) }
    }

    val secureBackend: String by lazy {
        backend.secureBaseUrl().also { System.setProperty("velmedex.secureBackend", it) }
    }
}
