/*
 * Holds a feature's text and image resource id in final fields for binding.
 */
package app.feature.carousel;

public final class FeatureItem {

    public final CharSequence text;

    public final int imageRes;


    public FeatureItem(CharSequence text, int imageRes) {
        this.text = text;
        this.imageRes = imageRes;
    }
}
