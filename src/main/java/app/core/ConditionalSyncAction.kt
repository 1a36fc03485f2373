/*
 * Starts a sync through SyncDispatcher when the server config allows it; otherwise it logs
 * SyncDisabledMessage. The user cache, update context and feed cache all come from the Braze user
 * dependency manager.
 */
package app.core

import com.braze.Braze
import com.braze.support.BrazeLogger.brazelog

/** Runs a sync if the SDK server config allows it, else logs a message. */
internal class ConditionalSyncAction(private val braze: Braze) : Function0<Unit> {
    override fun invoke() {
        // Each cast throws if udm is null or another type, so this must run only after that
        // manager is set.
        if ((braze.udm as UserDependencyManager).serverConfig.isSyncAllowed()) {
            val userCache = (braze.udm as UserDependencyManager).userCache
            val updateContext = (braze.udm as UserDependencyManager).syncComponents.updateContext
            val feedCache = (braze.udm as UserDependencyManager).syncComponents.feedCache

            SyncDispatcher.dispatch(userCache, updateContext, feedCache)
        } else {
            braze.brazelog(message = SyncDisabledMessage)
        }
    }
}
