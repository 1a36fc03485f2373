/*
 * Stand-in for the feature-flag service's datafile host: the Optimizely stand-in (stubs/com/optimizely)
 * downloads the datafile of its SDK key from here when the app initialises it. A datafile lists the
 * flags switched on in BackendState.featureFlags, as the service's dashboard sets them; none is on at
 * first, as on a project with every flag off.
 */
package backend

internal fun Router.addFeatureFlagRoutes(state: BackendState) {

    get("optimizely/datafiles/{datafile}") { call ->
        val sdkKey = call.path("datafile").removeSuffix(".json")
        val flags = synchronized(state.featureFlags) { state.featureFlags.toList() }
        Reply.ok(mapOf("sdkKey" to sdkKey, "featureFlags" to flags.map { mapOf("key" to it, "enabled" to true) }))
    }
}
