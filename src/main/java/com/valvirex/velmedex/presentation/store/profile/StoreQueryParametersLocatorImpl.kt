/*
 * Gives this file's top-level declarations the JVM class name StoreQueryParametersKt, and supplies
 * a fixed query map for each StoreQueryParameters kind. Both maps are built once in the companion
 * object, and the same instances are returned on every call, so they are shared by all callers.
 * The pickup map adds applicationsEnabled=DRALATIX and a longer includes list, while both maps ask
 * for size 10 and radius 150. The when is exhaustive over the sealed class, so a new subtype won't
 * compile until it is mapped here.
 */
@file:JvmName("StoreQueryParametersKt")

package com.valvirex.velmedex.presentation.store.profile

private const val APPLICATIONS_ENABLE_QUERY_PARAMETER = "applicationsEnabled"

private const val RADIUS_QUERY_PARAMETER = "radius"

private const val INCLUDES_QUERY_PARAMETER = "includes"

private const val SIZE_QUERY_PARAMETER = "size"

private const val DEFAULT_APPLICATIONS_PICKUP = "DRALATIX"

private const val DEFAULT_STORE_SIZE_LIST_STORE_LOCATOR = "10"

private const val DEFAULT_STORE_SIZE_LIST_PICKUP = "10"

private const val DEFAULT_INCLUDES_STORE_LOCATOR =
    "hours,address,phoneNumber,distance,latitude,longitude,status,timeZone,siteType"

/**
 * This matches the store locator list with activeFeatureToggles added at the front.
 */
private const val DEFAULT_INCLUDES_PICKUP =
    "activeFeatureToggles,hours,address,phoneNumber,distance,latitude,longitude,status,timeZone,siteType"

/**
 * Both maps use this radius, the pickup map included.
 */
private const val DEFAULT_RADIUS_STORE_LOCATOR = "150"

class StoreQueryParametersLocatorImpl : StoreQueryParametersLocator {

    companion object {
        private val pickupQueryParameters: HashMap<String, String> = hashMapOf(
            APPLICATIONS_ENABLE_QUERY_PARAMETER to DEFAULT_APPLICATIONS_PICKUP,
            INCLUDES_QUERY_PARAMETER to DEFAULT_INCLUDES_PICKUP,
            SIZE_QUERY_PARAMETER to DEFAULT_STORE_SIZE_LIST_PICKUP,
            RADIUS_QUERY_PARAMETER to DEFAULT_RADIUS_STORE_LOCATOR
        )

        private val storeLocatorQueryParameters: HashMap<String, String> = hashMapOf(
            INCLUDES_QUERY_PARAMETER to DEFAULT_INCLUDES_STORE_LOCATOR,
            SIZE_QUERY_PARAMETER to DEFAULT_STORE_SIZE_LIST_STORE_LOCATOR,
            RADIUS_QUERY_PARAMETER to DEFAULT_RADIUS_STORE_LOCATOR
        )
    }

    /**
     * Returns a map by key with no copy, so a change made through a cast would be seen by every
     * later caller.
     */
    override fun getQueryParameters(storeQueryParameters: StoreQueryParameters): Map<String, String> =
        when (storeQueryParameters) {
            is StoreQueryParameters.PickupQueryParameters -> pickupQueryParameters
            is StoreQueryParameters.StoreLocatorQueryParameters -> storeLocatorQueryParameters
        }
}
