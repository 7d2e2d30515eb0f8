/*
 * Shows the league standings array as table rows, one Standing per row, and reuses inflated rows
 * through a ViewHolder stored in each row's tag. Position, points, games played and goal
 * difference are written as text through String.valueOf. The team name gets a highlight style when
 * it matches one fixed team name.
 */
package com.quasanex.footienews.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.quasanex.footienews.R;
import com.quasanex.footienews.model.Standing;

public class LeagueTableAdapter extends ArrayAdapter<Standing> {

    /**
     * Holds the five looked-up TextViews so that a recycled row skips findViewById entirely.
     */
    private class ViewHolder{

        TextView position;
        TextView team;
        TextView points;
        TextView gamesPlayed;
        TextView goalDifferences;
    }
    /**
     * ArrayAdapter wraps the array in a fixed-size list, so calling add or remove on this adapter
     * throws UnsupportedOperationException.
     */
    public LeagueTableAdapter(Context context, Standing[] leagueStandingItems) {
        super(context, R.layout.league_table_content, leagueStandingItems);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
       ViewHolder holder;
        Standing rowItem = getItem(position);
        LayoutInflater mInflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates and tags a row only when none is offered for reuse, and otherwise recovers the
        // holder set on that row earlier.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.league_table_content, parent, false);
            holder = new ViewHolder();
            holder.points = (TextView) convertView.findViewById(R.id.tablePointsTextView);
            holder.team = (TextView) convertView.findViewById(R.id.tableTeamTextView);
            holder.goalDifferences = (TextView) convertView.findViewById(R.id.tableGoalDifferenceTextView);
            holder.gamesPlayed = (TextView) convertView.findViewById(R.id.tableGamePlayedTextView);
            holder.position=(TextView) convertView.findViewById(R.id.tablePositionTextView);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();
        // String.valueOf turns each value into text, so a goal difference of -3 shows as "-3". If
        // these getters return int, passing them straight to setText would select the resource-id
        // overload instead.
        holder.points.setText(String.valueOf(rowItem.getPoints()));
        holder.position.setText(String.valueOf(rowItem.getPosition()));
        holder.gamesPlayed.setText(String.valueOf(rowItem.getGamesPlayed()));
        // Both branches reset the text appearance, because a reused row keeps whatever style its
        // previous team was given.
        if (rowItem.getTeamName().contentEquals("Chelsea")) {
            holder.team.setTextAppearance(getContext(), R.style.HomeTeamTextstyle);
            holder.team.setText(rowItem.getTeamName());

        } else {
            holder.team.setTextAppearance(getContext(), R.style.AwayTeamTextstyle);
            holder.team.setText(rowItem.getTeamName());
        }
        holder.goalDifferences.setText(String.valueOf(rowItem.getGoalDifference()));
        return convertView;
    }
}
