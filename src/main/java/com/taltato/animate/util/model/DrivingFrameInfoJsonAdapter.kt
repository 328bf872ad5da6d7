/*
 * Converts DrivingFrameInfo to and from a JSON object holding two FArray values, drivingKp and
 * drivingJacobian, and routes both through the single FArray adapter from the given Moshi.
 * fromJson accepts any key order and extra keys, then requires both values once the object closes.
 * toJson writes drivingKp first.
 */
package com.taltato.animate.util.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DrivingFrameInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DrivingFrameInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("drivingKp",
            "drivingJacobian")

    /**
     * Shared by both fields even though it is requested with the drivingKp name.
     */
    private val fArrayAdapter: JsonAdapter<FArray> = moshi.adapter(FArray::class.java,
            emptySet(), "drivingKp")

    public override fun fromJson(reader: JsonReader): DrivingFrameInfo {
        var drivingKp: FArray? = null
        var drivingJacobian: FArray? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> drivingKp = fArrayAdapter.fromJson(reader) ?: throw Util.unexpectedNull("drivingKp",
                            "drivingKp", reader)
                1 -> drivingJacobian = fArrayAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("drivingJacobian", "drivingJacobian", reader)
            }
        }
        reader.endObject()
        // For example, {"drivingJacobian":{"array":[1]}} has no drivingKp, so the drivingKp
        // missing-property error is thrown before drivingJacobian is used.
        return DrivingFrameInfo(
            drivingKp = drivingKp ?: throw Util.missingProperty("drivingKp", "drivingKp", reader),
            drivingJacobian = drivingJacobian ?: throw Util.missingProperty("drivingJacobian",
                    "drivingJacobian", reader)
        )
    }

    /**
     * Never writes a null field: both values are non-null properties, and a null DrivingFrameInfo
     * itself is rejected.
     */
    public override fun toJson(writer: JsonWriter, value: DrivingFrameInfo?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("drivingKp")
        fArrayAdapter.toJson(writer, value.drivingKp)
        writer.name("drivingJacobian")
        fArrayAdapter.toJson(writer, value.drivingJacobian)
        writer.endObject()
    }

    public override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("DrivingFrameInfo").append(')') }
}
