/*
 * Converts a Collection to and from a JSON object keyed data, display_name and id. fromJson
 * collects values into locals in any key order and builds the Collection only after endObject, so
 * required keys are checked once all have been seen; toJson writes the three keys in a fixed
 * order.
 */
package io.constructor.data.model.browse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class CollectionJsonAdapter(moshi: Moshi) : JsonAdapter<Collection>() {
    /**
     * selectName returns a key's index in this list, so data is 0, display_name 1 and id 2,
     * matching the when branches in fromJson.
     */
    private val jsonOptions = JsonReader.Options.of("data", "display_name", "id")
    private val dataAdapter = moshi.adapter<Map<String, Any?>?>(
        Types.newParameterizedType(
            MutableMap::class.java,
            String::class.java,
            Any::class.java
        ),
        emptySet(),
        "data"
    )
    private val displayNameAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "displayName"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter("
            .plus("Collection")
            .plus(")")
    }

    override fun fromJson(reader: JsonReader): Collection {
        var displayName: String? = null
        var id: String? = null
        var data: Map<String, Any?>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(jsonOptions)) {
                0 -> data = dataAdapter.fromJson(reader)
                1 ->
                    displayName = displayNameAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "displayName",
                        "display_name",
                        reader
                    )

                // id reuses the String adapter of display_name; a JSON null throws at once, while
                // a repeated key simply overwrites the earlier value.
                2 ->
                    id = displayNameAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                -1 -> {
                    // Unknown keys yield -1; skipping both name and value keeps the reader at the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent data stays null, but an absent display_name or id throws missingProperty,
        // distinct from the unexpectedNull raised for an explicit JSON null.
        return Collection(
            data = data,
            displayName = displayName ?: throw Util.missingProperty(
                "displayName",
                "display_name",
                reader
            ),
            id = id ?: throw Util.missingProperty("id", "id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Collection?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.name("display_name")
        displayNameAdapter.toJson(writer, value.displayName)
        writer.name("id")
        displayNameAdapter.toJson(writer, value.id)
        writer.endObject()
    }
}
