/*
 * Holds a GL renderer and a Canvas drawer that put a watermark on video frames, plus a coroutine
 * scope bound to the IO dispatcher. For each frame, the renderer reads the current surface pixels
 * back into a bitmap, flips it upright and draws the watermark on it with the drawer. It then
 * uploads the result as a texture and draws it as a full-screen quad before presenting the frame.
 * The renderer builds its EGL context, buffers and shader program in its constructor, so these
 * exist before onFrame runs, and release frees the surface and context.
 */
package app.animate.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.opengl.EGL14;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.util.Size;
import android.view.Surface;

import com.otaliastudios.opengl.core.EglCore;
import com.otaliastudios.opengl.surface.EglWindowSurface;

import framerenderer.FrameDrawer;
import framerenderer.FrameRenderer;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Draws a watermark onto the frames of a video; its work runs on a coroutine dispatcher.
 */
public final class VideoProcessing implements CoroutineScope {

    /**
     * The watermark job reads this to find the app files directory for its output.
     */
    public final Context context;

    @Override
    public final CoroutineContext getCoroutineContext() {
        // Work started in this scope runs on the dispatcher Dispatchers.IO.
        return Dispatchers.getIO();
    }

    public VideoProcessing(Context context) {

        this.context = context;
    }

    /**
     * Renders each frame on the given output surface with its own EGL context, and every onFrame
     * call reuses the state set up in the constructor.
     */
    public static final class WatermarkRenderer implements FrameRenderer {

        public final Bitmap watermark;
        public final EglCore eglCore;
        public final EglWindowSurface windowSurface;
        public final int[] textureIds;

        /**
         * Four clip-space corners in triangle-strip order (bottom-left, bottom-right, top-left,
         * top-right) that cover the whole viewport.
         */
        public final float[] vertexCoords;
        /**
         * The t coordinate is flipped relative to the vertices: the bottom-left corner samples
         * (0,1) and the top-left samples (0,0), so bitmap row 0, uploaded at t = 0, appears at the
         * top.
         */
        public final float[] texCoords;

        public final String vertexShaderCode;
        public final String fragmentShaderCode;

        public int vertexShader;
        public int fragmentShader;
        public int program;

        public FloatBuffer vertexBuffer;
        public FloatBuffer texCoordBuffer;

        /**
         * Set once the first frame has set the viewport and created the texture, so later frames
         * reuse textureIds[0].
         */
        public boolean initialized;

        public WatermarkRenderer(Surface surface, Bitmap watermark) {
            super();

            this.watermark = watermark;

            this.eglCore = new EglCore(EGL14.EGL_NO_CONTEXT, 1);
            this.textureIds = new int[]{0};

            this.vertexCoords = new float[]{-1.0F, -1.0F, 1.0F, -1.0F, -1.0F, 1.0F, 1.0F, 1.0F};
            this.texCoords = new float[]{0.0F, 1.0F, 1.0F, 1.0F, 0.0F, 0.0F, 1.0F, 0.0F};

            this.vertexShaderCode = "" +
                    "attribute vec4 aPosition;" +
                    "attribute vec2 aTexPosition;" +
                    "varying vec2 vTexPosition;" +
                    "void main() {" +
                    "  gl_Position = aPosition;" +
                    "  vTexPosition = aTexPosition;" +
                    "}";
            this.fragmentShaderCode = "" +
                   "#extension GL_OES_EGL_image_external : require\n" +
                    "precision mediump float;" +
                    "uniform sampler2D uTexture;" +
                    "varying vec2 vTexPosition;" +
                    "void main() {" +
                    "  gl_FragColor = texture2D(uTexture, vTexPosition);" +
                    "}";

            // Empty placeholders, both replaced by direct buffers further down.
            FloatBuffer floatBuffer = FloatBuffer.wrap(new float[0]);
            Intrinsics.checkNotNullExpressionValue(floatBuffer, "FloatBuffer.wrap(FloatArray(0))");
            this.vertexBuffer = floatBuffer;
            floatBuffer = FloatBuffer.wrap(new float[0]);
            Intrinsics.checkNotNullExpressionValue(floatBuffer, "FloatBuffer.wrap(FloatArray(0))");
            this.texCoordBuffer = floatBuffer;


            this.windowSurface = new EglWindowSurface(this.eglCore, surface, true);
            // The context must be current on this thread before any GL call below, and the GL
            // calls in onFrame act on whatever context is current on the calling thread.
            windowSurface.makeCurrent();


            ByteBuffer buff;

            // Four bytes per float means 8 coordinates take 32 bytes. GL needs a direct buffer in
            // native byte order to read the raw floats.
            buff = ByteBuffer.allocateDirect(vertexCoords.length * 4);
            buff.order(ByteOrder.nativeOrder());

            floatBuffer = buff.asFloatBuffer();
            Intrinsics.checkNotNullExpressionValue(floatBuffer, "buff.asFloatBuffer()");
            this.vertexBuffer = floatBuffer;
            vertexBuffer.put(vertexCoords);
            // Rewinding to 0 lets GL read from the first coordinate.
            vertexBuffer.position(0);

            buff = ByteBuffer.allocateDirect(texCoords.length * 4);
            buff.order(ByteOrder.nativeOrder());

            floatBuffer = buff.asFloatBuffer();
            Intrinsics.checkNotNullExpressionValue(floatBuffer, "buff.asFloatBuffer()");
            this.texCoordBuffer = floatBuffer;
            texCoordBuffer.put(texCoords);
            texCoordBuffer.position(0);


            vertexShader = GLES20.glCreateShader(GLES20.GL_VERTEX_SHADER);
            GLES20.glShaderSource(vertexShader, vertexShaderCode);
            GLES20.glCompileShader(vertexShader);

            fragmentShader = GLES20.glCreateShader(GLES20.GL_FRAGMENT_SHADER);
            GLES20.glShaderSource(fragmentShader, fragmentShaderCode);
            GLES20.glCompileShader(fragmentShader);

            // Both shaders are linked into one program, which is used for every frame.
            program = GLES20.glCreateProgram();
            GLES20.glAttachShader(program, vertexShader);
            GLES20.glAttachShader(program, fragmentShader);
            GLES20.glLinkProgram(program);
        }

        @Override
        public void onFrame(long timestampNs) {
            int width = windowSurface.getWidth();
            int height = windowSurface.getHeight();

            // Apply watermark to the frame
            final int w = windowSurface.getWidth();
            final int h = windowSurface.getHeight();
            // RGBA read-back needs 4 bytes per pixel, e.g. 1280 x 720 gives 3,686,400 bytes.
            final ByteBuffer buf = ByteBuffer.allocate(w * h * 4);
            // glReadPixels returns rows starting from the bottom of the surface, so this bitmap is
            // upside down until the flip below.
            GLES20.glReadPixels(0, 0, w, h, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buf);
            Bitmap frameBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            frameBitmap.copyPixelsFromBuffer(buf);


            Bitmap source = frameBitmap;
            int degrees = 180;

            // rotating by 180 degrees and mirroring horizontally flips the frame vertically
            Matrix matrix = new Matrix();
            matrix.postRotate((float)degrees);
            matrix.postScale(-1.0F, 1.0F, (float)source.getWidth() / 2.0F, (float)source.getHeight() / 2.0F);

            // Passing true filters the transformed copy, and the flipped copy replaces the
            // read-back bitmap.
            frameBitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);

            // Draws onto the flipped bitmap in place; Canvas requires a mutable bitmap.
            new WatermarkDrawer(watermark).draw(frameBitmap);

            if (!frameBitmap.isRecycled()) {

                if (!initialized) {
                    // The viewport and texture are set up once, on the first frame, using the
                    // surface size read at that time.
                    GLES20.glViewport(0, 0, width, height);

                    GLES20.glGenTextures(1, this.textureIds, 0);
                    GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.textureIds[0]);
                    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
                    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
                    initialized = true;
                }


                // The whole frame is uploaded again on every frame into the same texture.
                GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, frameBitmap, 0);
                // Framebuffer 0 targets the window surface itself.
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);

                GLES20.glUseProgram(this.program);
                // With blending off, the quad replaces what is already in the surface.
                GLES20.glDisable(GLES20.GL_BLEND);

                int positionHandle = GLES20.glGetAttribLocation(this.program, "aPosition");
                int textureHandle = GLES20.glGetUniformLocation(this.program, "uTexture");
                int texturePositionHandle = GLES20.glGetAttribLocation(this.program, "aTexPosition");



                GLES20.glVertexAttribPointer(texturePositionHandle, 2, GLES20.GL_FLOAT, false, 0, this.texCoordBuffer);
                GLES20.glEnableVertexAttribArray(texturePositionHandle);
                GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.textureIds[0]);

                GLES20.glUniform1i(textureHandle, 0);
                GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 0, this.vertexBuffer);
                GLES20.glEnableVertexAttribArray(positionHandle);

                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
                // Four vertices as a triangle strip form two triangles that cover the viewport.
                GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
                // Frees the bitmap's pixel memory now that the texture holds a copy.
                frameBitmap.recycle();
            }


            // The surface takes its presentation time in nanoseconds, and the incoming value is
            // scaled by 1000, e.g. 33,333 becomes 33,333,000.
            windowSurface.setPresentationTime(timestampNs * (long)1000);
            // Submits the drawn frame to the output surface.
            windowSurface.swapBuffers();
        }

        @Override
        public void release() {
            // The window surface is released before the EGL core it was created with.
            windowSurface.release();
            eglCore.release();
        }
    }

    /**
     * Draws the watermark bitmap in the top-left corner of a frame; the GL renderer above uses it on
     * each read-back frame, and the host's frame transcoder on each decoded frame.
     */
    public static final class WatermarkDrawer implements FrameDrawer {

        public final Bitmap watermark;

        public WatermarkDrawer(Bitmap watermark) {
            this.watermark = watermark;
        }

        @Override
        public int frameCount() {
            return 0;
        }

        @Override
        public Bitmap draw(Bitmap frameBitmap) {
            final Size size = new Size(frameBitmap.getWidth(), frameBitmap.getHeight());
            final Canvas canvas = new Canvas(frameBitmap);
            final Matrix watermarkMatrix = new Matrix();

            // Scales the watermark to one third of the frame width, e.g. a 1080-wide frame and a
            // 540-wide watermark give 1080 / 3 / 540 = 0.667, so the watermark is drawn 360 px
            // wide.
            float watermarkScale = size.getWidth() / 3f / watermark.getWidth();

            // Because the translate comes before the scale, the 60 px offset is scaled too: with a
            // scale of 0.667 the watermark starts at (40, 40).
            watermarkMatrix.postTranslate(60f, 60f);
            watermarkMatrix.postScale(watermarkScale, watermarkScale);

            canvas.drawBitmap(watermark, watermarkMatrix, null);
            // Returns the same bitmap it drew into.
            return frameBitmap;
        }
    }
}
