/*
 * Runs the compos page, pager index 2, on a freshly launched activity for each test. It checks
 * that compo cards are ordered by tier with their traits, champions, items and replacements, and
 * that the expand button toggles the placement board. It also checks that a long press saves and
 * then clears the selected compo in the shared preferences manager, which the items carousel then
 * follows, and what a compo champion's details dialog shows. Rows are looked up again after each
 * tap, so the assertions read the views as bound after the change.
 */
package com.wellarex.tftcompanion;

import static com.wellarex.tftcompanion.HomeActivityTest.color;
import static com.wellarex.tftcompanion.HomeActivityTest.drawableOf;
import static com.wellarex.tftcompanion.HomeActivityTest.idle;
import static com.wellarex.tftcompanion.HomeActivityTest.images;
import static com.wellarex.tftcompanion.HomeActivityTest.launch;
import static com.wellarex.tftcompanion.HomeActivityTest.page;
import static com.wellarex.tftcompanion.HomeActivityTest.row;
import static com.wellarex.tftcompanion.HomeActivityTest.tap;
import static com.wellarex.tftcompanion.HomeActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.wellarex.tftcompanion.ui.activities.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class ComposPageTest {

    private HomeActivity activity;
    private RecyclerView compos;

    @Before
    public void startOnTheComposPage() {
        activity = launch();
        compos = page(activity, 2).findViewById(R.id.list_compos);
    }

    @Test
    public void composAreListedByTierWithTheirTraitsChampionsItemsAndReplacements() {
        assertEquals(3, compos.getAdapter().getItemCount());
        // Tiers S, A and B come in that order, matching the rank drawables checked next.
        assertEquals(Arrays.asList("Dawnbringer Skirmishers", "Hellion Invokers", "Redeemed Rangers"),
                Arrays.asList(text(row(compos, 0), R.id.name), text(row(compos, 1), R.id.name), text(row(compos, 2), R.id.name)));
        assertEquals(Arrays.asList(R.drawable.rank_s, R.drawable.rank_a, R.drawable.rank_b), images(compos, R.id.tier));
        View card = row(compos, 0);
        assertEquals(Arrays.asList(R.drawable.dawnbringer, R.drawable.skirmisher),
                images((RecyclerView) card.findViewById(R.id.list_origin_type), R.id.origin_type));
        RecyclerView champions = card.findViewById(R.id.list_characters);
        assertEquals(Arrays.asList(R.drawable.gragas, R.drawable.khazix, R.drawable.nidalee, R.drawable.karma, R.drawable.kennen, R.drawable.viego),
                images(champions, R.id.character));
        // Positions in the compo's champion list are Gragas 0, Kha'Zix 1 and Nidalee 2.
        View nidalee = row(champions, 2), gragas = row(champions, 0), khazix = row(champions, 1);
        // Nidalee carries items, so her items row shows, with Bloodthirster in the second slot,
        // and she has no replacement.
        assertEquals(View.VISIBLE, nidalee.findViewById(R.id.items_container).getVisibility());
        assertEquals(R.drawable.bloodthirster, drawableOf(nidalee.findViewById(R.id.item2)));
        assertEquals(View.GONE, nidalee.findViewById(R.id.replacement_container).getVisibility());
        // Gragas, without items, can be swapped for Sett; Kha'Zix has no replacement
        assertEquals(View.VISIBLE, gragas.findViewById(R.id.replacement_container).getVisibility());
        View sett = gragas.findViewById(R.id.character_replacement);
        assertEquals(R.drawable.sett, drawableOf(sett));
        // The replacement cell is coloured by Sett's cost, 2.
        assertEquals(color(R.color.lvl2), ((ColorDrawable) sett.getBackground()).getColor());
        assertEquals(View.GONE, khazix.findViewById(R.id.replacement_container).getVisibility());
    }

    @Test
    public void expandShowsThePlacementBoard() {
        tap(row(compos, 0).findViewById(R.id.expand));
        // Fetched again so the checks read the row as bound after the tap.
        View card = row(compos, 0);
        assertEquals(View.VISIBLE, card.findViewById(R.id.bloc_details).getVisibility());
        assertEquals(R.drawable.ic_chevron_up, drawableOf(card.findViewById(R.id.left_arrow)));
        assertEquals(R.drawable.ic_chevron_up, drawableOf(card.findViewById(R.id.right_arrow)));
        assertEquals("Hide placement", text(card, R.id.placement_text));
        // Board cells holding a compo champion show its picture; b4, holding none, shows the empty
        // hex cell.
        assertEquals(R.drawable.nidalee, drawableOf(card.findViewById(R.id.a4)));
        assertEquals(R.drawable.viego, drawableOf(card.findViewById(R.id.d1)));
        assertEquals(R.drawable.hex_cell, drawableOf(card.findViewById(R.id.b4)));

        // A second tap collapses the board and turns the arrows and the label back.
        tap(card.findViewById(R.id.expand));
        card = row(compos, 0);
        assertEquals(View.GONE, card.findViewById(R.id.bloc_details).getVisibility());
        assertEquals(R.drawable.ic_chevron_down, drawableOf(card.findViewById(R.id.left_arrow)));
        assertEquals("See placement", text(card, R.id.placement_text));
    }

    @Test
    public void aLongPressSavesTheCompoThatTheCarouselThenFollows() {
        View card = row(compos, 0).findViewById(R.id.card);
        // performLongClick returns true only when a long-click listener consumed the press.
        assertTrue(card.performLongClick());
        // Lets any work posted by the long press run before the card is read again.
        idle();
        card = row(compos, 0).findViewById(R.id.card);
        assertEquals(color(R.color.card_compo_selected), ((ColorDrawable) card.getBackground()).getColor());
        // The selection is persisted: the preferences manager hands back the compo that was
        // pressed.
        assertEquals("Dawnbringer Skirmishers", TftApplication.getSharedPreferencesManager().getCompo().getName());

        // With a Tear of the Goddess, the compo's Blue Buff and Hand of Justice are in reach
        View items = page(activity, 0);
        // Position 7 of the items list is the Tear of the Goddess.
        tap(row((RecyclerView) items.findViewById(R.id.list_items), 7));
        tap(items.findViewById(R.id.carousel));
        RecyclerView suggestions = ShadowDialog.getLatestDialog().findViewById(R.id.list_objects_carousel);
        // Compared as sets, so only which weapons are suggested matters, not their order.
        assertEquals(new HashSet<>(Arrays.asList(R.drawable.bluebuff, R.drawable.handofjustice)), new HashSet<>(images(suggestions, R.id.weapon)));

        // card still refers to the view read after the first press, so this long press reaches the
        // same compo and deselects it.
        assertTrue(card.performLongClick());
        idle();
        card = row(compos, 0).findViewById(R.id.card);
        assertEquals(color(R.color.card_compo), ((ColorDrawable) card.getBackground()).getColor());
        // Deselecting clears the saved compo, so getCompo gives null.
        assertNull(TftApplication.getSharedPreferencesManager().getCompo());
    }

    @Test
    public void tappingACompoChampionShowsItsDefaultObjects() {
        RecyclerView champions = row(compos, 0).findViewById(R.id.list_characters);
        // Row 3 of the first compo's champions is Karma.
        tap(row(champions, 3).findViewById(R.id.character));
        View details = ShadowDialog.getLatestDialog().findViewById(R.id.name).getRootView();
        assertEquals("Karma", text(details, R.id.name));
        // The compo gives Karma two objects; the champion list gives three default ones
        assertEquals(View.GONE, details.findViewById(R.id.weapon_container3).getVisibility());
        // The compo's second object for Karma, Jeweled Gauntlet, fills the second weapon slot.
        assertEquals(R.drawable.jeweledgauntlet, drawableOf(details.findViewById(R.id.weapon2)));
        assertEquals(View.VISIBLE, details.findViewById(R.id.recommended_default_objects_text).getVisibility());
        // These team slots come from the champion list's default objects, not from the compo, and
        // show only because the champion was opened from a compo.
        assertEquals(R.drawable.spearofshojin, drawableOf(details.findViewById(R.id.team_weapon3)));
        assertEquals(R.drawable.tearofthegoddess, drawableOf(details.findViewById(R.id.team_item2_3)));
    }
}
