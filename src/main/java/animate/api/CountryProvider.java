/*
 * Its context is the IO dispatcher from the given DispatcherProvider plus a new Job on each
 * access. It exposes the dispatchers and the country API that CountryFetch uses.
 */
package animate.api;

import app.animate.media.DispatcherProvider;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;

/**
 * Coroutine scope for country lookups, on the IO dispatcher.
 */
public final class CountryProvider implements CoroutineScope {
    public final DispatcherProvider dispatchers;

    /**
     * Used by CountryFetch for the blocking fetchCountry call.
     */
    public final CountryApi countryApi;

    public CountryProvider(
            DispatcherProvider dispatchersProvider,
            CountryApi countryApi) {
        Intrinsics.checkNotNullParameter(dispatchersProvider, "dispatchersProvider");
        
        this.dispatchers = dispatchersProvider;
        this.countryApi = countryApi;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.dispatchers.ioDispatcher().plus(JobKt.Job(null));
    }
}
