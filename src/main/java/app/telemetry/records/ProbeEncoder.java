/*
 * Stateless singleton; a expects a ProbeRecord event and an e_2 context, throwing
 * ClassCastException on any other type.
 */
package app.telemetry.records;

public final class ProbeEncoder implements c.c.c.o.d_2 {
    public static final ProbeEncoder INSTANCE = new ProbeEncoder();

    @Override
    public final void a(final Object sdkEvent, final Object objectEncoderContext) {
        final ProbeRecord event = (ProbeRecord) sdkEvent;
        final c.c.c.o.e_2 context = (c.c.c.o.e_2) objectEncoderContext;
        throw null;
    }
}
