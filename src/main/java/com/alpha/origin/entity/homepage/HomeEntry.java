/*
 * Read-only entry holding user name, lottery name and amount as strings. There are no setters, so
 * shown code never changes these fields after construction.
 */
package com.alpha.origin.entity.homepage;

/** An entry of the home prize ranking. */
public class HomeEntry {
    private String userName;
    private String lotteryName;
    private String amount;

    public String getUserName() {
        return userName;
    }

    public String getLotteryName() {
        return lotteryName;
    }

    public String getAmount() {
        return amount;
    }
}
