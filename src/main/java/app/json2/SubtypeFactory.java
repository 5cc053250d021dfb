/*
 * Builds Moshi adapters that read and write a base type by picking a concrete subtype adapter from
 * a label string stored in each JSON object. The factory is immutable: withSubtype,
 * withFallbackJsonAdapter and withDefault each return a new factory, and labels and subtypes are
 * parallel lists in which index i pairs a label with a subtype. When Moshi asks for the base type,
 * create resolves one adapter per subtype and hands all the lists to SubtypeAdapter. Reading peeks
 * ahead for the label, then lets the chosen adapter consume the whole object. Writing emits the
 * label first and flattens the subtype's fields into that same object.
 */
package app.json2;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * A JSON adapter factory for a polymorphic base type: the concrete subtype of each object is
 * chosen by the string found under {@link #labelKey} (e.g. "discriminator"). Each label is paired
 * with the subtype at the same index. An unknown label is read by the fallback adapter when one is
 * set ({@link #withDefault} returns the default value for it), else it fails.
 *
 * @param <T> the base type
 */
public final class SubtypeFactory<T> implements JsonAdapter.Factory {
    public final Class<T> baseType;
    public final String labelKey;
    public final List<String> labels;
    public final List<Type> subtypes;
    public final JsonAdapter<Object> fallbackJsonAdapter;

    public SubtypeFactory(Class<T> baseType, String labelKey, List<String> labels,
                          List<? extends Type> subtypes, JsonAdapter<Object> fallbackJsonAdapter) {
        this.baseType = baseType;
        this.labelKey = labelKey;
        this.labels = labels;
        // Copying into a fresh ArrayList also turns the List<? extends Type> argument into the
        // List<Type> this field needs; the factory never changes the copy afterwards.
        this.subtypes = new ArrayList<>(subtypes);
        this.fallbackJsonAdapter = fallbackJsonAdapter;
    }

    /** Returns a new factory that also reads objects labelled {@code label} as {@code subtype}. */
    public SubtypeFactory<T> withSubtype(Class<? extends T> subtype, String label) {
        if (subtype == null) throw new NullPointerException("subtype == null");
        if (label == null) throw new NullPointerException("label == null");
        // Only labels are checked for repeats. A subtype added twice under two labels is written
        // with the label at its first index, because toJson uses subtypes.indexOf.
        if (labels.contains(label)) {
            throw new IllegalArgumentException("Labels must be unique.");
        }
        List<String> newLabels = new ArrayList<>(labels);
        newLabels.add(label);
        List<Type> newSubtypes = new ArrayList<>(subtypes);
        newSubtypes.add(subtype);
        return new SubtypeFactory<>(baseType, labelKey, newLabels, newSubtypes, fallbackJsonAdapter);
    }

    /** Returns a new factory that reads unknown labels with {@code fallbackJsonAdapter}. */
    public SubtypeFactory<T> withFallbackJsonAdapter(JsonAdapter<Object> fallbackJsonAdapter) {
        return new SubtypeFactory<>(baseType, labelKey, labels, subtypes, fallbackJsonAdapter);
    }

    /** Returns a new factory that reads an object with an unknown label as {@code defaultValue}. */
    public SubtypeFactory<T> withDefault(T defaultValue) {
        return withFallbackJsonAdapter(new FallbackSubtypeAdapter(this, defaultValue));
    }

    @Override
    public JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
        // Returning null tells Moshi this factory does not handle the request, so Moshi moves on
        // to the next factory. Because the test is raw-type identity, the moshi.adapter calls
        // below, made for subtype classes, are also declined here, unless a subtype is the base
        // class itself.
        if (Types.getRawType(type) != baseType || !annotations.isEmpty()) {
            return null;
        }
        List<JsonAdapter<Object>> jsonAdapters = new ArrayList<>(subtypes.size());
        // Adapters are looked up in index order, so jsonAdapters.get(i) belongs to labels.get(i)
        // and subtypes.get(i).
        for (int i = 0, size = subtypes.size(); i < size; i++) {
            jsonAdapters.add(moshi.adapter(subtypes.get(i)));
        }
        // nullSafe makes a JSON null read as null and a null value write as null, so toJson below
        // never calls getClass on null.
        return new SubtypeAdapter(labelKey, labels, subtypes, jsonAdapters, fallbackJsonAdapter).nullSafe();
    }

    /** Reads and writes one base-type value through the adapter of its subtype. */
    static final class SubtypeAdapter extends JsonAdapter<Object> {
        final String labelKey;
        final List<String> labels;
        final List<Type> subtypes;
        final List<JsonAdapter<Object>> jsonAdapters;
        final JsonAdapter<Object> fallbackJsonAdapter;
        final JsonReader.Options labelKeyOptions;
        final JsonReader.Options labelOptions;

        SubtypeAdapter(String labelKey, List<String> labels, List<Type> subtypes,
                       List<JsonAdapter<Object>> jsonAdapters, JsonAdapter<Object> fallbackJsonAdapter) {
            this.labelKey = labelKey;
            this.labels = labels;
            this.subtypes = subtypes;
            this.jsonAdapters = jsonAdapters;
            this.fallbackJsonAdapter = fallbackJsonAdapter;
            this.labelKeyOptions = JsonReader.Options.of(labelKey);
            // Both Options are built once per adapter. selectString then returns the position of
            // the matched label in labels; for example, labels ["a", "b"] and a value "b" give 1.
            this.labelOptions = JsonReader.Options.of(labels.toArray(new String[0]));
        }

        @Override
        public Object fromJson(JsonReader reader) throws IOException {
            // peekJson gives a second reader over the same upcoming object without consuming it
            // from reader. After the label is found, the chosen adapter still reads the whole
            // object from its start, label key included. Fail-on-unknown is turned off on the peek
            // only, so skipName and skipValue can pass over the other keys.
            JsonReader peeked = reader.peekJson();
            peeked.setFailOnUnknown(false);
            int labelIndex;
            try {
                labelIndex = labelIndex(peeked);
            } finally {
                peeked.close();
            }
            // A -1 reaches this point only when a fallback is set, because labelIndex throws for
            // an unknown label when there is none.
            if (labelIndex == -1) {
                return fallbackJsonAdapter.fromJson(reader);
            }
            return jsonAdapters.get(labelIndex).fromJson(reader);
        }

        private int labelIndex(JsonReader reader) throws IOException {
            reader.beginObject();
            while (reader.hasNext()) {
                // Keys are matched in document order, so with a repeated label key the first one
                // decides. For example, {"x":1,"discriminator":"b"} skips x, then reads b.
                if (reader.selectName(labelKeyOptions) == -1) {
                    reader.skipName();
                    reader.skipValue();
                    continue;
                }
                int labelIndex = reader.selectString(labelOptions);
                if (labelIndex == -1 && fallbackJsonAdapter == null) {
                    throw new JsonDataException("Expected one of " + labels + " for key '" + labelKey
                            + "' but found '" + reader.nextString() + "'. Register a subtype for this label.");
                }
                return labelIndex;
            }
            // Reached when the object ends without the label key; this throws even when a fallback
            // adapter is set.
            throw new JsonDataException("Missing label for " + labelKey);
        }

        @Override
        public void toJson(JsonWriter writer, Object value) throws IOException {
            Class<?> type = value.getClass();
            // The lookup is by exact class, so an instance of a subclass of a registered subtype
            // is not found. It goes to the fallback or to the exception.
            int labelIndex = subtypes.indexOf(type);
            JsonAdapter<Object> adapter;
            if (labelIndex == -1) {
                if (fallbackJsonAdapter == null) {
                    throw new IllegalArgumentException("Expected one of " + subtypes + " but found " + value
                            + ", a " + value.getClass() + ". Register this subtype.");
                }
                adapter = fallbackJsonAdapter;
            } else {
                adapter = jsonAdapters.get(labelIndex);
            }
            writer.beginObject();
            // Values written by the fallback get no label key, so any label written here is one
            // taken from labels.
            if (adapter != fallbackJsonAdapter) {
                writer.name(labelKey).value(labels.get(labelIndex));
            }
            // Flattening cancels the subtype adapter's own beginObject and endObject, so its
            // fields land in the object opened above, right after the label.
            int flattenToken = writer.beginFlatten();
            adapter.toJson(writer, value);
            writer.endFlatten(flattenToken);
            writer.endObject();
        }

        @Override
        public String toString() {
            return "SubtypeAdapter(" + labelKey + ")";
        }
    }
}
