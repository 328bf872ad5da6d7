/*
 * Stateless singleton; a accepts only PointHolder events with an e_2 context, and any other
 * argument type throws ClassCastException.
 */
package app.telemetry.records;

public final class FrameEncoder implements c.c.c.o.d_2 {
    public static final FrameEncoder INSTANCE = new FrameEncoder();

    @Override
    public final void a(final Object sdkEvent, final Object objectEncoderContext) {
        final PointHolder event = (PointHolder) sdkEvent;
        final c.c.c.o.e_2 context = (c.c.c.o.e_2) objectEncoderContext;
        throw null;
    }
}
