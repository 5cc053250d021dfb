/*
 * Moshi adapter that converts between Date values and JSON strings through DateCodec, reading and
 * writing JSON null for a null date. Both directions lock on the adapter instance, so concurrent
 * calls on one adapter run one at a time.
 */
package app.json2;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;
import java.util.Date;

public final class DateJsonAdapter extends JsonAdapter {
    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        synchronized (this) {
            // A null token has to be consumed with nextNull, because nextString throws on it.
            if (reader.peek() == JsonReader.Token.NULL) {
                reader.nextNull();
                return null;
            }
            return DateCodec.parse(reader.nextString());
        }
    }


    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        Date date = (Date) value;
        synchronized (this) {
            if (date == null) {
                writer.nullValue();
            } else {
                writer.value(DateCodec.format(date));
            }
        }
    }
}
