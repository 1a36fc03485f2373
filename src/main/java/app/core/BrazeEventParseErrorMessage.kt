/*
 * Builds a log message for an event string that could not become a BrazeEvent.
 */
package app.core

import kotlin.jvm.internal.Ref

internal class BrazeEventParseErrorMessage(
    val uniqueId: String,
    val serializedEventRef: Ref.ObjectRef<String?>
) : Function0<String> {
    override fun invoke(): String {
        // Reads the ref's element only when invoked, so it shows the current string, which may be
        // null.
        return "Could not create BrazeEvent from " +
            "[serialized event string=${serializedEventRef.element}, unique identifier=$uniqueId] ... Deleting!"
    }
}
