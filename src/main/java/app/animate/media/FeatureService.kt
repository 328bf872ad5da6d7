package app.animate.media

import android.graphics.PointF
import animate.api.AssetSource
import app.json.JsonParser
import com.taltato.animate.util.AnimationFrame
import com.taltato.animate.util.AnimationFrameJson
import okhttp3.OkHttpClient

object FeatureService {
    /**
     * The templates' animation frames: read from the bundled assets by name; client and json are
     * what the renderer uses to fetch a template's frames from its URL instead.
     */
    class FeatureRepository(private val assetSource: AssetSource, val client: OkHttpClient, val json: JsonParser) {
        /**
         * Reads the asset `name` (a JSON list of frames {"m":[{"x":..,"y":..},..]}); throws when
         * there is no such asset.
         */
        fun loadFrames(name: String): List<AnimationFrame> {
            // use closes the asset stream even when reading throws; the whole file is held as one
            // string.
            val text = assetSource.open(name).bufferedReader().use { it.readText() }
            // Points keep their file order within each frame, and frames keep theirs.
            return json.fromJsonList(text, AnimationFrameJson::class.java)
                .map { AnimationFrame(it.m.map { p -> PointF(p.x, p.y) }) }
        }
    }
}
