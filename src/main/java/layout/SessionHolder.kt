package layout

import java.util.concurrent.atomic.AtomicReference

// Wraps the reference that holds the currently active session, if any.
@JvmInline
internal value class SessionHolder<T> private constructor(
    private val currentSessionHolder: AtomicReference<Session<T>?>
) {
    /**
     * Starts with no session.
     */
    constructor() : this(AtomicReference(null))

    /**
     * Null when no session is set or its value is null.
     */
    val currentSession: T?
        get() = currentSessionHolder.get()?.value

    private class Session<T> {
        val value: T? = null
    }
}
