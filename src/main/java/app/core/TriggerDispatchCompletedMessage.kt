package app.core

/**
 * Message indicating that the trigger dispatch process has completed.
 */
internal object TriggerDispatchCompletedMessage : Function0<String> {
    /**
     * Constant text; the object carries no details about the subscribers alerted.
     */
    override fun invoke() = "Trigger dispatch completed. Alerting subscribers."
}
