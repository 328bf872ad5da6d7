/*
 * Checks how MoshiJsonParser reads a feed into DataConfigJson and how buildFeature maps its
 * regions: the cis lists give the ru ids and the us list gives the en ids. A feed without a us
 * region builds no features. The last test shows a configuration block passed in with mask 0.
 */
package com.taltato.animate.api

import app.json.MoshiJsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class FeedParsingTest {
    private val parser = MoshiJsonParser(null, 1)

    /**
     * One "dance" item with all four file addresses, around whatever regions a test passes in.
     */
    private fun feed(regions: String) = """
        {"feed": {"regions": {$regions},
          "items": [{"item_id": "dance", "item_title": {"ru": "Танец", "en": "Dance"},
                     "item_file_urls": {"video": "v.mp4", "audio": "a.mp3", "input_data": "dance.json", "gif": "d.gif"}}]}}
    """

    @Test
    fun regionsGiveTheRuAndEnLists() {
        val features = parser.fromJson(feed("""
            "cis": {"android": {"items": ["dance", "smile"], "paid_items": ["wink"]}},
            "us": {"android": {"items": ["smile"], "paid_items": []}}"""), DataConfigJson::class.java).buildFeature()!!
        assertEquals(listOf("dance", "smile"), features.ruFeatureIds)
        // The cis paid_items become ruExtraIds, even an id such as "wink" that has no item.
        assertEquals(listOf("wink"), features.ruExtraIds)
        assertEquals(listOf("smile"), features.enFeatureIds)
        assertEquals("Dance", features.items.single().title!!["en"])
        assertEquals("dance.json", features.items.single().contentUrls!!.inputDataJson)
    }

    @Test
    fun aMissingRegionGivesNoFeatures() {
        val json = feed(""""cis": {"android": {"items": ["dance"], "paid_items": []}}""")
        // With only cis given, the missing us region makes buildFeature return null.
        assertNull(parser.fromJson(json, DataConfigJson::class.java).buildFeature())
    }

    @Test
    fun aParserIsBuiltWithTheConfigBlockPassedIn() {
        var used = false
        // mask 0: the block passed in is used instead of the default one
        val own = MoshiJsonParser({ used = true; it }, 0)
        // The block runs while the parser is built, before anything is parsed.
        assertTrue(used)
        assertEquals(listOf("a"), own.fromJsonList("""["a"]""", String::class.java))
    }
}
