/*
 * Shows VirtualCard objects in a RecyclerView, one row per card, and reports edit and delete taps
 * to a CardListener by row index. It reads the list it is given rather than a copy, so the owner
 * changes that list and then tells the adapter to refresh. Each bind fills the row's text views
 * and sets fresh click handlers for that row.
 */
package com.norvebex.littlecabrider.mastercard.virtual_cards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.mastercard.virtual_cards.models.VirtualCard;

import java.util.List;

public class CardAdapter extends RecyclerView.Adapter<CardAdapter.CardViewHolder> {

    /**
     * Held by reference; getItemCount and onBindViewHolder always read its current contents.
     */
    private List<VirtualCard> cards;
    private CardListener listener;

    /**
     * Callbacks receive the row index, and the owner resolves it against its own list.
     */
    public interface CardListener {
        void onEdit(int position);
        void onDelete(int position);
    }

    public CardAdapter(List<VirtualCard> cards, CardListener listener) {
        this.cards = cards;
        this.listener = listener;
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.virtualcards_item, parent, false);
        return new CardViewHolder(v);
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        VirtualCard card = cards.get(position);
        // Example: "1234567812345678" shows as "**** **** **** 5678", while "12" shows as "****
        // **** **** 12".
        String cardNumber = card.getCardNumber();
        // Show only the last four digits; shorter numbers are shown as entered
        holder.tvCardNumber.setText("**** **** **** " + (cardNumber.length() >= 4 ? cardNumber.substring(cardNumber.length() - 4) : cardNumber));
        holder.tvCardHolder.setText("Holder: " + card.getCardHolder());
        holder.tvExpiryDate.setText("Expiry: " + card.getExpiryDate());
        holder.tvCvv.setText("CVV: " + card.getCvv());

        // The lambdas capture the bind-time position. They stay correct only while the owner
        // rebinds rows after each insert or removal, as notifyDataSetChanged does.
        holder.btnEdit.setOnClickListener(v -> listener.onEdit(position));
        holder.btnDelete.setOnClickListener(v -> listener.onDelete(position));
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    /**
     * Looks up the row's views once, when the holder is created, so later binds reuse them instead
     * of searching the view tree each time.
     */
    static class CardViewHolder extends RecyclerView.ViewHolder {
        TextView tvCardNumber, tvCardHolder, tvExpiryDate, tvCvv;
        Button btnEdit, btnDelete;

        public CardViewHolder(View itemView) {
            super(itemView);
            tvCardNumber = itemView.findViewById(R.id.tvCardNumber);
            tvCardHolder = itemView.findViewById(R.id.tvCardHolder);
            tvExpiryDate = itemView.findViewById(R.id.tvExpiryDate);
            tvCvv = itemView.findViewById(R.id.tvCvv);
            btnEdit = itemView.findViewById(R.id.btnEdit);
            btnDelete = itemView.findViewById(R.id.btnDelete);
        }
    }
}
