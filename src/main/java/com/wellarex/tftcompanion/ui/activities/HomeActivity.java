/*
 * Hosts the main three-page screen: a ViewPager whose pages are reached by the items, champions
 * and compositions tabs of a bottom navigation bar, plus a banner ad and a Play Store update
 * prompt. Tapping a tab moves the pager, and swiping the pager checks the tab at the same index.
 * displayCharacterDetails builds a dialog for one champion with its portrait, origin and type
 * badges, and two rows of up to three weapons each.
 */
package com.wellarex.tftcompanion.ui.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellarex.tftcompanion.R;
import com.wellarex.tftcompanion.TftApplication;
import com.wellarex.tftcompanion.model.WeaponEnum;
import com.wellarex.tftcompanion.ui.adapters.OriginTypeAdapter;
import com.wellarex.tftcompanion.ui.adapters.PagerAdapter;
import com.wellarex.tftcompanion.utils.Constants;
import com.wellarex.tftcompanion.utils.SpaceItemDecoration;
import com.wellarex.tftcompanion.utils.StringHelper;
import com.github.javiersantos.appupdater.AppUpdater;
import com.github.javiersantos.appupdater.enums.Display;
import com.github.javiersantos.appupdater.enums.UpdateFrom;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends AppCompatActivity implements BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * These three fields are filled by ButterKnife.bind in onCreate and cleared by the binding's
     * unbind; they are null before binding.
     */
    @BindView(R.id.adView)
    AdView adView;
    @BindView(R.id.navigation)
    BottomNavigationView bottomNavigationView;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_home);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        // The banner is made visible and loaded only when one of the flavor constants equals
        // "prod"; otherwise it keeps the layout's visibility.
        if ("prod".equals(Constants.FLAVOR_PROD) || "prod".equals(Constants.FLAVOR_DEV)) {
            this.adView.setVisibility(View.VISIBLE);
            this.adView.loadAd(new AdRequest.Builder().build());
        }
        this.viewPager.setAdapter(new PagerAdapter(getSupportFragmentManager(), this));
        // A limit of 2 keeps both neighbouring pages alive, so with three pages none is destroyed
        // while switching.
        this.viewPager.setOffscreenPageLimit(2);
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageScrolled(int i, float f, int i2) {
            }

            @Override
            public void onPageSelected(int i) {
                // Checks the menu item at the swiped-to index, so the menu's order must match the
                // page indexes used in onNavigationItemSelected: items 0, champions 1,
                // compositions 2.
                HomeActivity.this.bottomNavigationView.getMenu().getItem(i).setChecked(true);
            }
        });
        this.bottomNavigationView.setOnNavigationItemSelectedListener(this);
        // Checks Google Play for a newer release and, if one exists, shows a dialog with update,
        // later and do-not-show-again buttons using localized strings.
        new AppUpdater(this).setDisplay(Display.DIALOG).setUpdateFrom(UpdateFrom.GOOGLE_PLAY).setTitleOnUpdateAvailable(getResources().getString(R.string.update_available)).setContentOnUpdateAvailable(getResources().getString(R.string.update_message)).setButtonUpdate(getResources().getString(R.string.update)).setButtonDismiss(getResources().getString(R.string.later)).setButtonDoNotShowAgain(getResources().getString(R.string.not_show_again)).start();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // Maps each tab to its page index; an unknown id changes nothing but still returns true,
        // which marks the item as selected.
        if (itemId == R.id.navigation_champions) {
            this.viewPager.setCurrentItem(1);
        } else if (itemId == R.id.navigation_compos) {
            this.viewPager.setCurrentItem(2);
        } else if (itemId == R.id.navigation_items) {
            this.viewPager.setCurrentItem(0);
        }
        return true;
    }

    public void displayCharacterDetails(com.wellarex.tftcompanion.model.Character character) {
        // Each call inflates a fresh dialog layout and builds a new dialog, so repeated taps open
        // independent dialogs.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Theme_AppCompat_Dialog);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_character_details, null);
        builder.setView(dialogView);
        TextView nameText = dialogView.findViewById(R.id.name);
        CircleImageView characterImage = dialogView.findViewById(R.id.character_image);
        RecyclerView originTypeList = dialogView.findViewById(R.id.origin_type_list);
        List<String> originsAndTypes = new ArrayList<>();
        // Origins come first, then types; origin and type lists must be non-null, and the combined
        // count must be at least one because GridLayoutManager rejects a span count of zero.
        originsAndTypes.addAll(character.getOrigin());
        originsAndTypes.addAll(character.getType());
        originTypeList.addItemDecoration(new SpaceItemDecoration(originsAndTypes.size(), 20, true));
        // Using the entry count as the span count puts all badges on a single row; for example,
        // two origins and one type give three columns.
        originTypeList.setLayoutManager(new GridLayoutManager(this, originsAndTypes.size()));
        originTypeList.setAdapter(new OriginTypeAdapter(this, originsAndTypes));
        nameText.setText(character.getName());
        // The portrait is looked up by the formatted champion name as a drawable in the app
        // package; getIdentifier returns 0 when no drawable has that name.
        characterImage.setImageResource(getResources().getIdentifier(StringHelper.formatLowerCase(character.getName()), "drawable", TftApplication.getContext().getPackageName()));
        // Border colour follows the champion's cost tier
        switch (character.getCost()) {
            case 1:
                characterImage.setBorderColor(getResources().getColor(R.color.lvl1));
                break;
            case 2:
                characterImage.setBorderColor(getResources().getColor(R.color.lvl2));
                break;
            case 3:
                characterImage.setBorderColor(getResources().getColor(R.color.lvl3));
                break;
            case 4:
                characterImage.setBorderColor(getResources().getColor(R.color.lvl4));
                break;
            case 5:
                characterImage.setBorderColor(getResources().getColor(R.color.lvl5));
                break;
            case 7:
                characterImage.setBorderColor(getResources().getColor(R.color.lvl7));
                break;
            // Any other cost, for example 6, leaves the border colour from the layout unchanged.
            default:
                break;
        }

        // Objects recommended for this champion
        View weaponContainer1 = dialogView.findViewById(R.id.weapon_container1);
        ImageView weaponImage1 = dialogView.findViewById(R.id.weapon1);
        ImageView firstItemImage1 = dialogView.findViewById(R.id.item1_1);
        ImageView secondItemImage1 = dialogView.findViewById(R.id.item2_1);
        View weaponContainer2 = dialogView.findViewById(R.id.weapon_container2);
        ImageView weaponImage2 = dialogView.findViewById(R.id.weapon2);
        ImageView firstItemImage2 = dialogView.findViewById(R.id.item1_2);
        ImageView secondItemImage2 = dialogView.findViewById(R.id.item2_2);
        View weaponContainer3 = dialogView.findViewById(R.id.weapon_container3);
        ImageView weaponImage3 = dialogView.findViewById(R.id.weapon3);
        ImageView firstItemImage3 = dialogView.findViewById(R.id.item1_3);
        ImageView secondItemImage3 = dialogView.findViewById(R.id.item2_3);
        TextView recommendedObjectsText = dialogView.findViewById(R.id.recommended_objects_text);
        // The heading hides when the list is null or empty; slot n below stays visible only if the
        // list has at least n entries, so two objects fill slots one and two and hide the third.
        if (character.getObjects() == null || character.getObjects().isEmpty()) {
            recommendedObjectsText.setVisibility(View.GONE);
        }
        if (character.getObjects() != null && character.getObjects().size() > 0) {
            WeaponEnum weapon = WeaponEnum.getWeaponByName(character.getObjects().get(0));
            // An unrecognized name leaves this slot visible with whatever images the layout
            // defines; entries beyond the third are never shown.
            if (weapon != null) {
                weaponImage1.setImageResource(weapon.getResId());
                firstItemImage1.setImageResource(weapon.getItem1().getResId());
                secondItemImage1.setImageResource(weapon.getItem2().getResId());
            }
        } else {
            weaponContainer1.setVisibility(View.GONE);
        }
        if (character.getObjects() != null && character.getObjects().size() > 1) {
            WeaponEnum weapon = WeaponEnum.getWeaponByName(character.getObjects().get(1));
            if (weapon != null) {
                weaponImage2.setImageResource(weapon.getResId());
                firstItemImage2.setImageResource(weapon.getItem1().getResId());
                secondItemImage2.setImageResource(weapon.getItem2().getResId());
            }
        } else {
            weaponContainer2.setVisibility(View.GONE);
        }
        if (character.getObjects() != null && character.getObjects().size() > 2) {
            WeaponEnum weapon = WeaponEnum.getWeaponByName(character.getObjects().get(2));
            if (weapon != null) {
                weaponImage3.setImageResource(weapon.getResId());
                firstItemImage3.setImageResource(weapon.getItem1().getResId());
                secondItemImage3.setImageResource(weapon.getItem2().getResId());
            }
        } else {
            weaponContainer3.setVisibility(View.GONE);
        }

        // Default objects taken from the champion list
        View teamWeaponContainer1 = dialogView.findViewById(R.id.team_weapon_container1);
        ImageView teamWeaponImage1 = dialogView.findViewById(R.id.team_weapon1);
        ImageView teamFirstItemImage1 = dialogView.findViewById(R.id.team_item1_1);
        ImageView teamSecondItemImage1 = dialogView.findViewById(R.id.team_item2_1);
        View teamWeaponContainer2 = dialogView.findViewById(R.id.team_weapon_container2);
        ImageView teamWeaponImage2 = dialogView.findViewById(R.id.team_weapon2);
        ImageView teamFirstItemImage2 = dialogView.findViewById(R.id.team_item1_2);
        ImageView teamSecondItemImage2 = dialogView.findViewById(R.id.team_item2_2);
        View teamWeaponContainer3 = dialogView.findViewById(R.id.team_weapon_container3);
        ImageView teamWeaponImage3 = dialogView.findViewById(R.id.team_weapon3);
        ImageView teamFirstItemImage3 = dialogView.findViewById(R.id.team_item1_3);
        ImageView teamSecondItemImage3 = dialogView.findViewById(R.id.team_item2_3);
        TextView recommendedDefaultObjectsText = dialogView.findViewById(R.id.recommended_default_objects_text);
        // This section reads defaultObjects, which ModelHelper.loadCompos copies from the matching
        // champion's objects; when it is null or empty the heading hides and all three slots
        // collapse.
        if (character.getDefaultObjects() == null || character.getDefaultObjects().isEmpty()) {
            recommendedDefaultObjectsText.setVisibility(View.GONE);
        }
        // Same slot rules as the first section: slot n needs at least n entries, and an unknown
        // name keeps the slot visible but unchanged.
        if (character.getDefaultObjects() != null && character.getDefaultObjects().size() > 0) {
            WeaponEnum weapon = WeaponEnum.getWeaponByName(character.getDefaultObjects().get(0));
            if (weapon != null) {
                teamWeaponImage1.setImageResource(weapon.getResId());
                teamFirstItemImage1.setImageResource(weapon.getItem1().getResId());
                teamSecondItemImage1.setImageResource(weapon.getItem2().getResId());
            }
        } else {
            teamWeaponContainer1.setVisibility(View.GONE);
        }
        if (character.getDefaultObjects() != null && character.getDefaultObjects().size() > 1) {
            WeaponEnum weapon = WeaponEnum.getWeaponByName(character.getDefaultObjects().get(1));
            if (weapon != null) {
                teamWeaponImage2.setImageResource(weapon.getResId());
                teamFirstItemImage2.setImageResource(weapon.getItem1().getResId());
                teamSecondItemImage2.setImageResource(weapon.getItem2().getResId());
            }
        } else {
            teamWeaponContainer2.setVisibility(View.GONE);
        }
        if (character.getDefaultObjects() != null && character.getDefaultObjects().size() > 2) {
            WeaponEnum weapon = WeaponEnum.getWeaponByName(character.getDefaultObjects().get(2));
            if (weapon != null) {
                teamWeaponImage3.setImageResource(weapon.getResId());
                teamFirstItemImage3.setImageResource(weapon.getItem1().getResId());
                teamSecondItemImage3.setImageResource(weapon.getItem2().getResId());
            }
        } else {
            teamWeaponContainer3.setVisibility(View.GONE);
        }
        AlertDialog dialog = builder.create();
        // Cancelable lets the back key dismiss the dialog; no reference to it is kept after show.
        dialog.setCancelable(true);
        dialog.show();
    }
}
