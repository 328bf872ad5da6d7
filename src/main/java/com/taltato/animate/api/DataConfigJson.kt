/*
 * Wraps the parsed feed object and turns it into a Features value, or into null when any required
 * piece is absent.
 */
package com.taltato.animate.api

import androidx.annotation.Keep
import animate.api.Features
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
class DataConfigJson(
    @Json(name = "feed") val data: DataConfigJsonItem?,
) {

    /**
     * Needs both regions and items, regions keyed cis and us, and each region's lists under items
     * and paid_items; for example, a feed with only a cis region returns null.
     */
    private fun buildRemoteFeature(): Features? {
        val regions = data?.regions ?: return null
        val items = data.items ?: return null

        val cis = regions["cis"] ?: return null
        val us = regions["us"] ?: return null

        val cisItems = cis.regionData["items"] ?: return null
        val cisPaid = cis.regionData["paid_items"] ?: return null
        val usItems = us.regionData["items"] ?: return null
        val usPaid = us.regionData["paid_items"] ?: return null

        return Features(
            cisItems,
            cisPaid,
            usItems,
            usPaid,
            items,
        )
    }

    fun buildFeature(): Features? = buildRemoteFeature()
}
