/*
 * Turns a custom page into a UI item by testing its customId. Real estate pages get a card listing
 * the given transactions, mobile notification pages get a card with a description and a button
 * label, and any other page yields the shared empty standalone item. Both built cards take step
 * data from the injected StepDataFactory and use the standalone list type. They also pass the
 * caller's completeInfoNeeded and resolutionTimestamp through unchanged.
 */
package ui.state.builder

import app.multicontent.state.CardItemUiState
import app.multicontent.state.ContentUiState
import app.multicontent.state.ItemUiState
import app.custompage.CustomIdMatcher
import app.navigation.StepDataFactory
import com.netcosports.andjdm.R
import com.sydarix.qub.common.media.dto.CustomPageDto
import com.sydarix.qub.common.media.dto.TransactionDto
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class CustomPageStateFactoryImpl(
    private val stepDataFactory: StepDataFactory,
) : CustomPageStateFactory {

    /**
     * Builds a Real Estate transaction item for UI display.
     */
    private fun buildTransactionItem(transaction: TransactionDto): CardItemUiState.CardTransactionItemUiState {
        // Missing transaction fields become empty strings and a missing amount becomes 0L, so a
        // card row is built even from a sparse transaction.
        return CardItemUiState.CardTransactionItemUiState(
            id = transaction.contentId,
            addressStreet = transaction.addressStreet ?: "",
            addressCity = transaction.addressCity ?: "",
            addressZipCode = transaction.addressZipCode ?: "",
            date = transaction.date ?: "",
            price = transaction.amount ?: 0L,
        )
    }

    /**
     * Determines the type of CustomPage based on customId and translates it to the corresponding ItemUiState.
     */
    override fun buildCustomPageItemUiState(
        customPageDto: CustomPageDto,
        transactions: List<TransactionDto>,
        completeInfoNeeded: Boolean,
        resolutionTimestamp: Long,
    ): ItemUiState {
        // Branches are tested in order, so a customId that passed both checks would produce the
        // real estate item.
        return when {
            // The title comes from secondaryLabel and the icon from the first main image, each
            // falling back to an empty string. Transactions are mapped to one card row per entry,
            // so an empty list gives a card with no rows.
            CustomIdMatcher.isRealEstateData(customPageDto.customId) -> {
                ItemUiState.CustomPageRealEstateItemUiState(
                    id = customPageDto.contentId,
                    title = customPageDto.secondaryLabel ?: "",
                    iconUrl = customPageDto.mainImages?.firstOrNull()?.url ?: "",
                    transactions = transactions.map { buildTransactionItem(it) },
                    stepData = stepDataFactory.fromContent(customPageDto),
                    contentListTypeEnum = ContentListTypeEnum.STANDALONE,
                    uiStateConfiguration = ContentUiState.ContentConfiguration(customPageDto),
                    completeInfoNeeded = completeInfoNeeded,
                    resolutionTimestamp = resolutionTimestamp,
                )
            }

            // The transactions argument is ignored on this branch, and the button label is passed
            // as a string resource id, not as resolved text.
            CustomIdMatcher.isMobileNotifications(customPageDto.customId) -> {
                ItemUiState.CustomPageNotificationsItemUiState(
                    id = customPageDto.contentId,
                    title = customPageDto.secondaryLabel ?: "",
                    description = customPageDto.description ?: "",
                    url = customPageDto.mainImages?.firstOrNull()?.url ?: "",
                    notificationButtonText = R.string.custom_page_notifications_button_text,
                    stepData = stepDataFactory.fromContent(customPageDto),
                    contentListTypeEnum = ContentListTypeEnum.STANDALONE,
                    uiStateConfiguration = ContentUiState.ContentConfiguration(customPageDto),
                    completeInfoNeeded = completeInfoNeeded,
                    resolutionTimestamp = resolutionTimestamp,
                )
            }

            else -> ItemUiState.EmptyStandaloneItemUiState

        }
    }
}
