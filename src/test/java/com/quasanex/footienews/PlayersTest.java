/*
 * Robolectric tests of the players screen. The first test runs the navigation activity against the
 * local HTTP backend: it opens tab 1, reads every list row, taps a player, then builds the profile
 * activity from the captured intent and checks its fields. The other two tests check the adapter's
 * headers and the JSON grouping directly, with no server or activity. rows() turns the adapter's
 * views into strings, so one assertEquals covers both the order and the content.
 */
package com.quasanex.footienews;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.quasanex.footienews.activities.NavigationActivity;
import com.quasanex.footienews.activities.Players_detail_Activity;
import com.quasanex.footienews.adapter.Players_Adapter;
import com.quasanex.footienews.lib.JsonManager;
import com.quasanex.footienews.model.PlayersList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendStub;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlayersTest {

    /**
     * Inflates each row fresh by passing no recycled view. A row that has textview_header yields
     * its text. Any other row yields name, a space and number, e.g. "Tom Keeper 1", so every
     * non-header row must contain both of those views.
     */
    private static List<String> rows(ListAdapter adapter, ListView parent) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, parent);
            TextView header = (TextView) row.findViewById(R.id.textview_header);
            rows.add(header != null ? header.getText().toString()
                    : ((TextView) row.findViewById(R.id.TextView_name)).getText() + " "
                    + ((TextView) row.findViewById(R.id.TextView_number)).getText());
        }
        return rows;
    }

    @Test
    public void listsTheSquadByPositionAndOpensAProfile() throws Exception {
        // Must come before the activity is created, because its loaders read the endpoint that
        // this call sets.
        Screens.useBackendStub();
        NavigationActivity activity = Robolectric.setupActivity(NavigationActivity.class);
        View players = Screens.loaded(Screens.openTab(activity, 1, R.string.players_fragment)).getView();
        ListView list = (ListView) players.findViewById(R.id.listview_player);
        // Headers sit between the players, so adapter position 0 is GOALKEEPERS and position 1 is
        // Tom Keeper.
        assertEquals(Arrays.asList("GOALKEEPERS", "Tom Keeper 1", "Gus Goalie 13", "DEFENDERS", "Ben Back 2",
                "Carl Centre 5", "MIDFIELDERS", "Max Middle 8", "FORWARDS", "Sam Striker 9"),
                rows(list.getAdapter(), list));

        // getChildAt counts only visible children, so subtracting the first visible position
        // reaches the view for adapter position 1.
        list.getChildAt(1 - list.getFirstVisiblePosition()).performClick();
        // Robolectric records the intent without launching the activity, so the profile is built
        // by hand from it below.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The image URL carries the running server's address, so it is compared with start()
        // rather than with a fixed string.
        assertEquals(BackendStub.start() + "/img/player_medium.png",
                intent.getStringExtra(Players_detail_Activity.PLAYERS_IMAGE));
        View profile = Robolectric.buildActivity(Players_detail_Activity.class, intent).setup().get()
                .findViewById(android.R.id.content);
        assertEquals("Tom Keeper", Screens.text(profile, R.id.playerDetailName));
        assertEquals("No. 1", Screens.text(profile, R.id.playerDetailNumber));
        assertEquals("Position: GK", Screens.text(profile, R.id.playerDetailPosition));
        assertEquals("Games: 17", Screens.text(profile, R.id.playerDetailGames));
        assertEquals("First choice since the summer.", Screens.text(profile, R.id.playerDetailBio));
        assertEquals("Clean sheets: 8", Screens.text(profile, R.id.playerDetailCleanSheets));
        // For a goalkeeper, clean sheets are shown while goals and assists are removed from the
        // layout with GONE, not merely hidden.
        assertEquals(View.VISIBLE, profile.findViewById(R.id.playerDetailCleanSheets).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.playerDetailGoals).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.playerDetailAssists).getVisibility());
    }

    @Test
    public void headersNameTheFourPositionsWhateverTheCase() {
        Context context = RuntimeEnvironment.getApplication();
        // The list holds only position codes, so every row is a header. The mixed case shows "gk"
        // and "Df" still map, and the code "ST" gives FORWARDS.
        List<Object> codes = Arrays.asList("gk", "Df", "MF", "ST");
        assertEquals(Arrays.asList("GOALKEEPERS", "DEFENDERS", "MIDFIELDERS", "FORWARDS"),
                rows(new Players_Adapter(context, new ArrayList<>(codes)), new ListView(context)));
    }

    @Test
    public void aPositionWithSpacesAroundItStillGroupsItsPlayer() {
        PlayersList list = JsonManager.Create().fromJson(
                "{\"players\": [{\"name\": \"Ben Back\", \"position\": \" DF \"}]}", PlayersList.class);
        // The padded " DF " is still filed under the key "DF". Because it is the only player, that
        // group equals the whole list.
        assertEquals(list.getPlayers(), list.getPlayerPositionWise().get("DF"));
    }
}
