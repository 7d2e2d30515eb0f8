/*
 * Fills the player profile from two intent extras: the parcelled Players under PLAYERS_SELECTION
 * and the avatar URL under PLAYERS_IMAGE, which goes to the shared image loader. Name, number,
 * position, games and bio are always shown. Goals, assists and clean sheets pass through showStat,
 * which hides each one whose flag string is not "true". The screen view is reported on every
 * resume.
 */
package com.quasanex.footienews.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quasanex.footienews.FootieNewsApp;
import com.quasanex.footienews.R;
import com.quasanex.footienews.model.Players;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * A player's profile. The medium avatar URL comes as its own extra, because Players does not
 * parcel its avatar.
 */
public class Players_detail_Activity extends AppCompatActivity {

    /**
     * Intent extra key for the parcelled Players.
     */
    public static final String PLAYERS_SELECTION = "Players_detail_Activity.PLAYERS_SELECTION";

    /**
     * Intent extra key for the medium avatar URL, passed as a plain string.
     */
    public static final String PLAYERS_IMAGE = "Players_detail_Activity.PLAYERS_IMAGE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_detail);

        Players player = getIntent().getParcelableExtra(PLAYERS_SELECTION);
        // The image loads asynchronously into the view, and the text fields below are filled
        // without waiting for it.
        ImageLoader.getInstance().displayImage(getIntent().getStringExtra(PLAYERS_IMAGE),
                (ImageView) findViewById(R.id.playerDetailImage));

        ((TextView) findViewById(R.id.playerDetailName)).setText(player.getPlayerName());
        ((TextView) findViewById(R.id.playerDetailNumber)).setText(getString(R.string.player_number, player.getNumber()));
        ((TextView) findViewById(R.id.playerDetailPosition)).setText(getString(R.string.player_position, player.getPosition()));
        ((TextView) findViewById(R.id.playerDetailGames)).setText(getString(R.string.player_games, player.getGames()));
        ((TextView) findViewById(R.id.playerDetailBio)).setText(player.getBio());

        // Each stat shows only where its show_ flag is "true".
        showStat(R.id.playerDetailGoals, player.getShow_goals(), getString(R.string.player_goals, player.getGoals()));
        showStat(R.id.playerDetailAssists, player.getShow_assists(), getString(R.string.player_assists, player.getAssists()));
        showStat(R.id.playerDetailCleanSheets, player.getShow_clean_sheets(), getString(R.string.player_clean_sheets, player.getClean_sheets()));
    }

    /**
     * The text is set even when the stat is hidden, so visibility alone decides what shows.
     * Boolean.parseBoolean ignores case and returns false for null or any other string, so "TRUE"
     * shows the stat, while "yes" or a missing flag hides it with GONE and it takes no space.
     */
    private void showStat(int viewId, String showFlag, String text) {
        TextView stat = (TextView) findViewById(viewId);
        stat.setText(text);
        stat.setVisibility(Boolean.parseBoolean(showFlag) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reported on every resume, not once per creation.
        FootieNewsApp.getInstance().trackScreenView("PLAYER DETAIL");
    }
}
