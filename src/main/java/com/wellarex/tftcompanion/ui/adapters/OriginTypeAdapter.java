/*
 * Turns a list of origin or type names into icons, one row per name. At bind time it looks up the
 * drawable named after each string.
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
import com.wellarex.tftcompanion.TftApplication;
import com.wellarex.tftcompanion.utils.StringHelper;

import java.util.List;

public class OriginTypeAdapter extends RecyclerView.Adapter<OriginTypeAdapter.ViewHolder> {

    private Context mContext;
    private List<String> mOriginTypeList;

    public OriginTypeAdapter(Context context, List<String> originTypes) {
        // The list is kept by reference, and changes to it appear only once the adapter is
        // notified.
        mContext = context;
        mOriginTypeList = originTypes;
    }

    @NonNull
    @Override
    public OriginTypeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.adapter_origin_type_list, parent, false);
        return new OriginTypeAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(OriginTypeAdapter.ViewHolder holder, int position) {
        // The drawable is named after the lower-cased origin/type name
        int resId = mContext.getResources().getIdentifier(StringHelper.formatLowerCase(mOriginTypeList.get(position)), "drawable", TftApplication.getContext().getPackageName());
        // getIdentifier returns 0 when no drawable has the formatted name. Resources come from
        // mContext, while the package name comes from the application context.
        holder.mOriginType.setImageResource(resId);
    }

    @Override
    public int getItemCount() {
        return mOriginTypeList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With a view type per position, every position has its own inflated row and no row is
        // shared.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Holds the inflated row and its single icon view.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private View mContainer;
        private ImageView mOriginType;

        public ViewHolder(View itemView) {
            super(itemView);
            mContainer = itemView;
            mOriginType = itemView.findViewById(R.id.origin_type);
        }
    }
}
