/*
 * Single shared instance with no state; a takes a ConfigRecord event and an e_2 context, failing
 * with ClassCastException on other types.
 */
package app.telemetry.records;

public final class ConfigEncoder implements c.c.c.o.d_2 {
    public static final ConfigEncoder INSTANCE = new ConfigEncoder();

    @Override
    public final void a(final Object sdkEvent, final Object objectEncoderContext) {
        final ConfigRecord event = (ConfigRecord) sdkEvent;
        final c.c.c.o.e_2 context = (c.c.c.o.e_2) objectEncoderContext;
        throw null;
    }
}
