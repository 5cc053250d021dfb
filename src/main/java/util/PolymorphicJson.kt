/*
 * Stores values of any class as JSON together with their class name, and rebuilds them later.
 * writePolymorphic writes the name and then the value through one shared reflective Moshi;
 * readObject reads both back and asks the same Moshi for an adapter of the named class.
 */
package util

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.sydarix.qub.network.moshi.MoshiDateAdapter

/** Name under which [writePolymorphic] stores the class of the value. */
private const val TYPE_KEY = "type"

/** Name under which [writePolymorphic] stores the value itself. */
private const val VALUE_KEY = "value"

/** Reflective Moshi used for the values written with their class name. */
private val polymorphicMoshi: Moshi by lazy {
    // The Date and ContentDto adapters are added before the reflective factory, which addLast
    // places after them. Those types therefore use their own adapters wherever they appear inside
    // a value.
    Moshi.Builder()
        .add(java.util.Date::class.java, MoshiDateAdapter().nullSafe())
        // Values inside a value (e.g. an episode's show and its lists) may be held as the abstract
        // ContentDto; they are written with their class name too.
        .add(com.sydarix.qub.common.media.dto.library.ContentDto::class.java, com.sydarix.qub.common.media.dto.moshi.ContentDtoAdapter().nullSafe())
        .addLast(KotlinJsonAdapterFactory())
        .build()
}

/**
 * Writes [value] as `{"type": <class name>, "value": <the value as JSON>}`, so that [readObject]
 * can rebuild an instance of the same concrete class.
 */
fun JsonWriter.writePolymorphic(value: Any) {
    beginObject()
    name(TYPE_KEY).value(value.javaClass.name)
    name(VALUE_KEY)
    @Suppress("UNCHECKED_CAST")
    (polymorphicMoshi.adapter(value.javaClass) as com.squareup.moshi.JsonAdapter<Any>).toJson(this, value)
    endObject()
}

/**
 * Reads a value written by [writePolymorphic] and returns an instance of the class it names, or
 * null for a JSON null, a missing class name or a class that is no longer there.
 */
fun JsonReader.readObject(): Any? {
    if (peek() == JsonReader.Token.NULL) {
        return nextNull<Any>()
    }
    var typeName: String? = null
    var rawValue: Any? = null
    beginObject()
    // The value is buffered as plain JSON maps and lists because its class is only known once the
    // type has been read, and the two keys may come in either order. Any other key is skipped.
    while (hasNext()) {
        when (nextName()) {
            TYPE_KEY -> typeName = nextString()
            VALUE_KEY -> rawValue = readJsonValue()
            else -> skipValue()
        }
    }
    endObject()
    val type = typeName?.let { runCatching { Class.forName(it) }.getOrNull() } ?: return null
    return polymorphicMoshi.adapter(type).fromJsonValue(rawValue)
}
