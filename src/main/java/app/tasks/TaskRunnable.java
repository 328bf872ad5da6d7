/*
 * Runs one of many deferred actions behind a single Runnable. Each constructor stores a fixed
 * integer kind plus its two arguments in the fields target and extra, and run() switches on kind,
 * casts both fields back to the types that constructor took, and performs the matching action. The
 * actions include delivering task results or failures to listeners under their locks, chaining
 * continuation tasks, cancelling a Future that is still running, finishing a scheduled job,
 * handling a sign-in response, a long measurement start-up that builds components and applies
 * consent defaults, building upload components, and draining a reference queue. Which argument
 * lands in which field differs between constructors, so any edit must keep each constructor and
 * its switch case in agreement.
 */
package app.tasks;

import android.app.job.JobParameters;
import android.content.ComponentName;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import c.c.a.a.a.g.c7;
import c.c.a.a.a.g.ia;
import c.c.a.a.a.g.l7;
import app.runtime.internal.b3;
import app.runtime.internal.d5;
import app.runtime.internal.e4;
import app.runtime.internal.f3;
import app.runtime.internal.g6;
import app.runtime.internal.i5;
import app.runtime.internal.j6;
import app.runtime.internal.k4;
import app.runtime.internal.k5;
import app.runtime.internal.k6;
import app.runtime.internal.l4;
import app.runtime.internal.n3;
import app.runtime.internal.n4;
import app.runtime.internal.q3;
import app.runtime.internal.q6;
import app.runtime.internal.s4;
import app.runtime.internal.s6;
import app.runtime.internal.t2;
import app.runtime.internal.t3;
import app.runtime.internal.u2;
import app.runtime.internal.u6;
import app.runtime.internal.v5;
import app.runtime.internal.w5;
import app.runtime.internal.x2;
import app.runtime.internal.x3;
import app.runtime.internal.x5;
import app.runtime.internal.y6;
import app.runtime.internal.z2;
import app.tasks.b_2;
import app.tasks.d0;
import app.tasks.g_2;
import app.tasks.h_2;
import app.tasks.i_2;
import app.tasks.k_2;
import app.tasks.o;
import app.tasks.u;
import app.tasks.v;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runnable that performs one of several deferred actions, chosen by {@code kind}
 * and applied to the two objects given at construction.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run(); each constructor hard-codes its own value, the values 0 to 29
     * are all used except 6, and 29 reaches the default branch.
     */
    public final int kind;
    /**
     * Second operand of the action; depending on the constructor it holds either the first or the
     * second argument, so its type is known only together with kind.
     */
    public final Object extra;
    /**
     * First operand of the action; like extra, its type depends on the constructor that set kind.
     */
    public final Object target;

    /**
     * Kind 5: run() calls jobFinished with these parameters and false, so the platform does not
     * reschedule the job.
     */
    public TaskRunnable(JobInfoSchedulerService owner, JobParameters target) {
        this.kind = 5;
        this.target = owner;
        this.extra = target;
    }

    /**
     * Kind 24 body: the provider is installed only while pending.b still holds the marker
     * c.c.c.l.u.a; otherwise it throws. Unless the provider given here is that same marker, a
     * second call on the same pending object finds b replaced and fails.
     */
    private void completeProvide() {
        c.c.c.l.v pending = (c.c.c.l.v) this.target;
        c.c.c.r.b_2 provider = (c.c.c.r.b_2) this.extra;
        int registrarFlag = c.c.c.l.k_2.g;
        if (pending.b == c.c.c.l.u.a) {
            c.c.c.r.a_2 deferred;
            // Reading a and replacing both a and b happen under the pending object's monitor, so
            // code that locks it sees either the old pair or the new one, never a mix.
            synchronized (pending) {
                deferred = pending.a;
                pending.a = null;
                pending.b = provider;
            }
            // The swap has already happened before this check, so a null deferred value raises
            // NullPointerException after pending already holds the provider.
            Objects.requireNonNull((c.c.c.l.t) deferred);
            return;
        }
        throw new IllegalStateException("provide() can be called only once.");
    }

    /**
     * Kind 25 body: while providerSet.b is null the provider itself is added to set a unresolved;
     * once b exists, provider.get() is called and its value is added to b instead.
     */
    private void addProvider() {
        c.c.c.l.r providerSet = (c.c.c.l.r) this.target;
        c.c.c.r.b_2 provider = (c.c.c.r.b_2) this.extra;
        Object element = provider;
        int registrarFlag = c.c.c.l.k_2.g;
        synchronized (providerSet) {
            Set destination;
            if (providerSet.b == null) {
                destination = providerSet.a;
            } else {
                destination = providerSet.b;
                // get() runs while the providerSet monitor is held, so a slow provider blocks
                // other code that synchronizes on the same set.
                element = provider.get();
            }
            destination.add(element);
        }
    }

    /**
     * Kind 3: run() logs the exception under the "BillingClient" tag and then reports v.m to the
     * callback held in billingCall.c_4.
     */
    public TaskRunnable(o billingCall, Exception target) {
        this.kind = 3;
        this.extra = billingCall;
        this.target = target;
    }

    /**
     * Kind 24: run() delegates to completeProvide().
     */
    public TaskRunnable(c.c.c.l.v pending, c.c.c.r.b_2 provider) {
        this.kind = 24;
        this.target = pending;
        this.extra = provider;
    }

    /**
     * Kind 1: run() calls listener.a with v.n and params.a.
     */
    public TaskRunnable(i_2 listener, h_2 params) {
        this.kind = 1;
        this.target = listener;
        this.extra = params;
    }

    /**
     * Kind 27: run() blocks on the queue and handles enqueued references until the set is empty.
     */
    public TaskRunnable(ReferenceQueue referenceQueue, Set set) {
        this.kind = 27;
        this.target = referenceQueue;
        this.extra = set;
    }

    /**
     * Kind 10: run() looks up record.a through the handler's worker and hands the record on.
     */
    public TaskRunnable(k4 handler, c.c.a.a.i.b.b_2 record) {
        this.kind = 10;
        this.extra = handler;
        this.target = record;
    }

    /**
     * Kind 29: run() executes the runnable inside a guard built from taskContext and closes the
     * guard afterwards.
     */
    public TaskRunnable(c.c.d.a.d.k_2 taskContext, Runnable runnable) {
        this.kind = 29;
        this.target = taskContext;
        this.extra = runnable;
    }

    /**
     * Kind 8: run() resets the counter c of scheduled and may call its a().
     */
    public TaskRunnable(c.c.a.a.i.b.k_2 scheduled, n4 host) {
        this.kind = 8;
        this.extra = scheduled;
        this.target = host;
    }

    /**
     * Kind 25: run() delegates to addProvider().
     */
    public TaskRunnable(c.c.c.l.r providerSet, c.c.c.r.b_2 provider) {
        this.kind = 25;
        this.target = providerSet;
        this.extra = provider;
    }

    /**
     * Kind 23: run() calls the callable and completes the completion object with its result or
     * failure.
     */
    public TaskRunnable(c.c.a.a.l.x completion, Callable callable) {
        this.kind = 23;
        this.target = completion;
        this.extra = callable;
    }

    /**
     * Kind 19: run() hands the whole task to the complete listener.
     */
    public TaskRunnable(c.c.a.a.l.r completeListener, c.c.a.a.l.i_2 task) {
        this.kind = 19;
        this.extra = completeListener;
        this.target = task;
    }

    /**
     * Kind 15: run() builds the uploader's components and starts it.
     */
    public TaskRunnable(j6 uploader, k6 uploadParams) {
        this.kind = 15;
        this.extra = uploader;
        this.target = uploadParams;
    }

    /**
     * Kind 14: run() appends the runnable to the uploader's pending list.
     */
    public TaskRunnable(j6 uploader, Runnable runnable) {
        this.kind = 14;
        this.target = uploader;
        this.extra = runnable;
    }

    /**
     * Kind 11: run() passes the flag to controller.u together with true.
     */
    public TaskRunnable(d5 controller, Boolean enabled) {
        this.kind = 11;
        this.extra = controller;
        this.target = enabled;
    }

    /**
     * Kind 16: run() forwards the payload through the service's a.s().p().
     */
    public TaskRunnable(AppMeasurementDynamiteService appMeasurementDynamiteService, c.c.d.a.b.a.a_2 payload) {
        this.kind = 16;
        this.extra = appMeasurementDynamiteService;
        this.target = payload;
    }

    /**
     * Kind 22: the third argument is not stored; it only gives this constructor a signature
     * distinct from the kind 18 one, which takes the same first two types.
     */
    public TaskRunnable(c.c.a.a.l.p continuation, c.c.a.a.l.i_2 task, c.c.a.a.a.h.u marker) {
        this.kind = 22;
        this.extra = continuation;
        this.target = task;
    }

    /**
     * Kind 20: run() passes the task's exception to the failure listener.
     */
    public TaskRunnable(c.c.a.a.l.s failureListener, c.c.a.a.l.i_2 task) {
        this.kind = 20;
        this.extra = failureListener;
        this.target = task;
    }

    /**
     * Kind 26: run() calls the entry's key with the event; the entry's value is not used.
     */
    public TaskRunnable(Map.Entry entry, c.c.c.p.a_2 event) {
        this.kind = 26;
        this.target = entry;
        this.extra = event;
    }

    /**
     * Kind 7: run() applies the sign-in response to the coordinator's callbacks.
     */
    public TaskRunnable(c.c.a.a.e.l.l.a0 coordinator, c.c.a.a.k.b.l_2 signInResponse) {
        this.kind = 7;
        this.extra = coordinator;
        this.target = signInResponse;
    }

    /**
     * Kind 2: run() unpacks the payload into a result and a list and passes both to billingCall.b.
     */
    public TaskRunnable(o billingCall, c.c.d.a.b.a.a_2 payload) {
        this.kind = 2;
        this.extra = billingCall;
        this.target = payload;
    }

    /**
     * Kind 17: run() applies the continuation's function to the finished task.
     */
    public TaskRunnable(c.c.a.a.l.o continuation, c.c.a.a.l.i_2 task) {
        this.kind = 17;
        this.extra = continuation;
        this.target = task;
    }

    /**
     * Kind 0: run() forwards the result to the connection's listener if one is set.
     */
    public TaskRunnable(u connection, g_2 result) {
        this.kind = 0;
        this.extra = connection;
        this.target = result;
    }

    /**
     * Kind 28: run() calls the callable and completes source.a.
     */
    public TaskRunnable(Callable callable, c.c.a.a.l.j_2 source) {
        this.kind = 28;
        this.target = callable;
        this.extra = source;
    }

    /**
     * Kind 21: run() passes the task's result value to the success listener.
     */
    public TaskRunnable(c.c.a.a.l.t successListener, c.c.a.a.l.i_2 task) {
        this.kind = 21;
        this.extra = successListener;
        this.target = task;
    }

    /**
     * Kind 13: run() calls the static w5.q with connection.c_4 and the component name.
     */
    public TaskRunnable(v5 connection, ComponentName target) {
        this.kind = 13;
        this.extra = connection;
        this.target = target;
    }

    /**
     * Kind 12: run() sends the screen fields, or zero and nulls when screen is null, to the bound
     * service.
     */
    public TaskRunnable(w5 screenClient, k5 screen) {
        this.kind = 12;
        this.extra = screenClient;
        this.target = screen;
    }

    /**
     * Kind 9: run() performs the full measurement start-up for app.
     */
    public TaskRunnable(e4 app, s4 params) {
        this.kind = 9;
        this.extra = app;
        this.target = params;
    }

    /**
     * Kind 4: run() cancels the future if it is still pending and then runs the optional runnable.
     */
    public TaskRunnable(Future future, Runnable target) {
        this.kind = 4;
        this.target = future;
        this.extra = target;
    }

    /**
     * Kind 18: run() asks the continuation for a follow-up task and chains onto it.
     */
    public TaskRunnable(c.c.a.a.l.p continuation, c.c.a.a.l.i_2 task) {
        this.kind = 18;
        this.extra = continuation;
        this.target = task;
    }

    /**
     * Every case returns or throws, so no case falls through; an unknown kind reaches the default
     * branch and is treated as kind 29.
     */
    @Override
    public void run() {
        int which = this.kind;
        // Used only by kind 8, where it records whether the counter was nonzero before being
        // reset.
        boolean wasSet = true;
        switch (which) {
            case 0:
                // The listener field is checked and called under the lock in connection.a, so a
                // listener cleared under that lock does not receive the result.
                synchronized (((u) this.extra).a) {
                    if (((u) this.extra).c_4 != null) {
                        ((u) this.extra).c_4.b((g_2) this.target);
                    }
                }
                return;
            case 1:
                ((i_2) this.target).a(v.n, ((h_2) this.extra).a);
                return;
            case 2:
                ((k_2) ((o) this.extra).b).a((g_2) ((c.c.d.a.b.a.a_2) this.target).c_4, (List) ((c.c.d.a.b.a.a_2) this.target).b_4);
                return;
            case 3:
                // String.valueOf keeps the message building from failing when the exception is
                // null; it then reads "null".
                String errorText = String.valueOf((Exception) this.target);
                // The prefix "Error acknowledge purchase; ex: " is exactly 32 characters, so the
                // builder needs no resize: a 10-character error text gives capacity 42, the final
                // length.
                StringBuilder messageBuilder = new StringBuilder(errorText.length() + 32);
                messageBuilder.append("Error acknowledge purchase; ex: ");
                messageBuilder.append(errorText);
                c.c.a.a.a.j.a_2.b("BillingClient", messageBuilder.toString());
                ((b_2) ((o) this.extra).c_4).a(v.m);
                return;
            case 4:
                // A future that is already done or cancelled is left alone and the runnable is
                // skipped; otherwise cancel(true) also interrupts the thread running it, if one
                // is.
                if (!((Future) this.target).isDone() && !((Future) this.target).isCancelled()) {
                    ((Future) this.target).cancel(true);
                    c.c.a.a.a.j.a_2.b("BillingClient", "Async task is taking too long, cancel it!");
                    Runnable onTimeout = (Runnable) this.extra;
                    if (onTimeout != null) {
                        onTimeout.run();
                        return;
                    }
                    return;
                }
                return;
            case 5:
                JobInfoSchedulerService schedulerService = (JobInfoSchedulerService) this.target;
                JobParameters jobParameters = (JobParameters) this.extra;
                int schedulerFlag = JobInfoSchedulerService.a;
                schedulerService.jobFinished(jobParameters, false);
                return;
            case 6:
                c.c.a.a.e.l.l.j_2 connection = (c.c.a.a.e.l.l.j_2) this.target;
                IBinder binder = (IBinder) this.extra;
                Objects.requireNonNull(connection);
                connection.a = binder;
                connection.q("Connected.");
                new Bundle();
                // No constructor selects this kind; reaching it always fails.
                throw null;
            case 7:
                c.c.a.a.e.l.l.a0 coordinator = (c.c.a.a.e.l.l.a0) this.extra;
                c.c.a.a.k.b.l_2 signInResponse = (c.c.a.a.k.b.l_2) this.target;
                c.c.a.a.e.l.a_2.a_3<? extends c.c.a.a.k.e_2, c.c.a.a.k.a_2> apiBuilder = c.c.a.a.e.l.l.a0.h;
                Objects.requireNonNull(coordinator);
                c.c.a.a.e.b_2 connectionResult = signInResponse.b;
                // Three outcomes follow: if m() is false on the sign-in result, that result goes
                // to the callback's b(); if it is false on the account result, that one is logged
                // and passed on; otherwise the accessor and scopes are stored.
                if (connectionResult.m()) {
                    c.c.a.a.e.n.f0 resolveResponse = signInResponse.c_4;
                    // The resolve response must be present once the first check passes; if absent,
                    // NullPointerException with the message "null reference" is thrown before
                    // f.n() can run.
                    Objects.requireNonNull(resolveResponse, "null reference");
                    c.c.a.a.e.b_2 accountResult = resolveResponse.c_4;
                    if (accountResult.m()) {
                        c.c.a.a.e.l.l.b0 callbacks = coordinator.g;
                        c.c.a.a.e.n.i_2 accountAccessor = resolveResponse.m();
                        Set<Scope> scopes = coordinator.d;
                        c.c.a.a.e.l.l.f_2.c_2 connectionCallback = (c.c.a.a.e.l.l.f_2.c_2) callbacks;
                        Objects.requireNonNull(connectionCallback);
                        // A null accessor or scope set is reported as a new b_2(4) failure rather
                        // than stored.
                        if (accountAccessor == null || scopes == null) {
                            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                            connectionCallback.b(new c.c.a.a.e.b_2(4));
                        } else {
                            connectionCallback.c_4 = accountAccessor;
                            connectionCallback.d = scopes;
                            // Flag e gates the immediate call to a.d; when it is false, the values
                            // stay only in c_4 and d.
                            if (connectionCallback.e) {
                                connectionCallback.a.d(accountAccessor, scopes);
                            }
                        }
                    } else {
                        String failureText = String.valueOf(accountResult);
                        StringBuilder failureBuilder = new StringBuilder(failureText.length() + 48);
                        failureBuilder.append("Sign-in succeeded with resolve account failure: ");
                        failureBuilder.append(failureText);
                        Log.wtf("SignInCoordinator", failureBuilder.toString(), new Exception());
                        ((c.c.a.a.e.l.l.f_2.c_2) coordinator.g).b(accountResult);
                    }
                } else {
                    ((c.c.a.a.e.l.l.f_2.c_2) coordinator.g).b(connectionResult);
                }
                // Reached on every non-throwing path, whatever the outcome above.
                coordinator.f.n();
                return;
            case 8:
                ((n4) this.target).l();
                // When the static s() check is true, this same runnable is handed back to k().q()
                // instead of doing the reset here.
                if (g.z.v.b.x0.a.f_2.s()) {
                    ((n4) this.target).k().q(this);
                } else {
                    // Example: c = 3 leads to c set to 0 and one call to a(); c = 0 leaves wasSet
                    // false and makes no call, so a() runs only on a nonzero-to-zero change.
                    if (((c.c.a.a.i.b.k_2) this.extra).c == 0) {
                        wasSet = false;
                    }
                    ((c.c.a.a.i.b.k_2) this.extra).c = 0;
                    if (wasSet) {
                        ((c.c.a.a.i.b.k_2) this.extra).a();
                    }
                }
                return;
            case 9:
                e4 app = (e4) this.extra;
                s4 params = (s4) this.target;
                app.k().d();
                Objects.requireNonNull(app.g.a_5);
                c.c.a.a.i.b.l_2 stateComponent = new c.c.a.a.i.b.l_2(app);
                stateComponent.j();
                app.v = stateComponent;
                z2 appIds = new z2(app, params.f);
                appIds.f();
                app.w = appIds;
                b3 eventComponent = new b3(app);
                eventComponent.f();
                app.t = eventComponent;
                w5 serviceClient = new w5(app);
                serviceClient.f();
                app.u = serviceClient;
                app.l.n();
                app.h.n();
                app.x = new b.x.p(app);
                z2 idComponent = app.w;
                // b_4 is set only after i() and the counter increment succeed, so a second
                // start-up on the same z2 throws "Can't initialize twice".
                if (idComponent.b_4) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                idComponent.i();
                // G counts completed initializations and is compared with F below; a mismatch only
                // logs both numbers and start-up continues.
                idComponent.a_5.G.incrementAndGet();
                idComponent.b_4 = true;
                f3 infoLog = app.a().l;
                app.g.n();
                infoLog.d("App measurement initialized, version", 39000L);
                app.a().l.c("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
                String appPackage = appIds.j();
                // The debug-mode hints are logged only when app.b_4 is empty; t().H(appPackage)
                // chooses between the disable hint and the enable hint.
                if (TextUtils.isEmpty(app.b_4)) {
                    if (app.t().H(appPackage)) {
                        app.a().l.c("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
                    } else {
                        f3 fasterLog = app.a().l;
                        String packageText = String.valueOf(appPackage);
                        // String.valueOf turns a null package into "null"; only an empty package
                        // falls to the branch that logs the prefix alone.
                        fasterLog.c(packageText.length() != 0 ? "To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app ".concat(packageText) : new String("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app "));
                    }
                }
                app.a().m.c("Debug-level message logging enabled");
                if (app.F != app.G.get()) {
                    app.a().f.e("Not all components initialized", Integer.valueOf(app.F), Integer.valueOf(app.G.get()));
                }
                // y becomes true even when the component counts above did not match.
                app.y = true;
                // The second half reads the same two fields again, so owner is the same object as
                // app and initOptions comes from params.
                e4 owner = (e4) this.extra;
                ia initOptions = ((s4) this.target).g;
                owner.k().d();
                c7.a();
                c.c.a.a.i.b.f_2 config = owner.g;
                t2<Boolean> consentGate = u2.v0_2;
                // The whole consent block runs only when config.r(null, consentGate) is true;
                // otherwise no consent is applied at start-up.
                if (config.r(null, consentGate)) {
                    c.c.a.a.i.b.g_2 consent = owner.q().s();
                    t3 consentPrefs = owner.q();
                    consentPrefs.d();
                    SharedPreferences preferences = consentPrefs.o();
                    int newSource = 100;
                    // Both storedSource and newSource default to 100; newSource becomes 20 when
                    // the t() defaults are used and 40 when initOptions.g is used.
                    int storedSource = preferences.getInt("consent_source", 100);
                    c.c.a.a.i.b.f_2 defaultsConfig = owner.g;
                    t2<Boolean> defaultsGate = u2.w0_2;
                    c.c.a.a.i.b.g_2 defaultConsent;
                    if (defaultsConfig.r(null, defaultsGate)) {
                        c.c.a.a.i.b.f_2 adConfig = owner.g;
                        c7.a();
                        // Each default is read with t() only while the gate is on; with the gate
                        // off it stays null, which counts as no default.
                        Boolean adStorage = adConfig.r(null, defaultsGate) ? adConfig.t("google_analytics_default_allow_ad_storage") : null;
                        c.c.a.a.i.b.f_2 analyticsConfig = owner.g;
                        c7.a();
                        Boolean analyticsStorage = analyticsConfig.r(null, defaultsGate) ? analyticsConfig.t("google_analytics_default_allow_analytics_storage") : null;
                        // Parsed as (both null) || !r(20): the t() defaults apply only when at
                        // least one is non-null and q().r(20) holds; e.g. adStorage TRUE,
                        // analyticsStorage null and r(20) true give new g_2(TRUE, null) with
                        // source 20.
                        if (adStorage == null && analyticsStorage == null || !owner.q().r(20)) {
                            // With b().n() non-empty and a stored source of 30 or 40, g_2.c is
                            // written at source 20 and no new default is chosen, so consent keeps
                            // the value read from q().s().
                            if (!TextUtils.isEmpty(owner.b().n()) && (storedSource == 30 || storedSource == 40)) {
                                owner.s().y(c.c.a.a.i.b.g_2.c, 20, owner.H);
                                defaultConsent = null;
                            } else if (initOptions != null && initOptions.g != null && owner.q().r(40)) {
                                defaultConsent = c.c.a.a.i.b.g_2.a(initOptions.g);
                                // A value equal to g_2.c is discarded, leaving the stored consent
                                // in place.
                                if (!defaultConsent.equals(c.c.a.a.i.b.g_2.c)) {
                                    newSource = 40;
                                } else {
                                    defaultConsent = null;
                                }
                            } else {
                                defaultConsent = null;
                            }
                        } else {
                            defaultConsent = new c.c.a.a.i.b.g_2(adStorage, analyticsStorage);
                            newSource = 20;
                        }
                        // A chosen default is written through s().y with its source and owner.H
                        // and also replaces consent for the z() call below.
                        if (defaultConsent != null) {
                            owner.s().y(defaultConsent, newSource, owner.H);
                            consent = defaultConsent;
                        }
                    } else if (initOptions != null && initOptions.g != null && owner.q().r(40)) {
                        defaultConsent = c.c.a.a.i.b.g_2.a(initOptions.g);
                        if (!defaultConsent.equals(c.c.a.a.i.b.g_2.c)) {
                            owner.s().y(defaultConsent, 40, owner.H);
                            consent = defaultConsent;
                        }
                    }
                    // Runs on every path inside the gate, using the stored consent when no default
                    // was chosen.
                    owner.s().z(consent);
                }
                // The start timestamp is written only while e still reads 0, so later start-ups
                // keep the first value.
                if (owner.q().e.a() == 0) {
                    q3 startTime = owner.q().e;
                    Objects.requireNonNull((c.c.a.a.e.p.d_2) owner.n);
                    startTime.b(System.currentTimeMillis());
                }
                // First open is recorded once: j is written with owner.H only while it still reads
                // 0.
                if (Long.valueOf(owner.q().j.a()).longValue() == 0) {
                    owner.a().n.d("Persisting first open", Long.valueOf(owner.H));
                    owner.q().j.b(owner.H);
                }
                u6 monitor = owner.s().n;
                if (monitor.c() && monitor.b()) {
                    monitor.a.q().z.b(null);
                }
                // When i() is false, the code only logs diagnostics and only when f() is true; the
                // "Uploading is not possible" line is logged whenever f() is true, even if the
                // checks above passed.
                if (!owner.i()) {
                    if (owner.f()) {
                        if (!owner.t().E("android.permission.INTERNET")) {
                            owner.a().f.c("App is missing INTERNET permission");
                        }
                        if (!owner.t().E("android.permission.ACCESS_NETWORK_STATE")) {
                            owner.a().f.c("App is missing ACCESS_NETWORK_STATE permission");
                        }
                        // The receiver and service checks are skipped when either
                        // c_2.a(owner.a).c() or g.z() returns true.
                        if (!c.c.a.a.e.q.c_2.a(owner.a).c() && !owner.g.z()) {
                            if (!x3.a(owner.a)) {
                                owner.a().f.c("AppMeasurementReceiver not registered/enabled");
                            }
                            if (!q6.D(owner.a)) {
                                owner.a().f.c("AppMeasurementService not registered/enabled");
                            }
                        }
                        owner.a().f.c("Uploading is not possible. App measurement disabled");
                    }
                } else {
                    // The app id from b().n() is tried first; the fallback is field l, read after
                    // e() is called.
                    boolean hasAppIds = !TextUtils.isEmpty(owner.b().n());
                    if (!hasAppIds) {
                        z2 idSource = owner.b();
                        idSource.e();
                        hasAppIds = !TextUtils.isEmpty(idSource.l);
                    }
                    if (hasAppIds) {
                        q6 validator = owner.t();
                        String gmpAppId = owner.b().n();
                        t3 storedPrefs = owner.q();
                        storedPrefs.d();
                        String storedGmpAppId = storedPrefs.o().getString("gmp_app_id", null);
                        z2 adMobSource = owner.b();
                        adMobSource.e();
                        String adMobAppId = adMobSource.l;
                        t3 adMobPrefs = owner.q();
                        adMobPrefs.d();
                        // When validator.p reports a change between current and stored ids, all
                        // stored preferences are wiped, the enabled flag is put back, components
                        // are reset and first open is re-stamped.
                        if (validator.p(gmpAppId, storedGmpAppId, adMobAppId, adMobPrefs.o().getString("admob_app_id", null))) {
                            owner.a().l.c("Rechecking which service to use due to a GMP App Id change");
                            t3 resetPrefs = owner.q();
                            resetPrefs.d();
                            // Read before clear() because clearing would erase it; it is written
                            // back only when it was non-null.
                            Boolean savedEnabled = resetPrefs.q();
                            SharedPreferences.Editor resetEditor = resetPrefs.o().edit();
                            resetEditor.clear();
                            resetEditor.apply();
                            if (savedEnabled != null) {
                                resetPrefs.p(savedEnabled);
                            }
                            owner.v().i();
                            owner.u.o();
                            owner.u.i();
                            owner.q().j.b(owner.H);
                            owner.q().l.b(null);
                        }
                        // The current ids are written after the comparison, so the next start-up
                        // compares against these values.
                        t3 gmpPrefs = owner.q();
                        String currentGmpAppId = owner.b().n();
                        gmpPrefs.d();
                        SharedPreferences.Editor gmpEditor = gmpPrefs.o().edit();
                        gmpEditor.putString("gmp_app_id", currentGmpAppId);
                        gmpEditor.apply();
                        t3 adMobStore = owner.q();
                        z2 currentSource = owner.b();
                        currentSource.e();
                        String currentAdMobAppId = currentSource.l;
                        adMobStore.d();
                        SharedPreferences.Editor adMobEditor = adMobStore.o().edit();
                        adMobEditor.putString("admob_app_id", currentAdMobAppId);
                        adMobEditor.apply();
                    }
                    c7.a();
                    // Stored value l is cleared when the consent gate is on and the stored
                    // consent's e() is false.
                    if (owner.g.r(null, consentGate) && !owner.q().s().e()) {
                        owner.q().l.b(null);
                    }
                    owner.s().g.set(owner.q().l.a());
                    l7.a();
                    // If the class cannot be loaded and y is non-empty, y is cleared and a message
                    // logged; a successful load changes nothing.
                    if (owner.g.r(null, u2.n0_2)) {
                        l4 classHelper = owner.t();
                        try {
                            classHelper.a_5.a.getClassLoader().loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                        } catch (ClassNotFoundException e) {
                            if (!TextUtils.isEmpty(owner.q().y.a())) {
                                owner.a().i.c("Remote config removed with active feature rollouts");
                                owner.q().y.b(null);
                            }
                        }
                    }
                    boolean hasUploadIds = !TextUtils.isEmpty(owner.b().n());
                    if (!hasUploadIds) {
                        z2 idSource = owner.b();
                        idSource.e();
                        hasUploadIds = !TextUtils.isEmpty(idSource.l);
                    }
                    if (hasUploadIds) {
                        boolean collectionEnabled = owner.f();
                        SharedPreferences deferredPrefs = owner.q().c_4;
                        // The deferred flag is written only when it is not already stored (or the
                        // preferences are null) and g.u() is false; it stores the opposite of f().
                        if ((deferredPrefs == null || !deferredPrefs.contains("deferred_analytics_collection")) && !owner.g.u()) {
                            owner.q().t(!collectionEnabled);
                        }
                        if (collectionEnabled) {
                            owner.s().o();
                        }
                        // Upload start-up continues even when collection is off: r().d.a(), a
                        // fresh AtomicReference for z().z, and a d0 task built from v(false) and
                        // the pending bundle.
                        owner.r().d.a();
                        owner.z().z(new AtomicReference<>());
                        w5 client = owner.z();
                        Bundle pendingBundle = owner.q().B.a();
                        client.d();
                        client.e();
                        client.t(new d0(client, client.v(false), pendingBundle));
                    }
                }
                // Final step for both branches: q().s stores the result of g.r(null, u2.W).
                owner.q().s.b(owner.g.r(null, u2.W));
                return;
            case 10:
                ((k4) this.extra).a.n();
                // Whether c_4.m() is null chooses worker.t or worker.s; both run only when
                // worker.G(record.a) returns non-null, otherwise the record is dropped silently.
                if (((c.c.a.a.i.b.b_2) this.target).c_4.m() == null) {
                    j6 worker = ((k4) this.extra).a;
                    c.c.a.a.i.b.b_2 record = (c.c.a.a.i.b.b_2) this.target;
                    Objects.requireNonNull(worker);
                    s6 info = worker.G(record.a);
                    if (info != null) {
                        worker.t(record, info);
                        return;
                    }
                    return;
                }
                j6 worker2 = ((k4) this.extra).a;
                c.c.a.a.i.b.b_2 record2 = (c.c.a.a.i.b.b_2) this.target;
                Objects.requireNonNull(worker2);
                s6 info2 = worker2.G(record2.a);
                if (info2 != null) {
                    worker2.s(record2, info2);
                    return;
                }
                return;
            case 11:
                d5 controller = (d5) this.extra;
                Boolean enabled = (Boolean) this.target;
                controller.u(enabled, true);
                return;
            case 12:
                w5 screenClient = (w5) this.extra;
                x2 service = screenClient.d;
                // With no bound service the screen is not sent and only a log entry is written.
                if (service == null) {
                    screenClient.a_5.a().f.c("Failed to send current screen to service");
                    return;
                }
                try {
                    k5 screen = (k5) this.target;
                    // A null screen is sent as 0, null, null; otherwise screen.c, screen.a and
                    // screen.b, always with the app's package name.
                    if (screen == null) {
                        service.O(0, null, null, screenClient.a_5.a.getPackageName());
                    } else {
                        service.O(screen.c, screen.a, screen.b, screenClient.a_5.a.getPackageName());
                    }
                    // s() runs only after O() returns; a RemoteException skips it and is logged.
                    screenClient.s();
                } catch (RemoteException e) {
                    screenClient.a_5.a().f.d("Failed to send current screen to the service", e);
                }
                return;
            case 13:
                w5.q(((v5) this.extra).c_4, (ComponentName) this.target);
                return;
            case 14:
                ((j6) this.target).n();
                j6 queueOwner = (j6) this.target;
                Runnable pendingTask = (Runnable) this.extra;
                queueOwner.j.k().d();
                // The pending list is created lazily on first use, then the task is appended; n()
                // is called before and g() after.
                if (queueOwner.n == null) {
                    queueOwner.n = new ArrayList<>();
                }
                queueOwner.n.add(pendingTask);
                ((j6) this.target).g();
                return;
            case 15:
                j6 uploader = (j6) this.extra;
                k6 uploadParams = (k6) this.target;
                uploader.j.k().d();
                // Components are created, initialized via f() and assigned in this order; a_5 is
                // copied into j.g.c_4 between the first and second.
                c.c.a.a.i.b.j_2 store = new c.c.a.a.i.b.j_2(uploader);
                store.f();
                uploader.c_4 = store;
                uploader.j.g.c_4 = uploader.a_5;
                x5 reporter = new x5(uploader);
                reporter.f();
                uploader.i = reporter;
                y6 helper = new y6(uploader);
                helper.f();
                uploader.f = helper;
                i5 gate = new i5(uploader);
                gate.f();
                uploader.h = gate;
                g6 scheduler = new g6(uploader);
                scheduler.f();
                uploader.e = scheduler;
                uploader.d = new n3(uploader);
                // A mismatch between counters o_2 and p only logs both numbers; k is set to true
                // either way.
                if (uploader.o_2 != uploader.p) {
                    uploader.j.a().f.e("Not all upload components initialized", Integer.valueOf(uploader.o_2), Integer.valueOf(uploader.p));
                }
                uploader.k = true;
                j6 uploader2 = (j6) this.extra;
                uploader2.j.k().d();
                uploader2.L().Q();
                // Same once-only start timestamp rule as in kind 9.
                if (uploader2.j.q().e.a() == 0) {
                    q3 startTime2 = uploader2.j.q().e;
                    Objects.requireNonNull((c.c.a.a.e.p.d_2) uploader2.j.n);
                    startTime2.b(System.currentTimeMillis());
                }
                uploader2.D();
                return;
            case 16:
                ((AppMeasurementDynamiteService) this.extra).a.s().p((c.c.d.a.b.a.a_2) this.target);
                return;
            case 17:
                // When m() is true on the task, c.t() is called and the continuation function is
                // not invoked.
                if (((c.c.a.a.l.i_2) this.target).m()) {
                    ((c.c.a.a.l.o) this.extra).c.t();
                    return;
                }
                Object result;
                try {
                    result = ((c.c.a.a.l.o) this.extra).b.q((c.c.a.a.l.i_2) this.target);
                } catch (c.c.a.a.l.g_2 e) {
                    // A g_2 thrown by the function is unwrapped: its cause is reported when it is
                    // an Exception, otherwise the g_2 itself is reported.
                    if (e.getCause() instanceof Exception) {
                        ((c.c.a.a.l.o) this.extra).c.r((Exception) e.getCause());
                        return;
                    } else {
                        ((c.c.a.a.l.o) this.extra).c.r(e);
                        return;
                    }
                } catch (Exception e2) {
                    ((c.c.a.a.l.o) this.extra).c.r(e2);
                    return;
                }
                ((c.c.a.a.l.o) this.extra).c.s(result);
                return;
            case 18:
                c.c.a.a.l.i_2 next;
                try {
                    next = (c.c.a.a.l.i_2) ((c.c.a.a.l.a_2) ((c.c.a.a.l.p) this.extra).c).q((c.c.a.a.l.i_2) this.target);
                } catch (c.c.a.a.l.g_2 e3) {
                    if (e3.getCause() instanceof Exception) {
                        ((c.c.a.a.l.p) this.extra).d.r((Exception) e3.getCause());
                        return;
                    } else {
                        ((c.c.a.a.l.p) this.extra).d.r(e3);
                        return;
                    }
                } catch (Exception e4) {
                    ((c.c.a.a.l.p) this.extra).d.r(e4);
                    return;
                }
                // A null follow-up task is reported as a NullPointerException instead of being
                // chained.
                if (next == null) {
                    ((c.c.a.a.l.p) this.extra).d(new NullPointerException("Continuation returned null"));
                    return;
                }
                Executor executor = c.c.a.a.l.k_2.b;
                // The continuation object is registered on the follow-up task three times, through
                // g, e and a, all on executor k_2.b, so it is called back when that task finishes.
                next.g(executor, (c.c.a.a.l.p) this.extra);
                next.e(executor, (c.c.a.a.l.p) this.extra);
                next.a(executor, (c.c.a.a.l.p) this.extra);
                return;
            case 19:
                synchronized (((c.c.a.a.l.r) this.extra).b) {
                    // Each listener kind checks and calls its callback under its own lock b, so a
                    // callback cleared under that lock is not invoked.
                    if (((c.c.a.a.l.r) this.extra).c != null) {
                        ((c.c.a.a.l.r) this.extra).c.a((c.c.a.a.l.i_2) this.target);
                    }
                }
                return;
            case 20:
                synchronized (((c.c.a.a.l.s) this.extra).b) {
                    if (((c.c.a.a.l.s) this.extra).c != null) {
                        c.c.a.a.l.e_2 listener = ((c.c.a.a.l.s) this.extra).c;
                        Exception failure = ((c.c.a.a.l.i_2) this.target).k();
                        // The task must hold a non-null exception; otherwise NullPointerException
                        // is thrown while the lock is held.
                        Objects.requireNonNull(failure, "null reference");
                        listener.d(failure);
                    }
                }
                return;
            case 21:
                synchronized (((c.c.a.a.l.t) this.extra).b) {
                    if (((c.c.a.a.l.t) this.extra).c != null) {
                        ((c.c.a.a.l.t) this.extra).c.b(((c.c.a.a.l.i_2) this.target).l());
                    }
                }
                return;
            case 22:
                c.c.a.a.l.i_2 continued;
                try {
                    // Unlike kind 18, the function receives the task's l() value rather than the
                    // task itself.
                    continued = ((c.c.a.a.l.h_2) ((c.c.a.a.l.p) this.extra).c).l(((c.c.a.a.l.i_2) this.target).l());
                } catch (c.c.a.a.l.g_2 e5) {
                    if (e5.getCause() instanceof Exception) {
                        ((c.c.a.a.l.p) this.extra).d((Exception) e5.getCause());
                        return;
                    } else {
                        ((c.c.a.a.l.p) this.extra).d(e5);
                        return;
                    }
                } catch (CancellationException e6) {
                    if (((c.c.a.a.l.p) this.extra).a != 0) {
                        ((c.c.a.a.l.p) this.extra).d.t();
                        return;
                    }
                    ((c.c.a.a.l.p) this.extra).d.t();
                    return;
                } catch (Exception e7) {
                    ((c.c.a.a.l.p) this.extra).d(e7);
                    return;
                }
                if (continued == null) {
                    ((c.c.a.a.l.p) this.extra).d(new NullPointerException("Continuation returned null"));
                    return;
                }
                Executor executor2 = c.c.a.a.l.k_2.b;
                continued.g(executor2, (c.c.a.a.l.p) this.extra);
                continued.e(executor2, (c.c.a.a.l.p) this.extra);
                continued.a(executor2, (c.c.a.a.l.p) this.extra);
                return;
            case 23:
                try {
                    ((c.c.a.a.l.x) this.target).s(((Callable) this.extra).call());
                    return;
                } catch (Exception e8) {
                    ((c.c.a.a.l.x) this.target).r(e8);
                    return;
                } catch (Throwable th) {
                    ((c.c.a.a.l.x) this.target).r(new RuntimeException(th));
                    return;
                }
            case 24:
                completeProvide();
                return;
            case 25:
                addProvider();
                return;
            case 26:
                Map.Entry entry = (Map.Entry) this.target;
                c.c.c.p.a_2 event = (c.c.c.p.a_2) this.extra;
                ((c.c.c.p.b_2) entry.getKey()).a(event);
                return;
            case 27:
                ReferenceQueue queue = (ReferenceQueue) this.target;
                Set tracked = (Set) this.extra;
                // queue.remove() blocks until a reference is enqueued; the loop ends only when the
                // set is empty, and an interrupt is swallowed and the wait repeated.
                while (!tracked.isEmpty()) {
                    try {
                        c.c.d.a.d.n_2 reference = (c.c.d.a.d.n_2) queue.remove();
                        // The cleanup runnable runs only when remove() on the reference's own set
                        // returns true, so each reference triggers it at most once.
                        if (reference.a.remove(reference)) {
                            reference.clear();
                            reference.b.run();
                        }
                    } catch (InterruptedException e) {
                    }
                }
                return;
            case 28:
                Callable callable = (Callable) this.target;
                c.c.a.a.l.j_2 source = (c.c.a.a.l.j_2) this.extra;
                Object value;
                try {
                    value = callable.call();
                } catch (c.c.d.a.a_2 e9) {
                    source.a.r(e9);
                    return;
                } catch (Exception e10) {
                    source.a.r(new c.c.d.a.a_2("Internal error has occurred when executing ML Kit tasks", 13, e10));
                    return;
                }
                source.a.s(value);
                return;
            default:
                c.c.d.a.d.k_2 taskContext = (c.c.d.a.d.k_2) this.target;
                Runnable action = (Runnable) this.extra;
                // The guard is created before the action and closed on both paths; if closing
                // after a failure also throws, both throwables are passed to m_2.a.i and the
                // action's original error is rethrown.
                c.d.a.d0.a_2 guard = new c.d.a.d0.a_2(taskContext);
                try {
                    action.run();
                } catch (Throwable error) {
                    try {
                        guard.close();
                    } catch (Throwable closeError) {
                        c.c.a.a.a.h.m_2.a.i(error, closeError);
                    }
                    throw error;
                }
                guard.close();
                return;
        }
    }
}
