/*
 * Converts RecentPhotoModel to and from a JSON object with the single string field "path",
 * delegating the value itself to Moshi's String adapter.
 */
package com.taltato.animate.ui.photos.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RecentPhotoModelJsonAdapter(moshi: Moshi) : JsonAdapter<RecentPhotoModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("path")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "path")

  override fun fromJson(reader: JsonReader): RecentPhotoModel {
    var path: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, so 0 means "path" and -1 any other key; for
      // {"path":"a","x":1} the x entry is skipped.
      when (reader.selectName(options)) {
        // An explicit null throws at once. If "path" appears twice, the later value wins.
        0 -> path = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("path", "path",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the "path" key never appears, this line throws.
    return RecentPhotoModel(
        path = path ?: throw Util.missingProperty("path", "path", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: RecentPhotoModel?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("path")
    stringAdapter.toJson(writer, value.path)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("RecentPhotoModel").append(')')
    }
}
