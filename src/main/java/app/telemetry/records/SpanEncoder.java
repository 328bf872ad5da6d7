/*
 * Stateless singleton; a accepts only SizeKey events with an e_2 context, and other types throw
 * ClassCastException.
 */
package app.telemetry.records;

public final class SpanEncoder implements c.c.c.o.d_2 {
    public static final SpanEncoder INSTANCE = new SpanEncoder();

    @Override
    public final void a(final Object sdkEvent, final Object objectEncoderContext) {
        final SizeKey event = (SizeKey) sdkEvent;
        final c.c.c.o.e_2 context = (c.c.c.o.e_2) objectEncoderContext;
        throw null;
    }
}
