/*
 * Success callback for a feature fetch. Given Features, it starts a CountryFetch in the
 * DataProvider's CountryProvider scope and passes a FeatureListBuilder as that lookup's callback;
 * the builder later makes the gallery list and calls the stored callback. It returns at once, and
 * the list arrives on the main thread after the lookup.
 */
package animate.api;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.Objects;

public final class CountryResultHandler extends Lambda implements Function1 {
    public final DataProvider dataProvider;

    /**
     * Final consumer of the gallery list; FeatureListBuilder reads it through this handler.
     */
    public final Function1 callback;

    public CountryResultHandler(DataProvider dataProvider, Function1 callback) {
        super(1);
        this.dataProvider = dataProvider;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object data) {
        Features features = (Features) data;
        // Rejects null features before any lookup starts.
        Intrinsics.checkNotNullParameter(features, "data");

        CountryProvider countryProvider = this.dataProvider.countryProvider;
        FeatureListBuilder featureListBuilder = new FeatureListBuilder(this, features);
        Objects.requireNonNull(countryProvider);

        // Launched in the country provider's scope, on its IO dispatcher.
        BuildersKt.launch(countryProvider, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new CountryFetch(countryProvider, featureListBuilder, null));

        return Unit.INSTANCE;
    }
}
