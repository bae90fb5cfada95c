/*
 * Works the items page, pager index 0, where tapping base items fills a pool and the page lists
 * the weapons that pool can combine. The tests check that a weapon is listed once and that weapons
 * are ordered by tier, and that tapping a pool item or a weapon removes components from the pool.
 * They also check that the sort icon switches the weapon list between grid and detailed rows, and
 * what the carousel dialog suggests.
 */
package com.wellarex.tftcompanion;

import static com.wellarex.tftcompanion.HomeActivityTest.drawableOf;
import static com.wellarex.tftcompanion.HomeActivityTest.images;
import static com.wellarex.tftcompanion.HomeActivityTest.launch;
import static com.wellarex.tftcompanion.HomeActivityTest.page;
import static com.wellarex.tftcompanion.HomeActivityTest.row;
import static com.wellarex.tftcompanion.HomeActivityTest.tap;
import static com.wellarex.tftcompanion.HomeActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ItemsPageTest {

    // Positions of the base items in the items list, in ItemEnum's order
    private static final int BFSWORD = 0, CHAINVEST = 1, NEGATRONCLOAK = 4;

    private View page;
    /**
     * items holds the base items to pick, pool the picked ones and weapons what the pool can
     * build.
     */
    private RecyclerView items, pool, weapons;

    @Before
    public void startOnTheItemsPage() {
        page = page(launch(), 0);
        items = page.findViewById(R.id.list_items);
        pool = page.findViewById(R.id.list_items_pool);
        weapons = page.findViewById(R.id.list_objects_pool);
    }

    private void pick(int... positions) {
        for (int position : positions) {
            // Each tap idles, so the lists are updated before the next pick.
            tap(row(items, position));
        }
    }

    private int visibility(int id) {
        return page.findViewById(id).getVisibility();
    }

    @Test
    public void pickingItemsListsEachBuildableWeaponOnceByTier() {
        pick(BFSWORD);
        // One component shows the carousel but builds nothing, so the weapons title stays hidden.
        assertEquals(View.VISIBLE, visibility(R.id.carousel));
        assertEquals(View.GONE, visibility(R.id.weapons_title_ct));
        assertTrue(images(weapons, R.id.weapon).isEmpty());

        pick(NEGATRONCLOAK);
        // Sword and cloak give Bloodthirster and its radiant form.
        assertEquals(Arrays.asList(R.drawable.bloodthirster, R.drawable.radiantbloodthirster), images(weapons, R.id.weapon));
        assertEquals(View.VISIBLE, visibility(R.id.weapons_title_ct));

        // A second B.F. Sword is kept and makes Deathblade (tier 3) buildable
        pick(BFSWORD);
        // The pool keeps picks in tap order, duplicates included.
        assertEquals(Arrays.asList(R.drawable.bfsword, R.drawable.negatroncloak, R.drawable.bfsword), images(pool, R.id.item));
        assertEquals(Arrays.asList(R.drawable.bloodthirster, R.drawable.radiantbloodthirster, R.drawable.deathblade, R.drawable.radiantdeathblade),
                images(weapons, R.id.weapon));
        // Both Bloodthirsters are tier S and come before the tier B Deathblades.
        assertEquals(Arrays.asList(R.drawable.rank_s, R.drawable.rank_s, R.drawable.rank_b, R.drawable.rank_b), images(weapons, R.id.tier));
    }

    @Test
    public void tappingAPoolItemRemovesOneCopy() {
        pick(BFSWORD, BFSWORD);
        tap(row(pool, 0));
        // Only one copy goes; a single sword builds nothing, so the title hides again.
        assertEquals(Arrays.asList(R.drawable.bfsword), images(pool, R.id.item));
        assertTrue(images(weapons, R.id.weapon).isEmpty());
        assertEquals(View.GONE, visibility(R.id.weapons_title_ct));
        tap(row(pool, 0));
        // With the pool empty the carousel is INVISIBLE, not GONE, so it still takes its layout
        // space.
        assertEquals(View.INVISIBLE, visibility(R.id.carousel));
    }

    @Test
    public void tappingAWeaponConsumesItsComponents() {
        pick(BFSWORD, NEGATRONCLOAK, CHAINVEST);
        assertEquals(R.drawable.bloodthirster, drawableOf(row(weapons, 0).findViewById(R.id.weapon)));
        // Taking Bloodthirster removes its sword and cloak, leaving Chain Vest and nothing else to
        // build.
        tap(row(weapons, 0).findViewById(R.id.weapon_container));
        assertEquals(Arrays.asList(R.drawable.chainvest), images(pool, R.id.item));
        assertTrue(images(weapons, R.id.weapon).isEmpty());
    }

    @Test
    public void sortIconSwitchesTheWeaponsBetweenGridAndDetailedList() {
        pick(BFSWORD, NEGATRONCLOAK, BFSWORD);
        View sort = page.findViewById(R.id.sort_type);
        // While the grid shows, the icon shows the list layout it switches to; after the tap it
        // shows the grid icon.
        assertEquals(R.drawable.ic_format_list_bulleted_square, drawableOf(sort));
        tap(sort);
        // GridLayoutManager extends LinearLayoutManager, so it is the following check that rules
        // out a grid.
        assertTrue(weapons.getLayoutManager() instanceof LinearLayoutManager);
        assertFalse(weapons.getLayoutManager() instanceof GridLayoutManager);
        assertEquals(R.drawable.ic_view_grid, drawableOf(sort));
        // Rows 0 and 2 are Bloodthirster and Deathblade, in the order checked in the first test.
        View bloodthirster = row(weapons, 0), deathblade = row(weapons, 2);
        assertEquals("Bloodthirster", text(bloodthirster, R.id.weapon_name));
        assertTrue(text(bloodthirster, R.id.weapon_text).startsWith("Basic attacks and abilities heal"));
        assertEquals(R.drawable.rank_s, drawableOf(bloodthirster.findViewById(R.id.tier)));
        assertEquals("+10 Attack Damage", text(bloodthirster, R.id.weapon_buff1));
        assertEquals("+20 Magic Resist", text(bloodthirster, R.id.weapon_buff2));
        assertEquals("+20 Attack Damage", text(deathblade, R.id.weapon_buff1));
        // Deathblade has a single stat bonus, so its second bonus line is hidden.
        assertEquals(View.GONE, deathblade.findViewById(R.id.weapon_buff2).getVisibility());

        tap(sort);
        assertTrue(weapons.getLayoutManager() instanceof GridLayoutManager);
        assertEquals(R.drawable.ic_format_list_bulleted_square, drawableOf(sort));
        // Grid cells have no name view, so a null lookup shows that the grid layout is back.
        assertNull(row(weapons, 0).findViewById(R.id.weapon_name));
    }

    @Test
    public void carouselSuggestsTheBestWeaponsThatKeepALeftoverComponent() {
        pick(BFSWORD);
        tap(page.findViewById(R.id.carousel));
        RecyclerView suggestions = ShadowDialog.getLatestDialog().findViewById(R.id.list_objects_carousel);
        assertEquals(Arrays.asList(R.drawable.bloodthirster, R.drawable.infinityedge, R.drawable.radiantbloodthirster,
                R.drawable.radiantinfinityedge, R.drawable.hextechgunblade), images(suggestions, R.id.weapon));
        // The component still missing comes first
        assertEquals(R.drawable.negatroncloak, drawableOf(row(suggestions, 0).findViewById(R.id.item1)));
        // The sword already held goes in the second slot.
        assertEquals(R.drawable.bfsword, drawableOf(row(suggestions, 0).findViewById(R.id.item2)));

        // Once B.F. Sword and Negatron Cloak make a whole Bloodthirster, nothing is left toward one
        ShadowDialog.getLatestDialog().dismiss();
        pick(NEGATRONCLOAK);
        tap(page.findViewById(R.id.carousel));
        suggestions = ShadowDialog.getLatestDialog().findViewById(R.id.list_objects_carousel);
        assertFalse(images(suggestions, R.id.weapon).contains(R.drawable.bloodthirster));
    }
}
