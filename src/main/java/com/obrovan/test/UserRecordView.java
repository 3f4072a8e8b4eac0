package com.obrovan.test;

import java.util.List;

/** Receives one page of team members; refresh is handed back as the screen passed it. */
public interface UserRecordView {
    void showRecords(int total, List<AgentInfo> records, boolean refresh);
}
