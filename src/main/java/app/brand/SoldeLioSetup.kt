package app.brand

import android.app.Application
import soldelio.config.x_2
import soldelio.config.y_2

/**
 * [SoldeLioSetup] to prepare Constructor.Io SDK
 */
internal class SoldeLioSetup {
    /**
     * Stays null until initialize runs.
     */
    var clientId: String? = null
        private set

    var segmentId: Int? = null
        private set

    fun initialize(
        application: Application,
        soldeLioKey: String,
    ) {
        val serviceUrl = "pwcdauseo-zone.cnstrc.com"
        // The test cell pair set here is also applied by
        // BrandConfigs.enableSearchVendorExperiment.
        x_2.F(
            application,
            y_2(
                apiKey = soldeLioKey,
                serviceUrl = serviceUrl,
                testCells = setOf("new_search_vendor_experiment" to "new_search_vendor_test"),
            ),
        )
        clientId = x_2.A()
        segmentId = x_2.E()
        // Stores the application context so BrandConfigs can create its lazy AppConfig later.
        BrandConfigs.init(application)
    }
}
