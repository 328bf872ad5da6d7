package app.telemetry.records;

/**
 * Takes only ModelRecordL2 events; any other type fails the cast with ClassCastException.
 */
public final class TraceEncoder implements c.c.c.o.d_2 {
    public static final TraceEncoder INSTANCE = new TraceEncoder();

    @Override
    public final void a(final Object sdkEvent, final Object objectEncoderContext) {
        final ModelRecordL2 event = (ModelRecordL2) sdkEvent;
        final c.c.c.o.e_2 context = (c.c.c.o.e_2) objectEncoderContext;
        throw null;
    }
}
