/*
 * Process-wide mutable static values: a template model, a photo marker, and strings for photo URL,
 * user, locale, region and final video. Each starts as null.
 */
package app.di;

import app.animate.media.SerializableMarker;
import com.taltato.animate.ui.gallery.model.VideoModel;

public final class AppConfig {
    public static VideoModel template;
    public static String photoUrl;
    public static String userId;
    public static String locale;
    public static String region;
    public static SerializableMarker photo;
    public static String finalVideo;

}
