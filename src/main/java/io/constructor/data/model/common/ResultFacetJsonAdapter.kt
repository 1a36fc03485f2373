/*
 * Converts ResultFacet to and from a JSON object with the keys "name" and "values". fromJson reads
 * the keys in any order into locals and builds the object only after endObject. toJson writes both
 * keys in a fixed order. Both field adapters are fetched from the Moshi instance once, at
 * construction.
 */
package io.constructor.data.model.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class ResultFacetJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResultFacet>() {
    /**
     * The positions here match the when branches in fromJson: 0 is "name" and 1 is "values".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "values")

    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    private val valuesAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "values")

    override fun fromJson(reader: JsonReader): ResultFacet {
        var name: String? = null
        var values: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for name fails here, while a missing name key fails later, when the
                // object is built.
                0 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> values = valuesAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are dropped together with their values, so extra fields in the
                    // input do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ResultFacet(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                values = values
        )
    }

    override fun toJson(writer: JsonWriter, value_: ResultFacet?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("values")
        valuesAdapter.toJson(writer, value_.values)
        writer.endObject()
    }

    /**
     * Capacity 33 is the length of "GeneratedJsonAdapter(ResultFacet)": 20 + 1 + 11 + 1.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter").append('(').append("ResultFacet")
                .append(')')
    }
}
