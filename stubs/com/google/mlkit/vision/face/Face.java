// Stand-in for ML Kit face detection (not served): a found face, its box and, when the detector's
// options ask for contours, the 133 contour points in ML Kit's types, order and counts, laid out at
// the usual proportions inside the ellipse that fills the box.
package com.google.mlkit.vision.face;

import android.graphics.PointF;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

public class Face {
    private final Rect boundingBox;
    private final List<FaceContour> contours = new ArrayList<>();

    Face(Rect boundingBox, boolean withContours) {
        this.boundingBox = boundingBox;
        if (!withContours) {
            return;
        }
        float cx = boundingBox.exactCenterX(), cy = boundingBox.exactCenterY();
        float a = boundingBox.width() / 2f, b = boundingBox.height() / 2f;
        float eyeY = cy - 0.1f * b, browY = cy - 0.27f * b, mouthY = cy + 0.5f * b;
        // Contours in type order (FACE first); the subject's left side is the image's right (+x).
        add(FaceContour.FACE, arc(36, cx, cy, a, b, -90, 10));
        add(FaceContour.LEFT_EYEBROW_TOP, arc(5, cx + 0.38f * a, browY, 0.24f * a, 0.08f * b, 200, 35));
        add(FaceContour.LEFT_EYEBROW_BOTTOM, arc(5, cx + 0.38f * a, browY + 0.05f * b, 0.24f * a, 0.06f * b, 200, 35));
        add(FaceContour.RIGHT_EYEBROW_TOP, arc(5, cx - 0.38f * a, browY, 0.24f * a, 0.08f * b, 200, 35));
        add(FaceContour.RIGHT_EYEBROW_BOTTOM, arc(5, cx - 0.38f * a, browY + 0.05f * b, 0.24f * a, 0.06f * b, 200, 35));
        add(FaceContour.LEFT_EYE, arc(16, cx + 0.38f * a, eyeY, 0.18f * a, 0.08f * b, 180, 22.5f));
        add(FaceContour.RIGHT_EYE, arc(16, cx - 0.38f * a, eyeY, 0.18f * a, 0.08f * b, 180, 22.5f));
        add(FaceContour.UPPER_LIP_TOP, arc(11, cx, mouthY, 0.3f * a, 0.12f * b, 180, 18));
        add(FaceContour.UPPER_LIP_BOTTOM, arc(9, cx, mouthY - 0.01f * b, 0.3f * a, 0.03f * b, 198, 18));
        add(FaceContour.LOWER_LIP_TOP, arc(9, cx, mouthY + 0.01f * b, 0.3f * a, 0.03f * b, 162, -18));
        add(FaceContour.LOWER_LIP_BOTTOM, arc(9, cx, mouthY, 0.3f * a, 0.14f * b, 162, -18));
        add(FaceContour.NOSE_BRIDGE, arc(2, cx, cy + 0.025f * b, 0, 0.125f * b, -90, 180));
        add(FaceContour.NOSE_BOTTOM, arc(3, cx, cy + 0.22f * b, 0.12f * a, 0.05f * b, 180, -90));
        add(FaceContour.LEFT_CHEEK, arc(1, cx + 0.5f * a, cy + 0.2f * b, 0, 0, 0, 0));
        add(FaceContour.RIGHT_CHEEK, arc(1, cx - 0.5f * a, cy + 0.2f * b, 0, 0, 0, 0));
    }

    private void add(int type, List<PointF> points) {
        contours.add(new FaceContour(type, points));
    }

    // count points on the ellipse (cx, cy, rx, ry) from startDeg in steps of stepDeg (y grows downwards,
    // so -90 is the top and growing angles turn clockwise on screen)
    private static List<PointF> arc(int count, float cx, float cy, float rx, float ry, float startDeg, float stepDeg) {
        List<PointF> points = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            double t = Math.toRadians(startDeg + i * stepDeg);
            points.add(new PointF(cx + rx * (float) Math.cos(t), cy + ry * (float) Math.sin(t)));
        }
        return points;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }

    public FaceContour getContour(int type) {
        for (FaceContour contour : contours) {
            if (contour.getFaceContourType() == type) {
                return contour;
            }
        }
        return null;
    }

    public List<FaceContour> getAllContours() {
        return contours;
    }
}
