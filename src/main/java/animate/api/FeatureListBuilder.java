/*
 * Country callback that turns Features into a gallery list of video items. It lowercases the
 * country code and picks ruFeatureIds or enFeatureIds depending on whether that code is in
 * RestrictedCountries. It then walks items in order, keeping each item whose id is in the chosen
 * list and that has content URLs with an audio URL. Each kept item becomes a VideoModel in STOPPED
 * state, with a position counting kept items from zero and a title from the matching title key.
 * The finished list goes to the callback held by the CountryResultHandler.
 */
package animate.api;

import com.taltato.animate.api.ItemsJson;

import app.gallery.adapter.GalleryItem;
import com.taltato.animate.ui.gallery.model.VideoModel;
import app.ui.util.RestrictedCountries;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public final class FeatureListBuilder extends Lambda implements Function1 {
    public final CountryResultHandler handler;

    public final Features features;


    public FeatureListBuilder(
            CountryResultHandler handler,
            Features features) {
        super(1);
        this.handler = handler;
        this.features = features;
    }

    @Override
    public Object invoke(Object code) {
        String country = (String) code;
        Intrinsics.checkNotNullParameter(country, "country");

        CountryResultHandler handler = this.handler;
        Function1 callback = handler.callback;
        DataProvider dataProvider = handler.dataProvider;
        Features features = this.features;
        Objects.requireNonNull(dataProvider);

        ArrayList videoItems = new ArrayList<>();
        ArrayList featureIds = new ArrayList<>();
        List<String> restrictedCodes = RestrictedCountries.restrictedCountryCodes;
        Intrinsics.checkNotNullParameter(country, "localeCode");
        Locale locale = Locale.US;
        Intrinsics.checkNotNullExpressionValue(locale, "Locale.US");
        // Lowercased with Locale.US so that, for example, DE becomes de on any device locale;
        // restricted entries must be lowercase to match.
        String lowerCode = country.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCode, "(this as java.lang.String).toLowerCase(locale)");

        boolean isRestricted;
        // The same flag also picks the ru or en title key below, so ids and titles come from the
        // same side.
        if (restrictedCodes.contains(lowerCode)) {
            featureIds.addAll(features.ruFeatureIds);
            isRestricted = true;
        } else {
            featureIds.addAll(features.enFeatureIds);
            isRestricted = false;
        }

        // Starts at -1 and is incremented before use, so the first kept item gets 0 and skipped
        // items do not advance it; example: items A kept, B without audio, C kept give positions 0
        // and 1.
        int position = -1;
        for (ItemsJson json : features.items) {
            // Output order follows items, not the order of the id list.
            if (featureIds.contains(json.getId()) && json.getContentUrls() != null && json.getContentUrls().getAudio() != null) {
                String id = json.getId();
                Intrinsics.checkNotNull(id);
                VideoModel.PlaybackStatus status = VideoModel.PlaybackStatus.STOPPED;
                position++;
                String audio = json.getContentUrls().getAudio();
                String gif = json.getContentUrls().getGif();
                String video = json.getContentUrls().getVideo();
                String inputDataJson = json.getContentUrls().getInputDataJson();
                String title = null;
                Map<String, String> titles = json.getTitle();
                if (isRestricted) {
                    if (titles != null) {
                        title = titles.get("ru");
                    }
                } else if (titles != null) {
                    title = titles.get("en");
                }
                // A missing title map or key yields an empty name rather than null.
                String name = title != null ? title : "";
                VideoModel videoModel = new VideoModel(id, status, position, 0, audio, gif, video, inputDataJson, name);
                videoItems.add(new GalleryItem.Video(videoModel));
            }
        }

        // Called even when nothing matched, with an empty list.
        callback.invoke(videoItems);

        return Unit.INSTANCE;
    }
}
