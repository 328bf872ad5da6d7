/*
 * Wires the app's shared services as lazily built singletons. A static initializer copies the
 * application context, creates one Cicerone navigation pair and registers one Kotlin Lazy per
 * service, each backed by a stateless Function0 provider class. Getters on INSTANCE unwrap a Lazy
 * and cast its value, so each service is built on its first request and the same object is
 * returned afterwards. Providers fetch their own dependencies through these getters or Lazy
 * fields, so one request can build a chain: the first getDataProvider call also builds the
 * dispatchers, the JSON parser, the country lookup, the shared HTTP client and the preference
 * store.
 */
package app.di;

import android.content.Context;
import android.content.res.AssetManager;

import animate.api.AnimateAssetApi;
import animate.api.AssetStreamSource;
import animate.api.AnimateNetworkApi;
import animate.api.CountryApi;
import animate.api.CountryProvider;
import animate.api.DataProvider;
import app.prefs.PreferenceStore;
import app.prefs.SharedPreferenceStore;
import app.animate.media.StoreBridge;
import app.animate.media.BitmapManager;
import app.animate.media.BitmapManagerImpl;
import app.animate.media.DispatcherProvider;
import app.animate.media.DispatcherProviderImpl;
import app.animate.media.FeatureService;
import app.animate.media.GalleryExporter;
import app.animate.media.IntentLauncher;
import app.animate.media.PurchaseActionsImpl;
import app.analytics.events.CompositeTracker;
import app.analytics.events.DeferredYandexTracker;
import app.analytics.events.FirebaseAnalyticsTracker;
import app.analytics.events.ScreenAnalyticsTracker;
import app.crop.FaceDetector;
import app.json.JsonParser;
import app.json.MoshiJsonParser;

import com.github.terrakok.cicerone.Cicerone;
import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.mlkit.vision.face.FaceDetection;
import com.google.mlkit.vision.face.FaceDetectorOptions;
import com.revenuecat.purchases.Purchases;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;
import com.taltato.animate.App;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

public final class ServiceLocator {
    /**
     * All state is static; the getters are instance methods, so callers reach services through
     * this single instance.
     */
    public static final ServiceLocator INSTANCE = new ServiceLocator();

    /**
     * Copied from App.appContext once, at class load; later changes to App.appContext are not seen
     * here.
     */
    public static final Context appContext;
    /**
     * One Cicerone pairs the router with the navigator holder, so commands sent through getRouter
     * reach whichever navigator is set on getNavigatorHolder.
     */
    public static final Cicerone<Router> navigation;
    /**
     * Each Lazy is untyped; its getter casts the value, so a provider returning the wrong type
     * fails only at that cast, on first use.
     */
    public static final Lazy routerLazy;
    public static final Lazy navigatorHolderLazy;
    /**
     * Two JSON parsers exist: this Lazy one, returned by getJsonParser, and the eager field below,
     * which among the providers only RemoteConfigProvider reads.
     */
    public static final Lazy jsonParserLazy;
    public static final MoshiJsonParser jsonParser;
    public static final Lazy configProviderLazy;
    public static final Lazy intentLauncherLazy;
    public static final Lazy billingLazy;
    public static final Lazy galleryExporterLazy;
    /**
     * Both detectors use accurate performance mode and a 0.15 minimum face size; they differ only
     * in computing contours versus landmarks and classification.
     */
    public static final Lazy fastDetectorLazy;
    public static final Lazy accurateDetectorLazy;
    public static final Lazy dispatchersLazy;
    public static final Lazy bitmapManagerLazy;
    public static final Lazy faceDetectorLazy;
    /**
     * The shared client has a 10-second connect timeout and no getter; content loading and country
     * lookup use it, while DataSourceProvider builds its own.
     */
    public static final Lazy httpClientLazy;
    public static final Lazy firebaseTrackerLazy;
    public static final Lazy yandexTrackerLazy;
    public static final Lazy compositeTrackerLazy;
    /**
     * Resolves to the same object as compositeTrackerLazy, not a second tracker.
     */
    public static final Lazy trackerLazy;
    public static final Lazy screenTrackerLazy;
    public static final Lazy countryProviderLazy;
    public static final Lazy dataProviderLazy;
    public static final Lazy contentLoaderLazy;

    static {
        // If App.appContext is not yet set, the call below throws. The exception escapes the
        // static initializer, so class initialization fails and later uses of ServiceLocator fail
        // too. The throw null after it is never reached.
        Context context = App.appContext;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            throw null;
        }
        appContext = context;
        // This router is handed to Cicerone, so routerLazy later yields this same object.
        Router router = new Router();
        navigation = Cicerone.create(router);
        // Registering providers builds nothing yet, and the order of these lines does not matter,
        // because a provider reads other Lazy fields only when invoked, after this block has
        // finished. Kotlin's default lazy is synchronized, so concurrent first requests build a
        // service once.
        routerLazy = LazyKt.lazy(RouterProvider.INSTANCE);
        navigatorHolderLazy = LazyKt.lazy(NavigatorHolderProvider.INSTANCE);
        jsonParserLazy = LazyKt.lazy(JsonParserProvider.INSTANCE);
        // Built eagerly, unlike the services around it; RemoteConfigProvider reads this field
        // directly.
        jsonParser = new MoshiJsonParser(null, 1);
        configProviderLazy = LazyKt.lazy(RemoteConfigProvider.INSTANCE);
        intentLauncherLazy = LazyKt.lazy(IntentLauncherProvider.INSTANCE);
        billingLazy = LazyKt.lazy(BillingProvider.INSTANCE);
        galleryExporterLazy = LazyKt.lazy(GalleryExporterProvider.INSTANCE);
        fastDetectorLazy = LazyKt.lazy(FastDetectorProvider.INSTANCE);
        accurateDetectorLazy = LazyKt.lazy(AccurateDetectorProvider.INSTANCE);
        dispatchersLazy = LazyKt.lazy(DispatchersProvider.INSTANCE);
        bitmapManagerLazy = LazyKt.lazy(BitmapManagerProvider.INSTANCE);
        faceDetectorLazy = LazyKt.lazy(FaceDetectorProvider.INSTANCE);
        httpClientLazy = LazyKt.lazy(HttpClientProvider.INSTANCE);
        firebaseTrackerLazy = LazyKt.lazy(FirebaseTrackerProvider.INSTANCE);
        yandexTrackerLazy = LazyKt.lazy(YandexTrackerProvider.INSTANCE);
        compositeTrackerLazy = LazyKt.lazy(CompositeTrackerProvider.INSTANCE);
        trackerLazy = LazyKt.lazy(TrackerProvider.INSTANCE);
        screenTrackerLazy = LazyKt.lazy(ScreenTrackerProvider.INSTANCE);
        countryProviderLazy = LazyKt.lazy(CountryLookupProvider.INSTANCE);
        dataProviderLazy = LazyKt.lazy(DataSourceProvider.INSTANCE);
        contentLoaderLazy = LazyKt.lazy(ContentLoaderProvider.INSTANCE);
    }

    /**
     * Every getter below works the same way: the first call runs its provider, and later calls
     * return the cached instance.
     */
    public final CompositeTracker getCompositeTracker() {
        return (CompositeTracker) compositeTrackerLazy.getValue();
    }

    public final ScreenAnalyticsTracker getScreenTracker() {
        return (ScreenAnalyticsTracker) screenTrackerLazy.getValue();
    }

    public final BitmapManager getBitmapManager() {
        return (BitmapManager) bitmapManagerLazy.getValue();
    }

    public final DataProvider getDataProvider() {
        return (DataProvider) dataProviderLazy.getValue();
    }

    public final DispatcherProvider getDispatchers() {
        return (DispatcherProvider) dispatchersLazy.getValue();
    }

    public final JsonParser getJsonParser() {
        return (JsonParser) jsonParserLazy.getValue();
    }

    /**
     * Backed by SharedPreferenceStore over Firebase Remote Config. Country lookup reads its base
     * URL from here, and billing receives it as a dependency.
     */
    public final PreferenceStore getConfigProvider() {
        return (PreferenceStore) configProviderLazy.getValue();
    }

    /**
     * The router and the navigator holder come from the single navigation Cicerone, so they always
     * stay paired.
     */
    public final Router getRouter() {
        return (Router) routerLazy.getValue();
    }

    public final NavigatorHolder getNavigatorHolder() {
        return (NavigatorHolder) navigatorHolderLazy.getValue();
    }

    public final GalleryExporter getGalleryExporter() {
        return (GalleryExporter) galleryExporterLazy.getValue();
    }

    public final FaceDetector getFaceDetector() {
        return (FaceDetector) faceDetectorLazy.getValue();
    }

    public final FeatureService.FeatureRepository getContentLoader() {
        return (FeatureService.FeatureRepository) contentLoaderLazy.getValue();
    }

    public final IntentLauncher getIntentLauncher() {
        return (IntentLauncher) intentLauncherLazy.getValue();
    }

    public final StoreBridge getBilling() {
        return (StoreBridge) billingLazy.getValue();
    }

    /**
     * Fans every event and screen call out to both Firebase and the Yandex tracker, in that order.
     */
    public static final class CompositeTrackerProvider extends Lambda<Object> implements Function0<Object> {
        public static final CompositeTrackerProvider INSTANCE = new CompositeTrackerProvider();

        @Override
        public Object invoke() {
            // The Firebase tracker is fetched first, so the Firebase tracker is built before the
            // Yandex one.
            Object[] trackers = new Object[2];
            Lazy firebaseTracker = ServiceLocator.firebaseTrackerLazy;
            trackers[0] = (FirebaseAnalyticsTracker) firebaseTracker.getValue();
            Lazy yandexTracker = ServiceLocator.yandexTrackerLazy;
            trackers[1] = (DeferredYandexTracker) yandexTracker.getValue();
            List screenTrackers = CollectionsKt.listOf(trackers);
            // A second list with the same Firebase-then-Yandex order becomes the other constructor
            // argument. getValue returns the cached trackers, so both lists hold the same two
            // objects.
            List eventTrackers = CollectionsKt.listOf(new Object[]{(FirebaseAnalyticsTracker) firebaseTracker.getValue(),
                    (DeferredYandexTracker) yandexTracker.getValue()});
            return new CompositeTracker(screenTrackers, eventTrackers);
        }

        /**
         * Lambda takes the function's arity; 0 matches Function0's no-argument invoke, as in every
         * provider here.
         */
        public CompositeTrackerProvider() {
            super(0);
        }
    }

    public static final class TrackerProvider extends Lambda<Object> implements Function0<Object> {
        public static final TrackerProvider INSTANCE = new TrackerProvider();

        @Override
        public Object invoke() {
            // Delegates to getCompositeTracker, so building either Lazy builds both underlying
            // trackers once.
            return ServiceLocator.INSTANCE.getCompositeTracker();
        }

        public TrackerProvider() {
            super(0);
        }
    }

    public static final class ContentLoaderProvider extends Lambda<Object> implements Function0<Object> {
        public static final ContentLoaderProvider INSTANCE = new ContentLoaderProvider();

        @Override
        public Object invoke() {
            ServiceLocator locator = ServiceLocator.INSTANCE;
            AssetManager assets = ServiceLocator.appContext.getAssets();
            // This check throws if getAssets returned null, so a missing AssetManager fails here
            // rather than later inside the stream source.
            Intrinsics.checkNotNullExpressionValue(assets, "appContext.assets");
            AssetStreamSource assetApi = new AssetStreamSource(assets);
            // Shares the 10-second-timeout client, so the first content loader request also builds
            // that client.
            OkHttpClient httpClient = (OkHttpClient) ServiceLocator.httpClientLazy.getValue();
            JsonParser parser = locator.getJsonParser();
            return new FeatureService.FeatureRepository(assetApi, httpClient, parser);
        }

        public ContentLoaderProvider() {
            super(0);
        }
    }

    public static final class ScreenTrackerProvider extends Lambda<Object> implements Function0<Object> {
        public static final ScreenTrackerProvider INSTANCE = new ScreenTrackerProvider();

        @Override
        public Object invoke() {
            ServiceLocator locator;
            // The same CompositeTracker is passed as both constructor arguments; the assignment
            // inside the call only captures INSTANCE for the second getter.
            return new ScreenAnalyticsTracker((locator = ServiceLocator.INSTANCE).getCompositeTracker(),
                    locator.getCompositeTracker());
        }

        public ScreenTrackerProvider() {
            super(0);
        }
    }

    public static final class BitmapManagerProvider extends Lambda<Object> implements Function0<Object> {
        public static final BitmapManagerProvider INSTANCE = new BitmapManagerProvider();

        @Override
        public Object invoke() {
            ServiceLocator locator = ServiceLocator.INSTANCE;
            Context context = ServiceLocator.appContext;
            // Needs the dispatchers, so the first bitmap manager request also builds
            // DispatcherProviderImpl; the face detector in turn depends on this manager.
            DispatcherProvider dispatchers = locator.getDispatchers();
            return new BitmapManagerImpl(context, dispatchers, "");
        }

        public BitmapManagerProvider() {
            super(0);
        }
    }

    public static final class CountryLookupProvider extends Lambda<Object> implements Function0<Object> {
        public static final CountryLookupProvider INSTANCE = new CountryLookupProvider();

        @Override
        public Object invoke() {
            DispatcherProvider dispatchers = ServiceLocator.INSTANCE.getDispatchers();
            OkHttpClient client = (OkHttpClient) ServiceLocator.httpClientLazy.getValue();
            // The service's base URL is a setting.
            String baseUrl = ServiceLocator.INSTANCE.getConfigProvider().getString("country_url", "http://ip-api.com/");
            // A dedicated Moshi, separate from the app's JsonParser, decodes responses through
            // reflection-based adapters for Kotlin classes.
            Moshi moshi = new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build();
            // Uses the shared client from httpClientLazy and the converter built above.
            Retrofit retrofit = new Retrofit.Builder().baseUrl(baseUrl).client(client)
                    .addConverterFactory(MoshiConverterFactory.create(moshi)).build();
            // Creates the proxy implementation of the country lookup API
            CountryApi countryApi = retrofit.create(CountryApi.class);
            return new CountryProvider(dispatchers, countryApi);
        }

        public CountryLookupProvider() {
            super(0);
        }
    }

    public static final class DataSourceProvider extends Lambda<Object> implements Function0<Object> {
        public static final DataSourceProvider INSTANCE = new DataSourceProvider();

        @Override
        public Object invoke() {
            ServiceLocator locator = ServiceLocator.INSTANCE;
            Context context = ServiceLocator.appContext;
            // A second client instance with its own connection pool and default settings, not the
            // shared httpClientLazy client.
            OkHttpClient client = new OkHttpClient();
            JsonParser parser = locator.getJsonParser();
            AnimateNetworkApi networkApi = new AnimateNetworkApi(context, client, parser);
            DispatcherProvider dispatchers = locator.getDispatchers();
            // A second MoshiJsonParser goes to the asset API, while the network API gets the
            // shared parser from getJsonParser.
            MoshiJsonParser localParser = new MoshiJsonParser(null, 1);
            AssetManager assets = context.getAssets();
            Intrinsics.checkNotNullExpressionValue(assets, "appContext.assets");
            AssetStreamSource assetApi = new AssetStreamSource(assets);
            AnimateAssetApi localApi = new AnimateAssetApi(context, dispatchers, localParser, assetApi);
            // Forces country lookup to build, which in turn builds the preference store and the
            // shared HTTP client. So the first data provider request also obtains Firebase Remote
            // Config.
            CountryProvider countryProvider = (CountryProvider) ServiceLocator.countryProviderLazy.getValue();
            return new DataProvider(context, networkApi, localApi, countryProvider);
        }

        public DataSourceProvider() {
            super(0);
        }
    }

    public static final class DispatchersProvider extends Lambda<Object> implements Function0<Object> {
        public static final DispatchersProvider INSTANCE = new DispatchersProvider();

        @Override
        public Object invoke() {
            return new DispatcherProviderImpl();
        }

        public DispatchersProvider() {
            super(0);
        }
    }

    public static final class FirebaseTrackerProvider extends Lambda<Object> implements Function0<Object> {
        public static final FirebaseTrackerProvider INSTANCE = new FirebaseTrackerProvider();

        @Override
        public Object invoke() {
            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(ServiceLocator.appContext);
            Intrinsics.checkNotNullExpressionValue(analytics, "FirebaseAnalytics.getIns\u2026 appContext\n            )");
            // Crashlytics' getInstance needs the default FirebaseApp to be initialized; otherwise
            // it throws, and the first tracker request fails.
            FirebaseCrashlytics crashReporter = FirebaseCrashlytics.getInstance();
            return new FirebaseAnalyticsTracker(analytics, crashReporter);
        }

        public FirebaseTrackerProvider() {
            super(0);
        }
    }

    public static final class FaceDetectorProvider extends Lambda<Object> implements Function0<Object> {
        public static final FaceDetectorProvider INSTANCE = new FaceDetectorProvider();

        @Override
        public Object invoke() {
            // Argument order is bitmap manager, then the landmark/classification detector, then
            // the contour detector; swapping the two Lazy fields would hand each configuration to
            // the other's slot.
            return new FaceDetector(ServiceLocator.INSTANCE.getBitmapManager(),
                    (com.google.mlkit.vision.face.FaceDetector) ServiceLocator.accurateDetectorLazy.getValue(),
                    (com.google.mlkit.vision.face.FaceDetector) ServiceLocator.fastDetectorLazy.getValue());
        }

        public FaceDetectorProvider() {
            super(0);
        }
    }

    public static final class FastDetectorProvider extends Lambda<Object> implements Function0<Object> {
        public static final FastDetectorProvider INSTANCE = new FastDetectorProvider();

        @Override
        public Object invoke() {
            // Contours on, landmarks and classification off, in accurate performance mode; faces
            // below the 0.15 minimum size are not reported.
            return FaceDetection.getClient(new FaceDetectorOptions.Builder().setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_NONE).setContourMode(FaceDetectorOptions.CONTOUR_MODE_ALL)
                    .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_NONE).setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_ACCURATE).setMinFaceSize(0.15F).build());
        }

        public FastDetectorProvider() {
            super(0);
        }
    }

    public static final class AccurateDetectorProvider extends Lambda<Object> implements Function0<Object> {
        public static final AccurateDetectorProvider INSTANCE = new AccurateDetectorProvider();

        @Override
        public Object invoke() {
            // Landmarks and all classifications on, contours off, with the same accurate mode and
            // 0.15 minimum face size as the other detector.
            return FaceDetection.getClient(new FaceDetectorOptions.Builder().setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_ALL).setContourMode(FaceDetectorOptions.CONTOUR_MODE_NONE)
                    .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL).setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_ACCURATE).setMinFaceSize(0.15F).build());
        }

        public AccurateDetectorProvider() {
            super(0);
        }
    }

    public static final class GalleryExporterProvider extends Lambda<Object> implements Function0<Object> {
        public static final GalleryExporterProvider INSTANCE = new GalleryExporterProvider();

        @Override
        public Object invoke() {
            Context context = ServiceLocator.appContext;
            return new GalleryExporter(context);
        }

        public GalleryExporterProvider() {
            super(0);
        }
    }

    public static final class JsonParserProvider extends Lambda<Object> implements Function0<Object> {
        public static final JsonParserProvider INSTANCE = new JsonParserProvider();

        @Override
        public Object invoke() {
            // A fresh parser, distinct from the eager jsonParser field; this is the one
            // getJsonParser returns.
            return new MoshiJsonParser(null, 1);
        }

        public JsonParserProvider() {
            super(0);
        }
    }

    public static final class NavigatorHolderProvider extends Lambda<Object> implements Function0<Object> {
        public static final NavigatorHolderProvider INSTANCE = new NavigatorHolderProvider();

        @Override
        public Object invoke() {
            // Taken from the same Cicerone as the router, so a navigator set here receives that
            // router's commands.
            return ServiceLocator.navigation.getNavigatorHolder();
        }

        public NavigatorHolderProvider() {
            super(0);
        }
    }

    public static final class HttpClientProvider extends Lambda<Object> implements Function0<Object> {
        public static final HttpClientProvider INSTANCE = new HttpClientProvider();

        @Override
        public Object invoke() {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.SECONDS;
            // Only the connect timeout is set, to 10 seconds; read and write timeouts keep
            // OkHttp's defaults.
            builder.connectTimeout(10L, unit);
            return builder.build();
        }

        public HttpClientProvider() {
            super(0);
        }
    }

    public static final class RemoteConfigProvider extends Lambda<Object> implements Function0<Object> {
        public static final RemoteConfigProvider INSTANCE = new RemoteConfigProvider();

        @Override
        public Object invoke() {
            Context context = ServiceLocator.appContext;
            // Uses the eager jsonParser field, not getJsonParser.
            MoshiJsonParser parser = ServiceLocator.jsonParser;
            // FirebaseApp.getInstance throws IllegalStateException if the default app is not
            // initialized, which makes getConfigProvider, and anything depending on it, fail.
            FirebaseApp firebaseApp = FirebaseApp.getInstance();
            FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance(firebaseApp);
            return new SharedPreferenceStore(context, parser, remoteConfig);
        }

        public RemoteConfigProvider() {
            super(0);
        }
    }

    public static final class RouterProvider extends Lambda<Object> implements Function0<Object> {
        public static final RouterProvider INSTANCE = new RouterProvider();

        @Override
        public Object invoke() {
            return ServiceLocator.navigation.getRouter();
        }

        public RouterProvider() {
            super(0);
        }
    }

    public static final class IntentLauncherProvider extends Lambda<Object> implements Function0<Object> {
        public static final IntentLauncherProvider INSTANCE = new IntentLauncherProvider();

        @Override
        public Object invoke() {
            Context context = ServiceLocator.appContext;
            return new IntentLauncher(context);
        }

        public IntentLauncherProvider() {
            super(0);
        }
    }

    public static final class BillingProvider extends Lambda<Object> implements Function0<Object> {
        public static final BillingProvider INSTANCE = new BillingProvider();

        @Override
        public Object invoke() {
            // Purchases.getSharedInstance throws if Purchases was not configured before the first
            // getBilling call. Building billing also builds the preference store.
            Purchases purchases = Purchases.getSharedInstance();
            PreferenceStore configProvider = ServiceLocator.INSTANCE.getConfigProvider();
            return new PurchaseActionsImpl(purchases, configProvider);
        }

        public BillingProvider() {
            super(0);
        }
    }

    public static final class YandexTrackerProvider extends Lambda<Object> implements Function0<Object> {
        public static final YandexTrackerProvider INSTANCE = new YandexTrackerProvider();

        @Override
        public Object invoke() {
            return new DeferredYandexTracker();
        }

        public YandexTrackerProvider() {
            super(0);
        }
    }
}
