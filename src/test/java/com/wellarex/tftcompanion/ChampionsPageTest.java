/*
 * Runs the champions page, pager index 1, under Robolectric with HomeActivityTest's helpers. One
 * test checks grouping by origin or by type, and the order and cost colour of a group's champions.
 * One opens the details dialog of two champions. One checks that an exception thrown from a click
 * listener ends up logged under the FirebaseCrashlytics tag instead of failing the run.
 */
package com.wellarex.tftcompanion;

import static com.wellarex.tftcompanion.HomeActivityTest.color;
import static com.wellarex.tftcompanion.HomeActivityTest.drawableOf;
import static com.wellarex.tftcompanion.HomeActivityTest.idle;
import static com.wellarex.tftcompanion.HomeActivityTest.launch;
import static com.wellarex.tftcompanion.HomeActivityTest.page;
import static com.wellarex.tftcompanion.HomeActivityTest.row;
import static com.wellarex.tftcompanion.HomeActivityTest.tap;
import static com.wellarex.tftcompanion.HomeActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellarex.tftcompanion.ui.activities.HomeActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ChampionsPageTest {

    private static int visibility(View view, int id) {
        return view.findViewById(id).getVisibility();
    }

    @Test
    public void championsAreGroupedByOriginOrByTypeCheapestFirst() {
        View page = page(launch(), 1);
        RecyclerView groups = page.findViewById(R.id.list_characters);
        View origin = page.findViewById(R.id.origin_choice), type = page.findViewById(R.id.type_choice);
        // Origin grouping is the one selected when the page opens.
        assertTrue(origin.isSelected());
        assertFalse(type.isSelected());
        // Redeemed, Dawnbringer, Hellion, Forgotten, Draconic: no other set, nothing flagged soon
        assertEquals(5, groups.getAdapter().getItemCount());
        // Row 1 is Dawnbringer, the second group in the order noted above.
        View dawnbringer = row(groups, 1);
        assertEquals("Dawnbringer", text(dawnbringer, R.id.type_origin));
        assertEquals(R.drawable.dawnbringer, drawableOf(dawnbringer.findViewById(R.id.type_origin_logo1)));
        RecyclerView champions = dawnbringer.findViewById(R.id.list_characters);
        // Two cost-1 champions come before two cost-3 ones; expected and costs are read in
        // parallel by index.
        int[] expected = {R.drawable.gragas, R.drawable.khazix, R.drawable.nidalee, R.drawable.karma};
        int[] costs = {R.color.lvl1, R.color.lvl1, R.color.lvl3, R.color.lvl3};
        assertEquals(expected.length, champions.getAdapter().getItemCount());
        for (int i = 0; i < expected.length; i++) {
            View cell = row(champions, i).findViewById(R.id.character);
            assertEquals(expected[i], drawableOf(cell));
            // Resource ids are not colours, so the colour is resolved first and compared with the
            // ColorDrawable's value; the cast fails if the background is not a ColorDrawable.
            assertEquals(color(costs[i]), ((ColorDrawable) cell.getBackground()).getColor());
        }

        // Tapping type swaps the selection and regroups the same champions into ten type groups,
        // Legionnaire first.
        tap(type);
        assertTrue(type.isSelected());
        assertFalse(origin.isSelected());
        assertEquals(10, groups.getAdapter().getItemCount());
        assertEquals("Legionnaire", text(row(groups, 0), R.id.type_origin));
        // Going back to origin restores the five origin groups.
        tap(origin);
        assertTrue(origin.isSelected());
        assertEquals(5, groups.getAdapter().getItemCount());
    }

    @Test
    public void anExceptionInTheDelayedClicksIsRecordedNotThrown() {
        // launch() is not used here because it idles the looper, which would run the queued work
        // before the throwing listener is in place.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        page(activity, 1).findViewById(R.id.type_choice).setOnClickListener(v -> {
            throw new IllegalStateException("broken click");
        });
        // No click is made here, so the listener can only run from work already queued on the main
        // looper; its exception has to reach the log rather than escape idle().
        idle();
        assertTrue(ShadowLog.getLogsForTag("FirebaseCrashlytics").stream()
                .anyMatch(log -> log.throwable instanceof IllegalStateException));
    }

    @Test
    public void tappingAChampionShowsItsDetails() {
        // Row 2 of the Dawnbringer group is Nidalee, cost 3.
        View dawnbringer = row((RecyclerView) page(launch(), 1).findViewById(R.id.list_characters), 1);
        RecyclerView champions = dawnbringer.findViewById(R.id.list_characters);
        tap(row(champions, 2).findViewById(R.id.character));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getRootView gives the dialog's whole layout, so the helpers can search all of its views.
        View details = dialog.findViewById(R.id.name).getRootView();
        assertEquals("Nidalee", text(details, R.id.name));
        CircleImageView picture = dialog.findViewById(R.id.character_image);
        assertEquals(R.drawable.nidalee, drawableOf(picture));
        // The picture's border takes the cost colour, lvl3 for Nidalee.
        assertEquals(color(R.color.lvl3), picture.getBorderColor());
        RecyclerView traits = dialog.findViewById(R.id.origin_type_list);
        // Nidalee has two traits, shown in a two-column grid with Skirmisher second.
        assertEquals(2, traits.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) traits.getLayoutManager()).getSpanCount());
        assertEquals(R.drawable.skirmisher, drawableOf(row(traits, 1).findViewById(R.id.origin_type)));
        // The first recommended object, Titan's Resolve, is shown with its two components, Chain
        // Vest and Recurve Bow.
        assertEquals(Arrays.asList(R.drawable.titansresolve, R.drawable.chainvest, R.drawable.recurvebow),
                Arrays.asList(drawableOf(details.findViewById(R.id.weapon1)), drawableOf(details.findViewById(R.id.item1_1)),
                        drawableOf(details.findViewById(R.id.item2_1))));
        assertEquals(R.drawable.quicksilver, drawableOf(details.findViewById(R.id.weapon3)));
        assertEquals(View.VISIBLE, visibility(details, R.id.weapon_container3));
        // Default objects come only with a compo
        assertEquals(View.GONE, visibility(details, R.id.recommended_default_objects_text));
        assertEquals(View.GONE, visibility(details, R.id.team_weapon_container1));

        // Closed so that the dialog from the next tap is the only one showing.
        dialog.dismiss();
        tap(row(champions, 0).findViewById(R.id.character));
        details = ShadowDialog.getLatestDialog().findViewById(R.id.name).getRootView();
        assertEquals("Gragas", text(details, R.id.name));
        // Gragas has no recommended objects, so both the heading and the first slot are hidden.
        assertEquals(View.GONE, visibility(details, R.id.recommended_objects_text));
        assertEquals(View.GONE, visibility(details, R.id.weapon_container1));
    }
}
