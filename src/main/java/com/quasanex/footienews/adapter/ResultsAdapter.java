/*
 * Shows past matches as list rows. Each Result supplies the two scores, and its wrapped Fixture
 * supplies the competition, team names, date and kickoff. Rows are reused through a ViewHolder
 * kept in each row's tag. Whichever team name equals the home_team string resource gets the
 * highlight style, and the other gets the plain style.
 */
package com.quasanex.footienews.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.quasanex.footienews.R;
import com.quasanex.footienews.model.Result;

import java.util.List;

public class ResultsAdapter extends ArrayAdapter<Result> {
    /**
     * Caches the seven view lookups made when a row is first inflated, so binds on recycled rows
     * skip findViewById.
     */
    private class ViewHolder {
        TextView homeTeam;
        TextView awayTeam;
        TextView competition;
        TextView matchDateTime;
        TextView homeTeamScore;
        TextView awayTeamScore;
        TextView scoreSpace;
    }

    /**
     * getView inflates the same layout itself, so the id given here only serves ArrayAdapter's
     * default view creation.
     */
    public ResultsAdapter(Context context, List<Result> items) {
        super(context, R.layout.result_fragment_layout, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder; //View lookup cache
        Result rowItem = getItem(position);
        LayoutInflater mInflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A missing convertView triggers inflation and tagging. Otherwise the holder comes back
        // from the recycled row's tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.result_fragment_layout, parent, false);
            holder = new ViewHolder();
            holder.competition = (TextView) convertView.findViewById(R.id.competitionResultTextView);
            holder.homeTeam = (TextView) convertView.findViewById(R.id.homeTeamResultTextView);
            holder.homeTeamScore = (TextView) convertView.findViewById(R.id.homeTeamScoreResultTextView);
            holder.scoreSpace = (TextView) convertView.findViewById(R.id.spacerTextView);
            holder.awayTeamScore = (TextView) convertView.findViewById(R.id.awayTeamScoreResultTextView);
            holder.awayTeam = (TextView) convertView.findViewById(R.id.awayTeamResultTextView);
            holder.matchDateTime = (TextView) convertView.findViewById(R.id.matchDateTimeTextView);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();
        // Every row needs a non-null Fixture, because the competition, teams, date and kickoff all
        // come from it.
        holder.competition.setText(rowItem.getFixture().getCompetition());
        String homeTeam = rowItem.getFixture().getHomeTeam();
        // The comparison text is read from resources on each bind, so changing home_team changes
        // which team is highlighted. contentEquals is case-sensitive, and both branches reset the
        // style so that recycled rows drop an old highlight.
        if (homeTeam.contentEquals(getContext().getResources().getString(R.string.home_team))) {
            holder.homeTeam.setTextAppearance(getContext(), R.style.HomeTeamTextstyle);
            holder.homeTeam.setText(rowItem.getFixture().getHomeTeam());

        } else {
            holder.homeTeam.setTextAppearance(getContext(), R.style.AwayTeamTextstyle);
            holder.homeTeam.setText(rowItem.getFixture().getHomeTeam());
        }
        holder.homeTeamScore.setText(rowItem.getHomeTeamScore());
        holder.awayTeamScore.setText(rowItem.getAwayTeamScore());
        String awayTeam = rowItem.getFixture().getAwayTeam();
        // The same check as for the home side, applied to the away team, so the tracked team is
        // highlighted whether it played at home or away.
        if (awayTeam.contentEquals(getContext().getResources().getString(R.string.home_team))) {
            holder.awayTeam.setTextAppearance(getContext(), R.style.HomeTeamTextstyle);
            holder.awayTeam.setText(rowItem.getFixture().getAwayTeam());

        } else {
            holder.awayTeam.setTextAppearance(getContext(), R.style.AwayTeamTextstyle);
            holder.awayTeam.setText(rowItem.getFixture().getAwayTeam());
        }
        // Text is "date kickoff", for example 02/05 and 19:45 give "02/05 19:45". Unlike the
        // fixtures list, no channel is appended.
        holder.matchDateTime.setText(rowItem.getFixture().getMatchDate() + " " + rowItem.getFixture().getMatchKickoff());
        return convertView;
    }
}
