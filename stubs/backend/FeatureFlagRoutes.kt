/*
 * Stand-in for the feature-flag service's datafile host: the Optimizely stand-in (stubs/com/optimizely)
 * downloads the datafile of its SDK key from here when the app initialises it. A datafile lists the
 * flags switched on in BackendState.featureFlags, with the string variables of BackendState.featureVariables
 * (boolean ones where the value is "true" or "false"),
 * and the experiments of BackendState.experiments, as the service's dashboard sets them; none is on,
 * set or running at first, as on a project with every flag off. Ids are numbered in the order the experiments and their variations were set up.
 * The gated products experience's JSON variable lists, for each brand's prefix, the catalogue's products gated for
 * each group of members (Product.gatedFor).
 */
package backend

internal fun Router.addFeatureFlagRoutes(state: BackendState) {

    get("optimizely/datafiles/{datafile}") { call ->
        val sdkKey = call.path("datafile").removeSuffix(".json")
        val flags = synchronized(state.featureFlags) { state.featureFlags.toSet() }
        val variables = synchronized(state.featureVariables) { state.featureVariables.toMap() }
        val experiments = synchronized(state.experiments) { state.experiments.toList() }
        Reply.ok(
            mapOf(
                "sdkKey" to sdkKey,
                "featureFlags" to (flags + variables.keys).map { key ->
                    mapOf(
                        "key" to key,
                        "enabled" to (key in flags),
                        "variables" to variables[key].orEmpty().map { (variableKey, value) ->
                            mapOf("key" to variableKey, "type" to if (value == "true" || value == "false") "boolean" else "string", "defaultValue" to value)
                        } + gatedVariables(key, state.data).map { (variableKey, value) ->
                            mapOf("key" to variableKey, "type" to "json", "defaultValue" to value)
                        }
                    )
                },
                "experiments" to experiments.mapIndexed { index, (key, variationKeys) ->
                    val id = (index + 1) * 1000
                    mapOf(
                        "id" to "$id",
                        "key" to key,
                        "variations" to variationKeys.mapIndexed { position, variationKey ->
                            mapOf("id" to "${id + position + 1}", "key" to variationKey, "featureEnabled" to true)
                        }
                    )
                }
            )
        )
    }
}

/** The prefixes of the app's brands (Brand.brandCode), which name the gated products variables. */
private val BRAND_CODES = listOf("GP", "BR", "ON", "AT")

/** The same brands as BrandManager.allBrandPrefixes names them (the bag and checkout's card-member items read these). */
private val BRAND_PREFIXES = listOf("gap", "br", "on", "at")

private fun gatedVariables(flag: String, data: StandInData): Map<String, String> {
    if (flag != "gated_products_experience") return emptyMap()
    val json = gson.toJson(data.products.filter { it.gatedFor != null }.groupBy({ "gated_pids_" + it.gatedFor }, { it.styleId }))
    return (BRAND_CODES + BRAND_PREFIXES).associate { "${it}_gated_products" to json }
}
