package animate.api;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import c.l.a.o;
import c.l.a.p;

/**
 * Handles a fetch failure: either reports it or retries from the bundled assets.
 */
public final class FetchErrorHandler extends Lambda implements Function1 {
    public final AnimateApi api;

    public final Function1 callback;

    public final DataProvider fetchState;

    public FetchErrorHandler(
            DataProvider fetchState,
            AnimateApi api,
            Function1 callback) {
        super(1);
        this.fetchState = fetchState;
        this.api = api;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object obj) {
        Exception exception = (Exception) obj;
        b.f.c.i_2.j(exception, "exception");
        exception.printStackTrace();
        c.c.c.m.c_2.a().b(exception);

        // Parse errors from the network source fall back to the bundled asset data
        if (!(exception instanceof p) && !(exception instanceof o) || !(this.api instanceof AnimateNetworkApi)) {
            Function1 callback = this.callback;
            // Wraps the exception as a failure result for the callback.
            Object error = c.c.a.a.a.g.p.c(exception);

            callback.invoke(new g.h_2<>(error));
        } else {
            DataProvider dataProvider = this.fetchState;
            AnimateAssetApi config = dataProvider.config;
            Function1 callback = this.callback;

            b.f.c.i_2.j(config, "api");
            b.f.c.i_2.j(callback, "callback");
            CountryResultHandler head = new CountryResultHandler(dataProvider, callback);
            // The retry's handler uses the asset source, so a second failure is reported, not
            // retried again.
            FetchErrorHandler errorHandler = new FetchErrorHandler(dataProvider, config, callback);

            config.fetch(head, errorHandler);
        }

        return Unit.INSTANCE;
    }
}
