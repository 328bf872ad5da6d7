/*
 * Converts AnimationFrameJson to and from a one-key JSON object, and delegates the m list to the
 * adapter Moshi resolves for List<Point>. Keys may come in any order and unknown ones are dropped.
 * The frame is created only after endObject, once a non-null m has been seen.
 */
package com.taltato.animate.util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class AnimationFrameJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AnimationFrameJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("m")

    private val listOfPointAdapter: JsonAdapter<List<Point>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Point::class.java),
            emptySet(), "m")

    public override fun fromJson(reader: JsonReader): AnimationFrameJson {
        var points: List<Point>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For {"extra":0,"m":[{"x":1,"y":2}]}, extra yields -1 and is skipped whole. Then m
            // fills points with the single element that the Point adapter reads.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> points = listOfPointAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("m", "m", reader)
            }
        }
        reader.endObject()
        return AnimationFrameJson(
            m = points ?: throw Util.missingProperty("m", "m", reader),
        )
    }

    /**
     * Null is refused outright; callers that need null output wrap this adapter with nullSafe(),
     * as the message says.
     */
    public override fun toJson(writer: JsonWriter, value: AnimationFrameJson?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("m")
        listOfPointAdapter.toJson(writer, value.m)
        writer.endObject()
    }

    public override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("AnimationFrameJson").append(')') }
}
