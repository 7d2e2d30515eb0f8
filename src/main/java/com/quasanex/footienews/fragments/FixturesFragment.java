/*
 * Shows the fixtures list in a ListFragment. onActivityCreated starts a loader whose id is the
 * FIXTURES ordinal, and onCreateLoader answers with an ApiClientLoader of that type.
 * onLoadFinished casts the delivered object to FixturesList and installs a new FixturesAdapter
 * over its fixtures. onResume reports the screen view each time the fragment comes to the front.
 */
package com.quasanex.footienews.fragments;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.quasanex.footienews.FootieNewsApp;
import com.quasanex.footienews.adapter.FixturesAdapter;
import com.quasanex.footienews.loader.ApiClientLoader;
import com.quasanex.footienews.loader.LoaderType;
import com.quasanex.footienews.model.FixturesList;

public class FixturesFragment extends ListFragment implements LoaderManager.LoaderCallbacks{

    private static final String ARG_SECTION_NUMBER = "section_number";

    /**
     * List adapter that will be used for the current fragment.
     */
    private FixturesAdapter fixtureAdapter;

    /**
     * Returns a new instance of this fragment for the given section number.
     */
    public static FixturesFragment newInstance(int sectionNumber) {

        FixturesFragment fragment = new FixturesFragment();
        // Supply form selection as an argument.
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        // Arguments set before the fragment is attached are kept by the framework and restored
        // when the fragment is recreated.
        fragment.setArguments(args);
        return fragment;
    }

    /* (non-Javadoc)
     * @see android.support.v4.app.Fragment#onCreate(android.os.Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /* (non-Javadoc)
     * @see android.support.v4.app.Fragment#onActivityCreated(android.os.Bundle)
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The id is the enum ordinal, so onLoadFinished can map it back through
        // LoaderType.values(). initLoader reuses an existing loader with that id, for example
        // after rotation, instead of loading again.
        getLoaderManager().initLoader(LoaderType.FIXTURES.ordinal(), null, this);
    }

    @Override
    public Loader onCreateLoader(int id, Bundle args) {
        // The id and args are ignored, so this fragment always gets a FIXTURES loader.
        return new ApiClientLoader(getActivity(), LoaderType.FIXTURES);
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        // Null data sets no adapter, so the list stays as it was.
        if (null != data && LoaderType.values()[loader.getId()] == LoaderType.FIXTURES) {
            FixturesList fixturesList = (FixturesList) data;
            fixtureAdapter = new FixturesAdapter(getActivity(), fixturesList.getFixtures());
            setListAdapter(fixtureAdapter);
        }
    }

    @Override
    public void onLoaderReset(Loader loader) {
    }
    @Override
    public void onResume() {
        super.onResume();
        // "FIXTURES" is the screen name the application reports.
        FootieNewsApp.getInstance().trackScreenView("FIXTURES");
    }

}
