/*
 * Posts a viewed-signal event only when a component stays visible for a one-second window. Each
 * report builds a Signal from its arguments. A visible report adds the Signal to a shared pending
 * set, waits, then posts it through the event repository and removes it if it is still pending. An
 * invisible report removes it at once. The mutex guards each access to the set but is released
 * during the wait, so other reports can cancel the signal.
 */
package app.raltetia.repository

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import model.Signal
import model.SignalMetadata
import model.SignalType
import sdk.EventRepository
import sdk.SignalViewedRepository

internal class SignalViewedRepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val eventRepository: EventRepository,
) : SignalViewedRepository {
    private val mutex = Mutex()
    private val pendingSignals = LinkedHashSet<Signal>()

    override suspend fun reportComponentVisibility(
        visible: Boolean,
        sessionId: String,
        parentGuid: String,
        token: String,
        pageInstanceGuid: String,
        extraMetadata: List<SignalMetadata>,
        attributes: List<SignalMetadata>
    ) {
        withContext(ioDispatcher) {
            val signal = Signal(
                sessionId = sessionId,
                type = SignalType.SignalViewed,
                token = token,
                parentGuid = parentGuid,
                pageInstanceGuid = pageInstanceGuid,
                "",
                attributes = attributes,
                extraMetadata = extraMetadata
            )

            // Removal and the later contains check match by Signal's equals and hashCode. An
            // invisible report therefore cancels a pending signal only when that signal compares
            // equal to the one built here.
            if (!visible) {
                mutex.withLock {
                    pendingSignals.remove(signal)
                }
                return@withContext
            }

            mutex.withLock {
                pendingSignals.add(signal)
            }

            // An invisible report during this wait removes the signal, so no event is posted
            delay(1000)

            mutex.withLock {
                // If two equal visible reports overlap, the set holds one entry. The first to wake
                // posts and removes it, and the second finds nothing, so only one event is posted.
                if (pendingSignals.contains(signal)) {
                    eventRepository.postEvent(
                        type = signal.type,
                        sessionId = signal.sessionId,
                        parent = signal.parentGuid,
                        token = signal.token,
                        pageInstanceGuid = signal.pageInstanceGuid,
                        attributes = signal.attributes,
                        extraMetadata = signal.extraMetadata
                    )
                    pendingSignals.remove(signal)
                }
            }
        }
    }
}
