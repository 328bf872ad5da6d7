/*
 * No fields; equals and hashCode are overridden here. SessionEncoder casts its events to this
 * type.
 */
package app.telemetry.records;

public final class ScopeKey {
    @Override
    public final boolean equals(final Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
