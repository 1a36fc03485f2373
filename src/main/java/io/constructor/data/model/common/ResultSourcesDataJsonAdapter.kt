/*
 * Converts ResultSourcesData to and from a JSON object with one key, "count". fromJson skips
 * unrelated keys and leaves count null when the key is missing or null. toJson always writes the
 * key.
 */
package io.constructor.data.model.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION")
class ResultSourcesDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResultSourcesData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("count")

    /**
     * The boxed Integer type lets a JSON null map to a null count instead of failing.
     */
    private val countAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "count")

    override fun fromJson(reader: JsonReader): ResultSourcesData {
        var count: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> count = countAdapter.fromJson(reader)
                -1 -> {
                    // Any other key is skipped along with its value, including nested objects.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ResultSourcesData(
                count = count
        )
    }

    override fun toJson(writer: JsonWriter, value_: ResultSourcesData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        countAdapter.toJson(writer, value_.count)
        writer.endObject()
    }

    /**
     * Capacity 39 is the length of "GeneratedJsonAdapter(ResultSourcesData)": 20 + 1 + 17 + 1.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter").append('(').append("ResultSourcesData")
                .append(')')
    }
}
