/*
 * Serializable value holding a photo URL together with the fromCamera and isThereNoFaces flags,
 * and exposing the URL through PhotoSource. equals, hashCode and toString all use the three
 * fields, so two instances with equal fields behave as the same key in sets and maps.
 */
package app.animate.media;

import java.io.Serializable;

public final class NoFacePhotoContainer implements SerializableMarker, PhotoSource, Serializable {
    public final String photoUrl;
    public final boolean fromCamera;
    public final boolean isThereNoFaces;

    @Override
    public String getPhotoUrl() {
        return this.photoUrl;
    }

    public NoFacePhotoContainer(String photoUrl, boolean fromCamera, boolean isThereNoFaces) {
        super();
        this.photoUrl = photoUrl;
        this.fromCamera = fromCamera;
        this.isThereNoFaces = isThereNoFaces;
    }

    @Override
    public boolean equals(Object other) {
        // The same instance is equal at once. Otherwise equality needs the same class, URLs that
        // are equal or both null, and matching flags.
        if (this != other) {
            if (other instanceof NoFacePhotoContainer) {
                NoFacePhotoContainer container = (NoFacePhotoContainer) other;
                if (kotlin.jvm.internal.Intrinsics.areEqual(photoUrl, container.photoUrl) && fromCamera == container.fromCamera && isThereNoFaces == container.isThereNoFaces) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder("NoFacePhotoContainer(photoUrl=");
    builder.append(this.photoUrl);
    builder.append(", fromCamera=");
    builder.append(this.fromCamera);
    builder.append(", isThereNoFaces=");
    builder.append(this.isThereNoFaces);
    builder.append(")");
    return builder.toString();
  }

    @Override
    public int hashCode() {
        // Folds the fields as ((urlHash*31)+camera)*31+noFaces, where a null URL hashes to 0 and
        // each flag counts as 1 or 0. For example, a null URL with fromCamera true and
        // isThereNoFaces false gives (0+1)*31+0 = 31.
        String url = this.photoUrl;
        int result = (url != null ? url.hashCode() : 0) * 31;
        int camera = this.fromCamera ? 1 : 0;
        result = (result + camera) * 31;
        int noFaces = this.isThereNoFaces ? 1 : 0;
        return result + noFaces;
    }
}
