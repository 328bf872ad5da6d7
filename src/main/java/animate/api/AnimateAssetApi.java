/*
 * Loads feature data from a bundled JSON asset and hands it to callbacks. fetch launches a
 * coroutine in this object's own scope, whose context is the IO dispatcher plus a new job. The
 * coroutine calls loadConfig, which opens the named file through the AssetSource, reads it fully
 * as UTF-8, closes the reader and parses the text with the JSON parser into a DataConfigJson.
 * buildFeature turns that into Features. A null result or any thrown Exception is reported through
 * onError; otherwise onSuccess receives the features.
 */
package animate.api;

import android.content.Context;

import app.animate.media.DispatcherProvider;
import app.json.MoshiJsonParser;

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
import kotlin.io.CloseableKt;
import kotlin.io.ConstantsKt;
import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.JobKt;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Feature source that reads features.json from bundled assets; work runs on the IO dispatcher.
 */
public final class AnimateAssetApi implements AnimateApi, CoroutineScope {
    /**
     * Supplies the stream that loadConfig reads; that stream is closed by loadConfig through the
     * reader chain, not here.
     */
    public final AssetSource assetSource;

    public final DispatcherProvider dispatchers;

    public final MoshiJsonParser jsonParser;

    /**
     * Takes the instance as a parameter and throws whatever opening, reading or parsing throws;
     * fetch catches Exception around it and reports it through onError.
     */
    public static final DataConfigJson loadConfig(
        AnimateAssetApi animateAssetApi,
        String fileName
    ) {
        InputStream openStream = animateAssetApi.assetSource.open(fileName);
        InputStreamReader inputStreamReader = new InputStreamReader(openStream, Charsets.UTF_8);
        BufferedReader bufferedReader = new BufferedReader(inputStreamReader, ConstantsKt.DEFAULT_BUFFER_SIZE);
        String text;
        try {
            text = TextStreamsKt.readText(bufferedReader);
        } catch (Throwable th) {
            // Rethrows the read failure after closing; closeFinally adds any error from close to
            // it as suppressed instead of replacing it.
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(bufferedReader, th);
            }
        }
        // On success the reader, and with it the asset stream, is closed before the text is
        // parsed.
        CloseableKt.closeFinally(bufferedReader, null);
        return animateAssetApi.jsonParser.fromJson(text, DataConfigJson.class);
    }

    /**
     * Only context and dispatchersProvider are null-checked, and context is not kept.
     */
    public AnimateAssetApi(Context context, DispatcherProvider dispatchersProvider, MoshiJsonParser jsonParser, AssetSource assetSource) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(dispatchersProvider, "dispatchersProvider");
        
        this.dispatchers = dispatchersProvider;
        this.jsonParser = jsonParser;
        this.assetSource = assetSource;
    }

    /**
     * Returns immediately; the read and whichever callback fires run later on an IO dispatcher
     * thread.
     */
    public void fetch(Function1<? super Features, Unit> onSuccess, Function1<? super Exception, Unit> onError) {
        // Reads the bundled features.json and reports the parsed features or the failure
        @DebugMetadata(c = "com.taltato.animate.api.AnimateAssetApi$fetch$1", f = "AnimateAssetApi.kt", l = {}, m = "invokeSuspend")
        final class FetchFeatures extends SuspendLambda implements Function2<Object, Object, Object> {
            @Override
            public final Object invoke(Object scope, Object completionObj) {
                Continuation completion = (Continuation) completionObj;
                Intrinsics.checkNotNullParameter(completion, "completion");
                FetchFeatures fetchFeatures = new FetchFeatures(completion);
                Unit unit = Unit.INSTANCE;
                // Runs the body directly; it has no suspension points, so it completes before
                // invoke returns.
                fetchFeatures.invokeSuspend(unit);
                return unit;
            }

            public FetchFeatures(Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Continuation<Unit> create(Object scope, Continuation<?> completion) {
                Intrinsics.checkNotNullParameter(completion, "completion");
                return (Continuation<Unit>) (Continuation) new FetchFeatures(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                // Rethrows if the coroutine was resumed with a failure, before any work starts.
                kotlin.ResultKt.throwOnFailure(result);
                try {
                    Features features = AnimateAssetApi.loadConfig(AnimateAssetApi.this, "features.json").buildFeature();
                    if (features != null) {
                        onSuccess.invoke(features);
                    } else {
                        // A null from buildFeature becomes an exception, so the caller still hears
                        // back.
                        onError.invoke(new Exception("Data is NULL"));
                    }
                } catch (Exception e) {
                    // Only Exception is caught, so an Error escapes; if onSuccess itself throws an
                    // Exception, onError is called as well.
                    onError.invoke(e);
                }
                return Unit.INSTANCE;
            }
        }

        // Launches in this scope, so the callbacks run on the IO dispatcher.
        BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
            new FetchFeatures(null));

    }

    @Override
    public CoroutineContext getCoroutineContext() {
        // IO dispatcher plus a fresh job on every call, so launches do not share one parent job.
        return this.dispatchers.ioDispatcher().plus(JobKt.Job(null));
    }
}
