/*
 * Lists compositions as cards, sorted in place with SortTiersCompos. Each card shows a tier badge,
 * a name, a row of traits, a row of characters and a board on which every character's avatar is
 * placed. Two flags on each Compo drive the card. Selected is toggled by a long press and stored
 * through the shared preferences manager; expanded is toggled by the expand control and decides
 * whether the details block shows. Both handlers flip the flag on the model and then call
 * notifyItemChanged, so the rebind redraws from the model. Character clicks from the nested
 * CompoAdapter are forwarded to this adapter's CharacterClickListener.
 */
package com.wellarex.tftcompanion.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.wellarex.tftcompanion.R;
import com.wellarex.tftcompanion.TftApplication;
import com.wellarex.tftcompanion.model.Character;
import com.wellarex.tftcompanion.model.Compo;
import com.wellarex.tftcompanion.utils.HexagonImageView;
import com.wellarex.tftcompanion.utils.StringHelper;
import com.wellarex.tftcompanion.utils.comparators.SortTiersCompos;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.Collections;
import java.util.List;

public class CompoGroupAdapter extends RecyclerView.Adapter<CompoGroupAdapter.ViewHolder> implements CompoAdapter.CharacterClickListener {

    private Context mContext;
    private List<Compo> mCompos;
    private CharacterClickListener mListener;

    public CompoGroupAdapter(Context context, List<Compo> compos, CharacterClickListener listener) {
        mContext = context;
        mCompos = compos;
        // Sorting the caller's list in place means positions here and in that list agree after
        // construction.
        Collections.sort(mCompos, new SortTiersCompos(mContext));
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View v = inflater.inflate(R.layout.adapter_compo_group, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The background is set from the model on every bind, so a rebind after notifyItemChanged
        // shows the toggled state.
        if (mCompos.get(position).isSelected()) {
            holder.mCard.setBackgroundColor(mContext.getResources().getColor(R.color.card_compo_selected));
        } else {
            holder.mCard.setBackgroundColor(mContext.getResources().getColor(R.color.card_compo));
        }
        holder.mCard.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Only this compo's flag changes. The stored preference holds the compo selected
                // last, and deselecting any card stores null. Returning true consumes the long
                // press, so no regular click follows it.
                boolean selectedState = mCompos.get(position).isSelected();
                mCompos.get(position).setSelected(!selectedState);
                if (mCompos.get(position).isSelected()) {
                    holder.mCard.setBackgroundColor(mContext.getResources().getColor(R.color.card_compo_selected));
                    TftApplication.getSharedPreferencesManager().setCompo(mCompos.get(position));
                } else {
                    holder.mCard.setBackgroundColor(mContext.getResources().getColor(R.color.card_compo));
                    TftApplication.getSharedPreferencesManager().setCompo(null);
                }
                notifyItemChanged(position);
                return true;
            }
        });
        holder.mTier.setImageResource(getTierformat(mCompos.get(position).getTier()));
        holder.mName.setText(mCompos.get(position).getName());
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        // NOWRAP keeps all traits on a single line, and nested scrolling is disabled below so the
        // inner list does not scroll on its own.
        flexboxLayoutManager.setFlexWrap(FlexWrap.NOWRAP);
        flexboxLayoutManager.setJustifyContent(JustifyContent.CENTER);
        flexboxLayoutManager.setAlignItems(AlignItems.FLEX_START);
        holder.mListOriginType.setLayoutManager(flexboxLayoutManager);
        OriginTypeAdapter originTypeAdapter = new OriginTypeAdapter(mContext, mCompos.get(position).getTraits());
        holder.mListOriginType.setAdapter(originTypeAdapter);
        holder.mListOriginType.setNestedScrollingEnabled(false);
        FlexboxLayoutManager flexboxLayoutManager2 = new FlexboxLayoutManager(mContext);
        flexboxLayoutManager2.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager2.setFlexWrap(FlexWrap.NOWRAP);
        flexboxLayoutManager2.setJustifyContent(JustifyContent.CENTER);
        flexboxLayoutManager2.setAlignItems(AlignItems.FLEX_START);
        holder.mListCharacters.setLayoutManager(flexboxLayoutManager2);
        // 0.15f gives each character cell 15% of the line width, and since this manager does not
        // wrap, all cells share one line.
        CompoAdapter compoAdapter = new CompoAdapter(mContext, mCompos.get(position), 0.15f, this);
        holder.mListCharacters.setAdapter(compoAdapter);
        holder.mListCharacters.setNestedScrollingEnabled(false);
        // Place each character's avatar on the board cell named by its position
        for (Character character : mCompos.get(position).getCharacters()) {
            // The position string is resolved as an id resource name within this card, and the
            // view found is used as a HexagonImageView, so each position has to name such a view
            // in the card's layout.
            int idPosition = mContext.getResources().getIdentifier(character.getPosition(), "id", TftApplication.getContext().getPackageName());
            int idAvatar = mContext.getResources().getIdentifier(StringHelper.formatLowerCase(character.getName()), "drawable", TftApplication.getContext().getPackageName());
            HexagonImageView hexagonImageView = holder.mContainer.findViewById(idPosition);
            hexagonImageView.setImageResource(idAvatar);
        }
        // Detail visibility is restored from the model on every bind, while the arrows and
        // placement text are changed only by the click handler below.
        boolean expanded = mCompos.get(position).isExpanded();
        holder.mBlocDetails.setVisibility(expanded ? View.VISIBLE : View.GONE);
        holder.mExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flip, then redraw: notifyItemChanged rebinds this row, and that rebind applies
                // the new expanded flag to the details block.
                boolean expanded = mCompos.get(position).isExpanded();
                mCompos.get(position).setExpanded(!expanded);
                if (mCompos.get(position).isExpanded()) {
                    expandOrCollapseDesign(holder, R.drawable.ic_chevron_up, R.string.hide_placement);
                } else {
                    expandOrCollapseDesign(holder, R.drawable.ic_chevron_down, R.string.see_placement);
                }
                notifyItemChanged(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mCompos.size();
    }

    /**
     * Puts the same icon on both arrows so they always match, and sets the label next to the
     * expand control.
     */
    private void expandOrCollapseDesign(ViewHolder holder, int res, int txt) {
        holder.mLeftArrow.setImageResource(res);
        holder.mRightArrow.setImageResource(res);
        holder.mPlacementText.setText(txt);
    }

    @Override
    public void onCharacterClicked(Character character) {
        mListener.onCharacterClicked(character);
    }

    /**
     * Maps tier 1 to rank_s and tier 2 to rank_a. Every other value, such as 0, 3 or a negative
     * number, falls back to rank_b.
     */
    private int getTierformat(int tier) {
        switch (tier) {
            case 1:
                return R.drawable.rank_s;
            case 2:
                return R.drawable.rank_a;
            default:
                return R.drawable.rank_b;
        }
    }

    @Override
    public long getItemId(int position) {
        // Position also serves as the item id, consistent with one view type per position.
        return position;
    }

    // One view type per position, so a holder is only reused for its own row
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private View mContainer;
        private RecyclerView mListCharacters, mListOriginType;
        private ImageView mTier, mRightArrow, mLeftArrow;
        private CardView mCard;
        private LinearLayout mBlocDetails, mExpand;
        private TextView mName, mPlacementText;

        public ViewHolder(View v) {
            super(v);
            mContainer = v;
            mCard = v.findViewById(R.id.card);
            mTier = v.findViewById(R.id.tier);
            mName = v.findViewById(R.id.name);
            mListOriginType = v.findViewById(R.id.list_origin_type);
            mListCharacters = v.findViewById(R.id.list_characters);
            mBlocDetails = v.findViewById(R.id.bloc_details);
            mExpand = v.findViewById(R.id.expand);
            mRightArrow = v.findViewById(R.id.right_arrow);
            mLeftArrow = v.findViewById(R.id.left_arrow);
            mPlacementText = v.findViewById(R.id.placement_text);
        }

    }

    public interface CharacterClickListener {
        void onCharacterClicked(Character character);
    }

}
