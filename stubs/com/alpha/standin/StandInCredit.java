package com.alpha.standin;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.alpha.standin.StandInServer.map;

/**
 * Stand-in for the betting platform's credit line (借呗, a part of StandInServer, POST /{bp}/api/v2/conduct/...):
 * each user may borrow up to a limit (conduct/borrowFromJiebei: the balance rises), and repay what is owed
 * (conduct/repaymentJiebei: the balance drops, refused over the debt or the balance); conduct/getUserJiebeiInfo
 * tells the limit, the debt and what is left; conduct/queryBorrowList and conduct/queryRepaymentList page the
 * records, newest first.
 */
final class StandInCredit {

    static final BigDecimal LIMIT = new BigDecimal(5000);

    private final StandInServer s;
    /** By user code: borrow records, repay records, and the debt. */
    private final Map<String, List<Map<String, Object>>> borrows = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> repays = new HashMap<>();
    private final Map<String, BigDecimal> debts = new HashMap<>();

    StandInCredit(StandInServer server, long seed) {
        this.s = server;
        define();
    }

    private void define() {
        s.route("conduct/borrowFromJiebei", true, c -> {
            BigDecimal amount = s.amount(c, "money", "amount", "totalFee");
            BigDecimal debt = debts.getOrDefault(c.user.userCode, BigDecimal.ZERO);
            if (debt.add(amount).compareTo(LIMIT) > 0) {
                throw new StandInServer.Refusal(StandInServer.REFUSED, "Over the credit limit of " + LIMIT.toPlainString());
            }
            String id = "B" + s.nextId();
            s.credit(c.user, amount, "12", "Borrow " + id);
            debts.put(c.user.userCode, debt.add(amount));
            records(borrows, c.user.userCode).add(0, map("id", id, "money", amount.toPlainString(), "createTime", s.now(),
                    "statusDesc", "Borrowed", "remark", "Borrow " + id));
            return null;
        });
        s.route("conduct/repaymentJiebei", true, c -> {
            BigDecimal amount = s.amount(c, "money", "amount", "totalFee");
            BigDecimal debt = debts.getOrDefault(c.user.userCode, BigDecimal.ZERO);
            if (amount.compareTo(debt) > 0) {
                throw new StandInServer.Refusal(StandInServer.REFUSED, "More than is owed (" + debt.toPlainString() + ")");
            }
            String id = "P" + s.nextId();
            s.debit(c.user, amount, "13", "Repay " + id);
            debts.put(c.user.userCode, debt.subtract(amount));
            records(repays, c.user.userCode).add(0, map("id", id, "money", amount.toPlainString(), "createTime", s.now(),
                    "statusDesc", "Repaid", "remark", "Repay " + id));
            return null;
        });
        s.route("conduct/getUserJiebeiInfo", true, c -> {
            BigDecimal debt = debts.getOrDefault(c.user.userCode, BigDecimal.ZERO);
            return map("limit", LIMIT.toPlainString(), "debt", debt.toPlainString(), "usable", LIMIT.subtract(debt).toPlainString());
        });
        s.route("conduct/queryBorrowList", true, c -> s.page(c, records(borrows, c.user.userCode)));
        s.route("conduct/queryRepaymentList", true, c -> s.page(c, records(repays, c.user.userCode)));
    }

    private static List<Map<String, Object>> records(Map<String, List<Map<String, Object>>> byUser, String userCode) {
        return byUser.computeIfAbsent(userCode, u -> new ArrayList<>());
    }
}
