package app.core

/**
 * Message indicating that a in-app message was delayed.
 */
internal class InAppMessagePublishDelayMessage(private val publishRequest: InAppMessagePublishTask) : Function0<String> {
    /**
     * delaySeconds is read from triggerData on invoke, not at construction.
     */
    override fun invoke() = "Attempting to publish in-app message after delay of ${publishRequest.triggerData.delaySeconds} seconds."
}
