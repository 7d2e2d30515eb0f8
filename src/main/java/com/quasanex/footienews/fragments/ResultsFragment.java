/*
 * Shows match results in a ListFragment. onActivityCreated starts a loader with the RESULTS
 * ordinal as its id, and onCreateLoader returns an ApiClientLoader of that type. onLoadFinished
 * casts the result to ResultsList and sets a new ResultsAdapter as the list adapter. onResume
 * reports the screen view.
 */
package com.quasanex.footienews.fragments;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.quasanex.footienews.FootieNewsApp;
import com.quasanex.footienews.adapter.ResultsAdapter;
import com.quasanex.footienews.loader.ApiClientLoader;
import com.quasanex.footienews.loader.LoaderType;
import com.quasanex.footienews.model.ResultsList;

public class ResultsFragment extends ListFragment implements LoaderManager.LoaderCallbacks {

    private static final String ARG_SECTION_NUMBER = "section_number";

    /**
     * Returns a new instance of this fragment for the given section number.
     */
    public static ResultsFragment newInstance(int sectionNumber) {

        ResultsFragment fragment = new ResultsFragment();
        // Supply form selection as an argument.
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // initLoader reuses an existing loader with this id, for example after rotation, instead
        // of loading again.
        getLoaderManager().initLoader(LoaderType.RESULTS.ordinal(), null, this);
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        // The id is mapped back to the enum. Null data leaves the current adapter unchanged.
        if (null != data && LoaderType.values()[loader.getId()] == LoaderType.RESULTS) {
            ResultsList resultsList = (ResultsList) data;
            // The adapter is kept only in a local variable. The ListFragment holds it after
            // setListAdapter.
            ResultsAdapter resultAdapter = new ResultsAdapter(getActivity(), resultsList.getResults());
            setListAdapter(resultAdapter);
        }
    }

    @Override
    public void onLoaderReset(Loader loader) {

    }

    @Override
    public Loader onCreateLoader(int id, Bundle args) {

        // The id and args are ignored, so this fragment always gets a RESULTS loader.
        return new ApiClientLoader(getActivity(),LoaderType.RESULTS);

    }

    @Override
    public void onResume() {
        super.onResume();
        // "RESULTS" is the screen name the application reports.
        FootieNewsApp.getInstance().trackScreenView("RESULTS");
    }
}
