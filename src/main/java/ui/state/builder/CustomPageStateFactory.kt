/*
 * Declares how a custom page, plus optional transactions, becomes one item UI state; the defaults
 * are no transactions, complete info needed and timestamp zero.
 */
package ui.state.builder

import app.multicontent.state.ItemUiState
import com.sydarix.qub.common.media.dto.CustomPageDto
import com.sydarix.qub.common.media.dto.TransactionDto

/**
 * Builds the [ItemUiState] shown for a [CustomPageDto].
 */
interface CustomPageStateFactory {
    fun buildCustomPageItemUiState(
        customPageDto: CustomPageDto,
        transactions: List<TransactionDto> = emptyList(),
        completeInfoNeeded: Boolean = true,
        resolutionTimestamp: Long = 0L,
    ): ItemUiState
}
