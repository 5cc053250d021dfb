/*
 * Converts objects to and from moshi JSON streams as untyped maps, using reflection to rebuild
 * MapSerializable instances. writeObject emits the class name first and then each field through
 * writeValue, which recurses into collections, maps and nested MapSerializable objects. readObject
 * mirrors this, with readValue recursing into nested objects and arrays. Because only the first
 * key is checked for the discriminator, the writer must keep emitting it first for objects to
 * round-trip. Numbers come back as strings, since readValue reads every non-boolean scalar with
 * nextString.
 */
package app.util

import app.dto.MapSerializable
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import okio.BufferedSource

/* Helpers for manual (de)serialization of polymorphic objects with moshi.
 *
 * The class of an encoded object is stored under the "discriminator" key of a json map, and the
 * object itself is written as a flat map of its fields. When reading, an object whose first key is
 * "discriminator" names a class; if that class is a MapSerializable, it is instantiated and built
 * from the map that was read.
 */

fun JsonReader.readObject(): Any? {
    // Collects every key read, including the discriminator, and is returned as-is when no
    // MapSerializable instance is built.
    val result = mutableMapOf<String, Any?>()
    var resultObject: Any? = result
    // Stays null for a JSON null and for an empty object.
    var readObject: Any? = null
    if (peek() != JsonReader.Token.NULL) {
        beginObject()
        // An empty object reads as null
        if (hasNext()) {
            val key = nextName()
            // A discriminator key in any later position is kept as an ordinary map entry.
            val instance: Any? = if (key == "discriminator") {
                result[key] = nextString()
                instantiateMapSerializable(result["discriminator"].toString())
            } else {
                result[key] = readValue(this)
                null
            }
            while (hasNext()) {
                val name = nextName()
                val value = readValue(this)
                result[name] = value
            }
            if (instance is MapSerializable)
                // The map given to fromMap still contains the discriminator entry, and whatever
                // fromMap returns becomes the result.
                resultObject = instance.fromMap(result as Map<Any, Any?>)
            readObject = resultObject
        }
        // Reached for both empty and non-empty objects, so the reader always ends past the closing
        // brace.
        endObject()
    } else
        nextNull<Any>()
    return readObject
}

private fun instantiateMapSerializable(className: String): Any? {
    // The class is loaded without running its static initializers; a name that cannot be found
    // makes forName throw to the caller of readObject.
    val cls = Class.forName(className, false, MapSerializable::class.java.classLoader)
    // newInstance needs an accessible no-argument constructor.
    return if (MapSerializable::class.java.isAssignableFrom(cls)) cls.newInstance() else null
}

private fun readValue(reader: JsonReader): Any? {
    return when (reader.peek()) {
        JsonReader.Token.BEGIN_OBJECT ->
            reader.readObject()
        JsonReader.Token.BEGIN_ARRAY -> {
            val list = mutableListOf<Any?>()
            reader.beginArray()
            while (reader.hasNext()) {
                list.add(readValue(reader))
            }
            reader.endArray()
            list
        }
        JsonReader.Token.BOOLEAN ->
            reader.nextBoolean()
        JsonReader.Token.NULL ->
            reader.nextNull<Any>()
        else ->
            reader.nextString()
    }
}

fun JsonWriter.writeObject(obj: Any?) {
    if (obj != null) {
        val className = obj::class.qualifiedName ?: ""
        val map: MutableMap<String, Any?> = when (obj) {
            is MapSerializable -> {
                val fields = mutableMapOf<String, Any?>()
                // toMap fills the map it is given rather than returning a new one.
                obj.toMap(fields as MutableMap<Any, Any?>)
                fields
            }
            is Map<*, *> ->
                obj.toMutableMap() as MutableMap<String, Any?>
            else ->
                mutableMapOf()
        }
        beginObject()
        name("discriminator")
        value(className)
        // Fields are written in the map's iteration order.
        for (prop in map) {
            name(prop.key.toString())
            writeValue(prop.value)
        }
        endObject()
    } else
        writeValue(null)
}

private fun JsonWriter.writeValue(item: Any?) {
    if (item == null)
        nullValue()
    else {
        // Collection and Map are tested before MapSerializable, so an object that is both is
        // written as a plain array or map without a discriminator.
        when (item) {
            is String -> value(item)
            is Int -> value(item)
            is Double -> value(item)
            is Long -> value(item)
            is Number -> value(item)
            is Boolean -> value(item)
            is BufferedSource -> value(item)
            is Collection<*> -> {
                beginArray()
                for (i in item)
                    writeValue(i)
                endArray()
            }
            is Map<*, *> -> {
                beginObject()
                for (i in item) {
                    name(i.key.toString())
                    writeValue(i.value)
                }
                endObject()
            }
            is MapSerializable ->
                writeObject(item)
            else ->
                nullValue()
        }
    }
}
