/*
 * Maps a payload's type tag to the FenneZoPayload subclass that Klaxon should build, so one JSON
 * message decodes into its matching variant. Each private constant holds one tag.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.shipping.fennezo.model

import com.beust.klaxon.TypeAdapter
import kotlin.reflect.KClass

private const val SEARCH_FAILED = "SEARCH_FAILED"

private const val COLLECT_POINT_CONFIRMED = "COLLECT_POINT_CONFIRMED"

private const val BOOT_FAILED = "BOOT_FAILED"

private const val COLLECT_POINT_SELECTED = "COLLECT_POINT_SELECTED"

private const val SEARCH_REQUEST = "SEARCH_REQUEST"

private const val COLLECT_POINT_UNSELECTED = "COLLECT_POINT_UNSELECTED"

private const val WIDGET_READY = "WIDGET_READY"

class FenneZoPayloadAdapter : TypeAdapter<FenneZoPayload> {
    /**
     * The tag must be a String, or the cast throws ClassCastException. An unmatched string throws
     * IllegalArgumentException naming it, rather than falling back to a default variant.
     */
    override fun classFor(type: Any): KClass<out FenneZoPayload> = when (type as String) {
        SEARCH_FAILED -> FenneZoPayload.SearchFailed::class
        COLLECT_POINT_CONFIRMED -> FenneZoPayload.CollectPointConfirmed::class
        BOOT_FAILED -> FenneZoPayload.BootFailed::class
        COLLECT_POINT_SELECTED -> FenneZoPayload.CollectPointSelected::class
        SEARCH_REQUEST -> FenneZoPayload.SearchRequest::class
        COLLECT_POINT_UNSELECTED -> FenneZoPayload.CollectPointUnselected::class
        WIDGET_READY -> FenneZoPayload.WidgetReady::class
        else -> throw IllegalArgumentException("Unknown type: $type")
    }
}
