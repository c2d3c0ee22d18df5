/*
 * Fragment that inflates its layout through view binding and sends the register button's click to
 * the navigation controller, which moves to the second destination. The binding is valid only
 * between onCreateView and onDestroyView, so it is cleared when the view goes while the fragment
 * object itself may live on.
 */
package com.norvebex.littlecabrider.modules.student_attendance.controller;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.databinding.FragmentFirstBinding;

public class FirstFragment extends Fragment {

    private FragmentFirstBinding binding;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        // Passing false leaves attaching the root to the container to the fragment manager, which
        // adds the returned view itself.
        binding = FragmentFirstBinding.inflate(inflater, container, false);
        return binding.getRoot();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Navigating by action id throws IllegalArgumentException if the current destination does
        // not define that action.
        binding.btnRegister.setOnClickListener(view1 ->
                NavHostFragment.findNavController(FirstFragment.this)
                        .navigate(R.id.action_FirstFragment_to_SecondFragment));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the reference to the destroyed view hierarchy; any later use of binding before the
        // next onCreateView would hit null.
        binding = null;
    }

}
