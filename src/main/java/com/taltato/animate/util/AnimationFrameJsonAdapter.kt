/*
 * Reads and writes AnimationFrame as a JSON object whose only known key is m, and hands the list
 * to whatever List<PointF> adapter the given Moshi supplies. fromJson keeps that list in a
 * nullable local while it scans keys in any order, then builds the frame once the object closes.
 * toJson emits exactly one m entry.
 */
package com.taltato.animate.util

import android.graphics.PointF
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class AnimationFrameJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AnimationFrame>() {
    private val options: JsonReader.Options = JsonReader.Options.of("m")

    private val listOfPointFAdapter: JsonAdapter<List<PointF>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PointF::class.java),
            emptySet(), "m")

    public override fun fromJson(reader: JsonReader): AnimationFrame {
        var points: List<PointF>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Any key other than m gives -1 with the name still unread, so both the name and its
            // value are skipped. A repeated m overwrites the earlier list.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> points = listOfPointFAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("m", "m", reader)
            }
        }
        reader.endObject()
        // For example, {} throws the missing-property error here. An empty m list is not rejected
        // by this method, since it checks only for null.
        return AnimationFrame(
            m = points ?: throw Util.missingProperty("m", "m", reader),
        )
    }

    public override fun toJson(writer: JsonWriter, value: AnimationFrame?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("m")
        listOfPointFAdapter.toJson(writer, value.m)
        writer.endObject()
    }

    public override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("AnimationFrame").append(')') }
}
