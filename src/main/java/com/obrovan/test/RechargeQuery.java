package com.obrovan.test;

/** The deposit record filter the drawer builds; it is sent as the query body itself. */
public class RechargeQuery extends RechargeQueryBody {
}
