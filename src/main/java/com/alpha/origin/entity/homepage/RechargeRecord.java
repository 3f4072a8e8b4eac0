/*
 * Read-only deposit record of seven strings. Both the amount and the time are text, so callers
 * parse them before doing arithmetic or formatting. Each type and status comes with a separate
 * display name, so a screen can show the name and still branch on the code.
 */
package com.alpha.origin.entity.homepage;

/** One deposit record: order, amount, deposit type, status and time (epoch milliseconds as text). */
public class RechargeRecord {
    /**
     * Null on a fresh instance, like every other field, since there is no constructor or setter to
     * fill it.
     */
    private String orderId;
    private String orderMoney;
    private String rechargeType;
    private String rechargeTypeName;
    private String status;
    private String statusName;
    private String createTime;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderMoney() {
        return orderMoney;
    }

    public String getRechargeType() {
        return rechargeType;
    }

    public String getRechargeTypeName() {
        return rechargeTypeName;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getCreateTime() {
        return createTime;
    }
}
