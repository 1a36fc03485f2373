package app.core

/** A log message when pending events are flushed to the dispatcher map. */
internal object PendingEventsFlushMessage : Function0<String> {
    /**
     * No state; the same instance can be logged from any caller.
     */
    override fun invoke() = "Flushing pending events to dispatcher map"
}
