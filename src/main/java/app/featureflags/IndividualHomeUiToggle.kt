package app.featureflags

/**
 * Feature flag interface for Individual Home UI.
 */
interface IndividualHomeUiToggle {
    /**
     * Returns true if Individual Home UI is enabled, false otherwise.
     */
    fun isIndividualHomeUiEnabled(): Boolean
}
