/*
 * Parses and writes DataConfigJsonItem and hands the regions map and the items list to Moshi
 * adapters built from parameterized types, so each RegionJson and ItemsJson goes through its own
 * adapter. Parsing loops over the object's keys once and builds the item after endObject.
 */
package com.taltato.animate.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class DataConfigJsonItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DataConfigJsonItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("regions", "items")

    /**
     * Map<String, RegionJson> must be described with Types.newParameterizedType because a plain
     * class literal loses the generic arguments at runtime.
     */
    private val regionsAdapter: JsonAdapter<Map<String, RegionJson>?> =
        moshi.adapter(
            Types.newParameterizedType(Map::class.java, String::class.java, RegionJson::class.java),
            emptySet(),
            "regions",
        )

    private val itemsAdapter: JsonAdapter<List<ItemsJson>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ItemsJson::class.java),
            emptySet(),
            "items",
        )

    override fun fromJson(reader: JsonReader): DataConfigJsonItem {
        var regions: Map<String, RegionJson>? = null
        var items: List<ItemsJson>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Either key may be missing or null, which leaves that field null;
            // DataConfigJson.buildRemoteFeature then returns null.
            when (reader.selectName(options)) {
                0 -> regions = regionsAdapter.fromJson(reader)
                1 -> items = itemsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DataConfigJsonItem(
            regions = regions,
            items = items,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: DataConfigJsonItem?,
    ) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("regions")
        regionsAdapter.toJson(writer, value.regions)
        writer.name("items")
        itemsAdapter.toJson(writer, value.items)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DataConfigJsonItem)"
}
