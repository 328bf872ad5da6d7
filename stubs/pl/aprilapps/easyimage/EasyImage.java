// Stand-in for EasyImage 3.x (pl.aprilapps.easyimage.EasyImage): hands the choice on to the system's
// image pick (ACTION_PICK) and capture (MediaStore.ACTION_IMAGE_CAPTURE) intents, writes the picked
// image to a file and delivers it through the callbacks.
package pl.aprilapps.easyimage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class EasyImage {
    /** Request code of the chooser; results under any other code are not this picker's. */
    static final int REQUEST_CHOOSER = 34961;

    private final String chooserTitle;
    private final ChooserType chooserType;
    private final boolean copyImagesToPublicGalleryFolder;
    private final String folderName;

    private EasyImage(Builder builder) {
        this.chooserTitle = builder.chooserTitle;
        this.chooserType = builder.chooserType;
        this.copyImagesToPublicGalleryFolder = builder.copyImagesToPublicGalleryFolder;
        this.folderName = builder.folderName;
    }

    /**
     * Opens the system chooser: the gallery pick, with the camera capture offered beside it for
     * CAMERA_AND_GALLERY. The result comes back to the fragment's onActivityResult.
     */
    public void openChooser(Fragment fragment) {
        Intent pick = new Intent(Intent.ACTION_PICK);
        pick.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        Intent chooser = Intent.createChooser(pick, chooserTitle);
        if (chooserType == ChooserType.CAMERA_AND_GALLERY) {
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
        }
        fragment.startActivityForResult(chooser, REQUEST_CHOOSER);
    }

    /**
     * Takes the chooser's result: a picked content Uri is copied to a file, a captured picture
     * (the "data" bitmap of the capture intent) is written as JPEG. The file goes to the public
     * Pictures/folderName when copying there is on, else to the cache folderName.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity,
                                     Callbacks callbacks) {
        if (requestCode != REQUEST_CHOOSER) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            callbacks.onCanceled(MediaSource.CHOOSER);
            return;
        }
        Uri picked = data != null ? data.getData() : null;
        MediaSource source = picked != null ? MediaSource.GALLERY : MediaSource.CAMERA_IMAGE;
        try {
            File folder = copyImagesToPublicGalleryFolder
                    ? new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folderName)
                    : new File(activity.getCacheDir(), folderName);
            if (!folder.isDirectory() && !folder.mkdirs()) {
                throw new IOException("Cannot create " + folder);
            }
            File file = new File(folder, "IMG_" + System.currentTimeMillis() + ".jpg");
            if (picked != null) {
                try (InputStream in = activity.getContentResolver().openInputStream(picked);
                     OutputStream out = new FileOutputStream(file)) {
                    if (in == null) {
                        throw new IOException("Cannot read " + picked);
                    }
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
            } else {
                // The capture intent is sent without EXTRA_OUTPUT, so the camera returns only the
                // small thumbnail in the "data" extra. EasyImage itself has the camera write a
                // full-size file instead.
                Object bitmap = data != null && data.getExtras() != null ? data.getExtras().get("data") : null;
                if (!(bitmap instanceof Bitmap)) {
                    throw new IOException("The camera returned no picture");
                }
                try (OutputStream out = new FileOutputStream(file)) {
                    ((Bitmap) bitmap).compress(Bitmap.CompressFormat.JPEG, 95, out);
                }
            }
            callbacks.onMediaFilesPicked(new MediaFile[]{new MediaFile(Uri.fromFile(file), file)}, source);
        } catch (IOException | RuntimeException e) {
            callbacks.onImagePickerError(e, source);
        }
    }

    /** Receives the outcome of a pick. */
    public interface Callbacks {
        void onImagePickerError(Throwable error, MediaSource source);

        void onMediaFilesPicked(MediaFile[] imageFiles, MediaSource source);

        void onCanceled(MediaSource source);
    }

    public static final class Builder {
        private String chooserTitle = "";
        private ChooserType chooserType = ChooserType.CAMERA_AND_GALLERY;
        private boolean copyImagesToPublicGalleryFolder;
        private String folderName = "EasyImage";

        public Builder(Context context) {
        }

        public Builder setChooserTitle(String chooserTitle) {
            this.chooserTitle = chooserTitle;
            return this;
        }

        public Builder setChooserType(ChooserType chooserType) {
            this.chooserType = chooserType;
            return this;
        }

        public Builder setCopyImagesToPublicGalleryFolder(boolean copyImagesToPublicGalleryFolder) {
            this.copyImagesToPublicGalleryFolder = copyImagesToPublicGalleryFolder;
            return this;
        }

        public Builder setFolderName(String folderName) {
            this.folderName = folderName;
            return this;
        }

        public EasyImage build() {
            return new EasyImage(this);
        }
    }
}
