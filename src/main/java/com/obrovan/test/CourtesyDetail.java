package com.obrovan.test;

/** A gift of the user (user/courtesy/getDetail): its id, name, amount and status ("0" not claimed yet). */
public class CourtesyDetail {
    private String id;
    private String name;
    private String amount;
    private String status;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAmount() {
        return amount;
    }

    public String getStatus() {
        return status;
    }
}
