package com.obrovan.test;

/**
 * One category page of GameMoreDetailActivity: the GameListFragment grid. The pager resumes only
 * the current page (and gives no visibility hints), so the page asks for its games when resumed;
 * setRecord(null) loads only while the grid is still empty.
 */
public class GameTypeListFragment extends GameListFragment {

    @Override
    public void onResume() {
        super.onResume();
        setRecord(null);
    }
}
