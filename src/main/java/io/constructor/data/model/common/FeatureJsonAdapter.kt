/*
 * Reads and writes Feature as a JSON object with the keys feature_name, display_name, enabled and
 * variant. fromJson gathers each value into a local variable as its key is met, in any order, then
 * calls the Feature constructor positionally after endObject. Only display_name is required; the
 * other three may be absent or null. toJson writes all four keys in the same fixed order.
 */
package io.constructor.data.model.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class FeatureJsonAdapter(moshi: Moshi) : JsonAdapter<Feature>() {
    private val jsonOptions = JsonReader.Options.of(
        "feature_name",
        "display_name",
        "enabled",
        "variant"
    )
    private val featureNameAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "featureName"
    )
    private val displayNameAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "displayName"
    )

    /**
     * A boxed Boolean type lets a JSON null decode to null; this adapter carries the JSON enabled
     * value into the property min.
     */
    private val minAdapter = moshi.adapter<Boolean>(
        Boolean::class.javaObjectType,
        emptySet(),
        "min"
    )
    /**
     * Values inside the variant map are decoded without a target type, so Moshi yields its generic
     * forms, such as Double for any JSON number.
     */
    private val variantAdapter = moshi.adapter<Map<String, Any?>?>(
        Types.newParameterizedType(
            MutableMap::class.java,
            String::class.java,
            Any::class.java
        ),
        emptySet(),
        "variant"
    )

    override fun toString(): String = "GeneratedJsonAdapter(Feature)"

    override fun fromJson(reader: JsonReader): Feature {
        var featureName: String? = null
        var displayName: String? = null
        var min: Boolean? = null
        var variant: Map<String, Any?>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(jsonOptions)) {
                0 -> featureName = featureNameAdapter.fromJson(reader)
                1 -> displayName = displayNameAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "displayName",
                        "display_name",
                        reader
                    )
                2 -> min = minAdapter.fromJson(reader)
                3 -> variant = variantAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are positional and must follow the constructor order featureName, displayName,
        // min, variant; a display_name absent from the object throws missingProperty here.
        return Feature(
            featureName, displayName ?: throw Util.missingProperty(
                "displayName",
                "display_name",
                reader
            ), min, variant
        )
    }

    override fun toJson(writer: JsonWriter, value: Feature?) {
        if (value == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("feature_name")
        featureNameAdapter.toJson(writer, value.featureName)
        writer.name("display_name")
        displayNameAdapter.toJson(writer, value.displayName)
        writer.name("enabled")
        // A null min goes through the adapter as a JSON null; whether the enabled pair appears in
        // the output depends on the writer's serializeNulls setting.
        minAdapter.toJson(writer, value.min)
        writer.name("variant")
        variantAdapter.toJson(writer, value.variant)
        writer.endObject()
    }
}
