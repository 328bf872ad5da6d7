package app.di;

import android.content.Context;
import android.content.res.AssetManager;

import animate.api.AnimateAssetApi;
import app.di.api.AnimateLocalApi;
import animate.api.AnimateNetworkApi;
import animate.api.CountryApi;
import animate.api.CountryProvider;
import animate.api.DataProvider;
import app.di.config.ConfigProvider;
import app.di.config.FirebaseConfigProvider;
import app.di.core.BillingManager;
import app.animate.media.BitmapManager;
import app.animate.media.BitmapManagerImpl;
import app.di.core.DefaultDispatcherProvider;
import app.animate.media.DispatcherProvider;
import app.animate.media.GalleryExporter;
import app.animate.media.IntentLauncher;
import app.di.core.PurchasesBillingManager;
import app.analytics.events.CompositeTracker;
import app.analytics.events.FirebaseAnalyticsTracker;
import app.di.core.analytics.LogTracker;
import app.analytics.events.ScreenAnalyticsTracker;
import app.di.core.content.ContentLoader;
import app.crop.FaceDetector;
import app.json.JsonParser;
import app.json.MoshiJsonParser;

import c.c.a.a.a.g.o1;
import c.c.a.a.a.g.p;

import com.taltato.animate.App;
import com.google.firebase.analytics.FirebaseAnalytics;

import j.u;
import j.y;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import m.b0;
import m.c0;
import m.s;
import m.w;

/**
 * Process-wide service registry. Every dependency except the navigation pair and jsonParser is
 * built lazily on first getter call, so building order follows the call graph, not field order.
 */
public final class ServiceLocator {
    public static final ServiceLocator INSTANCE = new ServiceLocator();

    public static final Context appContext;
    public static final c.h.a.a.d_2<c.h.a.a.l_2> navigation;
    public static final g.d_2 routerLazy;
    public static final g.d_2 navigatorHolderLazy;
    public static final g.d_2 jsonParserLazy;
    public static final MoshiJsonParser jsonParser;
    public static final g.d_2 configProviderLazy;
    public static final g.d_2 intentLauncherLazy;
    public static final g.d_2 billingLazy;
    public static final g.d_2 galleryExporterLazy;
    public static final g.d_2 fastDetectorLazy;
    public static final g.d_2 accurateDetectorLazy;
    public static final g.d_2 dispatchersLazy;
    public static final g.d_2 bitmapManagerLazy;
    public static final g.d_2 faceDetectorLazy;
    public static final g.d_2 httpClientLazy;
    public static final g.d_2 firebaseTrackerLazy;
    public static final g.d_2 logTrackerLazy;
    public static final g.d_2 compositeTrackerLazy;
    public static final g.d_2 trackerLazy;
    public static final g.d_2 screenTrackerLazy;
    public static final g.d_2 countryProviderLazy;
    public static final g.d_2 dataProviderLazy;
    public static final g.d_2 contentLoaderLazy;

    static {
        Context context = App.appContext;
        if (context == null) {
            // The report call throws on its own; the following throw null only ends the branch for
            // the compiler.
            b.f.c.i_2.r("appContext");
            throw null;
        }
        appContext = context;
        c.h.a.a.l_2 router = new c.h.a.a.l_2();
        // Built eagerly so RouterProvider and NavigatorHolderProvider both read the same instance.
        navigation = new c.h.a.a.d_2<>(router, null);
        routerLazy = o1.j(RouterProvider.INSTANCE);
        navigatorHolderLazy = o1.j(NavigatorHolderProvider.INSTANCE);
        jsonParserLazy = o1.j(JsonParserProvider.INSTANCE);
        // Separate eager parser for RemoteConfigProvider; it is a different instance from the one
        // jsonParserLazy yields.
        jsonParser = new MoshiJsonParser(null, 1);
        configProviderLazy = o1.j(RemoteConfigProvider.INSTANCE);
        intentLauncherLazy = o1.j(IntentLauncherProvider.INSTANCE);
        billingLazy = o1.j(BillingProvider.INSTANCE);
        galleryExporterLazy = o1.j(GalleryExporterProvider.INSTANCE);
        fastDetectorLazy = o1.j(FastDetectorProvider.INSTANCE);
        accurateDetectorLazy = o1.j(AccurateDetectorProvider.INSTANCE);
        dispatchersLazy = o1.j(DispatchersProvider.INSTANCE);
        bitmapManagerLazy = o1.j(BitmapManagerProvider.INSTANCE);
        faceDetectorLazy = o1.j(FaceDetectorProvider.INSTANCE);
        httpClientLazy = o1.j(HttpClientProvider.INSTANCE);
        firebaseTrackerLazy = o1.j(FirebaseTrackerProvider.INSTANCE);
        logTrackerLazy = o1.j(LogTrackerProvider.INSTANCE);
        compositeTrackerLazy = o1.j(CompositeTrackerProvider.INSTANCE);
        trackerLazy = o1.j(TrackerProvider.INSTANCE);
        screenTrackerLazy = o1.j(ScreenTrackerProvider.INSTANCE);
        countryProviderLazy = o1.j(CountryLookupProvider.INSTANCE);
        dataProviderLazy = o1.j(DataSourceProvider.INSTANCE);
        contentLoaderLazy = o1.j(ContentLoaderProvider.INSTANCE);
    }

    public final CompositeTracker getCompositeTracker() {
        return (CompositeTracker) ((g.j_2) compositeTrackerLazy).getValue();
    }

    public final ScreenAnalyticsTracker getScreenTracker() {
        return (ScreenAnalyticsTracker) ((g.j_2) screenTrackerLazy).getValue();
    }

    public final BitmapManager getBitmapManager() {
        return (BitmapManager) ((g.j_2) bitmapManagerLazy).getValue();
    }

    public final DataProvider getDataProvider() {
        return (DataProvider) ((g.j_2) dataProviderLazy).getValue();
    }

    public final DispatcherProvider getDispatchers() {
        return (DispatcherProvider) ((g.j_2) dispatchersLazy).getValue();
    }

    public final JsonParser getJsonParser() {
        return (JsonParser) ((g.j_2) jsonParserLazy).getValue();
    }

    public final ConfigProvider getConfigProvider() {
        return (ConfigProvider) ((g.j_2) configProviderLazy).getValue();
    }

    public final c.h.a.a.l_2 getRouter() {
        return (c.h.a.a.l_2) ((g.j_2) routerLazy).getValue();
    }

    public final IntentLauncher getIntentLauncher() {
        return (IntentLauncher) ((g.j_2) intentLauncherLazy).getValue();
    }

    public final BillingManager getBilling() {
        return (BillingManager) ((g.j_2) billingLazy).getValue();
    }

    /**
     * Fans every event and screen call out to both Firebase and the log tracker, in that order.
     */
    public static final class CompositeTrackerProvider extends g.v.b.i_2 implements g.v.a.a_2 {
        public static final CompositeTrackerProvider INSTANCE = new CompositeTrackerProvider();

        @Override
        public Object e() {
            Object[] trackers = new Object[2];
            ServiceLocator locator = ServiceLocator.INSTANCE;
            g.j_2 firebaseTracker = (g.j_2) ServiceLocator.firebaseTrackerLazy;
            trackers[0] = (FirebaseAnalyticsTracker) firebaseTracker.getValue();
            g.j_2 logTracker = (g.j_2) ServiceLocator.logTrackerLazy;
            trackers[1] = (LogTracker) logTracker.getValue();
            List eventTrackers = p.i(trackers);
            // The same two tracker instances are used for events and screens, since each lazy
            // returns its cached value.
            List screenTrackers = p.i(new Object[]{(FirebaseAnalyticsTracker) firebaseTracker.getValue(),
                    (LogTracker) logTracker.getValue()});
            return new CompositeTracker(eventTrackers, screenTrackers);
        }

        public CompositeTrackerProvider() {
            super(0);
        }
    }

    /**
     * Alias so trackerLazy and compositeTrackerLazy share one CompositeTracker.
     */
    public static final class TrackerProvider extends g.v.b.i_2 implements g.v.a.a_2 {
        public static final TrackerProvider INSTANCE = new TrackerProvider();

        @Override
        public Object e() {
            return ServiceLocator.INSTANCE.getCompositeTracker();
        }

        public TrackerProvider() {
            super(0);
        }
    }

    /**
     * Shares the 10-second HTTP client from httpClientLazy rather than building its own.
     */
    public static final class ContentLoaderProvider extends g.v.b.i_2 implements g.v.a.a_2 {
        public static final ContentLoaderProvider INSTANCE = new ContentLoaderProvider();

        @Override
        public Object e() {
            ServiceLocator locator = ServiceLocator.INSTANCE;
            AssetManager assets = ServiceLocator.appContext.getAssets();
            b.f.c.i_2.i(assets, "appContext.assets");
            AnimateAssetApi assetApi = new AnimateAssetApi(assets);
            y httpClient = (y) ((g.j_2) ServiceLocator.httpClientLazy).getValue();
            JsonParser parser = locator.getJsonParser();
            return new ContentLoader(assetApi, httpClient, parser);
        }

        public ContentLoaderProvider() {
            super(0);
        }
    }

    public static final class ScreenTrackerProvider extends g.v.b.i_2 implements g.v.a.a_2 {
        public static final ScreenTrackerProvider INSTANCE = new ScreenTrackerProvider();

        @Override
        public Object e() {
            // Both arguments are the same composite instance.
            ServiceLocator locator;
            return new ScreenAnalyticsTracker((locator = ServiceLocator.INSTANCE).getCompositeTracker(),
                    locator.getCompositeTracker());
        }

        public ScreenTrackerProvider() {
            super(0);
        }
    }

    public static final class BitmapManagerProvider extends g.v.b.i_2 implements g.v.a.a_2 {
        public static final BitmapManagerProvider INSTANCE = new BitmapManagerProvider();

        @Override
        public Object e() {
            ServiceLocator locator = ServiceLocator.INSTANCE;
            Context context = ServiceLocator.appContext;
            DispatcherProvider dispatchers = locator.getDispatchers();
            // The empty string is passed as the third argument unchanged.
            return new BitmapManagerImpl(context, dispatchers, "");
        }

        public BitmapManagerProvider() {
            super(0);
        }
    }

    /**
     * Builds a Retrofit service for the country lookup host by hand, using the shared HTTP client
     * and a Moshi converter with the Kotlin adapter factory.
     */
    public static final class CountryLookupProvider extends g.v.b.i_2 implements g.v.a.a_2 {
        public static final CountryLookupProvider INSTANCE = new CountryLookupProvider();

        @Override
        public Object e() {
            DispatcherProvider dispatchers = ServiceLocator.INSTANCE.getDispatchers();
            w platform = w.c;
            ArrayList converterFactories = new ArrayList<>();
            ArrayList callAdapterFactories = new ArrayList<>();
            y client = (y) ((g.j_2) ServiceLocator.httpClientLazy).getValue();
            Objects.requireNonNull(client, "client == null");
            b.f.c.i_2.l("http://ip-api.com/", "$this$toHttpUrl");
            u.a_2 urlBuilder = new u.a_2();
            urlBuilder.e(null, "http://ip-api.com/");
            u baseUrl = urlBuilder.b();
            List<String> pathSegments = baseUrl.g_4;
            // Relative endpoint paths resolve against the last segment; a base URL without a
            // trailing slash would drop it, so it is rejected.
            if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                String message = "baseUrl must end in /: " + baseUrl;
                throw new IllegalArgumentException(message);
            }
            c.l.a.z.a_2 moshiBuilder = new c.l.a.z.a_2();
            b.f.c.i_2.j(moshiBuilder, "$receiver");
            c.l.a.e0.a.b_2 kotlinAdapterFactory = new c.l.a.e0.a.b_2();
            moshiBuilder.a.add(moshiBuilder.b++, kotlinAdapterFactory);
            c.l.a.z moshi = new c.l.a.z(moshiBuilder);
            converterFactories.add(new m.h0.a.a_2(moshi, false, false, false));
            Executor executor = platform.a();
            ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
            m.g_2 defaultAdapterFactory = new m.g_2(executor);
            // On platforms flagged by w.a an extra adapter factory goes before the default
            // executor-based one.
            adapterFactories.addAll(platform.a ? Arrays.asList(new m.c_2.a_2[]{m.e_2.a, defaultAdapterFactory})
                    : Collections.singletonList(defaultAdapterFactory));
            // One slot for the built-in converter, the added factories, and one optional platform
            // converter; with one Moshi factory that is 2 or 3.
            int capacity = converterFactories.size() + 1 + (platform.a ? 1 : 0);
            ArrayList allConverters = new ArrayList<>(capacity);
            // The built-in converter is first so it is tried before Moshi.
            allConverters.add(new m.a_2());
            allConverters.addAll(converterFactories);
            allConverters.addAll(platform.a ? Collections.singletonList(s.a) : Collections.emptyList());
            List converters = Collections.unmodifiableList(allConverters);
            List adapters = Collections.unmodifiableList(adapterFactories);
            c0 retrofit = new c0(client, baseUrl, converters, adapters, executor, false);
            // Creates the proxy implementation of the country lookup API
            if (!CountryApi.class.isInterface()) {
                throw new IllegalArgumentException("API declarations must be interfaces.");
            }
            // Walks CountryApi and every superinterface breadth-first, rejecting any generic
            // interface in the chain.
            ArrayDeque deque = new ArrayDeque<>(1);
            deque.add(CountryApi.class);
            while (!deque.isEmpty()) {
                Class candidate = (Class) deque.removeFirst();
                if (candidate.getTypeParameters().length != 0) {
                    StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
                    builder.append(candidate.getName());
                    if (candidate != CountryApi.class) {
                        builder.append(" which is an interface of ");
                        builder.append(CountryApi.class.getName());
                    }
                    String message = builder.toString();
                    throw new IllegalArgumentException(message);
                }
                Collections.addAll(deque, candidate.getInterfaces());
            }
            // When eager validation is on, every abstract non-static method is parsed now so a bad
            // declaration fails here instead of on first call.
            if (retrofit.g) {
                w currentPlatform = w.c;
                for (Method method : CountryApi.class.getDeclaredMethods()) {
                    if ((currentPlatform.a && method.isDefault() ? 1 : 0) == 0
                            && !Modifier.isStatic(method.getModifiers())) {
                        retrofit.b(method);
                    }
                }
            }
            Object service = Proxy.newProxyInstance(CountryApi.class.getClassLoader(), new Class[]{CountryApi.class},
                    new b0(retrofit, CountryApi.class));
            b.f.c.i_2.i(service, "Retrofit.Builder()\n     \u2026ryApiService::class.java)");
            CountryApi countryApi = (CountryApi) service;
            return new CountryProvider(dispatchers, countryApi);
        }

        public CountryLookupProvider() {
            super(0);
        }
    }

    /**
     * Builds its own client with default settings, without the 10-second timeout of the shared
     * client, for the network API.
     */
    public static final class DataSourceProvider extends g.v.b.i_2 implements g.v.a.a_2 {
        public static final DataSourceProvider INSTANCE = new DataSourceProvider();

        @Override
        public Object e() {
            ServiceLocator locator = ServiceLocator.INSTANCE;
            Context context = ServiceLocator.appContext;
            y.a_2 clientBuilder = new y.a_2();
            y client = new y(clientBuilder);
            JsonParser parser = locator.getJsonParser();
            AnimateNetworkApi networkApi = new AnimateNetworkApi(context, client, parser);
            DispatcherProvider dispatchers = locator.getDispatchers();
            // The local API gets its own fresh parser instead of the shared one.
            MoshiJsonParser localParser = new MoshiJsonParser(null, 1);
            AssetManager assets = context.getAssets();
            b.f.c.i_2.i(assets, "appContext.assets");
            AnimateAssetApi assetApi = new AnimateAssetApi(assets);
            AnimateLocalApi localApi = new AnimateLocalApi(context, dispatchers, localParser, assetApi);
            // Forces the country lookup service to be built too, along with the shared HTTP
            // client.
            CountryProvider countryProvider = (CountryProvider) ((g.j_2) ServiceLocator.countryProviderLazy).getValue();
            return new DataProvider(context, networkApi, localApi, countryProvider);
        }

        public DataSourceProvider() {
            super(0);
        }
    }

    public static final class DispatchersProvider extends g.v.b.i_2 implements g.v.a.a_2 {
        public static final DispatchersProvider INSTANCE = new DispatchersProvider();

        @Override
        public Object e() {
            return new DefaultDispatcherProvider();
        }

        public DispatchersProvider() {
            super(0);
        }
    }

    public static final class FirebaseTrackerProvider extends g.v.b.i_2 implements g.v.a.a_2 {
        public static final FirebaseTrackerProvider INSTANCE = new FirebaseTrackerProvider();

        @Override
        public Object e() {
            ServiceLocator locator = ServiceLocator.INSTANCE;
            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(ServiceLocator.appContext);
            b.f.c.i_2.i(analytics, "FirebaseAnalytics.getIns\u2026 appContext\n            )");
            c.c.c.m.c_2 crashReporter = c.c.c.m.c_2.a();
            return new FirebaseAnalyticsTracker(analytics, crashReporter);
        }

        public FirebaseTrackerProvider() {
            super(0);
        }
    }

    public static final class FaceDetectorProvider extends g.v.b.i_2 implements g.v.a.a_2 {
        public static final FaceDetectorProvider INSTANCE = new FaceDetectorProvider();

        @Override
        public Object e() {
            return new FaceDetector(ServiceLocator.INSTANCE.getBitmapManager(),
                    (c.c.d.b.b.d_2) ((g.j_2) ServiceLocator.fastDetectorLazy).getValue(),
                    (c.c.d.b.b.d_2) ((g.j_2) ServiceLocator.accurateDetectorLazy).getValue());
        }

        public FaceDetectorProvider() {
            super(0);
        }
    }

    /**
     * Same options shape as the accurate detector with the first three values swapped; both share
     * the 0.15 threshold.
     */
    public static final class FastDetectorProvider extends g.v.b.i_2 implements g.v.a.a_2 {
        public static final FastDetectorProvider INSTANCE = new FastDetectorProvider();

        @Override
        public Object e() {
            return c.c.d.b.b.c_2.a(new c.c.d.b.b.e_2(1, 2, 1, 2, false, 0.15F, null));
        }

        public FastDetectorProvider() {
            super(0);
        }
    }

    public static final class AccurateDetectorProvider extends g.v.b.i_2 implements g.v.a.a_2 {
        public static final AccurateDetectorProvider INSTANCE = new AccurateDetectorProvider();

        @Override
        public Object e() {
            return c.c.d.b.b.c_2.a(new c.c.d.b.b.e_2(2, 1, 2, 2, false, 0.15F, null));
        }

        public AccurateDetectorProvider() {
            super(0);
        }
    }

    public static final class GalleryExporterProvider extends g.v.b.i_2 implements g.v.a.a_2 {
        public static final GalleryExporterProvider INSTANCE = new GalleryExporterProvider();

        @Override
        public Object e() {
            ServiceLocator locator = ServiceLocator.INSTANCE;
            Context context = ServiceLocator.appContext;
            return new GalleryExporter(context);
        }

        public GalleryExporterProvider() {
            super(0);
        }
    }

    public static final class JsonParserProvider extends g.v.b.i_2 implements g.v.a.a_2 {
        public static final JsonParserProvider INSTANCE = new JsonParserProvider();

        @Override
        public Object e() {
            return new MoshiJsonParser(null, 1);
        }

        public JsonParserProvider() {
            super(0);
        }
    }

    public static final class NavigatorHolderProvider extends g.v.b.i_2 implements g.v.a.a_2 {
        public static final NavigatorHolderProvider INSTANCE = new NavigatorHolderProvider();

        @Override
        public Object e() {
            ServiceLocator locator = ServiceLocator.INSTANCE;
            // Hands out the navigator holder nested inside the single navigation instance built in
            // the static block.
            return ServiceLocator.navigation.a.a;
        }

        public NavigatorHolderProvider() {
            super(0);
        }
    }

    public static final class HttpClientProvider extends g.v.b.i_2 implements g.v.a.a_2 {
        public static final HttpClientProvider INSTANCE = new HttpClientProvider();

        @Override
        public Object e() {
            y.a_2 builder = new y.a_2();
            TimeUnit unit = TimeUnit.SECONDS;
            b.f.c.i_2.l(unit, "unit");
            // Sets a single 10-second timeout on the shared client used by content loading and
            // country lookup.
            builder.y_2 = j.l0.c_2.b("timeout", 10L, unit);
            return new y(builder);
        }

        public HttpClientProvider() {
            super(0);
        }
    }

    public static final class RemoteConfigProvider extends g.v.b.i_2 implements g.v.a.a_2 {
        public static final RemoteConfigProvider INSTANCE = new RemoteConfigProvider();

        @Override
        public Object e() {
            ServiceLocator locator = ServiceLocator.INSTANCE;
            Context context = ServiceLocator.appContext;
            MoshiJsonParser parser = ServiceLocator.jsonParser;
            // Needs a default Firebase app to exist already; otherwise this lookup fails on first
            // use.
            c.c.c.c_2 firebaseApp = c.c.c.c_2.b();
            b.f.c.i_2.l(firebaseApp, "app");
            firebaseApp.a();
            // Uses the jsonParser field, not jsonParserLazy, so remote config gets its own parser
            // instance.
            c.c.c.v.b_2 remoteConfig = firebaseApp.d.a(c.c.c.v.h_2.class).c();
            b.f.c.i_2.f(remoteConfig, "FirebaseRemoteConfig.getInstance(app)");
            return new FirebaseConfigProvider(context, parser, remoteConfig);
        }

        public RemoteConfigProvider() {
            super(0);
        }
    }

    public static final class RouterProvider extends g.v.b.i_2 implements g.v.a.a_2 {
        public static final RouterProvider INSTANCE = new RouterProvider();

        @Override
        public Object e() {
            ServiceLocator locator = ServiceLocator.INSTANCE;
            return (c.h.a.a.l_2) ServiceLocator.navigation.a;
        }

        public RouterProvider() {
            super(0);
        }
    }

    public static final class IntentLauncherProvider extends g.v.b.i_2 implements g.v.a.a_2 {
        public static final IntentLauncherProvider INSTANCE = new IntentLauncherProvider();

        @Override
        public Object e() {
            ServiceLocator locator = ServiceLocator.INSTANCE;
            Context context = ServiceLocator.appContext;
            return new IntentLauncher(context);
        }

        public IntentLauncherProvider() {
            super(0);
        }
    }

    public static final class BillingProvider extends g.v.b.i_2 implements g.v.a.a_2 {
        public static final BillingProvider INSTANCE = new BillingProvider();

        @Override
        public Object e() {
            // Throws on first billing access if the purchases singleton has not been configured
            // yet; the failure is cached in no way here, so a later call retries.
            c.j.a.p.c_2 purchasesCompanion = c.j.a.p.p_3;
            c.j.a.p purchases = c.j.a.p.n;
            if (purchases == null) {
                throw new g.n_2("There is no singleton instance. Make sure you configure Purchases before trying to get the default instance. More info here: https://errors.rev.cat/configuring-sdk");
            }
            // Billing pulls in remote config, so Firebase must be ready as well.
            ConfigProvider configProvider = ServiceLocator.INSTANCE.getConfigProvider();
            return new PurchasesBillingManager(purchases, configProvider);
        }

        public BillingProvider() {
            super(0);
        }
    }

    public static final class LogTrackerProvider extends g.v.b.i_2 implements g.v.a.a_2 {
        public static final LogTrackerProvider INSTANCE = new LogTrackerProvider();

        @Override
        public Object e() {
            return new LogTracker();
        }

        public LogTrackerProvider() {
            super(0);
        }
    }
}
