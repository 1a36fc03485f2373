/*
 * Holds one shared TemplateProvider in a volatile companion field. getInstance returns it when it
 * is set; otherwise it builds one inside a lock on the companion and stores it. invalidateInstance
 * clears the field, so the next call builds a fresh provider. Each provider finds TemplateService
 * implementations through ServiceLoader, and its loader is created lazily the first time
 * getImplementation uses it.
 */
package com.valvirex.common.ui.gateway.provider

import com.valvirex.common.ui.services.TemplateService
import java.util.ServiceLoader

/**
 * TemplateProvider is a singleton responsible for providing implementations for a service template.
 * It utilizes [ServiceLoader] to dynamically load implementations of [TemplateService].
 *
 * The class includes a singleton instance and a [getImplementation] method to obtain a value from the service.
 * Adapt the [getImplementation] method implementation to provide a meaningful return value based on your use case.
 *
 * Use [TemplateProvider.getInstance] to obtain the singleton instance.
 *
 */
class TemplateProvider {
    /**
     * The loader is lazy per instance, so a provider created after invalidateInstance starts with
     * its own new loader.
     */
    private val themeServiceLoader by lazy {
        ServiceLoader.load(TemplateService::class.java)
    }

    fun getImplementation(): Int? = themeServiceLoader?.iterator()
        // TODO: Implement what is going to be returned by the service
        ?.let { TODO("Implement what is going to be returned by the service") }

    companion object {
        @Volatile
        private var INSTANCE: TemplateProvider? = null

        /**
         * Get the singleton instance of the TemplateProvider.
         */
        fun getInstance(): TemplateProvider =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: TemplateProvider().also { INSTANCE = it }
            }

        /**
         * Reset the TemplateProvider instance.
         * Use it with cuation.
         */
        fun invalidateInstance() {
            INSTANCE = null
        }
    }
}
