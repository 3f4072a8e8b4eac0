package com.obrovan.test;

import java.util.List;

/**
 * The play rules screen (GameRuleActivity).
 */
public interface GameRuleView {
    void showRules(List<GameRule> rules);
}
