/*
 * Sets up the ConstructorIo (constructor.io) client with the brand's key; called at app start and again
 * when a purchase is tracked for another brand.
 */
package com.valvirex.velmedex.presentation.constructor.io

import android.app.Application
import io.constructor.core.ConstructorIo
import soldelio.config.ConstructorIoConfig

class ConstructorIoManagerImpl {

    fun initializeConstructorIo(application: Application, bKey: String) {
        ConstructorIo.init(application, ConstructorIoConfig(apiKey = bKey))
    }
}
