/*
 * Shared stateless instance; a accepts only BlockHolder events with an e_2 context, and any other
 * type throws ClassCastException.
 */
package app.telemetry.records;

public final class PageEncoder implements c.c.c.o.d_2 {
    public static final PageEncoder INSTANCE = new PageEncoder();

    @Override
    public final void a(final Object sdkEvent, final Object objectEncoderContext) {
        final BlockHolder event = (BlockHolder) sdkEvent;
        final c.c.c.o.e_2 context = (c.c.c.o.e_2) objectEncoderContext;
        throw null;
    }
}
