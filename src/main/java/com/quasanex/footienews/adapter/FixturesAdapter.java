/*
 * Binds a list of Fixture objects to rows of a ListView and reuses each inflated row through a
 * ViewHolder kept in the row's tag. Each row shows the date and kickoff, plus the channel when
 * there is one. It also shows the competition and both team names. A highlight style goes on
 * whichever side matches one fixed team name, and a plain style goes on the other.
 */
package com.quasanex.footienews.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.quasanex.footienews.R;
import com.quasanex.footienews.model.Fixture;

import java.util.List;

public class FixturesAdapter extends ArrayAdapter<Fixture> {
    /**
     * Caches the row's TextView lookups so that findViewById runs only when a row is first
     * inflated, not on every bind.
     */
    private class ViewHolder {
        TextView awayTeam;
        TextView homeTeam;
        TextView versusText;
        TextView matchDateTime;
        TextView competition;
        TextView channel;
    }

    /**
     * getView inflates rows itself, so the layout id passed here only serves ArrayAdapter's own
     * default view creation.
     */
    public FixturesAdapter(Context context, List<Fixture> fixturesItems) {
        super(context, R.layout.fixture_fragment_layout, fixturesItems);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        Fixture rowItem = getItem(position);
        LayoutInflater mInflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A null convertView means no recycled row is available, so the layout is inflated and its
        // views looked up once. A recycled row brings its holder back through getTag, which works
        // because every row this adapter creates is tagged here.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.fixture_fragment_layout, parent, false);
            holder = new ViewHolder();
            holder.matchDateTime = (TextView) convertView.findViewById(R.id.dateTimeTextView);
            holder.homeTeam = (TextView) convertView.findViewById(R.id.homeTeamTextView);
            holder.versusText = (TextView) convertView.findViewById(R.id.versusText);
            holder.awayTeam = (TextView) convertView.findViewById(R.id.awayTeamTextView);
            holder.competition = (TextView)convertView.findViewById(R.id.competitionTextView);
            holder.channel = (TextView)convertView.findViewById(R.id.channelTextView);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();
        // With no channel the text is "date kickoff", for example date 12/08 and kickoff 15:00
        // give "12/08 15:00". With a channel TV1 it becomes "12/08 15:00 TV1".
        String channelName = rowItem.getChannel();
        if(channelName==null) {

            holder.matchDateTime.setText(rowItem.getMatchDate() + " " + rowItem.getMatchKickoff());
            Log.e("Matchdate","matchhhhh"+rowItem.getMatchDate());

        }
        else {
            holder.matchDateTime.setText(rowItem.getMatchDate() + " " + rowItem.getMatchKickoff() +" " + rowItem.getChannel() );
        }

        holder.competition.setText(rowItem.getCompetition());
        String awayTeam = rowItem.getAwayTeam();
        String homeTeam=rowItem.getHomeTeam();

        // Style is set in both branches, not only the highlighted one, because a recycled row may
        // still carry the highlight from its previous item. contentEquals is case-sensitive and
        // needs a non-null team name.
        if (awayTeam.contentEquals("Chelsea")) {
            holder.awayTeam.setTextAppearance(getContext(),  R.style.HomeTeamTextstyle);
            holder.awayTeam.setText(rowItem.getAwayTeam());

        }else {

            holder.awayTeam.setTextAppearance(getContext(), R.style.AwayTeamTextstyle);
            holder.awayTeam.setText(rowItem.getAwayTeam());
        }

        if (homeTeam.contentEquals("Chelsea")) {
            holder.homeTeam.setTextAppearance(getContext(), R.style.HomeTeamTextstyle);
            holder.homeTeam.setText(rowItem.getHomeTeam());

        }else {
            holder.homeTeam.setTextAppearance(getContext(),R.style.AwayTeamTextstyle);
            holder.homeTeam.setText(rowItem.getHomeTeam());
        }


        return convertView;
    }
}
