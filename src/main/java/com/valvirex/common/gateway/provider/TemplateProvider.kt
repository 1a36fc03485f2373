/*
 * Creates a process-wide TemplateProvider through a volatile companion instance, and lazily loads
 * TemplateService implementations with ServiceLoader.
 */
package com.valvirex.common.gateway.provider

import com.valvirex.common.gateway.services.TemplateService
import java.util.ServiceLoader

/** This is a sample component. */
class TemplateProvider {

    companion object {

        @Volatile
        private var INSTANCE: TemplateProvider? = null

        /**
         * Returns the cached instance when one is set; otherwise it creates and stores a new one
         * while holding a lock on the companion.
         */
        fun getInstance(): TemplateProvider {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: TemplateProvider().also { INSTANCE = it }
            }
        }

        /**
         * Clearing the reference makes the next getInstance build a new provider with its own
         * unloaded ServiceLoader.
         */
        fun invalidateInstance() {
            INSTANCE = null
        }
    }

    private val themeServiceLoader by lazy {
        ServiceLoader.load(TemplateService::class.java)
    }

    fun getImplementation(): Int? {
        if (themeServiceLoader?.iterator() != null) {
            TODO("Implement what is going to be returned by the service")
        }
        return null
    }
}
