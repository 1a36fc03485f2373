/*
 * Hands out the first FeatureFlagService implementation that Java's ServiceLoader discovers,
 * through one shared provider; invalidateInstance drops that provider, so the next getInstance
 * builds a new one with a fresh loader.
 */
package com.valvirex.common.featureflags.gateway.provider

import com.valvirex.common.featureflags.gateway.services.FeatureFlagService
import java.util.NoSuchElementException
import java.util.ServiceLoader

private const val NO_SUCH_ELEMENT_ERROR = "No implementation found for FeatureFlagService"

class FeatureFlagServiceProvider private constructor() {
  companion object {
    @Volatile
    private var instance: FeatureFlagServiceProvider? = null

    fun getInstance() =
      instance ?: synchronized(this) {
        // The second null check inside the lock keeps two threads from both creating a provider.
        instance ?: FeatureFlagServiceProvider().also { instance = it }
      }

    fun invalidateInstance() {
      instance = null
    }
  }

  private val serviceLoader: ServiceLoader<FeatureFlagService> by lazy {
    ServiceLoader.load(FeatureFlagService::class.java)
  }

  fun getFeatureFlagService(): FeatureFlagService = serviceLoader?.iterator()?.next()
    ?: throw NoSuchElementException(NO_SUCH_ELEMENT_ERROR)
}
