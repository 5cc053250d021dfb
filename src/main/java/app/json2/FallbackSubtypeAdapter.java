/*
 * Moshi adapter for values whose subtype is not recognized. Reading discards the whole JSON value
 * and returns the preset fallback object. Writing always throws, and the message lists the
 * factory's labels.
 */
package app.json2;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import app.annotations.FromJsonMarker;

import java.io.IOException;

public final class FallbackSubtypeAdapter extends JsonAdapter<Object> {
    public final SubtypeFactory factory;
    public final Object fallbackValue;


    public FallbackSubtypeAdapter(SubtypeFactory factory2, Object fallback) {
        this.factory = factory2;
        this.fallbackValue = fallback;
    }

    @Override
    @FromJsonMarker
    public final Object fromJson(JsonReader reader) throws IOException {
        // This consumes any nested object or array as well, so the reader is left at the token
        // after the value.
        reader.skipValue();//Skips the current value
        return this.fallbackValue;
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) {
        // Writing through the fallback is never supported, so every call ends here and reports the
        // registered labels next to the offending value and its class.
        throw new IllegalArgumentException("Expected one of " + this.factory.labels + " but found " + value + ", a " + value.getClass() + ". Register this subtype.");
    }
}
