/*
 * Shows a list of characters as image cells. Each cell draws a drawable whose name comes from the
 * character name, on a background chosen by cost. The constructor sorts the given list in place
 * with SortCharactersCost, so positions refer to the sorted order and the caller's list is
 * reordered too. When the cells sit in a Flexbox layout, each one gets the flex basis passed in,
 * and a click on a cell hands its character to the listener.
 */
package com.wellarex.tftcompanion.ui.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellarex.tftcompanion.R;
import com.wellarex.tftcompanion.model.Character;
import com.wellarex.tftcompanion.utils.StringHelper;
import com.wellarex.tftcompanion.utils.comparators.SortCharactersCost;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.Collections;
import java.util.List;

public class CharacterAdapter extends RecyclerView.Adapter<CharacterAdapter.ViewHolder> {

    private Context mContext;
    private List<Character> mCharacters;
    /**
     * Fraction of the line width given to each cell, for example 0.15f; null leaves the layout's
     * own basis untouched.
     */
    private Float mFlexPercentByCell;
    private CharacterListClickListener mListener;

    public CharacterAdapter(Context context, List<Character> characters, Float flexPercentByCell, CharacterListClickListener listener) {
        mContext = context;
        mCharacters = characters;
        Collections.sort(mCharacters, new SortCharactersCost(context));
        mFlexPercentByCell = flexPercentByCell;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        return new ViewHolder(inflater.inflate(R.layout.adapter_character_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Together with one view type per position, this keeps each holder tied to a single row,
        // so the position captured by the click listener below stays correct.
        holder.setIsRecyclable(false);
        // Any NullPointerException from the lookups or styling below is logged and skips the rest
        // of the styling, but the click listener is still attached afterwards.
        try {
            int imageResourceId = mContext.getResources().getIdentifier(StringHelper.formatLowerCase(mCharacters.get(
                    position).getName()), "drawable", mContext.getPackageName());
            holder.mCharacter.setBackground(Character.getColorByCost(mContext, mCharacters.get(position).getCost()));
            holder.mCharacter.setImageResource(imageResourceId);
            ViewGroup.LayoutParams cellParams = holder.mContainer.getLayoutParams();
            // The basis is only applied when the parent uses FlexboxLayoutManager; other layout
            // managers keep their params unchanged.
            if (cellParams instanceof FlexboxLayoutManager.LayoutParams && mFlexPercentByCell != null) {
                FlexboxLayoutManager.LayoutParams flexboxParams = (FlexboxLayoutManager.LayoutParams) cellParams;
                flexboxParams.setFlexBasisPercent(mFlexPercentByCell);
            }
            holder.mContainer.setLayoutParams(cellParams);
        } catch (NullPointerException npe) {
            Log.e("Erreur", "Ressource introuvable");
        }
        holder.mCharacter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onCharacterListClicked(mCharacters.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mCharacters.size();
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the item id, matching the rule that each row is bound to its own
        // position.
        return position;
    }

    // One view type per position, so a holder is only reused for its own row
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private View mContainer;
        private ImageView mCharacter;

        public ViewHolder(View v) {
            super(v);
            mContainer = v;
            mCharacter = v.findViewById(R.id.character);
        }

    }

    public interface CharacterListClickListener {
        void onCharacterListClicked(Character character);
    }
}
