/*
 * Suspends until the owner's semaphore has a free permit, then returns it at once.
 */
package app.core

import kotlinx.coroutines.sync.withPermit

internal class MutexReleaseCoroutine(private val manager: SemaphoreOwner) {
    suspend fun run() {
        manager.semaphore.withPermit { }
    }
}
