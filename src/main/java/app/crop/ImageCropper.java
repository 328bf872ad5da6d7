package app.crop;

import android.graphics.Bitmap;

import g.o;
import g.v.a.l_2;

/**
 * Results come back as an array of CropRect through resultHandler.
 */
public interface ImageCropper {
    void crop(Bitmap image, boolean cropServer, boolean multiFace, l_2<? super CropRect[], o> resultHandler);
}
