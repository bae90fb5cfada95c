/*
 * Shows the characters of one composition as cells. Each cell has a portrait, a background chosen
 * by cost, up to three item icons and, when one applies, a replacement character. The constructor
 * takes the composition's character list, sorts it in place with SortCharactersCost and keeps the
 * replacement list; binding reads both at the row's position. Cell width follows the given flex
 * basis when the parent is a Flexbox layout, and a click on the portrait forwards that character
 * to CharacterClickListener.
 */
package com.wellarex.tftcompanion.ui.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.wellarex.tftcompanion.R;
import com.wellarex.tftcompanion.TftApplication;
import com.wellarex.tftcompanion.model.Character;
import com.wellarex.tftcompanion.model.Compo;
import com.wellarex.tftcompanion.model.CompoReplacement;
import com.wellarex.tftcompanion.model.WeaponEnum;
import com.wellarex.tftcompanion.utils.StringHelper;
import com.wellarex.tftcompanion.utils.comparators.SortCharactersCost;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.Collections;
import java.util.List;

public class CompoAdapter extends RecyclerView.Adapter<CompoAdapter.ViewHolder> {

    private Context mContext;
    private List<Character> mCharacters;
    private List<CompoReplacement> mCompoReplacements;
    private Float mFlexPercentByCell;
    private CharacterClickListener mListener;

    public CompoAdapter(Context context, Compo compo, Float flexPercentByCell, CharacterClickListener listener) {
        mContext = context;
        mCharacters = compo.getCharacters();
        mCompoReplacements = compo.getReplacements();
        // Sorting acts on the list returned by getCharacters, and every position used below
        // indexes this sorted order.
        Collections.sort(mCharacters, new SortCharactersCost(mContext));
        mFlexPercentByCell = flexPercentByCell;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        return new ViewHolder(inflater.inflate(R.layout.adapter_compo_character, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Any NullPointerException during the lookup or styling is logged and the remaining
        // styling is skipped; the item, replacement and click steps below still run.
        try {
            int imageResourceId = mContext.getResources().getIdentifier(StringHelper.formatLowerCase(mCharacters.get(
                    position).getName()), "drawable", mContext.getPackageName());
            holder.mCharacter.setBackground(Character.getColorByCost(mContext, mCharacters.get(position).getCost()));
            holder.mCharacter.setImageResource(imageResourceId);
            ViewGroup.LayoutParams cellParams = holder.mContainer.getLayoutParams();
            if (cellParams instanceof FlexboxLayoutManager.LayoutParams && mFlexPercentByCell != null) {
                FlexboxLayoutManager.LayoutParams flexboxParams = (FlexboxLayoutManager.LayoutParams) cellParams;
                flexboxParams.setFlexBasisPercent(mFlexPercentByCell);
            }
            holder.mContainer.setLayoutParams(cellParams);
        } catch (NullPointerException npe) {
            Log.e("Erreur", "Ressource introuvable");
        }
        // A null objects list leaves the items container as the layout defines it. A non-null
        // list, even an empty one, makes the container visible.
        if (mCharacters.get(position).getObjects() != null) {
            holder.mItemsContainer.setVisibility(View.VISIBLE);
            // Only the first three objects are checked, by index, and a name for which
            // getWeaponByName returns null leaves that slot untouched. For example, objects [A, B,
            // C, D] with B unrecognised show slots 1 and 3 and ignore D. Binding only ever sets
            // these views to VISIBLE and never hides them here.
            if (!mCharacters.get(position).getObjects().isEmpty()) {
                WeaponEnum weaponEnum = WeaponEnum.getWeaponByName(mCharacters.get(position).getObjects().get(0));
                if (weaponEnum != null) {
                    holder.mItem1.setVisibility(View.VISIBLE);
                    holder.mItem1.setImageResource(weaponEnum.getResId());
                }
            }
            if (mCharacters.get(position).getObjects().size() > 1) {
                WeaponEnum weaponEnum = WeaponEnum.getWeaponByName(mCharacters.get(position).getObjects().get(1));
                if (weaponEnum != null) {
                    holder.mItem2.setVisibility(View.VISIBLE);
                    holder.mItem2.setImageResource(weaponEnum.getResId());
                }
            }
            if (mCharacters.get(position).getObjects().size() > 2) {
                WeaponEnum weaponEnum = WeaponEnum.getWeaponByName(mCharacters.get(position).getObjects().get(2));
                if (weaponEnum != null) {
                    holder.mItem3.setVisibility(View.VISIBLE);
                    holder.mItem3.setImageResource(weaponEnum.getResId());
                }
            }
        }
        // Show the replacement only for a character without items that a replacement swaps out
        if (mCompoReplacements != null && !mCompoReplacements.isEmpty()) {
            // Only the first out and first in character of each replacement are compared and
            // shown. If several replacements match, each overwrites the previous one, so the last
            // match is displayed. For example, with out [X] and in [Y], an X cell with no items
            // shows Y, while the same X holding one item shows nothing.
            for (CompoReplacement compoReplacement : mCompoReplacements) {
                // Replacements with an empty out or in list are skipped, which also keeps the
                // get(0) calls below in range.
                if (!compoReplacement.getOutCharacters().isEmpty() && !compoReplacement.getInCharacters().isEmpty()) {
                    if (compoReplacement.getOutCharacters().get(0).getName().equals(mCharacters.get(position).getName()) && (mCharacters.get(position).getObjects() == null || mCharacters.get(position).getObjects().isEmpty())) {
                        holder.mReplacementContainer.setVisibility(View.VISIBLE);
                        int replacementId = mContext.getResources().getIdentifier(StringHelper.formatLowerCase(compoReplacement.getInCharacters().get(0).getName()), "drawable", TftApplication.getContext().getPackageName());
                        holder.mCharacterReplacement.setImageResource(replacementId);
                        holder.mCharacterReplacement.setBackground(Character.getColorByCost(mContext, compoReplacement.getInCharacters().get(0).getCost()));
                    }
                }
            }
        }
        // The captured position stays valid because each position has its own view type, so this
        // holder never serves another row.
        holder.mCharacter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onCharacterClicked(mCharacters.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mCharacters.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    // One view type per position, so a holder is only reused for its own row
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private View mContainer;
        /**
         * mItem1 to mItem3 hold the first three item icons, and mCharacterReplacement sits inside
         * mReplacementContainer.
         */
        private ImageView mCharacter, mCharacterReplacement, mItem1, mItem2, mItem3;
        private LinearLayout mItemsContainer, mReplacementContainer;

        public ViewHolder(View v) {
            super(v);
            mContainer = v;
            mCharacter = v.findViewById(R.id.character);
            mReplacementContainer = v.findViewById(R.id.replacement_container);
            mCharacterReplacement = v.findViewById(R.id.character_replacement);
            mItemsContainer = v.findViewById(R.id.items_container);
            mItem1 = v.findViewById(R.id.item1);
            mItem2 = v.findViewById(R.id.item2);
            mItem3 = v.findViewById(R.id.item3);
        }

    }

    public interface CharacterClickListener {
        void onCharacterClicked(Character character);
    }
}
