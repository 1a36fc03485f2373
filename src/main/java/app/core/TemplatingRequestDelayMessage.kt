package app.core

/**
 * Message indicating that a templating request was delayed.
 */
internal class TemplatingRequestDelayMessage(private val request: TemplatingRequestTask) : Function0<String> {
    /**
     * delaySeconds is read on invoke, not when the message is built.
     */
    override fun invoke() = "Posting templating request after delay of ${request.triggerData.delaySeconds} seconds."
}
