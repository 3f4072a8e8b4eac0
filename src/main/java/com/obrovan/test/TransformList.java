package com.obrovan.test;

import java.util.List;

/**
 * Reply data of /party/v2/game/queryTransformList (ApiService2): one page of credit transfers and the total.
 */
public class TransformList {
    private int total;
    private List<TransferRecord> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<TransferRecord> getList() {
        return list;
    }

    public void setList(List<TransferRecord> list) {
        this.list = list;
    }
}
