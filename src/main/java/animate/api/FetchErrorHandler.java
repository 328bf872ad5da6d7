/*
 * Error callback for a feature fetch. It prints and records the exception, then either reports it
 * to the callback as a Kotlin Result failure or, for a Moshi JsonEncodingException or
 * JsonDataException from the network source, retries with the DataProvider's asset source. The
 * retry uses a new CountryResultHandler and a new FetchErrorHandler bound to the asset source, so
 * a failure from the assets is reported rather than retried again.
 */
package animate.api;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonEncodingException;

public final class FetchErrorHandler extends Lambda implements Function1 {
    public final AnimateApi api;

    public final Function1 callback;

    public final DataProvider dataProvider;

    public FetchErrorHandler(
            DataProvider dataProvider,
            AnimateApi api,
            Function1 callback) {
        super(1);
        this.dataProvider = dataProvider;
        this.api = api;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object thrown) {
        Exception exception = (Exception) thrown;
        Intrinsics.checkNotNullParameter(exception, "exception");
        exception.printStackTrace();
        FirebaseCrashlytics.getInstance().recordException(exception);

        // Parse errors from the network source fall back to the bundled asset data
        if (!(exception instanceof JsonEncodingException) && !(exception instanceof JsonDataException) || !(this.api instanceof AnimateNetworkApi)) {
            Function1 callback = this.callback;
            // createFailure wraps the exception, so the callback receives a failed Result value
            // instead of a list.
            Object error = kotlin.ResultKt.createFailure(exception);

            callback.invoke(error);
        } else {
            DataProvider dataProvider = this.dataProvider;
            AnimateAssetApi assetApi = dataProvider.assetApi;
            Function1 callback = this.callback;

            Intrinsics.checkNotNullParameter(assetApi, "api");
            Intrinsics.checkNotNullParameter(callback, "callback");
            CountryResultHandler head = new CountryResultHandler(dataProvider, callback);
            FetchErrorHandler errorHandler = new FetchErrorHandler(dataProvider, assetApi, callback);

            assetApi.fetch(head, errorHandler);
        }

        return Unit.INSTANCE;
    }
}
