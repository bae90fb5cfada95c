/*
 * Shows item icons, one cell per ItemEnum, and passes taps to an ItemListClickListener. The pool
 * flag set in the constructor picks which listener method a tap calls. An optional flex basis
 * sizes the cells when the RecyclerView uses a FlexboxLayoutManager. The list is kept by
 * reference, so getItemCount, binding and clicks all read the caller's own list.
 */
package com.wellarex.tftcompanion.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wellarex.tftcompanion.R;
import com.wellarex.tftcompanion.model.ItemEnum;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.List;

public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ViewHolder> {

    private Context mContext;
    private List<ItemEnum> mItems;
    private ItemListClickListener mListener;
    private boolean mIsPool;

    /**
     * Fraction of a line that each cell takes under Flexbox: 0.25f gives four cells per line, and
     * null leaves the layout's own basis in place.
     */
    private Float mFlexPercentByCell;

    public ItemAdapter(Context context, List<ItemEnum> items, ItemListClickListener listener, boolean isPool, Float flexPercentByCell) {
        mContext = context;
        mItems = items;
        mListener = listener;
        mIsPool = isPool;
        mFlexPercentByCell = flexPercentByCell;
    }

    @NonNull
    @Override
    public ItemAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.adapter_item_list, parent, false);
        return new ItemAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ItemAdapter.ViewHolder holder, int position) {
        // The holder is not returned to the pool after it scrolls away, so every bind fills a
        // freshly inflated row.
        holder.setIsRecyclable(false);
        holder.mItem.setImageResource(mItems.get(position).getResId());
        if (mIsPool) {
            holder.mContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click reads the list at the position captured when the row was bound. If
                    // the list has since shrunk, get throws and the catch drops the tap.
                    try {
                        mListener.onItemListPoolClicked(mItems.get(position));
                    } catch (IndexOutOfBoundsException e) {

                    }
                }
            });
        } else {
            holder.mContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onItemListClicked(mItems.get(position));
                }
            });
        }

        ViewGroup.LayoutParams layoutParams = holder.mContainer.getLayoutParams();
        // A flex basis can only be set on Flexbox layout params; under any other layout manager
        // the params stay as they are.
        if (layoutParams instanceof FlexboxLayoutManager.LayoutParams) {
            if (mFlexPercentByCell != null) {
                ((FlexboxLayoutManager.LayoutParams) layoutParams).setFlexBasisPercent(mFlexPercentByCell);
            }
        }

        // Assigning the params back makes the view lay itself out again with the new basis.
        holder.mContainer.setLayoutParams(layoutParams);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so no holder is shared between rows.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private View mContainer;
        private ImageView mItem;

        public ViewHolder(View itemView) {
            super(itemView);
            mContainer = itemView;
            mItem = itemView.findViewById(R.id.item);
        }
    }

    public interface ItemListClickListener {
        void onItemListClicked(ItemEnum item);
        void onItemListPoolClicked(ItemEnum item);
    }

}
