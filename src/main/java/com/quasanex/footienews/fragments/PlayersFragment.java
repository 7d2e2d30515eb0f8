/*
 * Loads the squad and shows it as a ListView in which each position label is followed by that
 * position's players. onCreateView hides the content container behind a loading spinner.
 * onActivityCreated then starts the PLAYERS loader. onLoadFinished flattens the PlayersList
 * through preparePlayerData into one mixed list for Players_Adapter. It then crossfades from the
 * spinner to the content on the first delivery.
 */
package com.quasanex.footienews.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.quasanex.footienews.FootieNewsApp;
import com.quasanex.footienews.R;
import com.quasanex.footienews.adapter.Players_Adapter;
import com.quasanex.footienews.loader.ApiClientLoader;
import com.quasanex.footienews.loader.LoaderType;
import com.quasanex.footienews.model.Players;
import com.quasanex.footienews.model.PlayersList;
import com.quasanex.footienews.ui.ViewFader;

import java.util.ArrayList;
import java.util.HashMap;

/**
 *
 * Displays player names grouped by position
 *
 */
public class PlayersFragment extends Fragment implements LoaderManager.LoaderCallbacks {

	/**
	 * Rebuilt on every delivery over the flattened list.
	 */
	private Players_Adapter playersAdapter;
	/**
	 * The list sits inside mContentView, which is the view that gets faded in.
	 */
	private ListView listView_player;

	/**
	 * Fragment's key
	 */
	private static final String TAG = PlayersFragment.class.getName();
	
	// Loading views and view holders
	private View mContentView;
	
	// Loading spinner
	private View mLoadingView;
	
	/**
	 * The system "short" animation time duration, in milliseconds. This
	 * duration is ideal for subtle animations or animations that occur very
	 * frequently.
	 */
	private int mShortAnimationDuration;

    private static final String ARG_SECTION_NUMBER = "section_number";

    /**
     * Returns a new instance of this fragment for the given section number.
     */

    public static PlayersFragment newInstance(int sectionNumber) {
        PlayersFragment fragment = new PlayersFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }



	/* (non-Javadoc)
	 * @see android.support.v4.app.Fragment#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mShortAnimationDuration = getResources().getInteger(
				android.R.integer.config_shortAnimTime);
	}
	
	/* (non-Javadoc)
	 * @see android.support.v4.app.Fragment#onActivityCreated(android.os.Bundle)
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The PLAYERS ordinal is the loader id. onLoadFinished maps it back through
		// LoaderType.values() to check the type.
		getLoaderManager().initLoader(LoaderType.PLAYERS.ordinal(), null, this);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.player_fragment_layout,
				container, false);

		//Set the fragment tag
		rootView.setTag(TAG);
		
		// Retrieve loading and view holders
		mLoadingView = rootView.findViewById(R.id.loading_spinner);
		mContentView = rootView.findViewById(R.id.playersFragmentView);
		listView_player = (ListView) rootView.findViewById(R.id.listview_player);

		//Hide the content
		mContentView.setVisibility(View.GONE);

		return rootView;
	}

    @Override
	public void onLoaderReset(Loader loader) {
	}

	@Override
	public Loader onCreateLoader(int id, Bundle args) {
		// The id and args are ignored, so this fragment always gets a PLAYERS loader.
		return new ApiClientLoader(getActivity(),LoaderType.PLAYERS);
	}

	@Override
	public void onLoadFinished(Loader loader, Object data) {
		Log.e("DATA","data"+ data);
		if (null != data && LoaderType.values()[loader.getId()] == LoaderType.PLAYERS) {

			PlayersList playerList = (PlayersList)data;
			Log.e("DATA","getPlayers" + playerList.getPlayers().size());
			// Example: positions [A, B] with A holding p1 and p2, and B holding p3, give [A, p1,
			// p2, B, p3].
			ArrayList<Object> players_ = preparePlayerData(playerList) ;
			playersAdapter = new Players_Adapter(getActivity(),players_);
			listView_player.setAdapter(playersAdapter);
		}
		// This runs even when data is null, so the spinner gives way to the content container even
		// if no adapter was set.
		if (mContentView.getVisibility() == View.GONE) {
			ViewFader.crossfade(mLoadingView, mContentView,
					mShortAnimationDuration);
		}
	}

	// Flattens the players into one list: each position label followed by its players
	private ArrayList<Object> preparePlayerData(PlayersList playerList){
		// The order of this list sets the order of the sections on screen.
		ArrayList<String> group = playerList.getPlayersPositions();
		HashMap<String,ArrayList<Players>> positionWisePlayers = playerList.getPlayerPositionWise();
		// Typed as Object because it holds both String labels and Players entries.
		ArrayList<Object> players = new ArrayList<Object>();
		for(int i=0;i<group.size();i++){
			players.add(group.get(i));
			// Each label is looked up by the same string in the position map, so the labels and
			// the map keys must match.
			ArrayList<Players> groupPlayers = positionWisePlayers.get(group.get(i));
			for(int j=0;j<groupPlayers.size();j++){
				players.add(groupPlayers.get(j));
			}
		}
		Log.e("kdsjlkfj", "" + players.size());


		return players;
	}

    @Override
    public void onResume() {
        super.onResume();
        // "PLAYERS" is the screen name the application reports.
        FootieNewsApp.getInstance().trackScreenView("PLAYERS");
    }
}
