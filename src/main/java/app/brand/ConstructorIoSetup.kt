/*
 * Initializes the search SDK with the given key and a fixed experiment test cell. It then caches
 * the SDK's client and session identifiers and hands the application to BrandConfigs.
 */
package app.brand

import android.app.Application
import io.constructor.core.ConstructorIo
import soldelio.config.ConstructorIoConfig

/**
 * [ConstructorIoSetup] to prepare Constructor.Io SDK
 */
internal class ConstructorIoSetup {
    var clientId: String? = null
        private set

    var segmentId: Int? = null
        private set

    fun initialize(
        application: Application,
        constructorIoKey: String,
    ) {
        val serviceUrl = "pwcdauseo-zone.cnstrc.com"
        ConstructorIo.init(
            application,
            ConstructorIoConfig(
                apiKey = constructorIoKey,
                serviceUrl = serviceUrl,
                testCells = setOf("new_search_vendor_experiment" to "new_search_vendor_test").toList(),
            ),
        )
        // Read only after ConstructorIo.init; both properties stay null until initialize runs, and
        // segmentId holds the session id.
        clientId = ConstructorIo.getClientId()
        segmentId = ConstructorIo.getSessionId()
        BrandConfigs.init(application)
    }
}
