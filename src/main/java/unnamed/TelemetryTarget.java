/*
 * Lists three telemetry destinations by name, with no fields or behavior of their own.
 */
package unnamed;

public enum TelemetryTarget {
    CRASHLYTICS,
    PERFORMANCE,
    MATT_SAYS_HI
}
