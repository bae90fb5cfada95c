/*
 * Lets the player pick basic items, shows which weapons those items can build, and suggests what
 * to take from the carousel. onItemListClicked adds an item to mListItemsPool, while
 * onItemListPoolClicked and onWeaponListClicked remove items from it. After each change the pool
 * adapter is refreshed, and then displayCarousel and displayWeapons rebuild the view from the
 * pool. The adapters created in onViewCreated wrap the same list objects these handlers change, so
 * notifyDataSetChanged is enough to redraw them. The carousel dialog builds its suggestions from
 * the pool and, when one is stored, from the saved composition.
 */
package com.wellarex.tftcompanion.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellarex.tftcompanion.R;
import com.wellarex.tftcompanion.TftApplication;
import com.wellarex.tftcompanion.helpers.ModelHelper;
import com.wellarex.tftcompanion.model.Character;
import com.wellarex.tftcompanion.model.Compo;
import com.wellarex.tftcompanion.model.ItemEnum;
import com.wellarex.tftcompanion.model.Weapon;
import com.wellarex.tftcompanion.model.WeaponEnum;
import com.wellarex.tftcompanion.ui.adapters.ItemAdapter;
import com.wellarex.tftcompanion.ui.adapters.ItemCarouselAdapter;
import com.wellarex.tftcompanion.ui.adapters.WeaponAdapter;
import com.wellarex.tftcompanion.utils.comparators.SortTiersWeapon;
import com.wellarex.tftcompanion.utils.comparators.SortTiersWeaponEnum;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ObjectsFragment extends Fragment implements ItemAdapter.ItemListClickListener, WeaponAdapter.WeaponListClickListener {

    @BindView(R.id.sort_type) ImageView sortType;
    @BindView(R.id.list_items) RecyclerView listItems;
    @BindView(R.id.list_items_pool) RecyclerView listItemsPool;
    @BindView(R.id.list_objects_pool) RecyclerView listObjectsPool;
    @BindView(R.id.weapons_title) TextView weaponsTitle;
    @BindView(R.id.weapons_title_ct) RelativeLayout weaponsTitleCt;
    @BindView(R.id.carousel) ImageView carousel;

    /**
     * Loaded once. It supplies tiers for the buildable weapons and the ranking used for carousel
     * suggestions, and howToPickInCarousel re-sorts it in place.
     */
    private List<Weapon> mWeaponList;
    /**
     * Picked items, possibly with duplicates; List.remove drops only one copy per call.
     */
    private List<ItemEnum> mListItemsPool;
    /**
     * Weapons buildable from the pool, rebuilt by displayWeapons. Every weapon adapter created
     * here shares this one list instance.
     */
    private List<WeaponEnum> mListWeaponsPool;

    private ItemAdapter mItemAdapterListPool;
    private WeaponAdapter mWeaponAdapterListPool;

    /**
     * Whether listObjectsPool currently uses the grid layout; the sortType button toggles it.
     */
    private boolean mIsGrid = true;

    public static ObjectsFragment newInstance() { return new ObjectsFragment(); }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWeaponList = ModelHelper.loadWeapons();
        mListItemsPool = new ArrayList<>();
        mListWeaponsPool = new ArrayList<>();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        View view = inflater.inflate(R.layout.fragment_objects, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getActivity());
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setJustifyContent(JustifyContent.CENTER);
        flexboxLayoutManager.setAlignItems(AlignItems.FLEX_START);
        listItems.setLayoutManager(flexboxLayoutManager);
        // Catalogue of all items from ItemEnum.getItems(), laid out in centred rows that wrap.
        ItemAdapter itemAdapter = new ItemAdapter(getActivity(), ItemEnum.getItems(), this, false, 0.18f);

        listItems.setAdapter(itemAdapter);

        listItemsPool.setLayoutManager(new GridLayoutManager(getActivity(), getResources().getInteger(R.integer.num_columns)));
        // The pool adapter wraps mListItemsPool itself, so later additions and removals only need
        // notifyDataSetChanged.
        mItemAdapterListPool = new ItemAdapter(getActivity(), mListItemsPool, this, true, null);
        listItemsPool.setAdapter(mItemAdapterListPool);

        listObjectsPool.setLayoutManager(new GridLayoutManager(getActivity(), getResources().getInteger(R.integer.num_columns)));
        mWeaponAdapterListPool = new WeaponAdapter(getActivity(), mListWeaponsPool, true, this);
        listObjectsPool.setAdapter(mWeaponAdapterListPool);

        sortType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching to list mode sets full width with side margins, a LinearLayoutManager
                // and a new adapter in non-grid mode. The field is reassigned so that
                // displayWeapons notifies the adapter that is actually attached.
                if (mIsGrid) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins(getResources().getDimensionPixelSize(R.dimen.spacing_large), 0, getResources().getDimensionPixelSize(R.dimen.spacing_large), 0);
                    listObjectsPool.setLayoutParams(params);
                    listObjectsPool.setLayoutManager(new LinearLayoutManager(getActivity()));
                    mWeaponAdapterListPool = new WeaponAdapter(getActivity(), mListWeaponsPool, false, ObjectsFragment.this);
                    listObjectsPool.setAdapter(mWeaponAdapterListPool);
                    mIsGrid = false;
                    sortType.setImageResource(R.drawable.ic_view_grid);
                } else {
                    // Back to grid mode: content width, the same margins, and a grid with
                    // num_columns columns.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins(getResources().getDimensionPixelSize(R.dimen.spacing_large), 0, getResources().getDimensionPixelSize(R.dimen.spacing_large), 0);
                    listObjectsPool.setLayoutParams(params);
                    listObjectsPool.setLayoutManager(new GridLayoutManager(getActivity(), getResources().getInteger(R.integer.num_columns)));
                    mWeaponAdapterListPool = new WeaponAdapter(getActivity(), mListWeaponsPool, true, ObjectsFragment.this);
                    listObjectsPool.setAdapter(mWeaponAdapterListPool);
                    mIsGrid = true;
                    sortType.setImageResource(R.drawable.ic_format_list_bulleted_square);
                }
            }
        });

        carousel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                displayItemsToPickOnCarousel();
            }
        });

    }

    /**
     * Fills in the tier of each buildable weapon still marked -1, copying it from the first Weapon
     * in mWeaponList that equalsTo accepts. Weapons with no match keep -1, and tiers that are
     * already set are not looked up again.
     */
    public void setTiersOnWeaponsEnum() {
        for (WeaponEnum we : mListWeaponsPool) {
            if (we.getTier() == -1) {
                for(Weapon weapon : mWeaponList) {
                    if (we.equalsTo(weapon)) {
                        we.setTier(weapon.getTier());
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onItemListClicked(ItemEnum i) {
        // Adds one copy, so tapping the same item twice puts two in the pool and can unlock
        // weapons that need that item twice.
        mListItemsPool.add(i);
        mItemAdapterListPool.notifyDataSetChanged();
        displayCarousel();
        displayWeapons();
    }

    @Override
    public void onItemListPoolClicked(ItemEnum i) {
        mListItemsPool.remove(i);
        mItemAdapterListPool.notifyDataSetChanged();
        displayCarousel();
        displayWeapons();
    }

    @Override
    public void onWeaponListClicked(WeaponEnum we) {
        // Building a weapon uses up one copy of each component. When both components are the same
        // item, the two calls remove two copies.
        mListItemsPool.remove(we.getItem1());
        mListItemsPool.remove(we.getItem2());
        mItemAdapterListPool.notifyDataSetChanged();
        displayCarousel();
        displayWeapons();
    }

    /**
     * INVISIBLE rather than GONE keeps the button's space in the layout while the pool is empty.
     */
    private void displayCarousel() {
        if (mListItemsPool.isEmpty()) {
            carousel.setVisibility(View.INVISIBLE);
        } else {
            carousel.setVisibility(View.VISIBLE);
        }
    }

    private void displayWeapons() {
        // Rebuilt from scratch on every pool change, in WeaponEnum.getWeapons() order before the
        // sort.
        mListWeaponsPool.clear();
        for (WeaponEnum we : WeaponEnum.getWeapons()) {
            if (mListItemsPool.contains(we.getItem1())) {
                // Different components each need to be present once, but a recipe using one item
                // twice needs two copies. For example, a pool of [A, B] builds A+B but not A+A,
                // while [A, A] builds A+A.
                if (we.getItem1() != we.getItem2()) {
                    if (mListItemsPool.contains(we.getItem2())) {
                        if (!mListWeaponsPool.contains(we)) {
                            mListWeaponsPool.add(we);
                        }
                    }
                } else {
                    if (ItemEnum.containItemTwice(we.getItem2(), mListItemsPool)) {
                        if (!mListWeaponsPool.contains(we)) {
                            mListWeaponsPool.add(we);
                        }
                    }
                }
            }
        }
        // The section title is hidden entirely when nothing can be built.
        if (mListWeaponsPool.isEmpty()) {
            weaponsTitleCt.setVisibility(View.GONE);
        } else {
            weaponsTitleCt.setVisibility(View.VISIBLE);
        }
        // Tiers are filled in before the sort, and then the weapon adapter is told the list
        // changed.
        setTiersOnWeaponsEnum();
        Collections.sort(mListWeaponsPool, new SortTiersWeaponEnum());
        mWeaponAdapterListPool.notifyDataSetChanged();
    }

    private List<WeaponEnum> howToPickInCarousel() {
        List<WeaponEnum> weaponEnumList = new ArrayList<>();
        List<ItemEnum> listTmp;

        // Without a stored composition, suggestions come from the globally ranked weapons;
        // otherwise they come from the weapons assigned to the composition's characters.
        Compo compo = TftApplication.getSharedPreferencesManager().getCompo();
        if (compo == null) {
            // Sorts the field itself, so mWeaponList keeps this order afterwards.
            Collections.sort(mWeaponList, new SortTiersWeapon());
            for (Weapon weapon : mWeaponList) {
                // Stops once five suggestions are collected, because the check runs only when the
                // size already exceeds 4.
                if (weaponEnumList.size() > 4) {
                    break;
                }
                // Each weapon works on a fresh copy of the pool. Component pairs are removed as
                // often as the weapon can be fully built, and the weapon is suggested only if a
                // component is left over. Example: pool [A, A, B] for A+B removes A and B once,
                // leaves [A], and suggests the weapon; pool [A, B] leaves nothing, so it is not
                // suggested; [A, A, A] for A+A leaves one A and is suggested.
                listTmp = new ArrayList<>(mListItemsPool);
                if (weapon.getCombine() != null) {
                    WeaponEnum combine = WeaponEnum.getWeaponByName(weapon.getName());
                    // On retire les items autant de fois que l'on a pu créer l'arme
                    while (combine != null && listTmp.contains(combine.getItem1())) {
                        if (combine.getItem1() != combine.getItem2()) {
                            if (listTmp.contains(combine.getItem2())) {
                                listTmp.remove(combine.getItem1());
                                listTmp.remove(combine.getItem2());
                            } else {
                                break;
                            }
                        } else {
                            if (ItemEnum.containItemTwice(combine.getItem2(), listTmp)) {
                                listTmp.remove(combine.getItem1());
                                listTmp.remove(combine.getItem2());
                            } else {
                                break;
                            }
                        }
                    }
                    // On ajoute l'arme à la création si on a au moins un item nécessaire
                    if (combine != null && (listTmp.contains(combine.getItem1()) || listTmp.contains(combine.getItem2()))) {
                        weaponEnumList.add(combine);
                    }
                }
            }
            return weaponEnumList;
        }

        // Collects every weapon named in the objects of the composition's characters, duplicates
        // included. Any null that getWeaponByName returns is skipped by the null checks below.
        List<WeaponEnum> weapons = new ArrayList<>();
        for (Character c: compo.getCharacters()) {
            if (c.getObjects() != null && !c.getObjects().isEmpty()) {
                for (String weapon : c.getObjects()) {
                    weapons.add(WeaponEnum.getWeaponByName(weapon));
                }
            }
        }
        // Same leftover rule as above, but with no five-entry limit, so a weapon named by two
        // characters can be suggested twice.
        for (WeaponEnum weaponEnum : weapons) {
            listTmp = new ArrayList<>(mListItemsPool);
            while (weaponEnum != null && listTmp.contains(weaponEnum.getItem1())) {
                if (weaponEnum.getItem1() != weaponEnum.getItem2()) {
                    if (listTmp.contains(weaponEnum.getItem2())) {
                        listTmp.remove(weaponEnum.getItem1());
                        listTmp.remove(weaponEnum.getItem2());
                    } else {
                        break;
                    }
                } else {
                    if (ItemEnum.containItemTwice(weaponEnum.getItem2(), listTmp)) {
                        listTmp.remove(weaponEnum.getItem1());
                        listTmp.remove(weaponEnum.getItem2());
                    } else {
                        break;
                    }
                }
            }
            if (weaponEnum != null && (listTmp.contains(weaponEnum.getItem1()) || listTmp.contains(weaponEnum.getItem2()))) {
                weaponEnumList.add(weaponEnum);
            }
        }
        return weaponEnumList;
    }


    public void displayItemsToPickOnCarousel() {
        // Each call builds and shows a new cancelable dialog listing the suggestions next to the
        // current pool. The layout is inflated with no parent because the dialog supplies it.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.Theme_AppCompat_Dialog);

        View v = getActivity().getLayoutInflater().inflate(R.layout.dialog_items_carousel, null);
        builder.setView(v);

        RecyclerView list = v.findViewById(R.id.list_objects_carousel);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Suggestions are computed once, when the dialog opens.
        ItemCarouselAdapter adapter = new ItemCarouselAdapter(getActivity(), howToPickInCarousel(), mListItemsPool);
        list.setAdapter(adapter);

        AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(true);
        alertDialog.show();
    }
}
