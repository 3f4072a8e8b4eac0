/*
 * Shows one DragonBetView per DragonBet the presenter passes to showEntries and tracks a single
 * selected entry in result, with the view showing it in oldView. The stake comes from the money
 * field, and the info and win-amount lines are rebuilt through onMoney2 from maxOdds times the
 * stake. Tapping bet checks the stored balance, then opens a BetDialog whose confirm button hands
 * the entry to presenter.placeBet. initView must run first because it creates the presenter, and
 * isNetUse blocks refreshes and bets until showEntries clears it.
 */
package com.obrovan.test

import android.content.DialogInterface
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.alpha.common.ui.activity.personalCenter.charge.ChargeTypeActivity
import java.util.Locale

class DragonBetFragment : BaseBindingFragment<FragmentDragonBetBinding>(), BetPageView, TextWatcher {

    /**
     * Created in initView; the !! calls elsewhere throw if they run before it.
     */
    private var presenter: BetPresenter2? = null
    /**
     * Set by pull-to-refresh and cleared only at the end of showEntries; while true, refresh, the
     * bet button and dialog confirm do nothing.
     */
    private var isNetUse = false
    private var betDialog: BetDialog? = null
    /**
     * Time in milliseconds of the last accepted confirm tap; 0 means none yet.
     */
    private var last = 0L
    /**
     * May be an entry from an earlier list; showEntries matches it to new entries by lottery id,
     * play id and period number.
     */
    private var result: DragonBet? = null
    private var oldView: DragonBetView? = null
    /**
     * Stake, never stored below 2, because afterTextChanged only keeps values of at least 2.
     */
    private var money = 2
    /**
     * Odds of the selected entry, reset to "0" on deselect so the win amount shows 0.
     */
    private var maxOdds: String = "0"

    override fun createBinding(
        inflater: LayoutInflater?,
        container: ViewGroup?
    ): FragmentDragonBetBinding {
        return FragmentDragonBetBinding.inflate(inflater!!, container!!, false)
    }

    fun selectLotteryId(lotteryId: String) {
        presenter?.setLotteryId(lotteryId)
    }

    override fun initView() {
        // The presenter must exist before moneyChange and onMoney2 below, which call it through ?.
        // and would otherwise show nothing.
        presenter = DragonBetPresenter(activity, this)
        presenter!!.loadData(true)

        binding.tvClear.setOnClickListener { clear() }
        binding.etMoney.addTextChangedListener(this)
        binding.tvBet.setOnClickListener {
            if (isNetUse) return@setOnClickListener
            if (result != null && result!!.isSelected) {
                val leftMoney = AppConfig.BALANCE.getString(activity)
                if (leftMoney.toDouble() < money) {
                    val dialog: AlertDialog = AlertDialog.Builder(activity!!)
                        .setMessage(activity!!.getString(StringRes.balance_not_enough))
                        .setPositiveButton(activity!!.getString(StringRes.go_recharge)) { dialog, which ->
                            startActivityClassWithTransition(ChargeTypeActivity::class.java)
                            dialog.dismiss()
                        }
                        .setNegativeButton(activity!!.getString(StringRes.cancel)
                        ) { dialog: DialogInterface, _: Int -> dialog.cancel() }.create()
                    dialog.show()

                } else {
                    bet()
                }
            } else {
                val alertDialog: AlertDialog = AlertDialog.Builder(activity!!)
                    .setMessage(activity!!.getString(StringRes.please_select_bet))
                    .setPositiveButton(activity!!.getString(StringRes.confirm)) { dialog, which ->
                        dialog.dismiss()
                    }
                    .create()
                alertDialog.show()
            }
        }
        // Shows the stored balance and an empty bet line before any data arrives.
        moneyChange()
        onMoney2(0, 0)
        binding.refreshLayout.setOnRefreshListener {
            if (!isNetUse) {
                isNetUse = true
                presenter?.loadData(true)
            }
        }
    }

    //清空选择框
    private fun clear() {
        // Requires a current selection; it resets that entry's flags and redraws the view that
        // shows it.
        result!!.isLeft = false
        result!!.isRight = false
        result!!.isSelected = false
        if (oldView != null) {
            oldView!!.setDragonEntity(result)
            oldView!!.invalidate()
        }
        showPlaceLay(false)
        onMoney2(0, 0)
    }

    /**
     * Type 0 is used when nothing is selected and 1 with a stake; the win amount is maxOdds ×
     * value, so odds "1.95" with value 10 give "19.5" before DecimalUtils.format.
     */
    private fun onMoney2(type: Int, value: Int) {
        binding.tvBetInfo.setText(presenter?.formatBetInfo(type, value))
        binding.tvWinAmount.setText(
            presenter?.formatWinAmount(
                DecimalUtils.format(
                    (maxOdds.toDouble() * value).toString()
                )
            )
        )
    }

    /**
     * Clears the selection and rereads the stored balance into the balance text.
     */
    override fun resetAndRefresh() {
        clear()
        moneyChange()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    /**
     * Empty text leaves the stake unchanged; a value under 2, such as 1, is shown by onMoney2 but
     * not stored, and text that is not a valid Int makes toInt throw.
     */
    override fun afterTextChanged(s: Editable?) {
        if (!TextUtils.isEmpty(s)) {
            val money = s.toString().toInt()
            if (money >= 2) this.money = money
            onMoney2(1, money)
        }
    }

    /**
     * Rebuilds every entry view from scratch; a null list throws at the loop.
     */
    override fun showEntries(list: List<DragonBet>?, sysTime: Long) {
        binding.llDragonContainer.removeAllViews()
        for (entity in list!!) {
            var dragonBetView = DragonBetView(context)
            dragonBetView.setSysTime(sysTime)
            if (result?.lotteryId == entity.lotteryId
                && result?.lotteryPlayId == entity.lotteryPlayId
            ) {
                // In the same period, the old selection is copied onto the fresh entity and the
                // selected view is reused; in a new period, a toast names it, the entry replaces
                // result, and the place panel is hidden.
                if (entity.sellingPeriodNo.equals(result!!.sellingPeriodNo)) {
                    entity.setSelected(result!!.isSelected)
                    entity.setRight(result!!.isRight)
                    entity.setLeft(result!!.isLeft)
                    binding.llDragonContainer.removeView(oldView)
                    // reuse the view that holds the current selection
                    dragonBetView = oldView!!
                } else {
                    ToastUtils.show(
                        String.format(
                            Locale.SIMPLIFIED_CHINESE,
                            getString(StringRes.betting_period_change_toast),
                            entity.sellingPeriodNo
                        ), 1, activity
                    )
                    result = entity
                    oldView = dragonBetView
                    showPlaceLay(false)
                    onMoney2(0, money)
                }
            }
            // The view is attached before it gets its entity and listener.
            binding.llDragonContainer.addView(dragonBetView)
            dragonBetView.setDragonEntity(entity)
            dragonBetView.setListener(object : DragonBetView.Listener {
                override fun onReset() {
                    showPlaceLay(false)
                    onMoney2(0, 0)
                }

                override fun onSelect(dragonBet: DragonBet?) {
                    // On the first selection, result is set to this entry so the play-id check
                    // below finds no earlier choice to undo.
                    if (result == null) result = dragonBet
                    // Only the play id is compared: picking another play deselects the previous
                    // entry and redraws its view.
                    if (result?.lotteryPlayId != dragonBet?.lotteryPlayId) {
                        result!!.isLeft = false
                        result!!.isRight = false
                        result!!.isSelected = false
                        oldView!!.setDragonEntity(result)
                        oldView!!.invalidate()
                    }
                    result = dragonBet
                    oldView = dragonBetView
                    if (result!!.isSelected) {
                        maxOdds = result!!.maxOdds
                        onMoney2(1, money)
                        // Setting the text fires afterTextChanged, which reruns onMoney2 with the
                        // parsed stake; the cursor is then moved to the end.
                        val money = money.toString()
                        binding
                            .etMoney.setText(money)
                        binding.etMoney.setSelection(money.length)
                        binding
                            .tvSelectOption.setText(if (result!!.isLeft) result!!.leftOption else result!!.rightOption)
                    } else {
                        maxOdds = "0"
                        binding.tvSelectOption.setText("")
                        onMoney2(0, 0)
                    }
                    showPlaceLay(result!!.isSelected)
                }
            })
        }
        // Stops the refresh spinner and reopens refresh and bet actions.
        binding.refreshLayout.isRefreshing = false
        isNetUse = false
    }

    private fun showPlaceLay(show: Boolean) {
        with(binding) {
            layPlace.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    /**
     * Reads the balance and currency unit from AppConfig; requireActivity throws if the fragment
     * is detached.
     */
    private fun moneyChange() {
        AppConfig.BALANCE.getString(activity).let {
            TextStyleUtils.applyMoneyStyle(binding.tvBalance, it)
            binding.tvBalance.text = presenter?.formatBalance(it)
        }

        binding.tvUnit.text =
            AppConfig.CURRENCY_UNIT.getString(requireActivity())
    }

    /**
     * 弹出投注窗
     */
    private fun bet() {
        betDialog = BetDialog(activity)
        val betView = View.inflate(activity, LayoutResIds.dialog_simple_bet, null)
        betDialog?.setCancelable(true)
        betDialog?.setContentView(betView)
        betDialog?.show()
        val close = betView.findViewById<View>(IdRes.close)
        close.setOnClickListener {
            // The dialog is dismissed only while BetDialog.showing is true.
            if (betDialog != null && BetDialog.showing) {
                betDialog?.dismiss()
            }
        }
        val recyclerView = betView.findViewById<RecyclerView>(IdRes.recycler_dialog_simple_bet)
        recyclerView.visibility = View.GONE
        betView.findViewById<TextView>(IdRes.tv_bet_tip).visibility = View.GONE
        val betMoneyTv = betView.findViewById<TextView>(IdRes.tv_bet_money)
        betMoneyTv.visibility = View.VISIBLE
        val unit = AppConfig.CURRENCY_UNIT.getString(activity)
        // Only one bet is placed, so the total equals the stake. With money 2 this line ends in
        // " × 2 ", the unit, " = 2 ", the unit.
        betMoneyTv.text = StringBuilder()
            .append(result?.playName)
            .append("\t\t")
            .append(String.format(context!!.getString(StringRes.betting_bet_number_format), 1))
            .append(" × ")
            .append(money)
            .append(' ').append(unit)
            .append(" = ")
            .append(money)
            .append(' ').append(unit).toString()

        betView.findViewById<TextView>(IdRes.tv_bet_option).run {
            this.visibility = View.VISIBLE
            text = if (result!!.isLeft) result!!.leftOption else result!!.rightOption
        }
        // Reset clears the selection on the page as well as closing the dialog.
        betView.findViewById<View>(IdRes.btn_reset).setOnClickListener {
            clear()
            if (betDialog != null && BetDialog.showing) {
                betDialog?.dismiss()
            }
        }
        betView.findViewById<View>(IdRes.btn_confirm).setOnClickListener {
            if (isNetUse) return@setOnClickListener
            // The dialog closes on every tap not blocked by isNetUse, even one that the one-second
            // check then ignores.
            if (betDialog != null && BetDialog.showing) {
                betDialog?.dismiss()
            }
            // ignore repeated taps within one second
            if (last == 0L || System.currentTimeMillis() - last > 1000) {
                last = System.currentTimeMillis()
                // The stake is written onto the entry before it is handed to placeBet.
                result?.money = money
                presenter!!.placeBet(result)
            }
        }
    }
}
