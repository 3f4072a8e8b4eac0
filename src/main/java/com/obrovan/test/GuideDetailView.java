package com.obrovan.test;

import java.util.ArrayList;
import java.util.List;

/**
 * The guide screen's view. It is the transfer-list view under the name the screen uses: the
 * presenter's list arrives as the screen's essays.
 */
public interface GuideDetailView extends ITransferListView {
    void onEssaysLoaded(List<GuideEssay> essays);

    @Override
    default void showTransferList(List<TransferListItem> items) {
        onEssaysLoaded(new ArrayList<>(items));
    }
}
