/*
 * Single stateless instance; a expects a ReportRecord event and an e_2 context, throwing
 * ClassCastException when either type differs.
 */
package app.telemetry.records;

public final class ReportEncoder implements c.c.c.o.d_2 {
    public static final ReportEncoder INSTANCE = new ReportEncoder();

    @Override
    public final void a(final Object sdkEvent, final Object objectEncoderContext) {
        final ReportRecord event = (ReportRecord) sdkEvent;
        final c.c.c.o.e_2 context = (c.c.c.o.e_2) objectEncoderContext;
        throw null;
    }
}
