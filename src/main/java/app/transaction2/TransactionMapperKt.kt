/*
 * Converts transactions into transaction DTOs, one per input in the same order. Missing address
 * fields, date and id become empty strings, and a missing amount becomes zero.
 */
package app.transaction2

import app.transaction.Transaction
import com.sydarix.qub.common.media.dto.TransactionDto

fun List<Transaction>.toTransactionDtos(): List<TransactionDto> {
    val mappedTransactions = mutableListOf<TransactionDto>()
    forEach { dto ->
        mappedTransactions.add(dto.toTransactionDto())
    }
    return mappedTransactions
}

fun Transaction.toTransactionDto(): TransactionDto {
    return TransactionDto(
        this.address?.street ?: "",
        this.address?.zipCode ?: "",
        this.address?.city ?: "",
        this.date ?: "",
        this.amount ?: 0L
    ).apply { id = this@toTransactionDto.transactionId ?: "" }
}
