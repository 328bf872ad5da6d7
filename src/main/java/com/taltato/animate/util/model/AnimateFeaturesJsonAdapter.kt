/*
 * Converts AnimateFeatures to and from a JSON object with four required keys: two FArray objects,
 * a float duration and a DrivingFrameInfo list. One FArray adapter serves both array fields, and
 * the list goes to the adapter Moshi resolves for List<DrivingFrameInfo>. fromJson fills four
 * nullable locals in whatever order the keys arrive and constructs the result only after the
 * object closes. toJson writes the keys back in a fixed order.
 */
package com.taltato.animate.util.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class AnimateFeaturesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AnimateFeatures>() {
    /**
     * The indexes 0 to 3 that selectName returns follow this order and pick the matching branch
     * below. Reordering the names here without updating the when branches would store values in
     * the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("initialJacobian",
            "initialKp", "duration", "drivingFramesInfo")

    private val fArrayAdapter: JsonAdapter<FArray> = moshi.adapter(FArray::class.java,
            emptySet(), "initialJacobian")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java,
            emptySet(), "duration")

    private val listOfDrivingFrameInfoAdapter: JsonAdapter<List<DrivingFrameInfo>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            DrivingFrameInfo::class.java), emptySet(), "drivingFramesInfo")

    public override fun fromJson(reader: JsonReader): AnimateFeatures {
        var initialJacobian: FArray? = null
        var initialKp: FArray? = null
        var duration: Float? = null
        var drivingFramesInfo: List<DrivingFrameInfo>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and an unknown key is skipped, first
            // its name and then its value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> initialJacobian = fArrayAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("initialJacobian", "initialJacobian", reader)
                1 -> initialKp = fArrayAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("initialKp", "initialKp", reader)
                2 -> duration = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration",
                            "duration", reader)
                3 -> drivingFramesInfo = listOfDrivingFrameInfoAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("drivingFramesInfo", "drivingFramesInfo", reader)
            }
        }
        reader.endObject()
        // Missing keys are checked in constructor order, so an object that lacks both initialKp
        // and duration reports initialKp. An empty drivingFramesInfo array passes, since only a
        // null or absent value is rejected.
        return AnimateFeatures(
            initialJacobian = initialJacobian ?: throw Util.missingProperty("initialJacobian",
                    "initialJacobian", reader),
            initialKp = initialKp ?: throw Util.missingProperty("initialKp", "initialKp", reader),
            duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
            drivingFramesInfo = drivingFramesInfo ?: throw
                    Util.missingProperty("drivingFramesInfo", "drivingFramesInfo", reader)
        )
    }

    /**
     * Output order is always initialJacobian, initialKp, duration, drivingFramesInfo, whatever
     * order the input had.
     */
    public override fun toJson(writer: JsonWriter, value: AnimateFeatures?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("initialJacobian")
        fArrayAdapter.toJson(writer, value.initialJacobian)
        writer.name("initialKp")
        fArrayAdapter.toJson(writer, value.initialKp)
        writer.name("duration")
        floatAdapter.toJson(writer, value.duration)
        writer.name("drivingFramesInfo")
        listOfDrivingFrameInfoAdapter.toJson(writer, value.drivingFramesInfo)
        writer.endObject()
    }

    public override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("AnimateFeatures").append(')') }
}
