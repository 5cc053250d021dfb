/*
 * Base message carrying a type, a status, an optional text resource id and an optional source
 * class. Equality and hashing both use all four, so messages differing only in source class are
 * unequal.
 */
package app.message

import com.sydarix.qub.common.Status
import com.sydarix.qub.common.messaging.QubMessageType
import kotlin.reflect.KClass

open class QubMessage(val messageType: QubMessageType,
                      val messageStatus: Status,
                      open val messageRes: Int? = null,
                      private val sourceClass: KClass<*>? = null) {

    /**
     * messageRes is read through the open property, so a subclass override decides what is
     * compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QubMessage) return false
        if (messageType != other.messageType) return false
        if (messageStatus != other.messageStatus) return false
        if (messageRes != other.messageRes) return false
        if (sourceClass != other.sourceClass) return false
        return true
    }

    override fun hashCode(): Int {
        var result = messageType.hashCode() * 31 + messageStatus.hashCode()
        // A null source class or resource id leaves the hash untouched rather than mixing in a
        // value.
        sourceClass?.let { result = result * 31 + it.hashCode() }
        val res = messageRes
        return if (res != null) result * 31 + res else result
    }
}
