/*
 * Bundles several unrelated callback implementations in one class, with no instance state shared
 * between methods: audio buffer handling that picks a delegate by comparing sizes or sample rates,
 * turning a settings JSON object into a settings record with report URLs and an expiry time,
 * writing a drawable's buffer to a file, byte-range copying, null-checked type comparisons that
 * defer to a supplied procedure, a logging stub, a fixed encode choice, and opening an HTTP GET
 * connection. The audio methods take their delegates from static fields of other classes, so a
 * delegate left null makes b or j fail with NullPointerException.
 */
package app.telemetry.records;

import android.os.Bundle;
import android.util.Log;

import c.c.a.a.a.i.y6;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ShortBuffer;
import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class AppBridge implements c.f.a.m.p, c.c.a.d.d_2, c.c.a.a.a.l.i2, c.c.c.m.d.i.a_2, c.c.c.m.d.s.c_2,
        c.i.c.j.a_2, c.i.c.n.a_2 {
    public static AppBridge instance;

    /**
     * variant is not stored, so every instance behaves the same whatever value is passed.
     */
    public AppBridge(final int variant) {
    }

    /**
     * Chooses by comparing remaining counts: less input than output space goes to the x_2
     * delegate, more input is truncated here, and equal counts go to the w delegate. Example: 10
     * shorts left in input and room for 6 in output copies 6 and skips the last 4.
     */
    @Override
    public void b(final ShortBuffer input, final ShortBuffer output, final int flags) {
        if (input.remaining() < output.remaining()) {
            ((c.i.c.n.b_2) c.i.c.n.a_2.x_2).b(input, output, flags);
        }
        else if (input.remaining() > output.remaining()) {
            if (input.remaining() < output.remaining()) {
                throw new IllegalArgumentException("Illegal use of CutAudioStretcher");
            }
            // Count of input samples that will not fit; with 10 remaining in input and 6 in output
            // this is 4.
            final int n = input.remaining() - output.remaining();
            // Lowering the limit makes put copy exactly output.remaining() shorts, so the full
            // input cannot overflow the output buffer.
            input.limit(input.limit() - n);
            output.put(input);
            // Restoring the limit and then moving position to it marks the excess samples as
            // consumed, so the caller sees the input fully drained although those samples were
            // dropped.
            input.limit(input.limit() + n);
            input.position(input.limit());
        }
        else {
            ((y6) c.i.c.n.a_2.w).b(input, output, flags);
        }
    }

    /**
     * fabric, app and features are read with getJSONObject, so a missing object throws
     * JSONException; settings_version, cache_duration, update_required, both upload variants and
     * collect_reports fall back to 0, 3600, false, 0, 0 and true.
     */
    @Override
    public c.c.c.m.d.s.d.d_2 d(final c.c.a.f.w.e_2 timeProvider, final JSONObject jsonObject) throws JSONException {
        final int settingsVersion = jsonObject.optInt("settings_version", 0);
        final int optInt2 = jsonObject.optInt("cache_duration", 3600);
        final JSONObject fabric = jsonObject.getJSONObject("fabric");
        final JSONObject app = jsonObject.getJSONObject("app");
        final String status = app.getString("status");
        final boolean isNew = "new".equals(status);
        final String bundleId = fabric.getString("bundle_id");
        final String orgId = fabric.getString("org_id");
        String updateUrl;
        // Only the exact, case-sensitive status "new" gets the base update URL; any other status
        // gets the bundle id appended as a final path segment.
        if (isNew) {
            updateUrl = "https://update.crashlytics.com/spi/v1/platforms/android/apps";
        }
        else {
            updateUrl = String.format(Locale.US, "https://update.crashlytics.com/spi/v1/platforms/android/apps/%s", bundleId);
        }
        final Locale us = Locale.US;
        final String reportsUrl = String.format(us, "https://reports.crashlytics.com/spi/v1/platforms/android/apps/%s/reports", bundleId);
        final String ndkReportsUrl = String.format(us, "https://reports.crashlytics.com/sdk-api/v1/platforms/android/apps/%s/minidumps", bundleId);
        final boolean updateRequired = app.optBoolean("update_required", false);
        final int reportUploadVariant = app.optInt("report_upload_variant", 0);
        final int nativeReportUploadVariant = app.optInt("native_report_upload_variant", 0);
        final c.c.c.m.d.s.d.b_2 appSettings = new c.c.c.m.d.s.d.b_2(status, updateUrl, reportsUrl, ndkReportsUrl, bundleId, orgId, updateRequired, reportUploadVariant, nativeReportUploadVariant);
        // Fixed values, not read from the JSON.
        final b.h.j.i_2 sessionLimits = new b.h.j.i_2(8, 4, 1);
        final JSONObject featuresJson = jsonObject.getJSONObject("features");
        final c.c.a.d.f1.e_2 features = new c.c.a.d.f1.e_2(featuresJson.optBoolean("collect_reports", true));
        final long expiresAt;
        // An explicit expires_at is used as given; otherwise expiry is now plus cache_duration
        // seconds, so the default 3600 gives now + 3,600,000 ms.
        if (jsonObject.has("expires_at")) {
            expiresAt = jsonObject.optLong("expires_at");
        }
        else {
            // timeProvider is only null-checked and the time comes from System.currentTimeMillis,
            // so a null timeProvider fails only when expires_at is absent.
            Objects.requireNonNull(timeProvider);
            // The cast widens cache_duration to long before multiplying, so large values do not
            // overflow int.
            expiresAt = (long) optInt2 * 1000L + System.currentTimeMillis();
        }
        return new c.c.c.m.d.s.d.d_2(expiresAt, appSettings, sessionLimits, features, settingsVersion, optInt2);
    }

    /**
     * Unwraps the resource to its drawable and writes a read-only view of the drawable's buffer to
     * the file, returning true on success and false when the write throws IOException. Any other
     * exception, such as a ClassCastException from an unexpected resource type, propagates.
     */
    @Override
    public boolean h(final Object resource, final File file, final c.f.a.m.m_2 options) {
        final c.f.a.m.u.g.c_2 drawable = (c.f.a.m.u.g.c_2) ((c.f.a.m.s.u) resource).get();
        boolean b = true;
        try {
            // asReadOnlyBuffer shares the bytes but keeps its own position and limit, so the write
            // cannot move the drawable's buffer or change its contents.
            c.f.a.s.a_2.b(drawable.a.a.a.g().asReadOnlyBuffer(), file);
            return b;
        }
        catch (IOException ex) {
            // The warning is logged only when the GifEncoder tag is enabled at WARN; false is
            // returned either way.
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", (Throwable)ex);
            }
            b = false;
            return b;
        }
    }

    /**
     * Copies length bytes starting at offset; offset 2 and length 3 gives indices 2 to 4. An end
     * past the array pads with zeros, an offset past the end throws
     * ArrayIndexOutOfBoundsException, and a negative length throws IllegalArgumentException.
     */
    @Override
    public byte[] a(final byte[] original, final int offset, final int length) {
        return Arrays.copyOfRange(original, offset, length + offset);
    }

    /**
     * Null checks use codes 3 and 4, so a null first argument reports parameter 'a' of
     * assertEqualTypeConstructors; non-null arguments are compared with first.equals(second).
     */
    public boolean typesEqual(final g.z.v.b.x0.m.x0 first, final g.z.v.b.x0.m.x0 second) {
        if (first == null) {
            throwNullArgument(3);
            // Never reached because throwNullArgument always throws; it only tells Java's flow
            // analysis that this branch ends.
            throw null;
        }
        if (second == null) {
            throwNullArgument(4);
            throw null;
        }
        return first.equals(second);
    }

    /**
     * Codes 0 and 1 report parameters 'a' and 'b' of assertEqualTypes; the result is
     * procedure.c(first, second), and procedure itself is not null-checked.
     */
    public boolean isSubtype(final g.z.v.b.x0.m.h0 first, final g.z.v.b.x0.m.h0 second, final g.z.v.b.x0.m.n1.q procedure) {
        if (first == null) {
            throwNullArgument(0);
            throw null;
        }
        if (second == null) {
            throwNullArgument(1);
            throw null;
        }
        return procedure.c(first, second);
    }

    /**
     * Codes 5 and 6 report 'subtype' or 'supertype' of assertSubtype; the result comes from
     * procedure.i(subtype, supertype).
     */
    public boolean isSupertype(final g.z.v.b.x0.m.h0 subtype, final g.z.v.b.x0.m.h0 supertype, final g.z.v.b.x0.m.n1.q procedure) {
        if (subtype == null) {
            throwNullArgument(5);
            throw null;
        }
        if (supertype == null) {
            throwNullArgument(6);
            throw null;
        }
        return procedure.i(subtype, supertype);
    }

    /**
     * Ignores the name and parameters and only logs a fixed message saying the event was skipped.
     */
    @Override
    public void i(final String name, final Bundle params) {
        c.c.c.m.d.b_2.a.b("Skipping logging Crashlytics event to Firebase, no Firebase Analytics");
    }

    /**
     * Always throws IllegalArgumentException whose message is built from n: the first switch picks
     * the parameter name, the second the method name, and the class name is fixed. Example: n = 6
     * gives parameter 'supertype' of assertSubtype, while codes outside 1 to 11 fall to 'a' and
     * assertEqualTypes.
     */
    public static void throwNullArgument(final int n) {
        // Three slots fill the three %s placeholders in order: parameter, class, method.
        final Object[] array = new Object[3];
        switch (n) {
            case 1:
            case 4: {
                array[0] = "b";
                break;
            }
            case 2:
            case 7: {
                array[0] = "typeCheckingProcedure";
                break;
            }
            case 5:
            case 10: {
                array[0] = "subtype";
                break;
            }
            case 6:
            case 11: {
                array[0] = "supertype";
                break;
            }
            case 8: {
                array[0] = "type";
                break;
            }
            case 9: {
                array[0] = "typeProjection";
                break;
            }
            // Covers codes 0 and 3 as well as any unknown code.
            default: {
                array[0] = "a";
                break;
            }
        }
        array[1] = "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckerProcedureCallbacksImpl";
        switch (n) {
            case 8:
            case 9: {
                array[2] = "capture";
                break;
            }
            case 7: {
                array[2] = "assertSubtype";
                break;
            }
            case 10:
            case 11: {
                array[2] = "noCorrespondingSupertype";
                break;
            }
            case 3:
            case 4: {
                array[2] = "assertEqualTypeConstructors";
                break;
            }
            case 5:
            case 6: {
                array[2] = "assertSubtype";
                break;
            }
            // Covers codes 0, 1 and 2 as well as any unknown code.
            default: {
                array[2] = "assertEqualTypes";
                break;
            }
        }
        // The array is passed as the varargs array, so each slot fills one placeholder.
        throw new IllegalArgumentException(String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", array));
    }

    /**
     * Picks a delegate by comparing rates and passes all arguments on unchanged: a lower input
     * rate goes to u, a higher one to t, equal rates to v. Example: 22050 in and 44100 out uses u.
     */
    @Override
    public void j(final ShortBuffer input, final int inputRate, final ShortBuffer output, final int outputRate, final int channels) {
        if (inputRate < outputRate) {
            ((g.z.v.b.x0.a.f_2) c.i.c.j.a_2.u).j(input, inputRate, output, outputRate, channels);
        }
        else if (inputRate > outputRate) {
            ((y6) c.i.c.j.a_2.t).j(input, inputRate, output, outputRate, channels);
        }
        else {
            ((c.c.a.f.w.e_2) c.i.c.j.a_2.v).j(input, inputRate, output, outputRate, channels);
        }
    }

    /**
     * Returns SOURCE whatever options are given.
     */
    @Override
    public c.f.a.m.c_2 k(final c.f.a.m.m_2 options) {
        return c.f.a.m.c_2.SOURCE;
    }

    /**
     * Sets GET and connects before wrapping, so connection failures surface here as IOException; a
     * malformed spec throws MalformedURLException, and a non-HTTP scheme fails the cast with
     * ClassCastException.
     */
    public c.d.a.d0.a_2 openHttpStream(final String spec) throws IOException {
        final HttpURLConnection httpURLConnection = (HttpURLConnection)new URL(spec).openConnection();
        httpURLConnection.setRequestMethod("GET");
        httpURLConnection.connect();
        return new c.d.a.d0.a_2(httpURLConnection);
    }
}
