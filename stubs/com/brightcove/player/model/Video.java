/* Stand-in for the Brightcove Player SDK (com.brightcove.player), written for this build:
 * only the classes and members the app calls. */
package com.brightcove.player.model;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

/**
 * A catalog video: its fields by name ("id", "referenceId", "name", "duration" in ms, and the
 * other top-level fields of the catalog answer, e.g. "economics") and its sources by delivery type.
 */
public class Video {
    private final Map<String, Object> properties;
    private final Map<DeliveryType, SourceCollection> sourceCollections;

    public Video(Map<String, Object> properties, Map<DeliveryType, SourceCollection> sourceCollections) {
        this.properties = properties == null ? new HashMap<>() : properties;
        this.sourceCollections = sourceCollections == null
                ? new EnumMap<>(DeliveryType.class) : sourceCollections;
    }

    public Map<String, Object> getProperties() {
        return properties;
    }

    public Map<DeliveryType, SourceCollection> getSourceCollections() {
        return sourceCollections;
    }

    public String getId() {
        return stringProperty("id");
    }

    public String getReferenceId() {
        return stringProperty("referenceId");
    }

    public String getName() {
        return stringProperty("name");
    }

    /** The long description ("long_description"), or null without one. */
    public String getLongDescription() {
        return stringProperty("long_description");
    }

    /** Duration in milliseconds; 0 when unknown (live streams report none). */
    public long getDurationLong() {
        Object duration = properties.get("duration");
        return duration instanceof Number ? ((Number) duration).longValue() : 0L;
    }

    private String stringProperty(String key) {
        Object value = properties.get(key);
        return value == null ? null : value.toString();
    }

    @Override
    public String toString() {
        return "Video{id=" + getId() + ", referenceId=" + getReferenceId() + "}";
    }
}
