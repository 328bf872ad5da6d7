// Stand-in for ML Kit face detection (not served): detector options. Only the contour mode and the
// minimum face size change what the stand-in detector reports; landmarks, classification,
// performance mode and tracking are accepted and have no effect here.
package com.google.mlkit.vision.face;

public class FaceDetectorOptions {
    public static final int LANDMARK_MODE_NONE = 1;
    public static final int LANDMARK_MODE_ALL = 2;
    public static final int CLASSIFICATION_MODE_NONE = 1;
    public static final int CLASSIFICATION_MODE_ALL = 2;
    public static final int PERFORMANCE_MODE_FAST = 1;
    public static final int PERFORMANCE_MODE_ACCURATE = 2;
    public static final int CONTOUR_MODE_NONE = 1;
    public static final int CONTOUR_MODE_ALL = 2;

    final int contourMode;
    final float minFaceSize;

    private FaceDetectorOptions(int contourMode, float minFaceSize) {
        this.contourMode = contourMode;
        this.minFaceSize = minFaceSize;
    }

    public static class Builder {
        private int contourMode = CONTOUR_MODE_NONE;
        private float minFaceSize = 0.1f;

        public Builder setLandmarkMode(int landmarkMode) {
            return this;
        }

        public Builder setContourMode(int contourMode) {
            this.contourMode = contourMode;
            return this;
        }

        public Builder setClassificationMode(int classificationMode) {
            return this;
        }

        public Builder setPerformanceMode(int performanceMode) {
            return this;
        }

        public Builder enableTracking() {
            return this;
        }

        // The smallest face to report, as its width over the image width.
        public Builder setMinFaceSize(float minFaceSize) {
            this.minFaceSize = minFaceSize;
            return this;
        }

        public FaceDetectorOptions build() {
            return new FaceDetectorOptions(contourMode, minFaceSize);
        }
    }
}
