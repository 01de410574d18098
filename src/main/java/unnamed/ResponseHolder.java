/*
 * Holds an entity, query data, settings and a priority, and exposes all but the query through the
 * base type's getters; every field is final and set once in the constructor.
 */
package unnamed;

public final class ResponseHolder extends ResponseBase {
    public final ResponseEntity entity;
    public final QueryData query;
    public final ResponseSettings settings;
    public final Integer priority;

    public ResponseHolder(ResponseEntity entity, QueryData query, ResponseSettings settings, Integer priority) {
        this.entity = entity;
        this.query = query;
        this.settings = settings;
        this.priority = priority;
    }

    @Override
    public final EntityBase getEntity() {
        return this.entity;
    }

    @Override
    public final Integer getPriority() {
        // Boxed, so it may be null.
        return this.priority;
    }

    @Override
    public final ResponseSettings getSettings() {
        return this.settings;
    }
}
