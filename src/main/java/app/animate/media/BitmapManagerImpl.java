/*
 * Loads bitmaps through Glide and saves them to app storage or, through a coroutine, to the
 * gallery. Each load method builds one Glide request per ResizeMode variant and hands the result
 * to a target object, which calls the caller's callback. The Auto targets then launch a coroutine
 * on this object, which serves as their CoroutineScope. The main-thread Handler is created lazily
 * and shared with the targets so they can clear failed requests. saveBitmap chooses between a
 * coroutine and the synchronous saveToFile path according to the SaveOption.
 */
package app.animate.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.JobKt;

public final class BitmapManagerImpl implements CoroutineScope, BitmapManager, MainHandlerHolder {
    public final Context context;
    public final String folder;
    /**
     * Source of the IO dispatcher that getCoroutineContext puts under every coroutine launched on
     * this scope.
     */
    public final DispatcherProvider dispatchersProvider;
    public final Lazy<Handler> mainHandlerLazy = LazyKt.lazy(MainHandlerFactory.INSTANCE);  // handler on main thread


    @Override
    public void loadResource(int resId, ResizeMode params, Bitmap.Config config, boolean skipMemoryCache, boolean reset, Function1<? super Bitmap, Unit> callback) {
        // Exactly one branch runs for each of the four known ResizeMode variants. For any other
        // value, including null, no request is made and callback is never invoked. Every branch
        // skips the disk cache and disallows hardware bitmaps, so the targets receive a bitmap
        // whose pixels can be read and copied.
        if (params instanceof ResizeMode.Original) {
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context).asBitmap()
                    .format(toDecodeFormat(config))).load(resId)
                    .skipMemoryCache(skipMemoryCache))
                    .diskCacheStrategy(DiskCacheStrategy.NONE))
                    .disallowHardwareConfig())
                    .into(new ResourceOriginalBitmapTarget(this, reset, callback));
        } else if (params instanceof ResizeMode.Auto) {
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context).asBitmap()
                    .format(toDecodeFormat(config))).load(resId)
                    .skipMemoryCache(skipMemoryCache))
                    .diskCacheStrategy(DiskCacheStrategy.NONE))
                    .disallowHardwareConfig())
                    .into(new ResourceAutoBitmapTarget(this, reset, callback, false));
        } else if (params instanceof ResizeMode.Exact) {
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context).asBitmap()
                    .format(toDecodeFormat(config))).load(resId)
                    .skipMemoryCache(skipMemoryCache))
                    .diskCacheStrategy(DiskCacheStrategy.NONE))
                    .override(((ResizeMode.Exact) params).width, ((ResizeMode.Exact) params).height))
                    .disallowHardwareConfig())
                    .into(new ResourceExactBitmapTarget(this, reset, callback));
        } else if (params instanceof ResizeMode.Fit) {
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context).asBitmap()
                    .format(toDecodeFormat(config))).load(resId)
                    .skipMemoryCache(skipMemoryCache))
                    .diskCacheStrategy(DiskCacheStrategy.NONE))
                    .override(((ResizeMode.Fit) params).width, ((ResizeMode.Fit) params).height))
                    .disallowHardwareConfig())
                    .into(new ResourceFitBitmapTarget(this, reset, callback, ((ResizeMode.Fit) params).preserveAspect));
        }
    }

    @Override
    public void loadUrl(String url, ResizeMode params, Bitmap.Config config, boolean skipMemoryCache, boolean reset, Function1<? super Bitmap, Unit> callback) {
        // Mirrors loadResource with a URL as the source. The one difference is that the Exact
        // branch also downsamples with CENTER_INSIDE, so the decoded bitmap fits inside the
        // requested width and height.
        if (params instanceof ResizeMode.Original) {
            RequestBuilder builder = (RequestBuilder) Glide.with(context).asBitmap().format(toDecodeFormat(config));
            // The URL is set through load() in each branch.
            builder = builder.load(url);
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) builder.skipMemoryCache(skipMemoryCache))
                    .diskCacheStrategy(DiskCacheStrategy.NONE))
                    .disallowHardwareConfig())
                    .into(new UrlOriginalBitmapTarget(this, reset, callback));
        } else if (params instanceof ResizeMode.Auto) {
            // Auto passes flip as false, so UrlFlipCoroutine hands the bitmap on without mirroring
            // it.
            RequestBuilder builder = (RequestBuilder) Glide.with(context).asBitmap().format(toDecodeFormat(config));
            builder = builder.load(url);
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) builder.skipMemoryCache(skipMemoryCache))
                    .diskCacheStrategy(DiskCacheStrategy.NONE))
                    .disallowHardwareConfig())
                    .into(new UrlAutoBitmapTarget(this, reset, callback, false));
        } else if (params instanceof ResizeMode.Exact) {
            RequestBuilder builder = (RequestBuilder) Glide.with(context).asBitmap().format(toDecodeFormat(config));
            builder = builder.load(url);
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) builder.skipMemoryCache(skipMemoryCache))
                    .diskCacheStrategy(DiskCacheStrategy.NONE))
                    .override(((ResizeMode.Exact) params).width, ((ResizeMode.Exact) params).height))
                    .downsample(DownsampleStrategy.CENTER_INSIDE))
                    .disallowHardwareConfig())
                    .into(new UrlExactBitmapTarget(this, reset, callback));
        } else if (params instanceof ResizeMode.Fit) {
            RequestBuilder builder = (RequestBuilder) Glide.with(context).asBitmap().format(toDecodeFormat(config));
            builder = builder.load(url);
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) builder.skipMemoryCache(skipMemoryCache))
                    .diskCacheStrategy(DiskCacheStrategy.NONE))
                    .override(((ResizeMode.Fit) params).width, ((ResizeMode.Fit) params).height))
                    .disallowHardwareConfig())
                    .into(new UrlFitBitmapTarget(this, reset, callback, ((ResizeMode.Fit) params).preserveAspect));
        }
    }


    @Override
    public void saveBitmap(Bitmap bitmap, String name, SaveOption options, Function1<? super Uri, Unit> callback) {
        // AutoSave goes to the gallery coroutine. Any other option must be a
        // SaveOption.DirectorySave, because both remaining branches cast to it and another subtype
        // would throw ClassCastException. When async is set, the directory save is launched as
        // SaveToInternalMemoryCoroutine on this scope.
        if (Intrinsics.areEqual(options, SaveOption.AutoSave.INSTANCE)) {
            BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveToGalleryCoroutine(this, name, bitmap, callback, null));
        } else if (options.async) {
            BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveToInternalMemoryCoroutine(this, bitmap, ((SaveOption.DirectorySave) options).directory, options.format, name, callback, null));
        } else {
            // When not async, the file is written synchronously on the caller's thread.
            saveToFile(bitmap, null, ((SaveOption.DirectorySave) options).directory, options.format, name, callback);
        }
    }

    @Override
    public Handler getMainHandler() {
        return mainHandlerLazy.getValue();
    }

    /**
     * Static accessor used by the target classes. It reads the same lazy field as the instance
     * method, so both return the one Handler belonging to this manager.
     */
    public static final Handler getMainHandler(BitmapManagerImpl manager) {
        return manager.mainHandlerLazy.getValue();
    }

    /**
     * Only RGB_565 maps to PREFER_RGB_565; every other config, such as ARGB_8888 or ALPHA_8, falls
     * back to PREFER_ARGB_8888. A null config makes the enum switch throw NullPointerException.
     */
    public final DecodeFormat toDecodeFormat(Bitmap.Config config) {
        switch (config) {
            case RGB_565:
                return DecodeFormat.PREFER_RGB_565;
            default:
                return DecodeFormat.PREFER_ARGB_8888;
        }
    }

    /**
     * Writes bitmap under the app's files directory. For example, path "frames" and name "cover"
     * give <filesDir>/frames/cover.jpg, plus cover_alpha.jpg when an alpha bitmap is supplied with
     * the JPEG format. callback receives the file Uri only when nothing throws during the write.
     */
    public final void saveToFile(Bitmap bitmap, Bitmap bitmapAlpha, String path, ImageFormat format, String name, Function1<? super Uri, Unit> callback) {
        try {
            FileOutputStream out = null;
            FileOutputStream alphaOut = null;
            String filePath = name + ".jpg";
            String alphaFilePath = name + "_alpha.jpg";
            File directory = new File(this.context.getFilesDir().toString() + '/' + path);
            // The directory is created on demand. If mkdirs fails, nothing is written and callback
            // is not called.
            if (!directory.exists() ? directory.mkdirs() : true) {
                File file = new File(directory, filePath);

                try {
                    out = new FileOutputStream(file);
                    switch (format) {
                        case AUTO:
                            // AUTO picks WEBP only for ARGB_8888 bitmaps and JPEG for every other
                            // config, including a null one. All formats use quality 100.
                            bitmap.compress((bitmap.getConfig() != Bitmap.Config.ARGB_8888) ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.WEBP, 100, out);
                            break;
                        case JPEG:
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                            // Only the JPEG case writes bitmapAlpha, compressing it as WEBP into
                            // its own stream. The other formats ignore it.
                            if (bitmapAlpha != null) {
                                File alphaFile = new File(directory, alphaFilePath);
                                alphaOut = new FileOutputStream(alphaFile);
                                bitmapAlpha.compress(Bitmap.CompressFormat.WEBP, 100, alphaOut);
                            }
                            break;
                        case PNG:
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                            break;
                        case WEBP:
                            bitmap.compress(Bitmap.CompressFormat.WEBP, 100, out);
                            break;

                    }

                    callback.invoke(Uri.fromFile(file));


                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                } finally {
                    // Both streams are closed whether or not writing failed. An IOException from
                    // close escapes the inner try and reaches the outer catch.
                    if (out != null) out.close();
                    if (alphaOut != null) alphaOut.close();
                }

            }
        } catch (IOException e) {
            // failures while closing the streams propagate without being declared
            throw rethrowUnchecked(e);
        }


    }

    /**
     * Each call pairs the IO dispatcher with a newly created Job, so every launch on this scope
     * runs on IO under a parent job of its own.
     */
    @Override
    public CoroutineContext getCoroutineContext() {
        return this.dispatchersProvider.ioDispatcher().plus(JobKt.Job(null));
    }


    public BitmapManagerImpl(Context context, DispatcherProvider dispatchersProvider, String folder) {
        this.context = context;
        this.dispatchersProvider = dispatchersProvider;
        this.folder = folder;
    }

    /**
     * The cast to T is erased at runtime, so the checked exception is thrown unchanged without a
     * throws clause. The RuntimeException return type only lets callers write throw; the method
     * never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
