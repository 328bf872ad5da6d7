/*
 * Coroutine body that looks up the device's country code through the country API and hands it to a
 * callback. It is launched in a CountryProvider scope, on the IO dispatcher. invokeSuspend runs
 * the API call synchronously and keeps the code only when the reply's status is success and a
 * country code is present; any thrown error is recorded to Crashlytics instead of failing. It then
 * launches DeliverCountry in the same scope on the main dispatcher, which passes the found code,
 * or the default Locale's country when none was found, to the callback. create and invoke copy the
 * provider and callback into fresh instances and store the receiving scope, which the body needs
 * for that second launch.
 */
package animate.api;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.taltato.animate.api.Country;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import java.util.Locale;
import java.util.Objects;

@DebugMetadata(c = "com.taltato.animate.api.CountryProviderApi$getCountry$1", f = "CountryProvider.kt", l = {}, m = "invokeSuspend")
public final class CountryFetch extends SuspendLambda implements Function2<Object, Object, Object> {
    // Receiving scope stored by create and invoke; used to launch DeliverCountry.
    public Object coroutineScope;

    public final CountryProvider countryProvider;

    public final Function1 callback;

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.coroutineScope;
        Objects.requireNonNull(this.countryProvider);
        // Held in a Ref so DeliverCountry, declared later in this method, sees the value set
        // inside the try; it stays null on any failure.
        Ref.ObjectRef countryCodeRef = new Ref.ObjectRef();
        countryCodeRef.element = null;
        try {
            // Blocks this IO thread; a null body leaves the code null.
            Country country = (Country) this.countryProvider.countryApi.fetchCountry().execute().body();

            String countryCode;
            if (country != null) {
                String status = country.getStatus();
                // Example: status success with code DE keeps DE; status fail, or success without a
                // code, leaves null.
                boolean isSuccess = status != null && status.contentEquals("success") && country.getCountryCode() != null;
                if (isSuccess && country.getCountryCode() != null) {
                    countryCode = country.getCountryCode();
                } else {
                    countryCode = null;
                }
            } else {
                countryCode = null;
            }
            countryCodeRef.element = countryCode;
        } catch (Throwable th) {
            // Any Throwable is recorded and swallowed here, so the callback still fires, with the
            // locale fallback.
            FirebaseCrashlytics.getInstance().recordException(th);
        }

        // Hands the code to the callback, falling back to the device locale's country
        @DebugMetadata(c = "com.taltato.animate.api.CountryProviderApi$getCountry$1$2", f = "CountryProvider.kt", l = {}, m = "invokeSuspend")
        final class DeliverCountry extends SuspendLambda implements Function2<Object, Object, Object> {
            @Override
            public final Object invoke(Object scope, Object completionObj) {
                Continuation completion = (Continuation) completionObj;
                Intrinsics.checkNotNullParameter(completion, "completion");
                DeliverCountry deliverCountry = new DeliverCountry(completion);
                Unit unit = Unit.INSTANCE;
                deliverCountry.invokeSuspend(unit);
                return unit;
            }

            public DeliverCountry(Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Continuation<Unit> create(Object scope, Continuation<?> completion) {
                Intrinsics.checkNotNullParameter(completion, "completion");
                return (Continuation<Unit>) (Continuation) new DeliverCountry(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                kotlin.ResultKt.throwOnFailure(result);
                Function1 callback = CountryFetch.this.callback;
                String code = (String) countryCodeRef.element;
                // getCountry can be an empty string when the default locale has no region, and
                // that value is passed on unchanged.
                if (code == null) {
                    Locale locale = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(locale, "Locale.getDefault()");
                    code = locale.getCountry();
                }
                Intrinsics.checkNotNullExpressionValue(code, "code ?: Locale.getDefault().country");
                callback.invoke(code);
                return Unit.INSTANCE;
            }
        }

        // Launches in the caller's scope on the main dispatcher, so the callback runs on the main
        // thread.
        BuildersKt.launch(scope, this.countryProvider.dispatchers.mainDispatcher(), CoroutineStart.DEFAULT,
            new DeliverCountry(null));
        // Returns without waiting; the callback runs later, once the main dispatcher runs
        // DeliverCountry.
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completionObj) {
        Continuation completion = (Continuation) completionObj;
        Intrinsics.checkNotNullParameter(completion, "completion");

        // Builds a fresh instance with the given scope and runs its body directly, not through the
        // dispatcher.
        CountryFetch countryFetch = new CountryFetch(this.countryProvider, this.callback, completion);
        countryFetch.coroutineScope = scope;
        Unit unit = Unit.INSTANCE;
        countryFetch.invokeSuspend(unit);
        return unit;
    }

    public CountryFetch(CountryProvider countryProvider, Function1 callback, Continuation completion) {
        super(2, completion);
        this.countryProvider = countryProvider;
        this.callback = callback;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");

        // Called at launch; storing scope here is what makes the cast at the top of invokeSuspend
        // valid.
        CountryFetch countryFetch = new CountryFetch(this.countryProvider, this.callback, completion);
        countryFetch.coroutineScope = scope;
        return (Continuation<Unit>) (Continuation) countryFetch;
    }
}
