/*
 * One shared, stateless instance; a expects a ChunkHolder event and an e_2 context, throwing
 * ClassCastException on other types.
 */
package app.telemetry.records;

public final class MetricEncoder implements c.c.c.o.d_2 {
    public static final MetricEncoder INSTANCE = new MetricEncoder();

    @Override
    public final void a(final Object sdkEvent, final Object objectEncoderContext) {
        final ChunkHolder event = (ChunkHolder) sdkEvent;
        final c.c.c.o.e_2 context = (c.c.c.o.e_2) objectEncoderContext;
        throw null;
    }
}
