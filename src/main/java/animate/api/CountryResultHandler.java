package animate.api;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.Objects;

/**
 * On fetched features, resolves the country and then builds the item list.
 */
public final class CountryResultHandler extends Lambda implements Function1 {
    public final DataProvider fetchState;

    public final Function1 callback;

    public CountryResultHandler(DataProvider fetchState, Function1 callback) {
        super(1);
        this.fetchState = fetchState;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object obj) {
        Features features = (Features) obj;
        Intrinsics.checkNotNullParameter(features, "data");

        CountryProvider countryProvider = this.fetchState.countryProviderApi;
        FeatureListBuilder featureListBuilder = new FeatureListBuilder(this, features);
        Objects.requireNonNull(countryProvider);

        // Launched in the country provider's scope, on its IO dispatcher.
        BuildersKt.launch(countryProvider, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new CountryFetch(countryProvider, featureListBuilder, null));

        return Unit.INSTANCE;
    }
}
