/*
 * Defines one Runnable whose constructors each fix a task kind and store up to three arguments in
 * the generic slots primary, secondary and tertiary, and whose run() switches on that kind to cast
 * the slots back and do the matching work. The tasks cover purchase-consumption callbacks,
 * encoding and sending telemetry records, reading an install-referrer response and logging its
 * campaign, saving default event parameters to SQLite, forwarding events and properties to a
 * worker, and fetching or sending data through a remote service. The task kind is final, so a task
 * always does the same work each time it runs, and the slot roles differ per kind.
 */
package app.tasks;

import android.app.job.JobParameters;
import android.content.ContentValues;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import app.telemetry.records.a4;
import app.telemetry.records.c3;
import app.telemetry.records.e5;
import app.telemetry.records.f5;
import app.telemetry.records.j5;
import app.telemetry.records.m5;
import app.telemetry.records.q5;
import app.telemetry.records.r5;
import app.telemetry.records.s5;
import app.telemetry.records.u3;
import app.telemetry.records.w2;
import app.telemetry.records.y3;
import c.c.a.a.a.d.d3;
import c.c.a.a.a.g.c7;
import c.c.a.a.a.g.ca;
import c.c.a.a.a.g.i2;
import c.c.a.a.a.g.r7;
import c.c.a.a.a.g.u0;
import c.c.a.a.a.g.v0;
import c.c.a.a.a.g.y0;
import c.c.a.a.a.g.z0;
import c.c.a.a.a.i.e4;
import c.c.a.a.a.i.g0;
import c.c.a.a.a.i.n5;
import c.c.a.a.a.i.o0;
import c.c.a.a.a.i.q6;
import c.c.a.a.a.i.u5;
import c.c.a.a.a.i.u6;
import c.c.a.a.a.i.y6;
import c.c.a.a.a.i.z6;
import app.runtime.internal.h3;
import app.runtime.internal.j6;
import app.runtime.internal.k4;
import app.runtime.internal.l6;
import app.runtime.internal.m6;
import app.runtime.internal.s6;
import app.runtime.internal.u2;
import app.runtime.internal.w5;
import app.runtime.internal.x2;
import app.runtime.internal.y5;
import app.runtime.internal.z5;
import app.tasks.g_2;
import app.tasks.i_2;
import app.tasks.v;

import java.io.IOException;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Each constructor sets taskType to a distinct value from 0 to 14, except the one taking a string
 * key and value, which sets 15 and is handled by the default branch of run().
 */
public final class DispatchTask implements Runnable {
    // Selects which of the merged tasks run() performs.
    public final int taskType;
    /**
     * The three slots hold constructor arguments typed as Object; which argument sits in which
     * slot depends on the constructor, so run() must cast each slot to the type that the matching
     * constructor stored, or a ClassCastException follows.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    /**
     * Kind 12 sends the bundle and the metadata to the remote service client.
     */
    public DispatchTask(w5 serviceClient, s6 metadata, Bundle bundle) {
        this.taskType = 12;
        this.secondary = serviceClient;
        this.tertiary = metadata;
        this.primary = bundle;
    }

    /**
     * Kind 10 fetches the app instance id into the shared reference; callers can wait on that
     * reference, since fetchAppInstanceId notifies it when done.
     */
    public DispatchTask(w5 serviceClient, AtomicReference reference, s6 metadata) {
        this.taskType = 10;
        this.secondary = serviceClient;
        this.tertiary = reference;
        this.primary = metadata;
    }

    /**
     * Kind 11 also fetches the app instance id, but hands it to the receiver instead of a shared
     * reference.
     */
    public DispatchTask(w5 serviceClient, s6 metadata, ca receiver) {
        this.taskType = 11;
        this.secondary = serviceClient;
        this.tertiary = metadata;
        this.primary = receiver;
    }

    /**
     * Kind 0 reports a consumed purchase: the result goes in primary and the identifier in
     * secondary.
     */
    public DispatchTask(i_2 callback, g_2 result, String identifier) {
        this.taskType = 0;
        this.tertiary = callback;
        this.primary = result;
        this.secondary = identifier;
    }

    /**
     * Kind 2 stores the result on the request's holder, builds a fresh config record and sends the
     * encoded event through the logger's transport.
     */
    public DispatchTask(j5 eventLogger, c.d.a.d0.d_2 request, y3 result) {
        this.taskType = 2;
        this.tertiary = eventLogger;
        this.secondary = request;
        this.primary = result;
    }

    /**
     * Kind 1 reports a failed consumption; the exception is only used to build the log message.
     */
    public DispatchTask(Exception exception, i_2 callback, String identifier) {
        this.taskType = 1;
        this.primary = exception;
        this.tertiary = callback;
        this.secondary = identifier;
    }

    /**
     * Kind 15 passes the key and value straight to the callback through the default branch.
     */
    public DispatchTask(c.c.a.a.e.p.b_2 callback, String key, c.c.c.v.j.c_2 value) {
        this.taskType = 15;
        this.tertiary = callback;
        this.secondary = key;
        this.primary = value;
    }

    /**
     * Kind 3 mirrors kind 2 with a parallel set of record, holder and encoder types.
     */
    public DispatchTask(u6 eventLogger, b.x.p request, c.c.a.a.a.i.m5 result) {
        this.taskType = 3;
        this.tertiary = eventLogger;
        this.secondary = request;
        this.primary = result;
    }

    /**
     * Kind 5 validates the bundle and saves it as the default event parameters for the app id.
     */
    public DispatchTask(k4 worker, String appId, Bundle bundle) {
        this.taskType = 5;
        this.tertiary = worker;
        this.secondary = appId;
        this.primary = bundle;
    }

    /**
     * Runs while holding the reference's monitor and notifies it in the finally block, so a thread
     * waiting on the reference wakes on every exit: success, the early return when no service is
     * bound, the consent-denied path, or a RemoteException.
     */
    private final void fetchAppInstanceId() {
        AtomicReference reference = (AtomicReference) this.tertiary;
        synchronized (reference) {
            try {
                c7.a();
                // The service is asked only when the flag check on the first call is false or the
                // consent check on the second is true; otherwise the else-path below clears the
                // stored id and the reference.
                if (!((w5) this.secondary).a_5.g.r(null, u2.v0_2) || ((w5) this.secondary).a_5.q().s().e()) {
                    w5 serviceClient = (w5) this.secondary;
                    x2 service = serviceClient.d;
                    // With no bound service the method returns without touching the reference,
                    // which keeps whatever value it held; the finally block still notifies.
                    if (service == null) {
                        serviceClient.a_5.a().f.c("Failed to get app instance id");
                        return;
                    }
                    // Throws NullPointerException before the remote call if no metadata was
                    // passed.
                    Objects.requireNonNull((s6) this.primary, "null reference");
                    reference.set(service.q((s6) this.primary));
                    String appInstanceId = (String) reference.get();
                    // A non-null id is written both to the in-memory holder and to persisted
                    // storage; a null reply leaves both unchanged but still reaches the s() call
                    // below.
                    if (appInstanceId != null) {
                        ((w5) this.secondary).a_5.s().g.set(appInstanceId);
                        ((w5) this.secondary).a_5.q().l.b(appInstanceId);
                    }
                    ((w5) this.secondary).s();
                    return;
                }
                ((w5) this.secondary).a_5.a().k.c("Analytics storage consent denied; will not get app instance id");
                ((w5) this.secondary).a_5.s().g.set(null);
                ((w5) this.secondary).a_5.q().l.b(null);
                // Clearing the reference tells a waiting caller that no id is available, matching
                // the cleared in-memory and stored values above.
                reference.set(null);
            } catch (RemoteException e) {
                ((w5) this.secondary).a_5.a().f.d("Failed to get app instance id", e);
            } finally {
                // notify wakes a single thread waiting on this reference; it is legal here only
                // because the call sits inside the synchronized block.
                reference.notify();
            }
        }
    }

    @Override
    public void run() {
        // priority and ten are shared by kinds 2 and 3: every record they send goes out at
        // VERY_LOW priority and has its i field set to 10.
        c.c.a.c.d_2 priority = c.c.a.c.d_2.VERY_LOW;
        Integer ten = 10;
        switch (taskType) {
            // Kind 0 logs the success under the tag shown and forwards the purchase result and
            // identifier unchanged.
            case 0:
                c.c.a.a.a.j.a_2.a("BillingClient", "Successfully consumed purchase.");
                ((i_2) this.tertiary).a((g_2) this.primary, (String) this.secondary);
                return;
            // Kind 1 replaces the caught exception with the fixed result v.m, so the callback sees
            // a failure result rather than the exception itself.
            case 1: {
                String str = String.valueOf((Exception) this.primary);
                // The prefix appended next is exactly 30 characters, so this capacity fits the
                // whole message without the builder resizing.
                StringBuilder stringBuilder = new StringBuilder(str.length() + 30);
                stringBuilder.append("Error consuming purchase; ex: ");
                stringBuilder.append(str);
                c.c.a.a.a.j.a_2.b("BillingClient", stringBuilder.toString());
                ((i_2) this.tertiary).a(v.m, (String) this.secondary);
                return;
            }
            // Kind 2 writes the result onto the request's holder, builds a new config from the
            // logger's fields and the cached locale list, stores it on the holder, then encodes
            // the event and sends it.
            case 2: {
                j5 eventLogger = (j5) this.tertiary;
                c.d.a.d0.d_2 request = (c.d.a.d0.d_2) this.secondary;
                y3 result = (y3) this.primary;
                Objects.requireNonNull(eventLogger);
                b.c0.t.s.m_2 holder = (b.c0.t.s.m_2) request.b_4;
                // The result is attached to the holder before the event is built, so the encoded
                // event carries it.
                holder.c_4 = result;
                f5 previousConfig = (f5) holder.b_4;
                u3 details = (u3) holder.d;
                // The label is the previous config's d field when it is non-null and non-empty; a
                // missing config, a null value or "" all give "NA".
                String label;
                if (previousConfig != null) {
                    String value = previousConfig.d;
                    int flag = c3.a;
                    if (value != null && !value.isEmpty()) {
                        label = previousConfig.d;
                        Objects.requireNonNull(label, "null reference");
                    } else {
                        label = "NA";
                    }
                } else {
                    label = "NA";
                }
                // Kind 2 builds with argument 0 and kind 3 with 1; everything else about the two
                // builders is filled the same way.
                e5 builder = new e5(0);
                builder.a_5 = eventLogger.a;
                builder.b_4 = eventLogger.b;
                q5 languages;
                // The language-tag list is built once per process and cached in the static j5.i
                // field; the lock on j5.class stops two threads from building it at once, and
                // later tasks reuse the cached list.
                synchronized (j5.class) {
                    languages = j5.i;
                    if (languages == null) {
                        b.h.f.c_2 localeList = b.h.f.b_2.a(Resources.getSystem().getConfiguration());
                        Object[] tags = new Object[4];
                        int index = 0;
                        int size = 0;
                        // Copies the language tag of each system locale, in order, into a growing
                        // Object array; for a single locale such as en-US the array stays at its
                        // initial length of 4 and size ends at 1.
                        while (index < localeList.a.size()) {
                            Locale locale = localeList.b(index);
                            c.c.a.a.e.n.h_2 sharedInstance = c.c.d.a.d.c_2.a;
                            String tag = locale.toLanguageTag();
                            Objects.requireNonNull(tag);
                            int newSize = size + 1;
                            int capacity = tags.length;
                            if (capacity < newSize) {
                                // Grow the array by about half, at least to the needed size
                                int newCapacity = capacity + (capacity >> 1) + 1;
                                // If growth by half were still too small, the next power of two is
                                // used instead: for newSize 9, highestOneBit(8) is 8, giving 16. A
                                // negative result means the int overflowed, so it is clamped to
                                // Integer.MAX_VALUE.
                                if (newCapacity < newSize) {
                                    int highestOneBit = Integer.highestOneBit(newSize - 1);
                                    newCapacity = highestOneBit + highestOneBit;
                                }
                                if (newCapacity < 0) {
                                    newCapacity = Integer.MAX_VALUE;
                                }
                                tags = Arrays.copyOf(tags, newCapacity);
                            }
                            tags[size] = tag;
                            index++;
                            size = newSize;
                        }
                        s5<Object> defaultValue = q5.b;
                        // An empty locale list maps to the shared empty list r5.e instead of a new
                        // wrapper around an empty array.
                        if (size == 0) {
                            languages = r5.e;
                        } else {
                            languages = new r5<>(tags, size);
                        }
                        j5.i = languages;
                    }
                }
                builder.e = languages;
                Boolean enabled = Boolean.TRUE;
                builder.g = enabled;
                builder.d = label;
                // Each of these fields uses an override from the logger when o() reports one is
                // present, and otherwise falls back to a computed value.
                builder.c = eventLogger.d.o() ? (String) eventLogger.d.l() : c.c.a.a.e.n.m_2.c_4.a(eventLogger.f);
                builder.f = eventLogger.e.o() ? (String) eventLogger.e.l() : eventLogger.c_4.a();
                builder.h = enabled;
                builder.i = ten;
                // The new config replaces any previous one on the holder, so the next kind-2 task
                // reads this config as its previous one when choosing the label.
                f5 config = new f5(builder);
                ((b.c0.t.s.m_2) request.b_4).b_4 = config;
                c.c.a.c.f_2 transport = eventLogger.h.a.get();
                // Creates the shared m5 instance on first use under a class lock, so concurrent
                // tasks make only one.
                synchronized (m5.class) {
                    if (m5.a == null) {
                        m5.a = new m5(0);
                    }
                }
                b.c0.t.s.m_2 currentHolder = (b.c0.t.s.m_2) request.b_4;
                a4 event = new a4(currentHolder);
                c.c.c.o.i.e_2 encoderBuilder = new c.c.c.o.i.e_2();
                ((w2) w2.a).a(encoderBuilder);
                encoderBuilder.d = true;
                // The event is encoded as text into this writer; an IOException during encoding is
                // swallowed, and whatever text the writer holds so far is still converted and
                // sent.
                StringWriter writer = new StringWriter();
                try {
                    c.c.c.o.i.f_2 encoderContext = new c.c.c.o.i.f_2(writer, encoderBuilder.a, encoderBuilder.b, encoderBuilder.c_4, encoderBuilder.d);
                    encoderContext.g(event, false);
                    encoderContext.i();
                    encoderContext.b.flush();
                } catch (IOException e) {
                    // ignored
                }
                // A missing UTF-8 charset is rethrown as an unchecked exception, so that failure
                // reaches the thread running the task instead of being dropped.
                byte[] bytes;
                try {
                    bytes = writer.toString().getBytes("utf-8");
                } catch (UnsupportedEncodingException e) {
                    throw new UnsupportedOperationException("Failed to covert logging to UTF-8 byte array", e);
                }
                // The encoded bytes are wrapped with a null first argument and the VERY_LOW
                // priority and handed to the transport taken from the logger.
                transport.a(new c.c.a.c.a_2<>(null, bytes, priority));
                return;
            }
            // Kind 3 follows kind 2 step for step, with its own holder, config and encoder types
            // and with the u6.j locale cache guarded by u6.class.
            case 3: {
                u6 eventLogger = (u6) this.tertiary;
                b.x.p request = (b.x.p) this.secondary;
                c.c.a.a.a.i.m5 result = (c.c.a.a.a.i.m5) this.primary;
                Objects.requireNonNull(eventLogger);
                c.c.a.a.a.i.e5 holder = (c.c.a.a.a.i.e5) request.b;
                holder.b = result;
                q6 previousConfig = (q6) holder.a;
                Boolean previousFlag = (Boolean) holder.c;
                u5 details = (u5) holder.d;
                o0 extras = (o0) holder.e;
                String label;
                if (previousConfig != null) {
                    String value = previousConfig.d;
                    int flag = z6.a;
                    if (value != null && !value.isEmpty()) {
                        label = previousConfig.d;
                        Objects.requireNonNull(label, "null reference");
                    } else {
                        label = "NA";
                    }
                } else {
                    label = "NA";
                }
                // Builder argument 1 is the only difference from kind 2's setup of this builder.
                e5 builder = new e5(1);
                builder.a_5 = eventLogger.a;
                builder.b_4 = eventLogger.b;
                c.c.a.a.a.i.u languages;
                synchronized (u6.class) {
                    languages = u6.j;
                    if (languages == null) {
                        b.h.f.c_2 localeList = b.h.f.b_2.a(Resources.getSystem().getConfiguration());
                        Object[] tags = new Object[4];
                        int index = 0;
                        int size = 0;
                        while (index < localeList.a.size()) {
                            Locale locale = localeList.b(index);
                            c.c.a.a.e.n.h_2 sharedInstance = c.c.d.a.d.c_2.a;
                            String tag = locale.toLanguageTag();
                            Objects.requireNonNull(tag);
                            int newSize = size + 1;
                            int capacity = tags.length;
                            if (capacity < newSize) {
                                // Grow the array by about half, at least to the needed size
                                int newCapacity = capacity + (capacity >> 1) + 1;
                                if (newCapacity < newSize) {
                                    int highestOneBit = Integer.highestOneBit(newSize - 1);
                                    newCapacity = highestOneBit + highestOneBit;
                                }
                                if (newCapacity < 0) {
                                    newCapacity = Integer.MAX_VALUE;
                                }
                                tags = Arrays.copyOf(tags, newCapacity);
                            }
                            tags[size] = tag;
                            index++;
                            size = newSize;
                        }
                        g0<Object> defaultValue = c.c.a.a.a.i.u.b;
                        languages = size == 0 ? c.c.a.a.a.i.d0.e : new c.c.a.a.a.i.d0<>(tags, size);
                        u6.j = languages;
                    }
                }
                builder.e = languages;
                Boolean enabled = Boolean.TRUE;
                builder.g = enabled;
                builder.d = label;
                builder.c = eventLogger.d.o() ? (String) eventLogger.d.l() : c.c.a.a.e.n.m_2.c_4.a(eventLogger.f);
                builder.f = eventLogger.e.o() ? (String) eventLogger.e.l() : eventLogger.c_4.a();
                builder.h = enabled;
                builder.i = ten;
                // As in kind 2, the new config replaces the holder's previous one, and it feeds
                // the next label choice.
                q6 config = new q6(builder);
                ((c.c.a.a.a.i.e5) request.b).a = config;
                c.c.a.c.f_2 transport = eventLogger.i.a.get();
                // Kind 3 calls y6.e() at this point, where kind 2 lazily creates its m5 instance.
                y6.e();
                c.c.a.a.a.i.e5 currentHolder = (c.c.a.a.a.i.e5) request.b;
                n5 event = new n5(currentHolder);
                c.c.c.o.i.e_2 encoderBuilder = new c.c.c.o.i.e_2();
                ((e4) e4.a).a(encoderBuilder);
                encoderBuilder.d = true;
                StringWriter writer = new StringWriter();
                try {
                    c.c.c.o.i.f_2 encoderContext = new c.c.c.o.i.f_2(writer, encoderBuilder.a, encoderBuilder.b, encoderBuilder.c_4, encoderBuilder.d);
                    encoderContext.g(event, false);
                    encoderContext.i();
                    encoderContext.b.flush();
                } catch (IOException e) {
                    // ignored
                }
                byte[] bytes;
                try {
                    bytes = writer.toString().getBytes("utf-8");
                } catch (UnsupportedEncodingException e) {
                    throw new UnsupportedOperationException("Failed to covert logging to UTF-8 byte array", e);
                }
                transport.a(new c.c.a.c.a_2<>(null, bytes, priority));
                return;
            }
            // Kind 4 asks the referrer service for the install referrer of the package, validates
            // the reply and may log a campaign event; on every path it ends by passing the service
            // connection to the same final call.
            case 4: {
                c.c.a.a.i.b.u3 connectionInfo = (c.c.a.a.i.b.u3) this.secondary;
                b.x.p owner = connectionInfo.b;
                String packageName = connectionInfo.a;
                i2 referrerService = (i2) this.tertiary;
                ServiceConnection connection = (ServiceConnection) this.primary;
                ((c.c.a.a.i.b.e4) owner.b).k().d();
                // The request bundle carries only the package name under the key "package_name".
                Bundle request = new Bundle();
                request.putString("package_name", packageName);
                Bundle response;
                try {
                    response = referrerService.Q(request);
                    // A null reply and any exception thrown by the call both leave response null,
                    // so the parsing below is skipped and only the final connection call runs.
                    if (response == null) {
                        ((c.c.a.a.i.b.e4) owner.b).a().f.c("Install Referrer Service returned a null response");
                        response = null;
                    }
                } catch (Exception e) {
                    ((c.c.a.a.i.b.e4) owner.b).a().f.d("Exception occurred while retrieving the Install Referrer", e.getMessage());
                    response = null;
                }
                ((c.c.a.a.i.b.e4) owner.b).k().d();
                if (response != null) {
                    // The reply holds seconds and this converts to milliseconds: 1,700 seconds
                    // becomes 1,700,000 ms. An absent key reads as 0, which is treated as a
                    // missing timestamp.
                    long installBeginMillis = response.getLong("install_begin_timestamp_seconds", 0L) * 1000L;
                    if (installBeginMillis == 0L) {
                        ((c.c.a.a.i.b.e4) owner.b).a().i.c("Service response is missing Install Referrer install timestamp");
                    } else {
                        // A null or empty referrer string stops processing with a log entry.
                        String referrer = response.getString("install_referrer");
                        if (referrer != null && !referrer.isEmpty()) {
                            ((c.c.a.a.i.b.e4) owner.b).a().n.d("InstallReferrer API result", referrer);
                            // A "?" is prefixed so the referrer parses as a URI query: "a=1&b=2"
                            // becomes "?a=1&b=2", whose parameters f0 turns into the campaign
                            // bundle, or null when none are defined.
                            Bundle campaign = ((c.c.a.a.i.b.e4) owner.b).t()
                                    .f0(Uri.parse(referrer.length() != 0 ? "?".concat(referrer) : new String("?")));
                            if (campaign == null) {
                                ((c.c.a.a.i.b.e4) owner.b).a().f.c("No campaign params defined in Install Referrer result");
                            } else {
                                // A paid medium, meaning one that is present and is neither "(not
                                // set)" nor "organic" in any letter case, must also carry a click
                                // timestamp, which is added to the campaign in milliseconds.
                                String medium = campaign.getString("medium");
                                if (medium != null && !"(not set)".equalsIgnoreCase(medium)
                                        && !"organic".equalsIgnoreCase(medium)) {
                                    // Missing click time for a paid medium aborts the whole
                                    // referrer: the connection call runs here and the method
                                    // returns without logging a campaign.
                                    long clickMillis = response.getLong("referrer_click_timestamp_seconds", 0L) * 1000L;
                                    if (clickMillis == 0L) {
                                        ((c.c.a.a.i.b.e4) owner.b).a().f.c("Install Referrer is missing click timestamp for ad campaign");
                                        c.c.a.a.e.o.a_2.b().c(((c.c.a.a.i.b.e4) owner.b).a, connection);
                                        return;
                                    }
                                    campaign.putLong("click_timestamp", clickMillis);
                                }
                                // The stored install-begin time deduplicates: if it equals this
                                // reply's value, the campaign was already logged and is not sent
                                // again.
                                if (installBeginMillis != ((c.c.a.a.i.b.e4) owner.b).q().k.a()) {
                                    r7.b.d().d();
                                    // The timestamp is saved and the campaign logged only when the
                                    // flag check is off or f() returns true; otherwise nothing is
                                    // stored, so a later reply can try again.
                                    if (!((c.c.a.a.i.b.e4) owner.b).g.r(null, u2.r0_2) || ((c.c.a.a.i.b.e4) owner.b).f()) {
                                        ((c.c.a.a.i.b.e4) owner.b).q().k.b(installBeginMillis);
                                        ((c.c.a.a.i.b.e4) owner.b).a().n.d("Logging Install Referrer campaign from sdk with ", "referrer API");
                                        // The "_cis" marker tags the campaign's source; kind 7
                                        // looks for this same value and renames matching "_cmp"
                                        // events.
                                        campaign.putString("_cis", "referrer API");
                                        ((c.c.a.a.i.b.e4) owner.b).s().A("auto", "_cmp", campaign);
                                    }
                                } else {
                                    ((c.c.a.a.i.b.e4) owner.b).a().n.c("Install Referrer campaign has already been logged");
                                }
                            }
                        } else {
                            ((c.c.a.a.i.b.e4) owner.b).a().f.c("No referrer defined in Install Referrer response");
                        }
                    }
                }
                // Normal exit for every path that did not return early, including a null response
                // and the rejected cases above.
                c.c.a.a.e.o.a_2.b().c(((c.c.a.a.i.b.e4) owner.b).a, connection);
                return;
            }
            // Kind 5 cleans the bundle into an event-parameter object, serializes it into a
            // message of one entry per parameter, and stores the bytes in the default_event_params
            // table for the app id.
            case 5: {
                k4 worker = (k4) this.tertiary;
                String appId = (String) this.secondary;
                Bundle parameters = (Bundle) this.primary;
                // The store's d() and e() calls run before any work that touches the database.
                c.c.a.a.i.b.j_2 store = worker.a.L();
                store.d();
                store.e();
                c.c.a.a.i.b.e4 app = store.a_5;
                c.c.a.a.e.n.o.e(appId);
                c.c.a.a.e.n.o.e("dep");
                TextUtils.isEmpty("");
                c.c.a.a.i.b.o eventParams;
                // A null or empty bundle is saved as an empty parameter set, which is still
                // written and so takes the place of earlier defaults through the insert below.
                if (parameters != null && !parameters.isEmpty()) {
                    Bundle copy = new Bundle(parameters);
                    Iterator<String> iterator = copy.keySet().iterator();
                    // Works on a copy so the caller's bundle is untouched; a null name, or a value
                    // that s() turns into null, is logged and removed, while valid values are
                    // written back through z() and skip the removal via continue.
                    while (iterator.hasNext()) {
                        String name = iterator.next();
                        if (name == null) {
                            app.a().f.c("Param name can't be null");
                        } else {
                            Object value = app.t().s(name, copy.get(name));
                            if (value != null) {
                                app.t().z(copy, name, value);
                                continue;
                            }
                            app.a().i.d("Param value can't be null", app.u().q(name));
                        }
                        iterator.remove();
                    }
                    eventParams = new c.c.a.a.i.b.o(copy);
                } else {
                    eventParams = new c.c.a.a.i.b.o(new Bundle());
                }
                // The converter writes each value into its parameter message according to the
                // value's type.
                l6 converter = store.b_4.P();
                u0 builder = v0.C();
                // If the builder's flag is set, l() runs and the flag is cleared before any field
                // is written.
                if (builder.c_4) {
                    builder.l();
                    builder.c_4 = false;
                }
                v0.L(builder.b, 0L);
                // Iterates the cleaned parameters by name; the requireNonNull holds because null
                // values were removed above.
                d3 paramIterator = new d3(eventParams);
                while (paramIterator.hasNext()) {
                    String name = paramIterator.b();
                    y0 param = z0.E();
                    param.p(name);
                    Object value = eventParams.a.get(name);
                    Objects.requireNonNull(value, "null reference");
                    converter.u(param, value);
                    builder.w(param);
                }
                // The size logged here is the byte length of the serialized message that is
                // stored.
                byte[] data = builder.i().d();
                store.a_5.a().n.e("Saving default event parameters, appId, data size", store.a_5.u().p(appId), data.length);
                ContentValues values = new ContentValues();
                values.put("app_id", appId);
                values.put("parameters", data);
                try {
                    // Conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE, so a row that
                    // breaks a uniqueness constraint is replaced rather than the insert failing; a
                    // -1 result and an SQLiteException are both logged and not rethrown.
                    if (store.y().insertWithOnConflict("default_event_params", null, values, 5) == -1L) {
                        store.a_5.a().f.d("Failed to insert default event parameters (got -1). appId", h3.t(appId));
                    }
                } catch (SQLiteException e) {
                    store.a_5.a().f.e("Error storing default event parameters. appId", h3.t(appId), e);
                }
                return;
            }
            // Kind 6 calls n() on the worker's a, then t() when the property's c_4.m() is null and
            // s() otherwise.
            case 6:
                ((k4) this.secondary).a.n();
                if (((c.c.a.a.i.b.b_2) this.tertiary).c_4.m() == null) {
                    ((k4) this.secondary).a.t((c.c.a.a.i.b.b_2) this.tertiary, (s6) this.primary);
                } else {
                    ((k4) this.secondary).a.s((c.c.a.a.i.b.b_2) this.tertiary, (s6) this.primary);
                }
                return;
            // Kind 7 forwards an event to the worker, first renaming "_cmp" events that carry a
            // referrer source marker.
            case 7: {
                k4 worker = (k4) this.secondary;
                c.c.a.a.i.b.q event = (c.c.a.a.i.b.q) this.tertiary;
                s6 metadata = (s6) this.primary;
                Objects.requireNonNull(worker);
                // Only a "_cmp" event with a non-empty parameter set is inspected; a missing or
                // empty set passes through unchanged.
                if ("_cmp".equals(event.a)) {
                    c.c.a.a.i.b.o params = event.b_4;
                    if (params != null && params.a.size() != 0) {
                        String source = event.b_4.a.getString("_cis");
                        // An event whose "_cis" is "referrer broadcast" or "referrer API", the
                        // latter as set by kind 4, is rebuilt as "_cmpx" with the same parameters
                        // and the other two fields, so it is passed on but not under the campaign
                        // name.
                        if ("referrer broadcast".equals(source) || "referrer API".equals(source)) {
                            worker.a.a().l.d("Event has been filtered ", event.toString());
                            event = new c.c.a.a.i.b.q("_cmpx", event.b_4, event.c_4, event.d);
                        }
                    }
                }
                ((k4) this.secondary).a.n();
                ((k4) this.secondary).a.c(event, metadata);
                return;
            }
            // Kind 8 keeps the worker in primary, unlike kinds 6, 7 and 9, and passes the event
            // and identifier to V() after n().
            case 8:
                ((k4) this.primary).a.n();
                ((k4) this.primary).a.V((c.c.a.a.i.b.q) this.tertiary, (String) this.secondary);
                return;
            // Kind 9 picks q() or p() by whether the attribute's m() is null, the same shape as
            // kind 6.
            case 9:
                ((k4) this.secondary).a.n();
                if (((m6) this.tertiary).m() == null) {
                    ((k4) this.secondary).a.q((m6) this.tertiary, (s6) this.primary);
                } else {
                    ((k4) this.secondary).a.p((m6) this.tertiary, (s6) this.primary);
                }
                return;
            // The shared-reference variant; see fetchAppInstanceId for the locking and notify
            // order.
            case 10:
                fetchAppInstanceId();
                return;
            // Kind 11 runs the same consent and service checks as fetchAppInstanceId, but its
            // result goes to a receiver rather than a shared reference.
            case 11: {
                String appInstanceId = null;
                // The finally block hands appInstanceId to the receiver on every exit, so the
                // receiver gets null when consent is denied, no service is bound or the remote
                // call fails.
                try {
                    c7.a();
                    if (((w5) this.secondary).a_5.g.r(null, u2.v0_2) && !((w5) this.secondary).a_5.q().s().e()) {
                        ((w5) this.secondary).a_5.a().k.c("Analytics storage consent denied; will not get app instance id");
                        ((w5) this.secondary).a_5.s().g.set(null);
                        ((w5) this.secondary).a_5.q().l.b(null);
                    } else {
                        w5 serviceClient = (w5) this.secondary;
                        x2 service = serviceClient.d;
                        if (service == null) {
                            serviceClient.a_5.a().f.c("Failed to get app instance id");
                        } else {
                            // Here the metadata sits in tertiary, while kind 10 keeps it in
                            // primary.
                            Objects.requireNonNull((s6) this.tertiary, "null reference");
                            appInstanceId = service.q((s6) this.tertiary);
                            if (appInstanceId != null) {
                                ((w5) this.secondary).a_5.s().g.set(appInstanceId);
                                ((w5) this.secondary).a_5.q().l.b(appInstanceId);
                            }
                            ((w5) this.secondary).s();
                        }
                    }
                } catch (RemoteException e) {
                    ((w5) this.secondary).a_5.a().f.d("Failed to get app instance id", e);
                } finally {
                    ((w5) this.secondary).a_5.t().P((ca) this.primary, appInstanceId);
                }
                return;
            }
            // Kind 12 sends the bundle and metadata to the bound service through Y(); with no
            // bound service, or on a RemoteException, it only logs.
            case 12: {
                w5 serviceClient = (w5) this.secondary;
                x2 service = serviceClient.d;
                // The service reference is read once into a local, so the null check and the call
                // both use the same object.
                if (service == null) {
                    serviceClient.a_5.a().f.c("Failed to send default event parameters to service");
                } else {
                    try {
                        Objects.requireNonNull((s6) this.tertiary, "null reference");
                        service.Y((Bundle) this.primary, (s6) this.tertiary);
                    } catch (RemoteException e) {
                        ((w5) this.secondary).a_5.a().f.d("Failed to send default event parameters to service", e);
                    }
                }
                return;
            }
            // Kind 13 logs that the last upload request was handled, then calls c() on the owner's
            // a with the job parameters and false.
            case 13: {
                z5 owner = (z5) this.tertiary;
                h3 logger = (h3) this.primary;
                JobParameters jobParameters = (JobParameters) this.secondary;
                Objects.requireNonNull(owner);
                logger.n.c("AppMeasurementJobService processed last upload request.");
                ((y5) owner.a).c(jobParameters, false);
                return;
            }
            // Kind 14 builds an "_err" event with origin "auto", the current wall-clock time and
            // both trailing flags false, then hands it to V() with the same app id.
            case 14: {
                c.c.a.a.i.b.q6 eventFactory = ((j6) ((b.x.p) this.primary).b).j.t();
                String appId = (String) this.secondary;
                Bundle bundle = (Bundle) this.tertiary;
                Objects.requireNonNull((c.c.a.a.e.p.d_2) ((j6) ((b.x.p) this.primary).b).j.n);
                // requireNonNull on n above fails fast if that object is missing, before the event
                // is built.
                c.c.a.a.i.b.q errorEvent = eventFactory.J(appId, "_err", bundle, "auto", System.currentTimeMillis(), false, false);
                ((j6) ((b.x.p) this.primary).b).V(errorEvent, (String) this.secondary);
                return;
            }
            // Handles kind 15 and any other value of taskType; a task from another constructor
            // cannot land here, since each one sets a listed kind.
            default: {
                c.c.a.a.e.p.b_2 callback = (c.c.a.a.e.p.b_2) this.tertiary;
                String key = (String) this.secondary;
                c.c.c.v.j.c_2 value = (c.c.c.v.j.c_2) this.primary;
                int constant = c.c.c.v.j.g_2.e;
                callback.a(key, value);
                return;
            }
        }
    }

    /**
     * Kind 6: property in tertiary and metadata in primary, used by run() to choose between t()
     * and s().
     */
    public DispatchTask(k4 worker, c.c.a.a.i.b.b_2 property, s6 metadata) {
        this.taskType = 6;
        this.secondary = worker;
        this.tertiary = property;
        this.primary = metadata;
    }

    /**
     * Kind 7: the event in tertiary may be replaced by a renamed copy before it reaches the
     * worker.
     */
    public DispatchTask(k4 worker, c.c.a.a.i.b.q event, s6 metadata) {
        this.taskType = 7;
        this.secondary = worker;
        this.tertiary = event;
        this.primary = metadata;
    }

    /**
     * Kind 8 stores the worker in primary, not secondary, so run() reads it from primary.
     */
    public DispatchTask(k4 worker, c.c.a.a.i.b.q event, String identifier) {
        this.taskType = 8;
        this.primary = worker;
        this.tertiary = event;
        this.secondary = identifier;
    }

    /**
     * Kind 4: connectionInfo supplies both the package name and the owner used for logging and
     * storage.
     */
    public DispatchTask(c.c.a.a.i.b.u3 connectionInfo, i2 referrerService, ServiceConnection connection) {
        this.taskType = 4;
        this.secondary = connectionInfo;
        this.tertiary = referrerService;
        this.primary = connection;
    }

    /**
     * Kind 9: the attribute's m() result selects the worker method, as the property does in kind
     * 6.
     */
    public DispatchTask(k4 worker, m6 attribute, s6 metadata) {
        this.taskType = 9;
        this.secondary = worker;
        this.tertiary = attribute;
        this.primary = metadata;
    }

    /**
     * Kind 13: the logger is stored in primary and the job parameters in secondary.
     */
    public DispatchTask(z5 owner, h3 logger, JobParameters jobParameters) {
        this.taskType = 13;
        this.tertiary = owner;
        this.primary = logger;
        this.secondary = jobParameters;
    }

    /**
     * Kind 14: the bundle becomes the parameters of the "_err" event, and the app id is passed
     * both to the event and to V().
     */
    public DispatchTask(b.x.p owner, String appId, Bundle bundle) {
        this.taskType = 14;
        this.primary = owner;
        this.secondary = appId;
        this.tertiary = bundle;
    }
}
