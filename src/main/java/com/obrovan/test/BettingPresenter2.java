/*
 * Declares the chase presenter's calls. BettingPanelFragment uses them in this order:
 * setBettingList, setMultiple, setUnitAmount and loadRecords, then calculateTotal once records
 * arrive, then showDetailDialog after the total shows.
 */
package com.obrovan.test;

import com.alpha.origin.entity.betting.BetItem;

import java.util.ArrayList;
import java.util.List;

/**
 * What the chase confirmation asks of BettingConfirmPresenter.
 */
public interface BettingPresenter2 extends BasePresenter {
    void setBettingList(ArrayList<BetItem> betItems);

    void setMultipleAndRefresh(int multiple, List<BetRecord2> betRecordList);

    void loadRecords(int multiple, String lotteryId, int longIssueId);

    void setMultiple(int multiple);

    void setRoomIds(String chatRoomId, String ryRoomId);

    void calculateTotal(List<BetRecord2> betRecordList);

    void setUnitAmount(double unitAmount);

    void showDetailDialog(int multiple, int times, boolean stopOnWin, List<BetRecord2> betRecordList);
}
