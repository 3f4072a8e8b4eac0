/*
 * Plain holder that pairs a list of betting options, kept as prize history, with a list of bet
 * records; both fields stay null until their setters are called.
 */
package com.obrovan.test;

import com.alpha.origin.entity.betting.BetRecord;
import com.alpha.origin.entity.betting.BettingOption2;

import java.util.List;

public class BettingRecords {

    private List<BettingOption2> prizeHistoryList;

    private List<BetRecord> recordList;

    public List<BettingOption2> getPrizeHistoryList() {
        return prizeHistoryList;
    }

    public List<BetRecord> getRecordList() {
        return recordList;
    }

    public void setPrizeHistoryList(List<BettingOption2> prizeHistoryList) {
        this.prizeHistoryList = prizeHistoryList;
    }

    public void setRecordList(List<BetRecord> recordList) {
        this.recordList = recordList;
    }
}
