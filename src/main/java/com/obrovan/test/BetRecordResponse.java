/*
 * Wraps the BetRecord2 periods of a response; getRecordList returns null until a list is set.
 */
package com.obrovan.test;

import java.util.List;

public class BetRecordResponse {
    private List<BetRecord2> recordList;

    public List<BetRecord2> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<BetRecord2> recordList) {
        this.recordList = recordList;
    }
}
