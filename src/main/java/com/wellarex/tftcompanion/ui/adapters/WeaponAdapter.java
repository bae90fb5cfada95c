/*
 * Lists WeaponEnum entries either as a compact grid or as a detailed list, chosen once by the
 * constructor's flag. getItemViewType turns that flag into one of two view types, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder fills the icons and tier badge
 * in both modes, but fills the name, text and buff lines only in list mode. A tap on the weapon
 * container reports the weapon to a WeaponListClickListener.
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
import com.wellarex.tftcompanion.model.WeaponEnum;

import java.util.List;

public class WeaponAdapter extends RecyclerView.Adapter<WeaponAdapter.ViewHolder> {

    /**
     * View types returned by getItemViewType. Every row shares the same one, because the type
     * depends only on mIsGrid.
     */
    private static final int GRID = 0;
    private static final int LIST = 1;

    private Context mContext;
    private List<WeaponEnum> mWeapons;
    private boolean mIsGrid;
    private WeaponListClickListener mListener;

    public WeaponAdapter(Context context, List<WeaponEnum> weapons, boolean isGrid, WeaponListClickListener listener) {
        mContext = context;
        mWeapons = weapons;
        mIsGrid = isGrid;
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = null;
        // Only GRID and LIST are ever requested, because getItemViewType returns nothing else.
        switch (viewType) {
            case GRID:
                v = LayoutInflater.from(mContext).inflate(R.layout.adapter_weapon, parent, false);
                break;
            case LIST:
                v = LayoutInflater.from(mContext).inflate(R.layout.adapter_weapon_details, parent, false);
                break;
        }
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setIsRecyclable(false);
        holder.mWeapon.setImageResource(mWeapons.get(position).getResId());
        holder.mItem1.setImageResource(mWeapons.get(position).getItem1().getResId());
        holder.mItem2.setImageResource(mWeapons.get(position).getItem2().getResId());
        holder.mTier.setImageResource(getTierformat(mWeapons.get(position).getTier()));
        // The name, description and buffs belong to the detailed layout, so they are filled only
        // in list mode.
        if (!mIsGrid) {
            holder.mName.setText(mWeapons.get(position).getName());
            holder.mText.setText(mWeapons.get(position).getText());
            // A buff of 0 means there is none, and its line is hidden rather than shown empty. A
            // non-zero value goes to TextView.setText(int), which reads it as a string resource
            // id.
            if (mWeapons.get(position).getBuff1() != 0 ) {
                holder.mBuff1.setText(mWeapons.get(position).getBuff1());
            } else {
                holder.mBuff1.setVisibility(View.GONE);
            }
            if (mWeapons.get(position).getBuff2() != 0) {
                holder.mBuff2.setText(mWeapons.get(position).getBuff2());
            } else {
                holder.mBuff2.setVisibility(View.GONE);
            }
        }


        // position is the value captured at bind time. If the list has shrunk before the tap, get
        // throws and the catch drops that tap.
        holder.mContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    mListener.onWeaponListClicked(mWeapons.get(position));
                } catch (IndexOutOfBoundsException e) {

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mWeapons.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mIsGrid ? GRID : LIST;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Maps tiers 1 to 5 onto the S, A, B, C and D badges, so tier 3 gives rank_b. Any other value
     * returns 0, which is not a drawable resource.
     */
    private int getTierformat(int tier) {
        switch (tier) {
            case 1:
                return R.drawable.rank_s;
            case 2:
                return R.drawable.rank_a;
            case 3:
                return R.drawable.rank_b;
            case 4:
                return R.drawable.rank_c;
            case 5:
                return R.drawable.rank_d;
        }
        return 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private View mContainer;
        private ImageView mWeapon;
        private ImageView mItem1;
        private ImageView mItem2;
        private ImageView mTier;
        private TextView mName;
        private TextView mText;
        private TextView mBuff1;
        private TextView mBuff2;

        public ViewHolder(View itemView) {
            super(itemView);
            // The click target is the weapon_container view inside the row, not the row root.
            mContainer = itemView.findViewById(R.id.weapon_container);
            mWeapon = itemView.findViewById(R.id.weapon);
            mItem1 = itemView.findViewById(R.id.item1);
            mItem2 = itemView.findViewById(R.id.item2);
            mTier = itemView.findViewById(R.id.tier);
            mName = itemView.findViewById(R.id.weapon_name);
            mText = itemView.findViewById(R.id.weapon_text);
            mBuff1 = itemView.findViewById(R.id.weapon_buff1);
            mBuff2 = itemView.findViewById(R.id.weapon_buff2);
        }
    }

    public interface WeaponListClickListener {
        void onWeaponListClicked(WeaponEnum weapon);
    }

}
