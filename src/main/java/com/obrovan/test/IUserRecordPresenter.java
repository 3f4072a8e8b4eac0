package com.obrovan.test;

/** Pages through the team's members of one user type, filtered by time and user code. */
public interface IUserRecordPresenter extends BasePresenter {
    void setUserType(String type);

    void queryRecords(int current, int size, boolean refresh, String gtTime, String ltTime, String tCode);
}
