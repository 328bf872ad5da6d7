/*
 * Converts Point to and from a JSON object with numeric keys x and y, and uses one Float adapter
 * from the given Moshi for both. fromJson accepts the keys in any order and ignores others, then
 * checks each coordinate after the object closes. toJson always writes x before y.
 */
package com.taltato.animate.util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PointJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Point>() {
    private val options: JsonReader.Options = JsonReader.Options.of("x", "y")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java,
            emptySet(), "x")

    public override fun fromJson(reader: JsonReader): Point {
        var x: Float? = null
        var y: Float? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A null read for x or y fails at once with an unexpected-null error instead of
                // reaching the missing check below.
                0 -> x = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("x", "x",
                        reader)
                1 -> y = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("y", "y",
                        reader)
            }
        }
        reader.endObject()
        // x is checked before y, so {} reports x missing, while {"y":2,"x":1} still builds
        // Point(1.0, 2.0).
        return Point(
            x = x ?: throw Util.missingProperty("x", "x", reader),
            y = y ?: throw Util.missingProperty("y", "y", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: Point?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("x")
        floatAdapter.toJson(writer, value.x)
        writer.name("y")
        floatAdapter.toJson(writer, value.y)
        writer.endObject()
    }

    /**
     * The text is GeneratedJsonAdapter(Point), 27 characters; 29 only presizes the builder.
     */
    public override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Point").append(')') }
}
