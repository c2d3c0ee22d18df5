/*
 * Keeps an in-memory list of virtual cards and lets the user add, edit and delete them. cardList
 * is shared with CardAdapter, which reads it directly, so every change here is followed by
 * notifyDataSetChanged to redraw the rows. Adding and editing both go through showCardDialog. The
 * adapter's listener sends edit taps back into that dialog and handles deletes in place. The list
 * lives only in this activity's field, so it starts empty each time the activity is created.
 */
package com.norvebex.littlecabrider.mastercard.virtual_cards;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.mastercard.virtual_cards.models.VirtualCard;

import java.util.ArrayList;

public class AddCardsActivity extends AppCompatActivity {

    private RecyclerView recyclerCards;
    private Button btnAddCard;
    private CardAdapter adapter;
    /**
     * This is the same list object the adapter reads. Change it in place rather than assigning a
     * new list, or the adapter keeps showing the old one.
     */
    private ArrayList<VirtualCard> cardList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_virtualcards);

        recyclerCards = findViewById(R.id.recyclerCards);
        btnAddCard = findViewById(R.id.btnAddCard);

        adapter = new CardAdapter(cardList, new CardAdapter.CardListener() {
            @Override
            public void onEdit(int position) {
                showCardDialog(true, position);
            }

            @Override
            public void onDelete(int position) {
                // position is the index captured when the row was bound. Removing it shifts later
                // cards down by one, and the full refresh rebinds every row so the stored indexes
                // match again.
                cardList.remove(position);
                adapter.notifyDataSetChanged();
            }
        });

        recyclerCards.setLayoutManager(new LinearLayoutManager(this));
        recyclerCards.setAdapter(adapter);

        // -1 marks the add case. showCardDialog only reads position when isEdit is true.
        btnAddCard.setOnClickListener(v -> showCardDialog(false, -1));
    }

    /**
     * isEdit chooses between prefilling the fields from cardList.get(position) and appending a new
     * card. position must be a valid index whenever isEdit is true.
     */
    private void showCardDialog(boolean isEdit, int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_add_virtualcards, null);

        EditText etCardNumber = view.findViewById(R.id.etCardNumber);
        EditText etHolder = view.findViewById(R.id.etHolder);
        EditText etExpiry = view.findViewById(R.id.etExpiry);
        EditText etCvv = view.findViewById(R.id.etCvv);

        builder.setView(view);

        if (isEdit) {
            VirtualCard card = cardList.get(position);
            etCardNumber.setText(card.getCardNumber());
            etHolder.setText(card.getCardHolder());
            etExpiry.setText(card.getExpiryDate());
            etCvv.setText(card.getCvv());
        }

        builder.setPositiveButton((isEdit ? "Update" : "Add"), (dialog, which) -> {
            // Values are taken as typed, with no checks, so an empty field is stored as an empty
            // string.
            String cardNum = etCardNumber.getText().toString();
            String holder = etHolder.getText().toString();
            String expiry = etExpiry.getText().toString();
            String cvv = etCvv.getText().toString();

            if (isEdit) {
                // Updates the stored VirtualCard object itself, so the adapter sees the new
                // holder, expiry and CVV on the refresh below.
                VirtualCard card = cardList.get(position);
                card.setCardHolder(holder);
                card.setExpiryDate(expiry);
                card.setCvv(cvv);
            } else {
                cardList.add(new VirtualCard(cardNum, holder, expiry, cvv));
            }
            adapter.notifyDataSetChanged();
        });
        // A null listener means Cancel only closes the dialog and leaves cardList unchanged.
        builder.setNegativeButton("Cancel", null);
        builder.create().show();
    }
}
