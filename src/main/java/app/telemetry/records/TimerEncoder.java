/*
 * Single stateless instance; a accepts TimerRecord events with an e_2 context, throwing
 * ClassCastException on other argument types.
 */
package app.telemetry.records;

public final class TimerEncoder implements c.c.c.o.d_2 {
    public static final TimerEncoder INSTANCE = new TimerEncoder();

    @Override
    public final void a(final Object sdkEvent, final Object objectEncoderContext) {
        final TimerRecord event = (TimerRecord) sdkEvent;
        final c.c.c.o.e_2 context = (c.c.c.o.e_2) objectEncoderContext;
        throw null;
    }
}
