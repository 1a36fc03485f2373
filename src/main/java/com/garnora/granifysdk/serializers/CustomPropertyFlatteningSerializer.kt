/*
 * Base for Json-only serializers whose output should lift a nested customProperties object to the
 * top level.
 */
package com.garnora.granifysdk.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonTransformingSerializer

abstract class CustomPropertyFlatteningSerializer<T : Any>(
    serializer: KSerializer<T>
) : JsonTransformingSerializer<T>(serializer) {
    // Moves the entries of a nested "customProperties" object up into the enclosing object.
    override fun transformSerialize(element: JsonElement): JsonElement {
        // Custom entries are added last, so they overwrite top-level keys of the same name. If
        // customProperties is missing or not an object, e.g. JSON null, the element is returned
        // unchanged.
        return when (element) {
            is JsonObject -> (element["customProperties"] as? JsonObject)
                ?.let { customProperties -> JsonObject(element - "customProperties" + customProperties) }
                ?: element

            else -> element
        }
    }
}
