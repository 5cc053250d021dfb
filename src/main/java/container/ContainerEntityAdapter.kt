/*
 * Moshi adapter that wraps the ContainerEntity adapter Moshi would otherwise use, and turns some
 * decoded containers into null. Writing is passed straight to the delegate. The nested Factory
 * installs the adapter only for ContainerEntity requested with no annotations; every other type
 * gets null, so Moshi keeps looking.
 */
package container

import com.sydarix.pfu.mobile.service.v2.model.ContainerEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

internal class ContainerEntityAdapter(
    private val delegate: JsonAdapter<ContainerEntity>
) : JsonAdapter<ContainerEntity>() {

    override fun fromJson(reader: JsonReader): ContainerEntity? {
        var container = delegate.fromJson(reader)
        // Containers without associated entities are dropped unless they are loaded lazily
        if (container != null
            && container.associatedEntities?.isEmpty() == true
            && container.lazyFetch != true
        ) {
            // Only an empty list matches, so a container whose associatedEntities is null is kept.
            // A null lazyFetch counts as not lazy.
            container = null
        }
        return container
    }

    override fun toJson(writer: JsonWriter, value: ContainerEntity?) {
        delegate.toJson(writer, value)
    }

    object Factory : JsonAdapter.Factory {
        override fun create(
            type: Type,
            annotations: Set<Annotation?>,
            moshi: Moshi
        ): JsonAdapter<*>? =
            if (annotations.isEmpty()) {
                if (Types.getRawType(type) ==
                    ContainerEntity::class.java) {
                    // nextAdapter skips this factory, so the delegate is the next matching adapter
                    // rather than this class again, which avoids endless recursion.
                    ContainerEntityAdapter(moshi.nextAdapter(this, type, annotations))
                } else {
                    null
                }
            } else {
                null
            }
    }
}
