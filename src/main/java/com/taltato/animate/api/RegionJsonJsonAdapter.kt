/*
 * Parses and writes RegionJson, whose only field comes from the JSON key android and maps list
 * names to string lists. The android value is required: a JSON null or an absent key throws, and
 * because the exception passes up through the map adapter, one region without it fails the whole
 * feed parse.
 */
package com.taltato.animate.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RegionJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RegionJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("android")

    /**
     * The nested parameterized type describes Map<String, List<String>>, so Moshi builds map and
     * list adapters for the value.
     */
    private val regionDataAdapter: JsonAdapter<Map<String, List<String>>> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                Types.newParameterizedType(List::class.java, String::class.java),
            ),
            emptySet(),
            "regionData",
        )

    override fun fromJson(reader: JsonReader): RegionJson {
        var regionData: Map<String, List<String>>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // unexpectedNull reports the Kotlin name regionData alongside the JSON name
                // android.
                0 ->
                    regionData =
                        regionDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "regionData",
                            "android",
                            reader,
                        )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This check runs only after endObject, so an object that lacks android fails here rather
        // than partway through; for example, {"ios":{}} is first skipped and then rejected.
        return RegionJson(
            regionData = regionData ?: throw Util.missingProperty("regionData", "android", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: RegionJson?,
    ) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("android")
        regionDataAdapter.toJson(writer, value.regionData)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RegionJson)"
}
