package app.core

/**
 * Message indicating that the server config has disabled automatic DUST subscription.
 */
internal object DustAutoStartDisabledMessage : Function0<String> {
    /**
     * The second literal starts with a space so the words stay separated.
     */
    override fun invoke() = "Not automatically starting DUST subscription on session created event" +
        " due to server configuration."
}
