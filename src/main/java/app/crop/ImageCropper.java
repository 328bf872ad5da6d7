/*
 * Crop contract whose CropRect array result goes to a callback instead of a return value.
 */
package app.crop;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ImageCropper {
    void crop(Bitmap image, boolean fastDetection, boolean normalize, Function1<? super CropRect[], Unit> resultHandler);
}
