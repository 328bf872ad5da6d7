/*
 * Coroutine body that pushes the presenter's current item list to its view with the flag set to
 * true. create makes a fresh instance bound to the same presenter, invoke creates one and runs it
 * straight away, and invokeSuspend does all the work in one step without suspending.
 */
package app.ui.gallery.presenter;

import app.ui.gallery.view.GalleryView;

import kotlin.jvm.internal.Intrinsics;

import com.taltato.animate.ui.gallery.presenter.GalleryPresenter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.taltato.animate.ui.gallery.presenter.GalleryPresenter$updateGalleryItems$1", f = "GalleryPresenter.kt", l = {}, m = "invokeSuspend")
public final
class UpdateItemsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GalleryPresenter presenter;

    @Override
    public final
    Continuation<Unit> create(Object value, Continuation<?> completion) {
        // A null completion throws here instead of producing a coroutine that could never report
        // back to its caller.
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation<Unit>) (Continuation) new UpdateItemsContinuation(this.presenter, completion);
    }

    @Override
    public final
    Object invokeSuspend(Object result) {
        // A failure handed in as the resume result is rethrown, so the view is not touched after
        // an error.
        kotlin.ResultKt.throwOnFailure(result);
        ((GalleryView) this.presenter.getViewState()).updateGalleryItems(this.presenter.items, true);
        return Unit.INSTANCE;
    }

    @Override
    public final
    Object invoke(Object value, Object completion) {
        return ((UpdateItemsContinuation) (Continuation) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public
    UpdateItemsContinuation(GalleryPresenter galleryPresenter, Continuation completion) {
        super(2, completion);
        this.presenter = galleryPresenter;
    }
}
