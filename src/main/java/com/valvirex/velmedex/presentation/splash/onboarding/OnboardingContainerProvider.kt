package com.valvirex.velmedex.presentation.splash.onboarding

import com.valvirex.velmedex.di.containers.splash.OnboardingContainer

/**
 * Provider for a new onboarding container instance.
 */
internal object OnboardingContainerProvider : () -> OnboardingContainer {
    override fun invoke(): OnboardingContainer {
        // Builds a new container on every call rather than caching one.
        return OnboardingContainer()
    }
}
