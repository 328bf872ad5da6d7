/*
 * Downloads feature data over HTTP and hands the parsed result to callbacks. fetch launches a
 * Fetch coroutine in this object's scope, on the service locator's IO dispatcher with a fresh job.
 * Fetch reads the feed URL from the config provider under feed_url, adds a random v query
 * parameter, runs the request synchronously with OkHttp and parses the body into a DataConfigJson,
 * which buildFeature turns into Features. Success and the null-data case call the callbacks on the
 * IO thread. Any Exception thrown during the request or parsing instead launches a DeliverError
 * coroutine, which calls onError on the main dispatcher.
 */
package animate.api;

import android.content.Context;

import app.di.ServiceLocator;
import app.json.JsonParser;

import com.taltato.animate.api.DataConfigJson;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.JobKt;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.util.UUID;

/**
 * Feature source that downloads features.json over HTTP; runs on the IO dispatcher from the
 * service locator.
 */
public final class AnimateNetworkApi implements AnimateApi, CoroutineScope {
    public final OkHttpClient httpClient;

    public final JsonParser jsonParser;

    /**
     * Only context and jsonParser are null-checked, and context is not kept.
     */
    public AnimateNetworkApi(Context context, OkHttpClient httpClient, JsonParser jsonParser) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(jsonParser, "jsonParser");
        
        this.httpClient = httpClient;
        this.jsonParser = jsonParser;
    }

    /**
     * Starts the download in this scope; exactly one callback fires, on success or on failure,
     * a non-success HTTP status counting as a failure.
     */
    public void fetch(Function1<? super Features, Unit> onSuccess, Function1<? super Exception, Unit> onError) {

        // The null completion makes this a template: launch calls create with the real
        // continuation, which copies the api and callbacks into a fresh Fetch.
        BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
            new Fetch(this, onSuccess, onError, null));

    }

    @Override
    public CoroutineContext getCoroutineContext() {
        // IO dispatcher plus a new job per call, so launches are not tied to one parent.
        return ServiceLocator.INSTANCE.getDispatchers().ioDispatcher().plus(JobKt.Job(null));
    }

    // Downloads features.json and reports the parsed features; failures are delivered on the main dispatcher
    @DebugMetadata(c = "com.taltato.animate.api.AnimateNetworkApi$fetch$1", f = "AnimateNetworkApi.kt", l = {}, m = "invokeSuspend")
    public static final class Fetch extends SuspendLambda implements Function2<Object, Object, Object> {
        // Receiving scope, set by create and invoke; the catch block launches DeliverError in it,
        // so it must be set before the body runs.
        public Object scope;

        public final AnimateNetworkApi api;

        public final Function1 onSuccess;

        // Shared with DeliverError, which reads onError through its Fetch reference.
        public final Function1 onError;

        // Builds a GET for the feed URL setting, runs the call on the current thread, then parses the
        // body.
        @Override
        public final Object invokeSuspend(Object result) {
            kotlin.ResultKt.throwOnFailure(result);
            CoroutineScope coroutineScope = (CoroutineScope) this.scope;
            try {
                Request.Builder requestBuilder = new Request.Builder();
                // Without a feed_url setting the built-in default is used; a malformed value makes
                // HttpUrl.get throw IllegalArgumentException, which the catch reports.
                HttpUrl.Builder queryBuilder = HttpUrl.get(ServiceLocator.INSTANCE.getConfigProvider()
                        .getString("feed_url", "https://assets.example/animate/features-android/features.json")).newBuilder();
                // Random query value so that cached copies are not returned
                queryBuilder.addQueryParameter("v", UUID.randomUUID().toString());
                requestBuilder.url(queryBuilder.build());
                requestBuilder.get();
                Request request = requestBuilder.build();
                // Blocks the current IO thread until the reply arrives; an IOException goes to the
                // catch.
                Response response = this.api.httpClient.newCall(request).execute();
                // A non-success status is closed and thrown, so the catch below reports it through onError.
                if (response.isSuccessful()) {
                    ResponseBody body = response.body();
                    String json;
                    // A missing body falls back to the literal text [], which is then handed to
                    // the parser.
                    if (body == null || (json = body.string()) == null) {
                        json = "[]";
                    }
                    // string() has already read the whole body, so closing before parsing loses
                    // nothing.
                    response.close();
                    Features features = this.api.jsonParser.fromJson(json, DataConfigJson.class).buildFeature();
                    if (features != null) {
                        // Success and the null-data case call back on the IO thread, unlike thrown
                        // failures, which go through DeliverError.
                        this.onSuccess.invoke(features);
                    } else {
                        this.onError.invoke(new Exception("Data is NULL"));
                    }
                } else {
                    response.close();
                    // Example: a 404 reply is closed and surfaces as an exception with the message
                    // HTTP 404.
                    throw new Exception("HTTP " + response.code());
                }
            } catch (Exception e) {
                // Errors are delivered from a separate coroutine on the main dispatcher, not on
                // the thread that failed.
                BuildersKt.launch(coroutineScope, ServiceLocator.INSTANCE.getDispatchers().mainDispatcher(), CoroutineStart.DEFAULT,
                    new DeliverError(this, e, null));
            }
            return Unit.INSTANCE;
        }

        @Override
        public final Object invoke(Object scope, Object completionObj) {
            Continuation completion = (Continuation) completionObj;
            Intrinsics.checkNotNullParameter(completion, "completion");
            // Copies the api and callbacks into a new instance with the given scope and runs its
            // body at once.
            Fetch fetch = new Fetch(this.api, this.onSuccess, this.onError, completion);
            fetch.scope = scope;
            Unit unit = Unit.INSTANCE;
            fetch.invokeSuspend(unit);
            return unit;
        }

        public Fetch(AnimateNetworkApi api, Function1 onSuccess, Function1 onError, Continuation completion) {
            super(2, completion);
            this.api = api;
            this.onSuccess = onSuccess;
            this.onError = onError;
        }

        @Override
        public final Continuation<Unit> create(Object scope, Continuation<?> completion) {
            Intrinsics.checkNotNullParameter(completion, "completion");
            // Called by the coroutine machinery at launch; storing scope here is what makes the
            // cast at the top of invokeSuspend valid.
            Fetch fetch = new Fetch(this.api, this.onSuccess, this.onError, completion);
            fetch.scope = scope;
            return (Continuation<Unit>) (Continuation) fetch;
        }

        // Carries one caught exception to the main dispatcher and hands it to the onError of the
        // Fetch that launched it.
        @DebugMetadata(c = "com.taltato.animate.api.AnimateNetworkApi$fetch$1$1", f = "AnimateNetworkApi.kt", l = {}, m = "invokeSuspend")
        public static final class DeliverError extends SuspendLambda implements Function2<Object, Object, Object> {
            public final Fetch fetch;

            public final Exception exception;

            @Override
            public final Object invoke(Object scope, Object completionObj) {
                Continuation completion = (Continuation) completionObj;
                Intrinsics.checkNotNullParameter(completion, "completion");
                DeliverError deliverError = new DeliverError(this.fetch, this.exception, completion);
                Unit unit = Unit.INSTANCE;
                deliverError.invokeSuspend(unit);
                return unit;
            }

            public DeliverError(Fetch fetch, Exception exception, Continuation completion) {
                super(2, completion);
                this.fetch = fetch;
                this.exception = exception;
            }

            @Override
            public final Continuation<Unit> create(Object scope, Continuation<?> completion) {
                Intrinsics.checkNotNullParameter(completion, "completion");
                return (Continuation<Unit>) (Continuation) new DeliverError(this.fetch, this.exception, completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                kotlin.ResultKt.throwOnFailure(result);
                // Runs on the main thread because of the dispatcher passed at launch.
                this.fetch.onError.invoke(this.exception);
                return Unit.INSTANCE;
            }
        }
    }
}
