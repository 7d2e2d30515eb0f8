package com.quasanex.footienews.fragments;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quasanex.footienews.FootieNewsApp;
import com.quasanex.footienews.R;
import com.quasanex.footienews.adapter.LeagueTableAdapter;
import com.quasanex.footienews.loader.ApiClientLoader;
import com.quasanex.footienews.loader.LoaderType;
import com.quasanex.footienews.model.LeagueStandings;
import com.quasanex.footienews.ui.ViewFader;

/**
 * 
 * Displays the league table
 *
 */
public class LeagueTableFragment extends ListFragment implements LoaderManager.LoaderCallbacks {

	/**
	 * List adapter that will be used for the current fragment.
	 */
	private LeagueTableAdapter leagueTableAdapter;

	/**
	 * Fragment's key
	 */
	private static final String TAG = LeagueTableFragment.class.getName();
	
	// Content view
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
    public static LeagueTableFragment newInstance(int sectionNumber) {
        LeagueTableFragment fragment = new LeagueTableFragment();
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
		// Read once here; onLoadFinished uses it as the crossfade duration.
		mShortAnimationDuration = getResources().getInteger(
				android.R.integer.config_shortAnimTime);
	}

	/* (non-Javadoc)
	 * @see android.support.v4.app.Fragment#onCreateView(android.view.LayoutInflater, android.view.ViewGroup, android.os.Bundle)
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		// attachToRoot is false because the fragment manager attaches the returned view itself.
		View rootView = inflater.inflate(R.layout.league_table_fragment_layout,
				container, false);

		//Set the fragment tag
		rootView.setTag(TAG);
		
		// Retrieve loading and view holders
		mLoadingView = rootView.findViewById(R.id.loading_spinner);
		// The content stays hidden until the first load result, which fades it in over the
		// spinner.
		mContentView = rootView.findViewById(R.id.LeagueTableFragmentView);
		
		//Hide the content
		mContentView.setVisibility(View.GONE);	
		
		return rootView;
	}

	/* (non-Javadoc)
	 * @see android.support.v4.app.Fragment#onActivityCreated(android.os.Bundle)
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Uses the enum ordinal as the id; onLoadFinished converts it back with
		// LoaderType.values().
		getLoaderManager().initLoader(LoaderType.LEAGUE_TABLE.ordinal(), null, this);
	}


    @Override
    public Loader onCreateLoader(int id, Bundle args) {

        return new ApiClientLoader(getActivity(),LoaderType.LEAGUE_TABLE);

    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        // Null data skips the adapter and heading, but the crossfade below still runs. The spinner
        // is then replaced by an empty table.
        if (null != data && LoaderType.values()[loader.getId()] == LoaderType.LEAGUE_TABLE) {
            LeagueStandings leagueStandings = (LeagueStandings) data;
            leagueTableAdapter = new LeagueTableAdapter(getActivity(), leagueStandings.getStandings());
            setListAdapter(leagueTableAdapter);

            //set table heading
            TextView tableHeader = ((TextView) mContentView.findViewById(R.id.tableHeading));
            // The heading view sits inside the content container, so mContentView must be set in
            // onCreateView before this runs.
            tableHeader.setText(leagueStandings.getName());
        }

        // The visibility check makes the fade happen only on the first delivery. Later results
        // just replace the adapter.
        if (mContentView.getVisibility() == View.GONE) {
            ViewFader.crossfade(mLoadingView, mContentView,
                    mShortAnimationDuration);
        }
    }

	@Override
	public void onLoaderReset(Loader loader) {

	}

    @Override
    public void onResume() {
        super.onResume();
        FootieNewsApp.getInstance().trackScreenView("LEAGUE TABLE");
    }

}
