// Stand-in for EasyImage 3.x (pl.aprilapps.easyimage.MediaSource): where a picked file came from.
package pl.aprilapps.easyimage;

public enum MediaSource {
    GALLERY,
    CAMERA_IMAGE,
    CHOOSER
}
