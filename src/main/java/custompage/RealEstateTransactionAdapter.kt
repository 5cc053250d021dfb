package custompage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.netcosports.andjdm.R
import ui.binding.FourTextBinding
import app.multicontent.state.CardItemUiState.CardTransactionItemUiState

class RealEstateTransactionAdapter : RecyclerView.Adapter<RealEstateTransactionViewHolder>() {

    private var transactions: List<CardTransactionItemUiState> = emptyList()
    /**
     * setTransactions must run before any row is clicked, because each row's click reads this
     * field.
     */
    private lateinit var clickListener: View.OnClickListener

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RealEstateTransactionViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_real_estate_transaction, parent, false)
        // Each holder forwards clicks to the listener from the latest setTransactions call,
        // including holders created before that call.
        return RealEstateTransactionViewHolder(
            FourTextBinding.bind(view),
            View.OnClickListener { clickListener.onClick(it) }
        )
    }

    override fun onBindViewHolder(holder: RealEstateTransactionViewHolder, position: Int) {
        holder.bind(transactions[position])
    }

    override fun getItemCount(): Int {
        return transactions.size
    }

    fun setTransactions(
        transactions: List<CardTransactionItemUiState>,
        clickListener: View.OnClickListener
    ) {
        this.transactions = transactions
        this.clickListener = clickListener
        // The list is stored as given and every row is redrawn, with no item-level diffing.
        notifyDataSetChanged()
    }
}
