// Stand-in for EasyImage 3.x (pl.aprilapps.easyimage.ChooserType): which pickers the chooser offers.
package pl.aprilapps.easyimage;

public enum ChooserType {
    /** The camera and the device gallery. */
    CAMERA_AND_GALLERY
}
