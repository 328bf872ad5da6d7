/*
 * Reads and writes Country as a JSON object with status and countryCode keys, both nullable, using
 * one string adapter for the two fields.
 */
package com.taltato.animate.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CountryJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Country>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "countryCode")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "status")

    override fun fromJson(reader: JsonReader): Country {
        var status: String? = null
        var countryCode: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for status, 1 for countryCode and -1 for anything else; a missing
            // key leaves its field null rather than failing.
            when (reader.selectName(options)) {
                0 -> status = stringAdapter.fromJson(reader)
                1 -> countryCode = stringAdapter.fromJson(reader)
                -1 -> {
                    // An unknown name and its whole value, including any nested objects, are
                    // skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Country(
            status = status,
            countryCode = countryCode,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: Country?,
    ) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Both keys are always written; for a null field, whether the pair appears depends on the
        // writer's serializeNulls setting.
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("countryCode")
        stringAdapter.toJson(writer, value.countryCode)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Country)"
}
