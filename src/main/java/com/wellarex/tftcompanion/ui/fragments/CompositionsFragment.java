/*
 * Shows the loaded team compositions in one vertical list and forwards clicks on characters inside
 * them to the host activity. The compositions are loaded once in onCreate and handed to a
 * CompoGroupAdapter when the view is created, with this fragment as its click listener.
 */
package com.wellarex.tftcompanion.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellarex.tftcompanion.R;
import com.wellarex.tftcompanion.helpers.ModelHelper;
import com.wellarex.tftcompanion.model.Character;
import com.wellarex.tftcompanion.model.Compo;
import com.wellarex.tftcompanion.ui.activities.HomeActivity;
import com.wellarex.tftcompanion.ui.adapters.CompoGroupAdapter;

import java.util.List;

public class CompositionsFragment extends Fragment implements CompoGroupAdapter.CharacterClickListener {

    @BindView(R.id.list_compos) RecyclerView listCompos;

    private List<Compo> mComposList;

    public static CompositionsFragment newInstance() { return new CompositionsFragment();  }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		
		mComposList = ModelHelper.loadCompos();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        View view = inflater.inflate(R.layout.fragment_compos, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
		
		((SimpleItemAnimator)listCompos.getItemAnimator()).setSupportsChangeAnimations(false);
		listCompos.setLayoutManager(new LinearLayoutManager(getActivity()));

		CompoGroupAdapter adapter = new CompoGroupAdapter(getActivity(), mComposList, this);
		listCompos.setAdapter(adapter);
        // Declares that the list's own size does not depend on its adapter contents, and keeps it
        // out of nested scrolling with parent views.
        listCompos.setHasFixedSize(true);
        listCompos.setNestedScrollingEnabled(false);
    }

    @Override
    public void onCharacterClicked(Character character) {
        ((HomeActivity)getActivity()).displayCharacterDetails(character);
    }
}
