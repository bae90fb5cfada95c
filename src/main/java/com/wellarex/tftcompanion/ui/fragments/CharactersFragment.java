/*
 * Lists game characters grouped either by origin or by type, with two buttons switching between
 * the groupings. onCreate loads the characters once and builds both group maps. onViewCreated
 * binds a single CharacterGroupAdapter to the origin map, and each button hands its own map to
 * that same adapter through refreshList and scrolls back to the top. onItemListClicked forwards
 * the chosen character to the host activity to show its details.
 */
package com.wellarex.tftcompanion.ui.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellarex.tftcompanion.R;
import com.wellarex.tftcompanion.helpers.ModelHelper;
import com.wellarex.tftcompanion.model.Character;
import com.wellarex.tftcompanion.ui.activities.HomeActivity;
import com.wellarex.tftcompanion.ui.adapters.CharacterGroupAdapter;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class CharactersFragment extends Fragment implements CharacterGroupAdapter.ItemListClickListener {

    @BindView(R.id.list_characters) RecyclerView listCharacters;
    @BindView(R.id.origin_choice) Button originChoice;
    @BindView(R.id.type_choice) Button typeChoice;

    private List<Character> mCharacterList;
    /**
     * Maps an origin name to the characters carrying it. Insertion order is kept, so groups follow
     * the order in which the loaded characters first mention each origin.
     */
    private LinkedHashMap<String, List<Character>> mOriginList;
    private LinkedHashMap<String, List<Character>> mTypeList;

    public static CharactersFragment newInstance() { return new CharactersFragment(); }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mCharacterList = ModelHelper.loadCharacters();

        mOriginList = new LinkedHashMap<>();
        mTypeList = new LinkedHashMap<>();

        List<Character> tmp;
        // A character is added once to every group it names: with origins [X, Y] it appears under
        // both X and Y. A new list is created only the first time a key is seen.
        for (Character character : mCharacterList) {
            for (String origin : character.getOrigin()) {
                tmp = mOriginList.get(origin);
                if (tmp == null) {
                    tmp = new ArrayList<>();
                    mOriginList.put(origin, tmp);
                }
                tmp.add(character);
            }
        }
        // Same grouping as above, keyed by type instead of origin.
        for (Character character : mCharacterList) {
            for (String type : character.getType()) {
                tmp = mTypeList.get(type);
                if (tmp == null) {
                    tmp = new ArrayList<>();
                    mTypeList.put(type, tmp);
                }
                tmp.add(character);
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        View view = inflater.inflate(R.layout.fragment_characters, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Origin is the initial grouping, so its button starts selected to match the adapter built
        // below.
        originChoice.setSelected(true);

        listCharacters.setLayoutManager(new LinearLayoutManager(getActivity()));
        // One adapter serves both groupings; the buttons swap its map rather than creating a new
        // adapter.
        final CharacterGroupAdapter adapter = new CharacterGroupAdapter(getActivity(), mOriginList, this);
        listCharacters.setAdapter(adapter);

        originChoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typeChoice.setSelected(false);
                originChoice.setSelected(true);
                adapter.refreshList(mOriginList);
                listCharacters.smoothScrollToPosition(0);
            }
        });

        typeChoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                originChoice.setSelected(false);
                typeChoice.setSelected(true);
                adapter.refreshList(mTypeList);
                listCharacters.smoothScrollToPosition(0);
            }
        });

        // After 100 ms on this thread's looper, clicks type and then origin, which leaves origin
        // selected and the origin map shown. Any exception from these clicks is recorded to
        // Crashlytics instead of propagating.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    typeChoice.performClick();
                    originChoice.performClick();
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        }, 100);
    }

    /**
     * Requires the host activity to be HomeActivity, otherwise the cast throws ClassCastException.
     */
    @Override
    public void onItemListClicked(Character character) {
        ((HomeActivity)getActivity()).displayCharacterDetails(character);
    }
}
