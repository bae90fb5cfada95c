/*
 * Shows each WeaponEnum as a carousel row with its icon, its text and the two component items that
 * build it. The owned list is only read here, and it decides which component goes in the first
 * slot.
 */
package com.wellarex.tftcompanion.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wellarex.tftcompanion.R;
import com.wellarex.tftcompanion.model.ItemEnum;
import com.wellarex.tftcompanion.model.WeaponEnum;

import java.util.List;

public class ItemCarouselAdapter extends RecyclerView.Adapter<ItemCarouselAdapter.ViewHolder> {

    private Context mContext;
    private List<WeaponEnum> mWeapons;
    /**
     * Items already owned, compared with equals against a weapon's first component.
     */
    private List<ItemEnum> mItemsOwned;


    public ItemCarouselAdapter(Context context, List<WeaponEnum> weapons, List<ItemEnum> itemsOwned) {
        mContext = context;
        mWeapons = weapons;
        mItemsOwned = itemsOwned;

    }

    @NonNull
    @Override
    public ItemCarouselAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.adapter_item_carousel, parent, false);
        return new ItemCarouselAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ItemCarouselAdapter.ViewHolder holder, int position) {
        holder.setIsRecyclable(false);
        holder.mWeapon.setImageResource(mWeapons.get(position).getResId());
        // Show the missing component first when the first one is already owned
        if (mItemsOwned.contains(mWeapons.get(position).getItem1())) {
            holder.mItem1.setImageResource(mWeapons.get(position).getItem2().getResId());
            holder.mItem2.setImageResource(mWeapons.get(position).getItem1().getResId());
        } else {
            holder.mItem1.setImageResource(mWeapons.get(position).getItem1().getResId());
            holder.mItem2.setImageResource(mWeapons.get(position).getItem2().getResId());
        }
        holder.mWeaponText.setText(mWeapons.get(position).getText());
    }

    @Override
    public int getItemCount() {
        return mWeapons.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder built for one row is never handed to
        // another.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so a row's id changes whenever rows shift.
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mWeapon;
        private ImageView mItem1;
        private ImageView mItem2;
        private TextView mWeaponText;

        public ViewHolder(View itemView) {
            super(itemView);
            mWeapon = itemView.findViewById(R.id.weapon);
            mItem1 = itemView.findViewById(R.id.item1);
            mItem2 = itemView.findViewById(R.id.item2);
            mWeaponText = itemView.findViewById(R.id.weapon_text);
        }
    }

}
