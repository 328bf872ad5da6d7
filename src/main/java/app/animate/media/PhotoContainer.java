/*
 * Serializable value pairing a photo URL with its fromCamera flag and exposing the URL through
 * PhotoSource. Equality, hashing and toString cover both fields, so instances with the same URL
 * and flag compare equal.
 */
package app.animate.media;

import java.io.Serializable;

public final class PhotoContainer implements SerializableMarker, PhotoSource, Serializable {


    public final String photoUrl;
    public final boolean fromCamera;

    @Override
    public String getPhotoUrl() {
        return this.photoUrl;
    }

    public PhotoContainer(String photoUrl, boolean fromCamera) {

        super();
        this.photoUrl = photoUrl;
        this.fromCamera = fromCamera;
    }

    @Override
    public boolean equals(Object other) {
        // Two URLs match when they are equal or both null, and the flag must match too.
        if (this != other) {
            if (other instanceof PhotoContainer) {
                PhotoContainer container = (PhotoContainer) other;
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.photoUrl, container.photoUrl) && this.fromCamera == container.fromCamera) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("PhotoContainer(photoUrl=");
        builder.append(this.photoUrl);
        builder.append(", fromCamera=");
        builder.append(this.fromCamera);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public int hashCode() {
        // Computes urlHash*31 plus 1 or 0 for fromCamera. A null URL from the camera hashes to 1,
        // and "a" (hash 97) not from the camera hashes to 3007.
        int result = (this.photoUrl != null ? this.photoUrl.hashCode() : 0) * 31;
        int camera = this.fromCamera ? 1 : 0;

        return result + camera;
    }
}
