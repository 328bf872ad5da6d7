package animate.api;

import app.animate.media.DispatcherProvider2;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine scope for country lookups, on the main dispatcher.
 */
public final class CountryProvider implements CoroutineScope {
    public final DispatcherProvider2 dispatchers;

    public final CountryApi countryApi;

    public CountryProvider(
            DispatcherProvider2 dispatchersProvider,
            CountryApi countryApi) {
        b.f.c.i_2.j(dispatchersProvider, "dispatchersProvider");
        
        this.dispatchers = dispatchersProvider;
        this.countryApi = countryApi;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        // A new job is attached on each call.
        return this.dispatchers.mainDispatcher().plus(g.s.k.a.b_2.a(null, 1));
    }
}
