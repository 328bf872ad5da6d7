package app.telemetry.records;

/**
 * Takes only TraceRecord events; any other type fails the cast with ClassCastException.
 */
public final class TraceEncoder implements c.c.c.o.d_2 {
    public static final TraceEncoder INSTANCE = new TraceEncoder();

    @Override
    public final void a(final Object sdkEvent, final Object objectEncoderContext) {
        final TraceRecord event = (TraceRecord) sdkEvent;
        final c.c.c.o.e_2 context = (c.c.c.o.e_2) objectEncoderContext;
        throw null;
    }
}
