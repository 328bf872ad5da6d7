/*
 * Copies nine settings from a ConfigBuilder into final fields once, at construction, so later
 * changes to the builder's fields do not reach an existing config. The tag list is the same object
 * the builder holds, not a copy. Nulls pass the casts, so the Boolean and Integer fields may be
 * null and must be checked before unboxing.
 */
package app.telemetry.records;

public final class SessionConfig {
    public final String appId;
    public final String apiKey;
    public final String buildId;
    public final String installId;
    public final TagList<String> tags;
    public final String environment;
    public final Boolean enabled;
    public final Boolean debuggable;
    public final Integer priority;

    public SessionConfig(ConfigBuilder builder) {
        this.appId = (String) builder.appId;
        this.apiKey = (String) builder.apiKey;
        this.buildId = (String) builder.buildId;
        this.installId = (String) builder.installId;
        this.tags = (TagList) builder.tags;
        this.environment = (String) builder.environment;
        this.enabled = (Boolean) builder.enabled;
        this.debuggable = (Boolean) builder.debuggable;
        this.priority = (Integer) builder.priority;
    }
}
