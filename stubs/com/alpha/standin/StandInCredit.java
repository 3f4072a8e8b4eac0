package com.alpha.standin;

import com.alpha.standin.StandInServer.User;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.alpha.standin.StandInServer.map;

/**
 * Stand-in for the betting platform's credit line (借呗, a part of StandInServer, POST /{bp}/api/v2/conduct/...):
 * loans and repayments (StandInServer.borrow / repay) move the balance and are kept as records, which
 * conduct/queryBorrowList and conduct/queryRepaymentList page, newest first.
 */
final class StandInCredit {

    private final StandInServer s;
    /** By user code: borrow records and repay records. */
    private final Map<String, List<Map<String, Object>>> borrows = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> repays = new HashMap<>();

    StandInCredit(StandInServer server) {
        this.s = server;
        s.route("conduct/queryBorrowList", true, c -> s.page(c, records(borrows, c.user.userCode)));
        s.route("conduct/queryRepaymentList", true, c -> s.page(c, records(repays, c.user.userCode)));
    }

    void borrow(User user, BigDecimal amount) {
        String id = "B" + s.nextId();
        s.credit(user, amount, "12", "Borrow " + id);
        records(borrows, user.userCode).add(0, map("id", id, "money", amount.toPlainString(), "createTime", s.now(),
                "statusDesc", "Borrowed", "remark", "Borrow " + id));
    }

    void repay(User user, BigDecimal amount) {
        String id = "P" + s.nextId();
        s.debit(user, amount, "13", "Repay " + id);
        records(repays, user.userCode).add(0, map("id", id, "money", amount.toPlainString(), "createTime", s.now(),
                "statusDesc", "Repaid", "remark", "Repay " + id));
    }

    private static List<Map<String, Object>> records(Map<String, List<Map<String, Object>>> byUser, String userCode) {
        return byUser.computeIfAbsent(userCode, u -> new ArrayList<>());
    }
}
