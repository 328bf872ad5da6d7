/*
 * Serializable value holding a photo URL, a camera flag and an optional face bounding box;
 * equality and hashing compare the URL and the box's contents, not the array reference.
 */
package app.animate.media

import java.io.Serializable

data class FacePhotoContainer(private val photoUrl: String, val fromCamera: Boolean, @JvmField val boundingBox: FloatArray?) : SerializableMarker, PhotoSource, Serializable {
  override fun getPhotoUrl() = photoUrl

  // Equality ignores fromCamera.
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as FacePhotoContainer

    if (photoUrl != other.photoUrl) return false
    if (!boundingBox.contentEquals(other.boundingBox)) return false

    return true
  }

  override fun hashCode(): Int {
    return 31 * photoUrl.hashCode() + boundingBox.contentHashCode()
  }
}
