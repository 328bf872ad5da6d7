/*
 * Empty final class; TraceEncoder accepts only events of this type.
 */
package app.telemetry.records;

public final class TraceRecord {
}
