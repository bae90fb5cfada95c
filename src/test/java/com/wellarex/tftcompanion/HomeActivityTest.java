package com.wellarex.tftcompanion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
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
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    static HomeActivity launch() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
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
        assertNull(ShadowDialog.getLatestDialog());
    }
}
