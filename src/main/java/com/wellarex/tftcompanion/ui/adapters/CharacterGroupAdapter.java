/*
 * Lists groups of characters, one row per map key. The key names both a string resource used as
 * the row title and a drawable shown twice as the row logo. Keys are copied into an array in the
 * map's iteration order, so row n is the nth key. Each row builds its own wrapping Flexbox grid
 * and a nested CharacterAdapter for that key's characters. Clicks travel from the inner adapter to
 * this adapter and on to the ItemListClickListener, and refreshList swaps in a new map and redraws
 * every row.
 */
package com.wellarex.tftcompanion.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellarex.tftcompanion.R;
import com.wellarex.tftcompanion.TftApplication;
import com.wellarex.tftcompanion.model.Character;
import com.wellarex.tftcompanion.utils.StringHelper;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CharacterGroupAdapter extends RecyclerView.Adapter<CharacterGroupAdapter.ViewHolder> implements CharacterAdapter.CharacterListClickListener {

    private Context mContext;
    /**
     * Snapshot of the map keys; it must be rebuilt whenever mCharacters changes so that positions
     * and map lookups stay in step.
     */
    private String[] mKeys;
    private Map<String, List<Character>> mCharacters;
    private ItemListClickListener mListener;

    public CharacterGroupAdapter(Context context, LinkedHashMap<String, List<Character>> characters, ItemListClickListener listener) {
        mContext = context;
        mCharacters = characters;
        // With a LinkedHashMap the rows follow insertion order: keys inserted as A then B give row
        // 0 = A and row 1 = B.
        mKeys = characters.keySet().toArray(new String[characters.size()]);
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        return new ViewHolder(inflater.inflate(R.layout.adapter_character_group_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setIsRecyclable(false);
        // The same formatted key is looked up twice, once among strings and once among drawables,
        // so both resources have to share that name.
        int originTypeStringId = mContext.getResources().getIdentifier(StringHelper.formatLowerCase(mKeys[position]), "string", TftApplication.getContext().getPackageName());
        int originTypeDrawableId = mContext.getResources().getIdentifier(StringHelper.formatLowerCase(mKeys[position]), "drawable", TftApplication.getContext().getPackageName());
        holder.mOriginType.setText(originTypeStringId);
        holder.mOriginTypeLogo1.setImageResource(originTypeDrawableId);
        holder.mOriginTypeLogo2.setImageResource(originTypeDrawableId);
        // A new layout manager and inner adapter are created on every bind; the row is not
        // recyclable, so each inner list serves only one group.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setJustifyContent(JustifyContent.CENTER);
        flexboxLayoutManager.setAlignItems(AlignItems.FLEX_START);
        holder.listCharacters.setLayoutManager(flexboxLayoutManager);
        // A 0.15f basis gives each cell 15% of the line width, so about six cells fit before
        // wrapping (6 × 15% = 90%, and a seventh would pass 100%). The inner adapter also sorts
        // this group's list in place.
        CharacterAdapter characterAdapter = new CharacterAdapter(mContext, mCharacters.get(mKeys[position]), 0.15f, this);
        holder.listCharacters.setAdapter(characterAdapter);
    }

    @Override
    public int getItemCount() {
        // Counts map entries, which equals mKeys.length as long as both come from the same map.
        return mCharacters.size();
    }

    @Override
    public void onCharacterListClicked(Character character) {
        mListener.onItemListClicked(character);
    }

    /**
     * Accepts any Map, and rows then follow that map's iteration order. For a plain HashMap that
     * order is unspecified rather than insertion order.
     */
    public void refreshList(Map<String, List<Character>> list) {
        mCharacters = list;
        mKeys = list.keySet().toArray(new String[list.size()]);
        // Redraws every row, since any key may now sit at a different position.
        notifyDataSetChanged();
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
        private RecyclerView listCharacters;
        private ImageView mOriginTypeLogo1, mOriginTypeLogo2;
        private TextView mOriginType;

        public ViewHolder(View v) {
            super(v);
            mContainer = v;
            mOriginType = v.findViewById(R.id.type_origin);
            listCharacters = v.findViewById(R.id.list_characters);
            mOriginTypeLogo1 = v.findViewById(R.id.type_origin_logo1);
            mOriginTypeLogo2 = v.findViewById(R.id.type_origin_logo2);
        }

    }

    public interface ItemListClickListener {
        void onItemListClicked(Character character);
    }
}
