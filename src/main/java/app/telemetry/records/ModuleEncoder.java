/*
 * Single stateless encoder instance; a casts its event to ModuleRecord and its context to e_2,
 * failing with ClassCastException otherwise.
 */
package app.telemetry.records;

public final class ModuleEncoder implements c.c.c.o.d_2 {
    public static final ModuleEncoder INSTANCE = new ModuleEncoder();

    @Override
    public final void a(final Object sdkEvent, final Object objectEncoderContext) {
        final ModuleRecord event = (ModuleRecord) sdkEvent;
        final c.c.c.o.e_2 context = (c.c.c.o.e_2) objectEncoderContext;
        throw null;
    }
}
