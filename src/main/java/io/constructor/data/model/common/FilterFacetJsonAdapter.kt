/*
 * Maps FilterFacet to and from a JSON object of nine keys, of which only name is required.
 * fromJson walks the object once, dispatching each recognised key by its index in jsonOptions to
 * the matching adapter and storing the result in a local, then builds the FilterFacet after
 * endObject. Several adapters serve more than one field: one String adapter handles display_name
 * and type, and one Double adapter handles min and max. toJson writes every key in the same order
 * as the options list.
 */
package io.constructor.data.model.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class FilterFacetJsonAdapter(moshi: Moshi) : JsonAdapter<FilterFacet>() {
    /**
     * Indexes 0 to 8 in this order are the cases matched in fromJson, so inserting or reordering a
     * key here shifts every branch after it.
     */
    private val jsonOptions = JsonReader.Options.of(
        "display_name",
        "name",
        "status",
        "min",
        "max",
        "options",
        "type",
        "hidden",
        "data"
    )
    private val displayNameAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "displayName"
    )
    private val nameAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "name"
    )
    private val statusAdapter = moshi.adapter<Map<String, Any?>?>(
        Types.newParameterizedType(
            MutableMap::class.java,
            String::class.java,
            Any::class.java
        ),
        emptySet(),
        "status"
    )
    /**
     * A boxed Double lets a missing or null bound stay null; a JSON integer such as 10 is read as
     * 10.0.
     */
    private val numberAdapter = moshi.adapter<Double?>(
        Double::class.javaObjectType,
        emptySet(),
        "min"
    )
    /**
     * Each element is decoded by whatever adapter Moshi resolves for FilterFacetOption.
     */
    private val optionsAdapter = moshi.adapter<List<FilterFacetOption>?>(
        Types.newParameterizedType(List::class.java, FilterFacetOption::class.java),
        emptySet(),
        "options"
    )
    private val hiddenAdapter = moshi.adapter<Boolean>(
        Boolean::class.javaObjectType,
        emptySet(),
        "hidden"
    )
    private val dataAdapter = moshi.adapter<Map<String, Any?>?>(
        Types.newParameterizedType(
            MutableMap::class.java,
            String::class.java,
            Any::class.java
        ),
        emptySet(),
        "data"
    )

    override fun fromJson(reader: JsonReader): FilterFacet {
        var displayName: String? = null
        var name: String? = null
        var status: Map<String, Any?>? = null
        var min: Double? = null
        var max: Double? = null
        var options: List<FilterFacetOption>? = null
        var type: String? = null
        var hidden: Boolean? = null
        var data: Map<String, Any?>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(jsonOptions)) {
                0 -> displayName = displayNameAdapter.fromJson(reader)
                // name is the only field that rejects an explicit JSON null; every other branch
                // accepts null and keeps it.
                1 -> name = nameAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> status = statusAdapter.fromJson(reader)
                3 -> min = numberAdapter.fromJson(reader)
                4 -> max = numberAdapter.fromJson(reader)
                5 -> options = optionsAdapter.fromJson(reader)
                6 -> type = displayNameAdapter.fromJson(reader)
                7 -> hidden = hiddenAdapter.fromJson(reader)
                8 -> data = dataAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys return -1 and are skipped together with their value, so extra
                    // fields in the input do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A name key that never appeared throws missingProperty after the whole object has been
        // consumed; absent optional keys leave their fields null.
        return FilterFacet(
            displayName = displayName,
            name = name ?: throw Util.missingProperty("name", "name", reader),
            status = status,
            min = min,
            max = max,
            options = options,
            type = type,
            hidden = hidden,
            data = data
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(FilterFacet)"

    override fun toJson(writer: JsonWriter, value: FilterFacet?) {
        if (value == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("display_name")
        displayNameAdapter.toJson(writer, value.displayName)
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.name("min")
        numberAdapter.toJson(writer, value.min)
        writer.name("max")
        numberAdapter.toJson(writer, value.max)
        writer.name("options")
        optionsAdapter.toJson(writer, value.options)
        writer.name("type")
        // type is written with the same String adapter used for display_name, mirroring how it is
        // read.
        displayNameAdapter.toJson(writer, value.type)
        writer.name("hidden")
        hiddenAdapter.toJson(writer, value.hidden)
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
