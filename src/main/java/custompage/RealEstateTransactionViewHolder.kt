/*
 * Fills one transaction row of a four-text layout. It shows the street, a city-and-zip line built
 * from a comma template, the date, and the price passed through formatNumber into a dollar
 * template. The whole row uses the click listener given at construction.
 */
package custompage

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.netcosports.andjdm.R
import com.sydarix.qub.toolbox.formatNumber
import ui.binding.FourTextBinding
import app.multicontent.state.CardItemUiState.CardTransactionItemUiState

class RealEstateTransactionViewHolder(
    private val binding: FourTextBinding,
    private val clickListener: View.OnClickListener
) : RecyclerView.ViewHolder(binding.root) {

    private val addressLine1View: TextView = binding.firstText
    private val addressLine2View: TextView = binding.secondText
    private val dateView: TextView = binding.thirdText
    private val priceView: TextView = binding.fourthText

    fun bind(state: CardTransactionItemUiState) {
        addressLine1View.text = state.addressStreet
        addressLine2View.text =
            itemView.context.getString(R.string.text1_text2_comma_template, state.addressCity, state.addressZipCode)
        dateView.text = state.date
        priceView.text =
            itemView.context.getString(
                R.string.text1_dollar_template,
                state.price.formatNumber()
            )

        // The listener is set again on each bind, but it is the same object every time, so
        // rebinding does not change click behaviour.
        itemView.setOnClickListener(clickListener)
    }
}
