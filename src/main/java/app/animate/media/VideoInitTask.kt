/*
 * Prepares a photo for face morphing by loading it at 720 by 720, cropping an enlarged box around
 * the stored bounds, finding face landmarks on that crop and adding fixed edge points. It then
 * loads animation frames from a local file, or downloads them if that fails. Every result goes
 * into the shared VideoProcessingManager, and later steps read fields that earlier ones set, so
 * the order of steps matters. The last step initialises MorphingLib on the main dispatcher and
 * then calls one of the two callbacks.
 */
package app.animate.media

import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import app.di.ServiceLocator
import com.taltato.animate.util.AnimationFrame
import com.taltato.animate.util.AnimationFrameJson
import com.taltato.animate.util.MorphingLib
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import java.io.File
import java.util.ArrayList
import java.util.UUID
import kotlin.math.max
import kotlin.math.min

internal class VideoInitTask(
    private val scope: CoroutineScope,
    private val data: VideoProcessingManager,
    private val onFrameReady: () -> Unit,
    private val onFallbackReady: () -> Unit,
) {
    /**
     * Returns as soon as the main-thread job is launched, so MorphingLib may not be initialised
     * yet; data.job holds that job.
     */
    suspend operator fun invoke() {
        val photoUrl = data.photoUrl
        val maxSize = 720
        val bitmap = suspendCancellableCoroutine {
            // Both minOf calls give 720, so the photo is requested at exactly 720 by 720.
            val resizeMode = ResizeMode.Exact(width = minOf(maxSize, 4128), height = minOf(maxSize, 4128))
            ServiceLocator.INSTANCE.bitmapManager.loadUrl(
                photoUrl,
                resizeMode,
                Bitmap.Config.ARGB_8888, true, false,
                BitmapResumer(it)
            )
        }
        data.bitmap = bitmap

        // Grows the normalised rect about its centre by expansionRatio, scales it to pixels,
        // rounds outward and clamps it to the bitmap. On a 720-pixel-square bitmap, a rect from
        // 0.4 to 0.6 with ratio 1.7 spans 0.33 to 0.67, which is 237.6 to 482.4 pixels and rounds
        // out to 237 to 483.
        fun cropBitmap(bitmap: Bitmap, normalizedRect: RectF, expansionRatio: Float): Bitmap {
            // 计算扩展后的归一化矩形
            val centerX = normalizedRect.centerX()
            val centerY = normalizedRect.centerY()
            val expandedWidth = normalizedRect.width() * expansionRatio
            val expandedHeight = normalizedRect.height() * expansionRatio

            // 重新生成扩展后的归一化矩形
            val expandedNormalizedRect = RectF(
                centerX - expandedWidth / 2f,
                centerY - expandedHeight / 2f,
                centerX + expandedWidth / 2f,
                centerY + expandedHeight / 2f
            )

            // 将归一化矩形转换为Bitmap的像素坐标矩形
            val bitmapRect = RectF(
                expandedNormalizedRect.left * bitmap.width,
                expandedNormalizedRect.top * bitmap.height,
                expandedNormalizedRect.right * bitmap.width,
                expandedNormalizedRect.bottom * bitmap.height
            ).apply {
                // 转换为整数，保证裁剪操作的正确性
                val rect = Rect()
                roundOut(rect) // 向外取整，保证扩展效果

                // 确保裁剪坐标在Bitmap范围内
                val left = max(0, rect.left)
                val top = max(0, rect.top)
                val right = min(bitmap.width, rect.right)
                val bottom = min(bitmap.height, rect.bottom)

                set(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())
            }
            // From here on data.bounds holds the crop box in pixels, and the crop size read below
            // depends on that.
            data.bounds = RectF(bitmapRect)

            // 执行裁剪并返回新Bitmap
            return Bitmap.createBitmap(
                bitmap,
                bitmapRect.left.toInt(),
                bitmapRect.top.toInt(),
                bitmapRect.width().toInt(),
                bitmapRect.height().toInt()
            )
        }
        val croppedBitmap =
            cropBitmap(bitmap, data.bounds ?: RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat()), 1.7f)
        // Rounds the full bitmap's size, not the crop's, down to even numbers: 721 becomes 720,
        // and 720 stays.
        data.videoWidth = if ((data.bitmap!!.width and 1) == 1) data.bitmap!!.width - 1 else data.bitmap!!.width
        data.videoHeight = if ((data.bitmap!!.height and 1) == 1) data.bitmap!!.height - 1 else data.bitmap!!.height
        // Only strictly wider images get 0; a square 720 by 720 image gets 90.
        data.rotation = if (data.videoWidth > data.videoHeight) 0 else 90

        // Picks the face with the largest bounding-box area; no face or any detection error gives
        // an empty Rect and an empty array.
        fun detectFaces(bitmap: Bitmap): Pair<Rect, Array<PointF>> {
            val point = ArrayList<PointF>()
            val faces = try {
                val inputImage = InputImage.fromBitmap(bitmap, 0)
                // Tasks.await blocks the calling thread until detection ends; on the main thread
                // it throws, and the catch turns that into no face.
                Tasks.await(
                    PointExtractor
                        .mlkitFaceDetector
                        .process(inputImage)
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            return if (faces != null && faces.isNotEmpty())
                faces
                    .maxByOrNull { face -> face.boundingBox.width() * face.boundingBox.height() }
                    ?.let { maxFace ->
                        PointExtractor.extractPoints(maxFace)
                            .map { PointF(it.x, it.y) }
                            .apply { point.addAll(this) }
                        maxFace.boundingBox to point.toTypedArray()
                    } ?: (Rect() to emptyArray())
            else
                Rect() to point.toTypedArray()
        }

        val (_, point) = detectFaces(croppedBitmap)

        // Last pixel index of the crop, so a crop 246 pixels wide gives 245.
        val maxWidth = data.bounds!!.width().toInt() - 1f
        val maxHeight = data.bounds!!.height().toInt() - 1f
        // Returns 24 points: the four corners, plus points at one quarter, one third, one half,
        // two thirds and four fifths along each edge.
        fun generateBoundaryPoints(width: Float, height: Float): Array<PointF> {
            return arrayOf(
                // Corners
                PointF(0f, 0f), PointF(width, 0f),
                PointF(width, height), PointF(0f, height),
                // Midpoints of top, right, bottom, left
                PointF(width / 2, 0f), PointF(width, height / 2),
                PointF(width / 2, height), PointF(0f, height / 2),
                // Two-thirds along top, right, bottom, left
                PointF(width / 1.5f, 0f), PointF(width, height / 1.5f),
                PointF(width / 1.5f, height), PointF(0f, height / 1.5f),
                // One-third along top, right, bottom, left
                PointF(width / 3, 0f), PointF(width, height / 3),
                PointF(width / 3, height), PointF(0f, height / 3),
                // One-fourth along top, right, bottom, left
                PointF(width / 4, 0f), PointF(width, height / 4),
                PointF(width / 4, height), PointF(0f, height / 4),
                // Four-fifths along top, right, bottom, left
                PointF(width / 1.25f, 0f), PointF(width, height / 1.25f),
                PointF(width / 1.25f, height), PointF(0f, height / 1.25f)
            )
        }

        // Landmarks come first and the 24 boundary points last, so with no face the list holds
        // only boundary points.
        val vertices = point + generateBoundaryPoints(maxWidth, maxHeight)
        data.points = vertices.asList()
        // Takes the file name from inputDataJson's path and swaps its extension for .json, so a
        // path ending in smile.json loads smile.json. Any exception falls through to the download.
        data.frames = try {
            val uri = Uri.parse(data.inputDataJson)
            val name = File("file://${uri.encodedPath}").name
            val json = name.substringBeforeLast(".", name)
            data.featureRepository.loadFrames("$json.json")
        } catch (e: Exception) {
            // Local frames unavailable: download them from the features URL
            with(data.featureRepository) {
                try {
                    // The random v parameter makes each request URL unique, so no cached response
                    // can match it. A null or malformed inputDataJson throws here and ends in
                    // null.
                    val request =
                        Request.Builder()
                            .url(
                                data.inputDataJson!!.toHttpUrl().newBuilder()
                                    .addQueryParameter("v", UUID.randomUUID().toString())
                                    .build()
                            )
                            .get()
                            .build()
                    val response = client.newCall(request).execute()
                    if (response.isSuccessful) {
                        // A missing body is read as an empty array, which gives an empty frame
                        // list instead of null, so onFrameReady still runs.
                        val body = response.body?.string() ?: "[]"
                        response.close()
                        json.fromJsonList(body, AnimationFrameJson::class.java)
                            .map {
                                AnimationFrame(it.m.map { p -> PointF(p.x, p.y) })
                            }
                    } else {
                        response.close()
                        null
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
        }
        data.job = scope.launch(Dispatchers.Main) {
            MorphingLib.initWithImageFrom(
                croppedBitmap,
                data.points!!.flatMap {
                    listOf(
                        max(0f, min(croppedBitmap.width - 1f, it.x)),
                        max(0f, min(croppedBitmap.height - 1f, it.y)),
                    )
                }.toFloatArray()
            )
            // The callbacks run on the main thread after the library is initialised; a null frames
            // list calls onFallbackReady.
            if (data.frames != null) onFrameReady() else onFallbackReady()
        }
    }
}
