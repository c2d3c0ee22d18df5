/*
 * Shows a bottom sheet whose text rows act as actions. onCreateView wires every direct TextView
 * child of bottomSheetLayout so that a tap sends that row's text to the listener and then closes
 * the sheet. The listener is taken in onAttach only when the host context implements
 * ItemClickListener. It is cleared again in onDetach, so a tap after detaching reaches no one.
 */
package com.norvebex.littlecabrider.utils;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.norvebex.littlecabrider.databinding.BottomSheetDialogLayoutBinding;

/**
 * Bottom sheet of actions; a tapped action's text goes to the host's ItemClickListener.
 */
public class ActionBottomSheetDialog extends BottomSheetDialogFragment {
    private ItemClickListener mListener;

    public static ActionBottomSheetDialog newInstance() {
        return new ActionBottomSheetDialog();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        BottomSheetDialogLayoutBinding binding = BottomSheetDialogLayoutBinding.inflate(inflater, container, false);
        // Only direct children are scanned; a TextView nested inside another layout of the sheet
        // gets no click handler.
        for (int i = 0; i < binding.bottomSheetLayout.getChildCount(); i++) {
            View child = binding.bottomSheetLayout.getChildAt(i);
            if (child instanceof TextView) {
                child.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // mListener stays null when the host does not implement ItemClickListener;
                        // the tap then only dismisses the sheet.
                        if (mListener != null) {
                            mListener.onItemClick(((TextView) view).getText().toString());
                        }
                        dismiss();
                    }
                });
            }
        }
        return binding.getRoot();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof ItemClickListener) {
            mListener = (ItemClickListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface ItemClickListener {
        void onItemClick(String item);
    }
}
