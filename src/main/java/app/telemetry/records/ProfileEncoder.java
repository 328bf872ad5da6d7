/*
 * One shared instance with no state; a casts its event to ProfileRecord and its context to e_2, so
 * mismatches throw ClassCastException.
 */
package app.telemetry.records;

public final class ProfileEncoder implements c.c.c.o.d_2 {
    public static final ProfileEncoder INSTANCE = new ProfileEncoder();

    @Override
    public final void a(final Object sdkEvent, final Object objectEncoderContext) {
        final ProfileRecord event = (ProfileRecord) sdkEvent;
        final c.c.c.o.e_2 context = (c.c.c.o.e_2) objectEncoderContext;
        throw null;
    }
}
