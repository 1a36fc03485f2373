/*
 * Caches gatekeepers per app id, each app holding a map keyed by gatekeeper name.
 */
package app.gatekeeper

import java.util.concurrent.ConcurrentHashMap

internal class GateKeeperCache {
    private val gateKeepersByApp =
        ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>>()

    fun getGateKeepers(appId: String): List<GateKeeper>? {
        val gateKeepersBySlug = this.gateKeepersByApp[appId]
        // Returns null for an app never set. Value order follows ConcurrentHashMap iteration, not
        // insertion.
        return gateKeepersBySlug?.map { it.value }
    }

    fun setGateKeepers(
        appId: String,
        gateKeeperList: List<GateKeeper>
    ) {
        // A fresh map replaces the whole app entry, and for duplicate names the last one wins.
        val gateKeepersBySlug = ConcurrentHashMap<String, GateKeeper>()
        gateKeeperList.forEach { gateKeeper ->
            gateKeepersBySlug[gateKeeper.name] = gateKeeper
        }
        gateKeepersByApp[appId] = gateKeepersBySlug
    }
}
