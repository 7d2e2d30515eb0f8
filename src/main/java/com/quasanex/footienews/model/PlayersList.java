/*
 * Groups the Gson-parsed player list by playing position. getPlayersPositions collects the
 * distinct trimmed positions, and getPlayerPositionWise builds one list per position by scanning
 * every player for each one.
 */
package com.quasanex.footienews.model;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PlayersList {

    @Expose
    List<Players> players;

    public List<Players> getPlayers() {
        return players;
    }

    /**
     * Returns distinct trimmed positions in first-seen order. The check is case-sensitive, so
     * "Goalkeeper" and "goalkeeper" both appear. A null players list or a null position throws
     * NullPointerException.
     */
    public ArrayList<String> getPlayersPositions(){
        ArrayList<String> group = new ArrayList<String>();
        for (Players player : getPlayers()) {
            if (!group.contains(player.getPosition().trim())) {
                group.add(player.getPosition().trim());
            }
        }
        return group;
    }

    /**
     * Keys are the trimmed positions; a player joins a group when its trimmed position equals the
     * key ignoring case. The HashMap keeps no key order.
     */
    public HashMap<String, ArrayList<Players>> getPlayerPositionWise(){
        ArrayList<String> group = getPlayersPositions();
        HashMap<String, ArrayList<Players>> positionWisePlayers = new HashMap<>();
        List<Players> players = getPlayers();
        for (int i = 0; i < group.size(); i++) {
            ArrayList<Players> tempPlayers = new ArrayList<>();
            for(Players player : players){
                // Matching ignores case, so with positions "GK" and "gk" each key gets both
                // players.
                if (player.getPosition().trim().equalsIgnoreCase(group.get(i).trim())) {
                    tempPlayers.add(player);
                }
            }

            positionWisePlayers.put(group.get(i).trim(), tempPlayers);
        }
        return positionWisePlayers;
    }

}
