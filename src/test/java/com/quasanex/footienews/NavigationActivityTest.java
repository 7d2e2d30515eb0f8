package com.quasanex.footienews;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quasanex.footienews.activities.NavigationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class NavigationActivityTest {

    @Before
    public void setUp() throws Exception {
        Screens.useBackendStub();
    }

    @Test
    public void startsOnTheNewsTabWithTheStandInsPosts() throws Exception {
        NavigationActivity activity = Robolectric.setupActivity(NavigationActivity.class);
        assertEquals("News", ((TextView) activity.findViewById(R.id.tv_tab_name)).getText().toString());
        assertEquals(4, ((TabLayout) activity.findViewById(R.id.navToolBarTabLayout)).getTabCount());
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.my_recycler_view);
        Screens.waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(9, list.getAdapter().getItemCount());
    }
}
