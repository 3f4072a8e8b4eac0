package com.obrovan.test;

/** Request body of the guide lookup by name. */
public class TransferListQuery {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
