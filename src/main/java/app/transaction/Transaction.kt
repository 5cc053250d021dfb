/*
 * Holds a transaction's id, address, date and amount, all nullable, with field-by-field equality,
 * hashing and a text form.
 */
package app.transaction

import com.sydarix.qub.api.realEstate.model.Address

class Transaction(
    val transactionId: String?,
    val address: Address?,
    val date: String?,
    val amount: Long?,
) {
    /**
     * Two transactions are equal only when all four fields match by equals; two nulls in the same
     * field count as a match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Transaction) return false

        if (transactionId != other.transactionId) return false
        if (address != other.address) return false
        if (date != other.date) return false
        if (amount != other.amount) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field hashes as 0, and each later field is added after multiplying the running
        // result by 31, so a transaction whose fields are all null hashes to 0.
        var result = transactionId?.hashCode() ?: 0
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + (date?.hashCode() ?: 0)
        result = 31 * result + (amount?.hashCode() ?: 0)

        return result
    }

    override fun toString(): String {
        return "Transaction(id=$transactionId, address=$address, date=$date, amount=$amount)"
    }
}
