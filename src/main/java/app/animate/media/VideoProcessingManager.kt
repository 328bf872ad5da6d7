/*
 * Holds the inputs and job handles for one video task, and supplies the two pieces that produce
 * its frames. MorphFrameDrawer scales each animation frame's point offsets to the bounds and adds
 * them to the base points. It then morphs the result with MorphingLib and pastes it onto a copy of
 * the original photo. MorphFrameRenderer owns an EGL window surface on a given Surface. Each
 * onFrame asks its drawer for a bitmap, draws it over the whole surface as a texture and presents
 * it. Launches from this scope run on the IO dispatcher.
 */
package app.animate.media

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.opengl.EGL14
import android.opengl.GLES20
import android.opengl.GLUtils
import android.view.Surface
import com.otaliastudios.opengl.core.EglCore
import com.otaliastudios.opengl.surface.EglWindowSurface
import com.taltato.animate.util.AnimationFrame
import com.taltato.animate.util.MorphingLib
import framerenderer.FrameDrawer
import framerenderer.FrameRenderer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import java.util.concurrent.Future
import kotlin.coroutines.CoroutineContext
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class VideoProcessingManager(@JvmField val appContext: Context,
                       @JvmField val photoUrl: String?,
                       @JvmField var bounds: RectF?,
                       @JvmField val inputDataJson: String?,
                       @JvmField val featureRepository: FeatureService.FeatureRepository) : CoroutineScope {
  /*
   * Task metadata.
   */
  @JvmField var videoHeight = 0
  @JvmField var rotation = 0
  @JvmField var videoWidth = 0
  @JvmField var bitmap: Bitmap? = null
  @JvmField var points: List<PointF>? = null
  @JvmField var frames: List<AnimationFrame>? = null

  /*
   * Task control data.
   */
  @JvmField var task: Future<Void>? = null
  @JvmField var job: Job? = null

  override val coroutineContext: CoroutineContext
    get() = Dispatchers.IO

  /**
   * Morphs each animation frame's points into a bitmap (MorphingLib and Canvas); the GL renderer
   * below draws these bitmaps, and the host's frame transcoder writes them as they are.
   */
  class MorphFrameDrawer(private val originalBitmap: Bitmap,
                         private val bounds: Rect,
                         private val points: List<PointF>,
                         private val frames: List<AnimationFrame>) : FrameDrawer {
    /*
     * Video frame fields.
     */
    private var frameIndex = 0
    /**
     * Holds the offsets of the most recently loaded animation frame and is kept across calls, so a
     * call that loads nothing reuses them.
     */
    private val morphPoints = arrayListOf<PointF>()
    private var renderedBitmap: Bitmap? = null
    private val basePoints = points.toList()

    override fun frameCount() = frames.size

    override fun draw(sourceFrame: Bitmap?): Bitmap? {
      // Load the points of the current animation frame.
      if (frameIndex < frames.size - 1) {
        morphPoints.clear()
        morphPoints.addAll(frames[frameIndex % (frames.size - 1)].m)
      }

      // With 133 or fewer offsets nothing is morphed, and the previously rendered bitmap, or null,
      // is returned again.
      if (morphPoints.size > 133) {
        // Offsets are scaled to the bounds and added to the base points.
        val scaledPoints = morphPoints.map { PointF(it.x * bounds.width(), it.y * bounds.height()) }.toTypedArray()
        // Offsets are matched to base points by index, so there must be at least as many offsets
        // as base points. Each sum is clamped at 0 per axis and flattened to x0, y0, x1, y1…; base
        // (10, 5) plus (-20, -15) gives 0, 0.
        basePoints.mapIndexed { index, point ->
          PointF(point.x + scaledPoints[index].x, point.y + scaledPoints[index].y)
        }.flatMap { arrayOf(max(0F, it.x), max(0F, it.y)).toList() }.toFloatArray().let {
          val morphedBitmap = MorphingLib.morphingImagePoints(it, Bitmap.Config.ARGB_8888)
          // The bitmap returned by the previous call is recycled here, so callers must be done
          // with it before drawing again; the renderer skips recycled bitmaps.
          renderedBitmap?.recycle()
          renderedBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true).also {
            val newCanvas = Canvas(it)
            // The morphed image loses its last column and row, and its top-left corner is placed
            // at the bounds' top-left on the photo copy.
            val clippedBitmap = Bitmap.createBitmap(morphedBitmap, 0, 0, morphedBitmap.width - 1, morphedBitmap.height - 1)
            newCanvas.drawBitmap(clippedBitmap, bounds.left.toFloat(), bounds.top.toFloat(), null)
          }
        }
      }
      // Advances on every call, including calls that load or render nothing.
      frameIndex++
      return renderedBitmap
    }
  }

  class MorphFrameRenderer(surface: Surface,
                           private val drawer: FrameDrawer) : FrameRenderer {
    /* Open GL data. */
    private val eglCore = EglCore(EGL14.EGL_NO_CONTEXT, 1)
    private val windowSurface = EglWindowSurface(eglCore, surface, true)
    private var glInitialized = false
    private val textureIds = IntArray(1)

    private lateinit var vertexBuffer: FloatBuffer
    private lateinit var texBuffer: FloatBuffer

    /**
     * Full-surface quad in clip space, in triangle-strip order: bottom-left, bottom-right,
     * top-left, top-right.
     */
    private val vertexCoords = floatArrayOf(-1F, -1F, 1F, -1F, -1F, 1F, 1F, 1F)
    /**
     * Texture t runs opposite to clip-space y, so the bitmap's first row, which GLUtils uploads at
     * t = 0, lands at the top of the surface.
     */
    private val texCoords = floatArrayOf(0F, 1F, 1F, 1F, 0F, 0F, 1F, 0F)

    private val vertexShaderSource = "attribute vec4 aPosition;attribute vec2 aTexPosition;varying vec2 vTexPosition;void main() {  gl_Position = aPosition;  vTexPosition = aTexPosition;}"

    private val fragmentShaderSource = "#extension GL_OES_EGL_image_external : require\nprecision mediump float;uniform sampler2D uTexture;varying vec2 vTexPosition;void main() {  gl_FragColor = texture2D(uTexture, vTexPosition);}"

    private var vertexShader = 0
    private var fragmentShader = 0
    private var program = 0

    init {
      vertexBuffer = FloatBuffer.wrap(FloatArray(0))
      texBuffer = FloatBuffer.wrap(FloatArray(0))

      // The EGL context must be current on this thread before any GLES20 call below, and onFrame's
      // GL calls rely on the same context being current.
      windowSurface.makeCurrent()
      // 32 bytes hold 8 floats, four x,y pairs; glVertexAttribPointer reads client-side vertex
      // data from a direct, native-order buffer.
      vertexBuffer = ByteBuffer.allocateDirect(32).run {
        order(ByteOrder.nativeOrder())
        asFloatBuffer()
      }

      vertexBuffer.put(vertexCoords)
      // Rewinds after put so GL reads from the first coordinate.
      vertexBuffer.position(0)

      texBuffer = ByteBuffer.allocateDirect(32).run {
        order(ByteOrder.nativeOrder())
        asFloatBuffer()
      }

      texBuffer.put(texCoords)
      texBuffer.position(0)
      vertexShader = GLES20.glCreateShader(GLES20.GL_VERTEX_SHADER)

      GLES20.glShaderSource(vertexShader, vertexShaderSource)
      GLES20.glCompileShader(vertexShader)
      fragmentShader = GLES20.glCreateShader(GLES20.GL_FRAGMENT_SHADER)

      GLES20.glShaderSource(fragmentShader, fragmentShaderSource)
      GLES20.glCompileShader(fragmentShader)
      program = GLES20.glCreateProgram()

      GLES20.glAttachShader(program, vertexShader)
      GLES20.glAttachShader(program, fragmentShader)
      GLES20.glLinkProgram(program)
    }

    override fun onFrame(timeMicros: Long) {
      val surfaceW = windowSurface.getWidth()
      val surfaceH = windowSurface.getHeight()

      drawer.draw(null)?.let { bitmap ->
        if (bitmap.isRecycled) {
          return@let
        }

        // Viewport and texture object are set up once, on the first frame that yields a usable
        // bitmap, using that frame's surface size.
        if (!glInitialized) {
          GLES20.glViewport(0, 0, surfaceW, surfaceH)
          GLES20.glGenTextures(1, textureIds, 0)
          GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
          GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[0])
          GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
          GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
          glInitialized = true
        }

        // Uploads the whole bitmap into the bound texture on every frame, sized to the bitmap.
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0)
        // Framebuffer 0 is the window surface itself.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
        GLES20.glUseProgram(program)
        GLES20.glDisable(GLES20.GL_BLEND)
        val aPositionHandle = GLES20.glGetAttribLocation(program, "aPosition")
        val uTextureSamplerHandle = GLES20.glGetUniformLocation(program, "uTexture")
        val aTextureCoordHandle = GLES20.glGetAttribLocation(program, "aTexPosition")
        GLES20.glVertexAttribPointer(aTextureCoordHandle, 2, GLES20.GL_FLOAT, false, 0, texBuffer)
        GLES20.glEnableVertexAttribArray(aTextureCoordHandle)
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[0])
        GLES20.glUniform1i(uTextureSamplerHandle, 0)
        GLES20.glVertexAttribPointer(aPositionHandle, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer)
        GLES20.glEnableVertexAttribArray(aPositionHandle)
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
      }

      // The presentation time is given in nanoseconds, so 33,333 µs becomes 33,333,000 ns. The
      // buffer is swapped even when no bitmap was drawn.
      windowSurface.setPresentationTime(timeMicros * 1000)
      windowSurface.swapBuffers()
    }

    /**
     * The window surface is released before the EGL core that created it.
     */
    override fun release() {
      windowSurface.release()
      eglCore.release()
    }
  }
}
