/*
 * Converts ResultGroup to and from JSON with the keys "display_name", "group_id" and "path".
 * fromJson records in a bitmask which defaulted constructor parameters it saw. It then calls
 * either the primary constructor or Kotlin's defaults constructor, which it finds by reflection
 * and caches in constructorRef. toJson writes all three keys in a fixed order.
 */
package io.constructor.data.model.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
class ResultGroupJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResultGroup>() {
    private val options: JsonReader.Options = JsonReader.Options.of("display_name", "group_id", "path")

    /**
     * This adapter is also used for path, since both fields are nullable strings.
     */
    private val displayNameAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "displayName")

    private val groupIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "groupId")

    @Volatile
    private var constructorRef: Constructor<ResultGroup>? = null

    override fun fromJson(reader: JsonReader): ResultGroup {
        var displayName: String? = null
        var groupId: String? = null
        var path: String? = null
        // Every bit starts set, meaning "use the default"; a parameter's bit is cleared once its
        // key is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> displayName = displayNameAdapter.fromJson(reader)
                1 -> groupId = groupIdAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("groupId", "group_id", reader)
                2 -> {
                    path = displayNameAdapter.fromJson(reader)
                    // Clears bit 2 (value 4), which stands for the third parameter, path: -1 and
                    // 0xfffffffb gives 0xfffffffb.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All defaulted parameters were present, so the primary constructor can be used
        if (mask0 == 0xfffffffb.toInt()) {
            return ResultGroup(
                    displayName = displayName,
                    groupId = groupId ?: throw Util.missingProperty("groupId", "group_id", reader),
                    path = path
            )
        } else {
            // Reached when "path" is absent. For example, {"group_id":"g1"} leaves mask0 at -1, so
            // bit 2 stays set and the constructor substitutes null for path. The looked-up
            // signature must match the three String parameters plus the mask and the marker.
            val localConstructor: Constructor<ResultGroup> = this.constructorRef ?:
                    ResultGroup::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The trailing null fills the marker slot, and groupId is checked for presence before
            // the reflective call.
            return localConstructor.newInstance(
                    displayName,
                    groupId ?: throw Util.missingProperty("groupId", "group_id", reader),
                    path,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ResultGroup?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("display_name")
        displayNameAdapter.toJson(writer, value_.displayName)
        writer.name("group_id")
        groupIdAdapter.toJson(writer, value_.groupId)
        writer.name("path")
        displayNameAdapter.toJson(writer, value_.path)
        writer.endObject()
    }

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter").append('(').append("ResultGroup")
                .append(')')
    }
}
