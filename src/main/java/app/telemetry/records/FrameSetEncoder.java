/*
 * One shared instance holding no state; a expects a FrameSetRecord event and an e_2 context,
 * failing with ClassCastException otherwise.
 */
package app.telemetry.records;

public final class FrameSetEncoder implements c.c.c.o.d_2 {
    public static final FrameSetEncoder INSTANCE = new FrameSetEncoder();

    @Override
    public final void a(final Object sdkEvent, final Object objectEncoderContext) {
        final FrameSetRecord event = (FrameSetRecord) sdkEvent;
        final c.c.c.o.e_2 context = (c.c.c.o.e_2) objectEncoderContext;
        throw null;
    }
}
