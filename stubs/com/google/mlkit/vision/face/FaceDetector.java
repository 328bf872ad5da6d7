// Stand-in for ML Kit face detection (not served): finds faces in the bitmap itself. Each connected
// region of skin-tone pixels (on a copy at most 160 pixels on its longer side) that is wide enough for
// the options' minimum face size, does not span the whole image, and is shaped like an upright
// ellipse counts as one face; the result comes back as an already completed Task.
package com.google.mlkit.vision.face;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.util.ArrayList;
import java.util.List;

public class FaceDetector {
    private final FaceDetectorOptions options;

    FaceDetector(FaceDetectorOptions options) {
        this.options = options;
    }

    public Task<List<Face>> process(InputImage image) {
        try {
            return Tasks.forResult(detect(image.getBitmapInternal()));
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }

    private List<Face> detect(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        float scale = Math.min(1f, 160f / Math.max(w, h));
        int gw = Math.max(1, Math.round(w * scale)), gh = Math.max(1, Math.round(h * scale));
        int[] pixels = new int[gw * gh];
        Bitmap.createScaledBitmap(bitmap, gw, gh, false).getPixels(pixels, 0, gw, 0, 0, gw, gh);
        boolean[] skin = new boolean[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            skin[i] = isSkin(pixels[i]);
        }
        List<Face> faces = new ArrayList<>();
        int[] stack = new int[pixels.length];
        for (int start = 0; start < skin.length; start++) {
            if (!skin[start]) {
                continue;
            }
            // flood fill the region (4 neighbours); each cell is cleared when pushed, so once only
            int top = 0, count = 0, minX = gw, minY = gh, maxX = -1, maxY = -1;
            skin[start] = false;
            stack[top++] = start;
            while (top > 0) {
                int p = stack[--top], x = p % gw, y = p / gw;
                count++;
                minX = Math.min(minX, x);
                maxX = Math.max(maxX, x);
                minY = Math.min(minY, y);
                maxY = Math.max(maxY, y);
                if (x > 0 && skin[p - 1]) { skin[p - 1] = false; stack[top++] = p - 1; }
                if (x < gw - 1 && skin[p + 1]) { skin[p + 1] = false; stack[top++] = p + 1; }
                if (y > 0 && skin[p - gw]) { skin[p - gw] = false; stack[top++] = p - gw; }
                if (y < gh - 1 && skin[p + gw]) { skin[p + gw] = false; stack[top++] = p + gw; }
            }
            int bw = maxX - minX + 1, bh = maxY - minY + 1;
            // an ellipse fills about 0.79 of its box; a face is taller than wide or nearly round
            float fill = count / (float) (bw * bh), aspect = bh / (float) bw;
            if (bw < Math.max(3f, options.minFaceSize * gw) || bw >= gw || bh >= gh
                    || fill < 0.6f || fill > 0.92f || aspect < 0.75f || aspect > 2.5f) {
                continue;
            }
            float sx = w / (float) gw, sy = h / (float) gh;
            Rect box = new Rect(Math.round(minX * sx), Math.round(minY * sy), Math.round((maxX + 1) * sx), Math.round((maxY + 1) * sy));
            faces.add(new Face(box, options.contourMode == FaceDetectorOptions.CONTOUR_MODE_ALL));
        }
        return faces;
    }

    // The common RGB skin rule (Kovac et al.): reddish, not too dark, not grey; transparent is not skin.
    private static boolean isSkin(int color) {
        int r = Color.red(color), g = Color.green(color), b = Color.blue(color);
        int spread = Math.max(r, Math.max(g, b)) - Math.min(r, Math.min(g, b));
        return Color.alpha(color) >= 128 && r > 95 && g > 40 && b > 20 && spread > 15
                && r - g > 15 && r > b;
    }
}
