package app.core

/**
 * Message indicating that the re-eligibility config could not be converted to JSON.
 */
internal object ReEligibilityConfigJsonErrorMessage : Function0<String> {
    /**
     * Stateless singleton, so one shared instance serves every log call.
     */
    override fun invoke() = "Could not convert ReEligibilityConfig to JSON"
}
