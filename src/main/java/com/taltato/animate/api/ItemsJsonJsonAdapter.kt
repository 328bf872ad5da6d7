/*
 * Parses and writes ItemsJson with three field adapters: a string for item_id, a parameterized
 * string map for item_title and ContentJson's adapter for item_file_urls. fromJson scans the keys
 * once and builds the item after the object closes. toJson writes the three keys in the same fixed
 * order as the option table.
 */
package com.taltato.animate.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ItemsJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ItemsJson>() {
    /**
     * Option indices 0, 1 and 2 correspond to the when branches below, so reordering the names
     * requires reordering the branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("item_id", "item_title", "item_file_urls")

    private val idAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    private val titleAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(
            Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
            emptySet(),
            "title",
        )

    private val contentUrlsAdapter: JsonAdapter<ContentJson?> =
        moshi.adapter(ContentJson::class.java, emptySet(), "contentUrls")

    override fun fromJson(reader: JsonReader): ItemsJson {
        var id: String? = null
        var title: Map<String, String>? = null
        var contentUrls: ContentJson? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader)
                1 -> title = titleAdapter.fromJson(reader)
                // The ContentJson adapter parses the whole nested object, including skipping its
                // own unknown keys.
                2 -> contentUrls = contentUrlsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown names and their values are skipped; missing names leave their fields
                    // null.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ItemsJson(
            id = id,
            title = title,
            contentUrls = contentUrls,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ItemsJson?,
    ) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("item_id")
        idAdapter.toJson(writer, value.id)
        writer.name("item_title")
        titleAdapter.toJson(writer, value.title)
        writer.name("item_file_urls")
        contentUrlsAdapter.toJson(writer, value.contentUrls)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ItemsJson)"
}
