/*
 * Output encodings for saveToFile; AUTO chooses JPEG or WEBP from the bitmap config.
 */
package app.animate.media;

public enum ImageFormat {
    AUTO,
    JPEG,
    PNG,
    WEBP
}
