/*
 * Drives the template gallery screen and the preview music of its templates. On first attach it
 * records an analytics event and loads the items. The load callback hides the progress indicator
 * and then does one of two things. On success it appends the items and launches
 * UpdateItemsContinuation. On failure it shows a no-connection state with a reload action. One
 * MediaPlayer is shared by every preview: playAudio stops and resets it, cancels the previous
 * playback job, then starts a new one. detachView resets the player and onDestroy releases it, so
 * the player must not be used after destruction.
 */
package com.taltato.animate.ui.gallery.presenter;

import android.media.AudioAttributes;
import android.media.MediaPlayer;

import com.github.terrakok.cicerone.Router;

import app.di.ServiceLocator;
import app.analytics.events.OpenedChooseTemplateScreen;
import animate.api.AnimateNetworkApi;
import animate.api.DataProvider;
import animate.api.FetchErrorHandler;
import animate.api.CountryResultHandler;
import com.taltato.animate.ui.gallery.model.VideoModel;
import app.ui.gallery.presenter.GalleryCompletionListener;
import app.ui.gallery.presenter.GalleryPreparedListener;
import app.ui.gallery.presenter.PlayMusicContinuation;
import app.ui.gallery.presenter.VideoPlayPressedContinuation;
import app.ui.gallery.presenter.ReloadItemsAction;
import app.ui.gallery.presenter.UpdateItemsContinuation;
import app.ui.gallery.view.GalleryView;
import app.gallery.adapter.GalleryItem;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterScopeKt;

public final class GalleryPresenter extends MvpPresenter<GalleryView> implements CoroutineScope {

    /**
     * Lives as long as the presenter; it is reset on each playAudio call and on detach, and
     * released only in onDestroy.
     */
    public final MediaPlayer mediaPlayer;
    /**
     * Null until the first playAudio call; each later call cancels the job stored here before
     * replacing it.
     */
    public Job playbackJob;
    /**
     * Receives every successful load through addAll; nothing in this class clears it, so a second
     * successful load appends to the first.
     */
    public final List<GalleryItem.Video> items;

    public GalleryPresenter(Router router) {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setUsage(AudioAttributes.USAGE_MEDIA).build());
        items = new ArrayList<>();
    }

    @Override
    public void onFirstViewAttach() {
        super.onFirstViewAttach();
        ServiceLocator.INSTANCE.getScreenTracker().trackEvent(OpenedChooseTemplateScreen.INSTANCE);
        // Moxy calls onFirstViewAttach once per presenter, so a re-attached view does not trigger
        // a new load.
        loadItems();
    }

    public final void loadItems() {
        // Shown before the fetch; the callback hides it first, on both the success and the failure
        // path.
        getViewState().showProgress();
        DataProvider dataProvider = ServiceLocator.INSTANCE.getDataProvider();
        // Takes one argument (hence super(1)), a Kotlin Result value that is either a
        // Result.Failure or the loaded list itself.
        final class LoadCallback extends Lambda implements Function1 {
            @Override
            public Object invoke(Object result) {
                getViewState().hideProgress();
                if (!(result instanceof Result.Failure)) {
                    // rethrows if the result holds a failure
                    ResultKt.throwOnFailure(result);
                    List list = (List) result;
                    items.addAll(list);
                    // Runs on the presenter scope, so the update is tied to the presenter's
                    // lifetime rather than to the IO scope below.
                    BuildersKt.launch(PresenterScopeKt.getPresenterScope(GalleryPresenter.this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new UpdateItemsContinuation(GalleryPresenter.this, null));
                } else {
                    // ReloadItemsAction is handed to the view so that a retry can start a fresh
                    // load.
                    getViewState().showNoInternetConnection(new ReloadItemsAction(GalleryPresenter.this));
                }
                return Unit.INSTANCE;
            }

            LoadCallback() {
                super(1);
            }
        }
        LoadCallback callback = new LoadCallback();
        AnimateNetworkApi api = dataProvider.getNetworkApi();
        // Both handlers get the same callback, so either route through the API ends in
        // LoadCallback.
        api.fetch(new CountryResultHandler(dataProvider, callback),
                new FetchErrorHandler(dataProvider, api, callback));
    }

    /**
     * Static and given the presenter explicitly; the steps run in a fixed order: stop if playing,
     * cancel the old job, reset to idle, attach the listeners, then launch the new job.
     */
    public static final void playAudio(GalleryPresenter presenter, VideoModel videoModel, int position) {
        if (presenter.mediaPlayer.isPlaying()) {
            presenter.mediaPlayer.stop();
        }
        Job previousJob = presenter.playbackJob;
        if (previousJob != null) {
            // cancel the previous playback job
            previousJob.cancel(null);
        }
        // Reset returns the player to its idle state, which MediaPlayer requires before a new data
        // source can be set.
        presenter.mediaPlayer.reset();
        // The position is captured in the listener so that the prepared event can refer to the
        // pressed item.
        presenter.mediaPlayer.setOnPreparedListener(new GalleryPreparedListener(presenter, position));
        presenter.mediaPlayer.setOnCompletionListener(new GalleryCompletionListener(presenter));
        // Launched on the presenter itself as a scope, so it runs on the IO dispatcher; the job is
        // kept so that the next call can cancel it.
        presenter.playbackJob = BuildersKt.launch(presenter, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlayMusicContinuation(presenter,
                videoModel, null));
    }

    /**
     * The sound button of a template: toggles its preview music, on the presenter scope.
     */
    public final void onVideoPlayPressed(GalleryItem item, int position) {
        // Unlike playAudio, this launches on Moxy's presenter scope.
        BuildersKt.launch(PresenterScopeKt.getPresenterScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new VideoPlayPressedContinuation(this, item, position, null));
    }

    @Override
    public void attachView(GalleryView view) {
        super.attachView(view);
    }

    @Override
    public void detachView(GalleryView view) {
        super.detachView(view);
        // Reset rather than release, so the same player still works when a view attaches again.
        this.mediaPlayer.reset();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is gone for good, so its player's resources are freed.
        this.mediaPlayer.release();
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        // The scope's context is only the IO dispatcher; it carries no Job of its own.
        return Dispatchers.getIO();
    }
}
