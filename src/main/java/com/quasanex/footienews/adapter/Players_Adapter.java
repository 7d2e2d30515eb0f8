/*
 * Displays a squad list whose backing ArrayList mixes Players objects with String position codes.
 * Each Players becomes a clickable player row and each String becomes a section header.
 * getItemViewType picks the row kind from the element's runtime class, and getViewTypeCount,
 * isEnabled and getView all depend on it, so recycled views only return for rows of the same kind.
 * Tapping a player row opens Players_detail_Activity with the player and its medium avatar URL as
 * extras.
 */
package com.quasanex.footienews.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quasanex.footienews.R;
import com.quasanex.footienews.activities.Players_detail_Activity;
import com.quasanex.footienews.model.Players;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class Players_Adapter extends BaseAdapter {

    private LayoutInflater inflater;
    private  Context context;

    /**
     * Anything that is not a Players is treated as a header and cast to String in getView, so the
     * list may hold only those two kinds.
     */
    private ArrayList<Object> personArray;

    private static final int TYPE_PLAYER = 0;

    private static final int TYPE_HEADER = 1;
    private ImageLoader imageLoader;

    public Players_Adapter(Context context,
                              ArrayList<Object> personArray) {
        this.context = context;
        this.personArray = personArray;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageLoader = ImageLoader.getInstance();
    }

    @Override
    public int getCount() {
        return personArray.size();
    }

    @Override
    public Object getItem(int position) {
        return personArray.get(position);
    }

    /**
     * Ids are just positions, so an item's id changes if the list is reordered.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Must match the two TYPE_ constants. ListView keeps a separate recycle pool per type, so a
     * header view is never handed back for a player row.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position) instanceof Players ? TYPE_PLAYER : TYPE_HEADER;
    }

    /**
     * Headers report themselves disabled, so the list treats only player rows as selectable and
     * clickable.
     */
    @Override
    public boolean isEnabled(int position) {
        return getItemViewType(position) == TYPE_PLAYER;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        // Only inflation depends on convertView. The view lookups below run on every call because
        // no holder is stored in the tag.
        if (convertView == null) {
            switch (type) {
                case TYPE_PLAYER:
                    convertView = inflater
                            .inflate(R.layout.player_child, parent, false);
                    break;
                case TYPE_HEADER:
                    convertView = inflater
                            .inflate(R.layout.player_header, parent, false);
                    break;
            }
        }



        switch (type) {
            case TYPE_PLAYER:
                // person fills the visible fields, while the click listener re-reads
                // getItem(position). Both refer to the same element as long as the list is
                // unchanged.
                final Players person = (Players) getItem(position);
                final LinearLayout layout=(LinearLayout)convertView.findViewById(R.id.playerchild_layout);
                TextView name = (TextView) convertView
                        .findViewById(R.id.TextView_name);

                TextView number = (TextView) convertView
                        .findViewById(R.id.TextView_number);
                CircleImageView img_player= (CircleImageView) convertView
                        .findViewById(R.id.img_player);
                imageLoader.displayImage(person.getPlayerAvtar().getThumb(), img_player);
               name.setText(person.getPlayerName());

                number.setText(person.getNumber());
              // A new listener replaces the previous one on each bind, so a recycled row opens the
              // player now at its position.
              layout.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                      Intent playerintent=new Intent(context, Players_detail_Activity.class);
                      // putExtra with an object requires Players to be Serializable or Parcelable,
                      // since only those overloads accept it.
                      playerintent.putExtra(Players_detail_Activity.PLAYERS_SELECTION,(Players) getItem(position));
                      playerintent.putExtra(Players_detail_Activity.PLAYERS_IMAGE,((Players) getItem(position)).getPlayerAvtar().getMedium());
                      context.startActivity(playerintent);

                  }
              });

                break;

            case TYPE_HEADER:
                TextView title = (TextView) convertView
                        .findViewById(R.id.textview_header);
                final String titleString = (String) getItem(position);
                String headerStr;
                // Position codes match case-insensitively: "gk" gives GOALKEEPERS, "DF" DEFENDERS
                // and "MF" MIDFIELDERS. Any other string, for example "FW" or "ST", falls through
                // to FORWARDS.
                if(titleString.equalsIgnoreCase("GK"))
                    headerStr="GOALKEEPERS";
                else if (titleString.equalsIgnoreCase("DF"))
                    headerStr="DEFENDERS";
                else if (titleString.equalsIgnoreCase("MF"))
                    headerStr="MIDFIELDERS";
                else
                    headerStr="FORWARDS";
                title.setText(headerStr);

                break;
        }


        return convertView;
    }


}
