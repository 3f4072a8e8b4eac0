/*
 * Display callbacks for ChessGame lists: show them, return the selected ones, show messages,
 * toggle loading and present a profit result.
 */
package com.obrovan.test;

import java.util.List;

import com.alpha.origin.entity.chess.ChessGame;

public interface ChessView extends BasePresenter {

    void showChessList(List<ChessGame> chessList);

    List<ChessGame> getSelectedChess();

    void showToast(String str);

    void showError(String str);

    void setLoading(boolean isLoading);

    void showResult(double profit, String issue, String result);
}
