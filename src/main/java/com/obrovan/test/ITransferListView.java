package com.obrovan.test;

import java.util.List;

/** Receives the essays of one help guide, looked up by name. */
public interface ITransferListView {
    void showTransferList(List<TransferListItem> items);
}
