// Stand-in for EasyImage 3.x (pl.aprilapps.easyimage.MediaFile): a picked image, as a Uri and the
// file it was written to.
package pl.aprilapps.easyimage;

import android.net.Uri;

import java.io.File;

public final class MediaFile {
    private final Uri uri;
    private final File file;

    public MediaFile(Uri uri, File file) {
        this.uri = uri;
        this.file = file;
    }

    public Uri getUri() {
        return uri;
    }

    public File getFile() {
        return file;
    }
}
