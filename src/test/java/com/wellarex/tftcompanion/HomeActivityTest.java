/*
 * Checks the start state of HomeActivity and the two-way link between its bottom navigation and
 * its view pager. It also provides the static helpers that the other page tests import for
 * launching, idling, tapping and reading pages, rows, drawables, texts and colours.
 */
package com.wellarex.tftcompanion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.wellarex.tftcompanion.ui.activities.HomeActivity;
import com.wellarex.tftcompanion.ui.fragments.CharactersFragment;
import com.wellarex.tftcompanion.ui.fragments.CompositionsFragment;
import com.wellarex.tftcompanion.ui.fragments.ObjectsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /** Starts the app as its launcher does, and lets the pages settle. */
    static HomeActivity launch() {
        // setup() takes the activity through create, start and resume, and the idle that follows
        // lets the work the pages post right away run.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        // Advances the main looper by 200 ms of simulated time and runs every task due in that
        // window; work posted with a longer delay stays queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    static void tap(View view) {
        // Idled after the click, so the work the click posts has run before any assertion.
        view.performClick();
        idle();
    }

    static View page(HomeActivity activity, int index) {
        // The fragment list's order matches the pager positions, as the start test asserts;
        // getView is null for a page whose view has not been created.
        return activity.getSupportFragmentManager().getFragments().get(index).getView();
    }

    static View row(RecyclerView list, int position) {
        // Only rows that are laid out have a view holder; for others
        // findViewHolderForAdapterPosition returns null and this throws a NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static int drawableOf(View imageView) {
        // Robolectric's shadow reports the resource id the drawable was created from, so drawables
        // can be compared by id.
        return shadowOf(((ImageView) imageView).getDrawable()).getCreatedFromResId();
    }

    /** The drawable of the view imageId in each row of the list. */
    static List<Integer> images(RecyclerView list, int imageId) {
        List<Integer> images = new ArrayList<>();
        // Walks every adapter position, so the whole list has to be laid out for row() to succeed.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            images.add(drawableOf(row(list, i).findViewById(imageId)));
        }
        return images;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static int color(int id) {
        // Resolves a colour resource to its ARGB value, the form that ColorDrawable.getColor and
        // getBorderColor return.
        return TftApplication.getContext().getResources().getColor(id);
    }

    @Test
    public void startShowsTheItemsPageThreePagesTheBannerAndNoUpdateDialog() {
        HomeActivity activity = launch();
        assertSame(RuntimeEnvironment.getApplication(), TftApplication.getContext());
        assertNotNull(TftApplication.getSharedPreferencesManager());
        ViewPager pager = activity.findViewById(R.id.viewpager);
        assertEquals(0, pager.getCurrentItem());
        List<Fragment> pages = activity.getSupportFragmentManager().getFragments();
        assertEquals(3, pages.size());
        assertTrue(pages.get(0) instanceof ObjectsFragment);
        assertTrue(pages.get(1) instanceof CharactersFragment);
        assertTrue(pages.get(2) instanceof CompositionsFragment);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
        // No dialog has been created, so no update dialog appeared at start.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void navigationItemsShowTheirPagesAndPageChangesCheckTheirItems() {
        HomeActivity activity = launch();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        BottomNavigationView navigation = activity.findViewById(R.id.navigation);
        tap(navigation.findViewById(R.id.navigation_compos));
        assertEquals(2, pager.getCurrentItem());
        tap(navigation.findViewById(R.id.navigation_champions));
        assertEquals(1, pager.getCurrentItem());
        tap(navigation.findViewById(R.id.navigation_items));
        assertEquals(0, pager.getCurrentItem());

        // Moving the pager directly and then idling checks the opposite direction: the page change
        // checks its navigation item.
        pager.setCurrentItem(2);
        idle();
        assertTrue(navigation.getMenu().findItem(R.id.navigation_compos).isChecked());
        pager.setCurrentItem(1);
        idle();
        assertTrue(navigation.getMenu().findItem(R.id.navigation_champions).isChecked());
    }
}
