/*
 * Stateless singleton encoder; a accepts SegmentRecord events with an e_2 context, and other types
 * throw ClassCastException.
 */
package app.telemetry.records;

public final class SegmentEncoder implements c.c.c.o.d_2 {
    public static final SegmentEncoder INSTANCE = new SegmentEncoder();

    @Override
    public final void a(final Object sdkEvent, final Object objectEncoderContext) {
        final SegmentRecord event = (SegmentRecord) sdkEvent;
        final c.c.c.o.e_2 context = (c.c.c.o.e_2) objectEncoderContext;
        throw null;
    }
}
