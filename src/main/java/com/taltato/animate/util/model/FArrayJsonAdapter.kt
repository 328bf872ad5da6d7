/*
 * Converts FArray to and from a JSON object of the form {"array": [...]} and hands the numbers to
 * whatever FloatArray adapter the given Moshi supplies. Unknown keys are ignored. The wrapper is
 * built only after the object closes with a non-null array.
 */
package com.taltato.animate.util.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class FArrayJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FArray>() {
    private val options: JsonReader.Options = JsonReader.Options.of("array")

    private val floatArrayAdapter: JsonAdapter<FloatArray> = moshi.adapter(FloatArray::class.java,
            emptySet(), "array")

    public override fun fromJson(reader: JsonReader): FArray {
        var array: FloatArray? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For {"array":[0.5,2]}, branch 0 stores what the FloatArray adapter returns; a second
            // array key would replace the first.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> array = floatArrayAdapter.fromJson(reader) ?: throw Util.unexpectedNull("array",
                            "array", reader)
            }
        }
        reader.endObject()
        return FArray(
            array = array ?: throw Util.missingProperty("array", "array", reader)
        )
    }

    /**
     * Writes only the array key, so extra input keys dropped by fromJson are not restored.
     */
    public override fun toJson(writer: JsonWriter, value: FArray?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("array")
        floatArrayAdapter.toJson(writer, value.array)
        writer.endObject()
    }

    public override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("FArray").append(')') }
}
