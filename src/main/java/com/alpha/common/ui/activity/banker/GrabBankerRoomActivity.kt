/*
 * Runs a banker-grab lottery room screen. It reads room ids from the launching intent or a
 * restored bundle into a BankerRoomPresenter. The presenter calls back through the BankerRoomView
 * methods to draw the period, countdown, last draw, banker details and chat area. Grab, back and
 * menu actions become presenter calls. EventBus events for balance, draw results, admin changes
 * and chat connection are handled on the main thread, and some are passed on to the banker panel
 * fragment. The chat area is a ChatRoomFragment rebuilt by showChatRoom, while the banker panel
 * fragment is created once and shown again later.
 */
package com.alpha.common.ui.activity.banker

import android.annotation.SuppressLint
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager

import com.alpha.origin.entity.homepage.QuickTalkUser
import com.obrovan.test.BalanceEvent
import com.obrovan.test.BankerContinueDialog
import com.obrovan.test.BankerMoreAdapter
import com.obrovan.test.BankerQuitDialog
import com.obrovan.test.BankerRoomFragment
import com.obrovan.test.BankerRoomPresenter
import com.obrovan.test.BankerRoomView
import com.obrovan.test.BaseActivity2
import com.obrovan.test.ChatManager
import com.obrovan.test.ChatRoomFragment
import com.obrovan.test.ColorRes
import com.obrovan.test.DecimalUtils
import com.obrovan.test.DimenRes
import com.obrovan.test.DividerDecoration
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.obrovan.test.AnimRes
import com.obrovan.test.AppConfig
import com.obrovan.test.ArrayRes
import com.obrovan.test.ImageLoader
import com.obrovan.test.IncludeBankerBinding
import com.obrovan.test.IdRes
import com.obrovan.test.TimedNumberAdapter
import com.obrovan.test.LotteryAdapter2
import com.obrovan.test.LotteryTrendBuilder
import com.obrovan.test.LotteryPanelBinding
import com.obrovan.test.MipmapRes
import com.obrovan.test.MoreMenuBinding
import com.obrovan.test.PlainNumberAdapter
import com.obrovan.test.PopupWindowBuilder
import com.obrovan.test.QuickTalkFragment
import com.jakewharton.rxbinding4.view.clicks
import com.obrovan.test.StatusBarUtils
import com.obrovan.test.StringRes
import com.obrovan.test.ScreenUtils
import com.obrovan.test.ToastUtils
import com.obrovan.test.ViewAnimUtils
import com.obrovan.test.ActivityBankerRoomBinding
import com.obrovan.test.BankerInfo
import com.obrovan.test.BankerBound
import com.obrovan.test.RecentEvent
import com.obrovan.test.AdminEvent as ImAdminEvent
import com.obrovan.test.ConnectSuccessEvent as ConnSuccessEvent
import com.obrovan.test.ChatRoomInfo
import com.obrovan.test.TrendAdapter

import io.rong.imkit.RongIM
import io.rong.imkit.utilities.ExtensionHistoryUtil
import io.rong.imlib.common.DeviceUtils
import io.rong.imlib.model.Conversation

import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.ThreadMode

/**
 * Serves as the presenter's view, the click handler for the back, more and close-panel buttons,
 * and the chat fragment's listener, so most public methods are callbacks invoked by those
 * collaborators.
 */
class GrabBankerRoomActivity : BaseActivity2(), BankerRoomView,
    View.OnClickListener, ChatRoomFragment.Listener {
    /**
     * Created in onCreate before any setter, lifecycle forward or event handler reaches it; every
     * other method assumes it is initialized.
     */
    private lateinit var mPresenter: BankerRoomPresenter
    private lateinit var binding: ActivityBankerRoomBinding
    private lateinit var binding1: IncludeBankerBinding
    /**
     * Set the first time the draw-history popup opens; stopRefresh uses it to end the
     * pull-to-refresh spinner.
     */
    private var lotteryBinding: LotteryPanelBinding? = null
    /**
     * Lottery id from the "id" extra or the saved bundle; it is matched against RecentEvent.roomId
     * and sent as "targetId" to the detail and rank screens.
     */
    private var roomId: String? = null
    /**
     * Set by onPeriodStarted; onResume re-requests history only after a period has started and the
     * countdown has reached zero.
     */
    private var periodStarted = false
    /**
     * True between onResume and onPause; gates the period-change toast so it appears only while
     * the screen is in front.
     */
    private var resumed = false
    /**
     * Kept only while the popup is open: its dismiss listener clears it, so a later
     * onLotteryRefreshed has no list to update.
     */
    private var lotteryAdapter: LotteryAdapter2? = null
    /**
     * Speech mode string; the speak bar can only be shown when it equals "1". It is refreshed from
     * ChatRoomInfo in onLotteryInfo and saved across recreation.
     */
    private var speakMode: String? = null
    private var chatRoomFragment: ChatRoomFragment? = null
    /**
     * Created by the first showBankerFragment and reused afterwards; forwarding calls check
     * isAdded because the commit allows state loss and may not have happened yet.
     */
    private var bankerFragment: BankerRoomFragment? = null
    /**
     * Speak bar height measured after layout in showChatRoom; stays 0 until then and is passed to
     * the quick-talk fragment.
     */
    private var headerHeight = 0

    companion object {
        /**
         * Exposed as a static field for Java callers; set in onSpeakStateChanged and cleared in
         * onDestroy.
         */
        @JvmField
        var sharedRoomCode: String? = null
    }

    /**
     * Enabled means full color and clickable. Disabled means grayscale and not clickable:
     * saturation 1 keeps the original colors, and saturation 0 removes them.
     */
    private fun setSpeakButtonState(view: ImageView, clickable: Boolean) {
        val matrix = ColorMatrix()
        if (clickable) {
            view.isEnabled = true
            view.isClickable = true
            matrix.setSaturation(1f)
        } else {
            view.isEnabled = false
            view.isClickable = false
            matrix.setSaturation(0f)
        }
        val filter = ColorMatrixColorFilter(matrix)
        view.colorFilter = filter
    }

    /**
     * Order matters. Saved values are applied first, and then readIntentArgs overwrites each value
     * whose intent extra is present. initView reads isFlagged only after both have set the flag,
     * and EventBus registration comes last, after the first history and banker-status requests.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        StatusBarUtils.setTranslucent(this, true)
        super.onCreate(savedInstanceState)
        binding = ActivityBankerRoomBinding.inflate(layoutInflater)
        binding1 = binding.include
        mPresenter = BankerRoomPresenter(this, this)
        setContentView(binding.root)
        // Restores identifiers after recreation. Missing strings become empty strings before they
        // reach the presenter setters, except the flag and room id, which are simply left unset.
        if(savedInstanceState != null){
            roomId = savedInstanceState.getString(KEY_LOTTERY_ID)
            savedInstanceState.getString(KEY_SYSTEM_ROOM)?.let {
                mPresenter.setFlag(it)
            }
            mPresenter.setLotteryId(roomId ?:"")
            mPresenter.setLotteryCode(
                savedInstanceState.getString(KEY_CODE)?:""
            )
            binding.titleText.text = savedInstanceState
                .getString(KEY_TITLE)

            mPresenter.setRoomNo(
                savedInstanceState.getString(KEY_ROOM_NO) ?: ""
            )
            savedInstanceState.getString(KEY_ROOM_ID)?.let {
                mPresenter.setRoomId(it)
            }

            // A saved chat room id also triggers a rejoin; without one the presenter gets an empty
            // id, which onLotteryInfo treats as no chat room.
            savedInstanceState.getString(KEY_CHAT_ROOM_ID)?.let {
                mPresenter.setChatRoomId(it)
                mPresenter.joinChatRoom(it)
            } ?: run {
                mPresenter.setChatRoomId("")
            }
            speakMode = savedInstanceState.getString(KEY_SPEAK_MODE)
        }
        mPresenter.onCreate(savedInstanceState)
        bindClickListeners()
        readIntentArgs()
        initView()
        // First load of draw history and banker status; later history reloads come from onResume
        // and the popup's pull-to-refresh.
        mPresenter.requestPrizeHistory(true, roomId, 1, false, false)
        mPresenter.queryBankerStatus(false)
        EventBus.getDefault().register(this)
    }

    /**
     * Applies launch extras with the same fallback rules as the restore path. It runs on every
     * creation, so an intent value wins over a restored one whenever the extra exists.
     */
    private fun readIntentArgs() {
        val intent = intent ?: return
        roomId = intent.getStringExtra("id")
        intent.getStringExtra("type")?.let {
            mPresenter.setFlag(it)
        }
        mPresenter.setLotteryId(roomId ?:"")
        mPresenter.setLotteryCode(
            intent.getStringExtra("code") ?: ""
        )
        mPresenter.setStatus(
            intent.getStringExtra("status") ?: ""
        )
        // A missing "title" extra sets null here, which clears any title restored from the bundle.
        binding.titleText.text = intent.getStringExtra("title")
        mPresenter.setRoomNo(
            intent.getStringExtra("number") ?: ""
        )
        intent.getStringExtra("value")?.let {
            mPresenter.setRoomId(it)
        }

        intent.getStringExtra("targetId")?.let {
            mPresenter.setChatRoomId(it)
            mPresenter.joinChatRoom(it)
        } ?: run {
            mPresenter.setChatRoomId("")
        }
        speakMode = intent.getStringExtra("speakMode")
    }

    private fun bindClickListeners() {
        binding.backButton.setOnClickListener(this)
        binding.moreButton.setOnClickListener(this)
        binding.closePanelButton.setOnClickListener(this)
        // When the period countdown runs out, the presenter is asked to reset the room state.
        binding.countdownView.setOnCountdownEndListener {
            mPresenter.resetRoomState()
        }
    }

    /**
     * Forwards balance changes only once the banker panel is added, since the reference can exist
     * before its transaction commits.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBalanceChange(balanceEvent: BalanceEvent) {
        bankerFragment?.takeIf(Fragment::isAdded)?.onBalanceChange(balanceEvent)
    }

    @SuppressLint("CheckResult")
    private fun initView() {
        // Each button uses throttleFirst, so only the first click in a one-second window counts;
        // taps at 0, 400 and 1200 ms act twice.
        binding.grabBankerButton.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                // setSpeakEnabled drives this button's enabled state, so this check drops clicks
                // that arrive after the button was disabled. "1" is the apply code, while
                // onBackPressed sends "0".
                if (binding.grabBankerButton.isEnabled) {
                    mPresenter.applyAction("1")
                }
            }
        binding.lotteryTrigger.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { showLotteryPanel() }
        binding1.quickTalkButton.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { dismissQuickTalkDialog() }
        binding1.imageSpeakBet.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { onShowBankerFragment() }
        // Flagged rooms get the more-menu icon. Other rooms get the detail icon and start with the
        // grab button disabled, and onClick then opens the detail screen directly.
        if (mPresenter.isFlagged()) {
            binding.moreButton.setImageResource(MipmapRes.ic_banker_more)
        } else {
            binding.moreButton.setImageResource(MipmapRes.ic_banker_detail)
            setSpeakEnabled(false)
        }
    }

    /**
     * Builds a new popup on every open and does nothing while the presenter has no prize list.
     */
    private fun showLotteryPanel() {
        val prizeList = mPresenter.getPrizeList() ?: return
        lotteryBinding = LotteryPanelBinding.inflate(layoutInflater, null, false)
        val popWindow = lotteryBinding ?: return
        val card = popWindow.root
        // Pull-to-refresh passes a new empty RecentEvent to the presenter; onLotteryRefreshed and
        // stopRefresh then reload the list and end the spinner.
        popWindow.refreshLayout.setOnRefreshListener {
            mPresenter.handleLotteryEvent(RecentEvent())
        }
        popWindow.recyclerView.setHasFixedSize(true)
        popWindow.recyclerView.layoutManager = LinearLayoutManager(this)
        lotteryAdapter = LotteryAdapter2().apply {
            setLotteryType(mPresenter.lotteryType)
            setData(prizeList)
        }
        popWindow.recyclerView.adapter = lotteryAdapter
        // Width is screen width minus 12 dp and height a fixed 200 dp; on a 1080 px wide screen at
        // density 3 that is 1044 by 600 px.
        PopupWindowBuilder.create(this, card)
            .setSize(
                (ScreenUtils.getScreenWidth(this) - ViewAnimUtils.dp2px(12f, this)),
                ViewAnimUtils.dp2px(200f, this)
            )
            .build()
            ?.apply {
                // Dropping the adapter on dismiss stops later refreshes from feeding data to a
                // closed list.
                setOnDismissListener { lotteryAdapter = null }
            }?.showAtAnchorView(binding.lotteryTrigger, 2, 0, 0, ViewAnimUtils.dp2px(6f, this))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveLottery(event: RecentEvent?) {
        if(!TextUtils.isEmpty(event?.roomId) && event?.roomId == roomId){
            mPresenter.handleLotteryEvent(event)
        }
        //将开奖信息传入bankerfragment
        bankerFragment?.takeIf {
            it.isAdded
        }?.onReceiveLottery(event)
    }

    /**
     * Rebuilds the chat area only for info about the chat room already set on the presenter. It
     * stores the new speech mode first so that showChatRoom decides the speak bar with it.
     */
    override fun onLotteryInfo(info: ChatRoomInfo?) {
        info?.let {
            if(!TextUtils.isEmpty(mPresenter.chatRoomId) &&
                mPresenter.chatRoomId == it.ryRoomId){
                speakMode = it.speechMode
                showChatRoom(Conversation.ConversationType.CHATROOM,
                    mPresenter.chatRoomId,
                    mPresenter.isAvailableState)
            }
        }
    }

    /**
     * Reloads the open popup's list and ends its spinner; with the popup closed the adapter is
     * null and only the spinner call has effect.
     */
    override fun onLotteryRefreshed() {
        lotteryAdapter?.setData(mPresenter.getPrizeList())
        stopRefresh()
    }

    override fun stopRefresh() {
        lotteryBinding?.refreshLayout?.isRefreshing = false
    }

    /**
     * Reads menu icons from a typed array resource and recycles it right after reading. The item
     * position, not the icon, decides the action.
     */
    private fun showMoreMenu() {
        val iconIds = resources.obtainTypedArray(ArrayRes.banker_menu_more)
        val iconList = ArrayList<Int>()
        for (i in 0 until iconIds.length()) {
            iconList.add(iconIds.getResourceId(i, 0))
        }
        iconIds.recycle()
        val moreAdapter = BankerMoreAdapter().apply { setItems(iconList) }
        val binding1 = MoreMenuBinding.inflate(layoutInflater, null, false)
        val card = binding1.root
        binding1.recyclerView.setHasFixedSize(true)
        binding1.recyclerView.layoutManager = LinearLayoutManager(this)
        binding1.recyclerView.addItemDecoration(
            DividerDecoration.Builder(this)
                .color(ColorRes.divider_color)
                .size(DimenRes.divider_height)
                .build()
        )
        binding1.recyclerView.adapter = moreAdapter
        val popWindow = PopupWindowBuilder.create(this, card).build()
        //点击事件
        moreAdapter.setOnItemClickListener { position ->
            if (moreAdapter.itemCount > position && position > -1) {
                popWindow.dismiss()
                when (position) {
                    0 -> {
                        onOpenBankerRank()
                    }
                    1 -> {
                        openBankerDetail()
                    }
                }
            }
        }
        popWindow.showAtAnchorView(binding.moreButton, 2, 0, 0, 0)
    }

    /**
     * Sends the presenter's room id as "id" and this activity's lottery id as "targetId", the same
     * pairing onOpenBankerRank uses.
     */
    private fun openBankerDetail() {
        val args = Bundle()
        args.putString("id", mPresenter.roomId)
        args.putString("targetId", roomId)
        startActivityWithBundle(BankerDetailActivity::class.java, args)
    }

    /**
     * Builds a grid with one column per value, so five numbers make one row of five, and a null
     * list gives zero columns. If color is true it uses TimedNumberAdapter with the last prize
     * time. Otherwise "pk10" lotteries get a PlainNumberAdapter over the built list, and all
     * others get a TrendAdapter that follows the size flag.
     */
    private fun showNumberChoices(
        color: Boolean,
        size: Boolean,
        num: String?,
        values: List<String>?,
        color2: Long) {
        // An empty or null attribute hides the label instead of showing blank text.
        if(!TextUtils.isEmpty(num)){
            ViewAnimUtils.setVisibleOrGone(binding.attributeText, true)
            binding.attributeText.text = num
        }else{
            ViewAnimUtils.setVisibleOrGone(binding.attributeText, false)
        }
        val columns = values?.size ?: 0
        if(color){
            val adapter = TimedNumberAdapter(this)
                .apply {
                    this.setLastPrizeTime(color2)
                    setNumbers(values)
                }
            binding.numberGrid.numColumns = columns
            binding.numberGrid.adapter = adapter
        }else{
            if(mPresenter.lotteryType == "pk10"){
                val adapter2 = PlainNumberAdapter(this,
                        LotteryTrendBuilder.buildPk10NumberList(values))
                binding.numberGrid.numColumns = columns
                binding.numberGrid.adapter = adapter2
            }else{
                val adapter = TrendAdapter(this)
                    .apply { setShowSize(size) }
                    .apply { setResults(values) }
                binding.numberGrid.numColumns = columns
                binding.numberGrid.adapter = adapter
            }
        }
    }

    /**
     * Presenter-facing entry to the same panel that the speak-bet button opens.
     */
    override fun onShowBankerFragment(){
        showBankerFragment()
    }

    /**
     * Shows the container and tells the chat fragment the panel is up before building the
     * transaction. show returns the transaction itself, so an existing fragment is always
     * refreshed, shown and committed here, and a new one is created only when none exists yet.
     */
    private fun showBankerFragment() {
        ViewAnimUtils.setVisibleOrGone(binding.bankerPanel, true)
        hideBankerFragment()
        val transaction = supportFragmentManager
            .beginTransaction()
        transaction.setCustomAnimations(
            AnimRes.banker_panel_in,
            AnimRes.banker_panel_out)
        bankerFragment?.run {
            refreshData()
            if(transaction.show(this) != null){
                transaction.commitAllowingStateLoss()
                return
            }
        }
        // Arguments are copied from the presenter at creation time; a reused fragment keeps them
        // and is only updated through refreshData.
        bankerFragment = BankerRoomFragment.newInstance(
            roomId,
            mPresenter.lotteryType,
            mPresenter.roomId,
            mPresenter.userId,
            mPresenter.chatRoomId,
            1,
            mPresenter.status
        )
        transaction.add(IdRes.banker_fragment_container, bankerFragment!!)
        transaction.commitAllowingStateLoss()
    }

    /**
     * Adds the quick-talk dialog under the tag that dismissQuickTalkDialog looks up, passing the
     * measured speak bar height.
     */
    override fun showQuickTalk(quickConversationList: List<QuickTalkUser>) {
        val quickTalkDialogFragment: QuickTalkFragment =
            QuickTalkFragment
                .newInstance(
                    mPresenter.chatRoomId,
                    ArrayList(quickConversationList),
                    headerHeight
                )
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(quickTalkDialogFragment, "quick_talk_fragment")
        transaction.commitAllowingStateLoss()
    }

    /**
     * The flags shift position: computer becomes showNumberChoices' color flag and color becomes
     * its size flag. The grid is made non-interactive, and an empty or null list shows the
     * no-period text and clears the attribute label.
     */
    override fun onShowLotteryResult(
        computer: Boolean,
        color: Boolean,
        attribute: String,
        numbers: List<String>?,
        color2: Long,
        periodNo: SpannableStringBuilder
    ) {
        binding.lastPeriodText.text = periodNo
        binding.numberGrid.isClickable = false
        binding.numberGrid.isPressed = false
        binding.numberGrid.isEnabled = false
        val results = numbers?.size ?: 0
        if (results > 0) {
            binding.emptyResultText.text = ""
            ViewAnimUtils.setVisibleOrGone(binding.emptyResultText, false)
            ViewAnimUtils.setVisibleOrGone(binding.numberGrid, true)
            showNumberChoices(computer, color, attribute, numbers, color2)
        } else {
            ViewAnimUtils.setVisibleOrGone(binding.emptyResultText, true)
            binding.emptyResultText.setText(StringRes.no_period)
            ViewAnimUtils.setVisibleOrGone(binding.numberGrid, false)
            binding.attributeText.text = ""
        }
    }

    override fun onBoundChanged(bound: String) {
        binding.bankerBound.text = bound
    }

    /**
     * Rebuilds the chat fragment for the presenter's chat room, using its current availability as
     * the speaking flag; used as the rejoin callback after an admin event.
     */
    private fun joinChatRoom(){
        showChatRoom(Conversation.ConversationType.CHATROOM,
            mPresenter.chatRoomId,
            mPresenter.isAvailableState)
    }

    /**
     * Resets the stored extension bar state to NORMAL under a key that DeviceUtils.ShortMD5 builds
     * from user id, chat room id and conversation type name. It then registers a connect listener
     * that joins the chat room and rebuilds the chat fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun IMAdminEvent(imAdminEvent: ImAdminEvent) {
        val uid = RongIM.getInstance().currentUserId
        val conversationType = Conversation.ConversationType.CHATROOM
        val key =
            DeviceUtils.ShortMD5(0, uid, mPresenter.chatRoomId, conversationType.getName())
        ExtensionHistoryUtil.setExtensionBarState(
            this,
            key,
            conversationType,
            ExtensionHistoryUtil.ExtensionBarState.NORMAL
        )
        ChatManager.getInstance().setConnectListener(
            mPresenter.chatRoomId
        ) {
            ChatManager.getInstance().joinChatRoom(
                mPresenter.chatRoomId, -1
            ) { joinChatRoom() }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun connSuccessEvent(connSuccessEvent: ConnSuccessEvent) {
        ChatManager.getInstance().setConnectListener(
            mPresenter.chatRoomId
        ) {
            ChatManager.getInstance().joinChatRoom(
                mPresenter.chatRoomId, -1
            ) { rejoinChatRoomAction() }
        }
    }

    /**
     * Decides whether the speak bar is visible, then swaps the chat fragment. fix stays true,
     * which hides the bar, unless every nested check passes; for example, speakMode "2" or a
     * globally banned account hides it.
     */
    override fun showChatRoom(
        mConversationType: Conversation.ConversationType,
        mTargetId: String,
        speaking: Boolean
    ) {
        ChatManager.getInstance().resetChatRoom()
        val roles = AppConfig.USER_ID.getValue(this)
        val quit = AppConfig.ACCOUNT_FREE_TRIAL.getValue(this)
        var fix = true
        // the speak bar is only shown to logged-in, non-trial accounts allowed to talk here
        if(!TextUtils.isEmpty(roles) && !quit){
            if ("1" == speakMode) {
                if (AppConfig.ACCOUNT_TALK.getValue(this) == "0") {
                    if(!AppConfig
                        .CHAT_GLOBAL_BANNED
                        .getValue(this) && "2" != speakMode){
                        if(!TextUtils.isEmpty(AppConfig
                            .USER_ID
                            .getValue(this))
                            && !AppConfig
                                .ACCOUNT_FREE_TRIAL
                                .getValue(this)) {
                            ViewAnimUtils.setVisibleOrGone(binding1.speakLayout, true)
                            ViewAnimUtils.setVisibleOrGone(binding1.imageSpeakBet, true)
                            setSpeakButtonState(binding1.imageSpeakBet, speaking)
                            // The bar's height is 0 until layout, so it is read in a posted
                            // runnable.
                            binding1.speakLayout.post {
                                headerHeight = binding1.speakLayout.height
                            }
                            fix = false
                        }
                    }
                }
            }
        }
        if(fix){
            ViewAnimUtils.setVisibleOrGone(binding1.speakLayout, false)
        }

        val manager = supportFragmentManager
        val transaction = manager.beginTransaction()
        // The old fragment is removed only if added, and the new one is added in the same
        // transaction.
        chatRoomFragment?.run {
            if(this.isAdded){
                transaction.remove(this)
            }
        }
        chatRoomFragment = ChatRoomFragment
            .newInstance(
                mTargetId,
                mPresenter.roomId,
                1,
                speaking,
                speakMode
            )
        chatRoomFragment?.run {
            setChatListener(this@GrabBankerRoomActivity)
            setUri(Uri.parse("rong://" + applicationInfo.packageName)
                .buildUpon()
                .appendPath("conversation")
                .appendPath(mConversationType.getName().lowercase(Locale.getDefault()))
                .appendQueryParameter("targetId", mTargetId).build())
            transaction.add(IdRes.chat_room_container, this)
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * Dismisses the continue dialog only when it is showing and not already being removed.
     */
    override fun dismissBankerContinue() {
        val ft = supportFragmentManager.beginTransaction()
        val dialog =
            supportFragmentManager.findFragmentByTag("banker_continue")
        if (dialog is BankerContinueDialog &&
            dialog.dialog?.isShowing == true &&
            !(dialog as DialogFragment).isRemoving) {
            dialog.dismissAllowingStateLoss()
        }
        ft.commitAllowingStateLoss()
    }

    /**
     * Returns early when the button already has the requested state, so repeated calls do not
     * rebuild the filter. A disabled button is grayscale, and the grab click handler ignores its
     * taps.
     */
    override fun setSpeakEnabled(enabled: Boolean) {
        if (binding.grabBankerButton
                .isEnabled == enabled
        ) {
            return
        }
        val speakingMatrix =
            ColorMatrix()
        if (enabled) {
            binding.grabBankerButton.isEnabled = true
            binding.grabBankerButton.isClickable = true
            speakingMatrix.setSaturation(1f)
        } else {
            binding.grabBankerButton.isEnabled = false
            binding.grabBankerButton.isClickable = false
            speakingMatrix.setSaturation(0f)
        }
        val ma =
            ColorMatrixColorFilter(
                speakingMatrix
            )
        binding.grabBankerButton.colorFilter = ma
    }

    /**
     * Same rebuild as joinChatRoom; used as the callback of the connect-success path.
     */
    private fun rejoinChatRoomAction() {
        showChatRoom(
            Conversation.ConversationType.CHATROOM,
            mPresenter.chatRoomId,
            mPresenter.isAvailableState
        )
    }

    /**
     * The close button hides the banker panel and notifies the chat fragment, matching the first
     * step of onBackPressed.
     */
    override fun onClick(v: View?) {
        when(v?.id){
            IdRes.back_button -> onBackPressed()
            IdRes.more_button -> {
                if(mPresenter.isFlagged()){
                    showMoreMenu()
                }else{
                    openBankerDetail()
                }
            }
            IdRes.close_panel_button -> {
                chatRoomFragment?.takeIf { it.isAdded }?.onBankerPanelHidden()
                ViewAnimUtils.setVisibleOrGone(binding.bankerPanel, false)
            }
        }
    }

    /**
     * Back is handled in order. It first hides an open banker panel. If the stored user id equals
     * the presenter's userId, it asks for quit confirmation. If the user has already joined, it
     * sends apply code "0". Only otherwise does it leave normally.
     */
    override fun onBackPressed() {
        //先判断 房间是否显示
        if(ViewAnimUtils.isVisible(binding.bankerPanel)){
            chatRoomFragment?.takeIf {
                it.isAdded
            }?.onBankerPanelHidden()
            ViewAnimUtils.setVisibleOrGone(binding.bankerPanel, false)
            return
        }
        val uid = AppConfig.USER_ID.getValue(this)
        if(uid == mPresenter.userId){
            confirmQuitRoom()
            return
        }
        //判断房间是否 已经上庄了
        if(mPresenter.isJoinedState){
            mPresenter.applyAction("0")
            return
        }
        super.onBackPressed()
    }

    /**
     * Only the confirm callback finishes the activity; the dialog is added under the tag
     * "banker_quit".
     */
    private fun confirmQuitRoom() {
        val dialog: BankerQuitDialog =
            BankerQuitDialog()
                .setQuitContent(
                    getString(StringRes.banker_quit_tip_content),
                    getString(StringRes.not_quit),
                    getString(StringRes.force_quit))
        dialog.setOnQuitListener(object: BankerQuitDialog.Listener{
            override fun onConfirmQuit() {
                finish()
            }
        })
        val manager = supportFragmentManager
        val transaction = manager.beginTransaction()
        transaction.add(dialog, "banker_quit")
        transaction.commitAllowingStateLoss()
    }

    /**
     * If the countdown reached zero while the screen was away, history is requested again; before
     * the first period starts nothing is requested.
     */
    override fun onResume() {
        super.onResume()
        resumed = true
        mPresenter.onResume()
        if(binding.countdownView.remainTime == 0L && periodStarted){
            mPresenter.requestPrizeHistory(false, roomId, 1, false, true)
        }
    }

    /**
     * The lottery type is saved under KEY_CODE and restored through setLotteryCode, and the flag
     * is saved under KEY_SYSTEM_ROOM. Status is not saved, so only the intent supplies it.
     */
    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        savedInstanceState.putString(KEY_LOTTERY_ID, roomId)
        savedInstanceState.putString(KEY_CHAT_ROOM_ID, mPresenter.chatRoomId)
        savedInstanceState.putString(KEY_CODE, mPresenter.lotteryType)
        savedInstanceState.putString(KEY_TITLE, binding.titleText.text.toString())
        savedInstanceState.putString(KEY_ROOM_NO, mPresenter.roomNo)
        savedInstanceState.putString(KEY_ROOM_ID, mPresenter.roomId)
        savedInstanceState.putString(KEY_SYSTEM_ROOM, mPresenter.flag)
        savedInstanceState.putString(KEY_SPEAK_MODE, speakMode)
        super.onSaveInstanceState(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        mPresenter.onStart()
    }

    override fun onPause() {
        // The presenter is paused before resumed is cleared and the superclass runs.
        mPresenter.onViewPause()
        resumed = false
        super.onPause()
    }

    override fun onStop() {
        mPresenter.onViewStop()
        super.onStop()
    }

    /**
     * Clears the static code, unregisters from EventBus and passes null as the connect listener
     * for this chat room.
     */
    override fun onDestroy() {
        sharedRoomCode = null
        mPresenter.onDestroy()
        EventBus.getDefault().unregister(this)
        ChatManager.getInstance().setConnectListener(mPresenter.chatRoomId, null)
        super.onDestroy()
    }

    /**
     * Marks that a period exists for onResume, shows the period label and starts the countdown.
     * The toast appears only when the screen is resumed and running is true. Its text is formatted
     * with a fixed Chinese locale into a local that shadows the period parameter.
     */
    override fun onPeriodStarted(
        periodNo: SpannableStringBuilder,
        period: String,
        end: Long,
        running: Boolean
    ) {
        periodStarted = true
        binding.periodText.text = periodNo
        binding.countdownView.start(end)
        if (resumed && running) {
            val period = String.format(
                Locale.SIMPLIFIED_CHINESE,
                resources.getString(StringRes.period_change_toast),
                period
            )
            ToastUtils.showMessage(period, 1, this)
        }
    }

    /**
     * A non-null banker is passed back to the presenter; null is ignored.
     */
    override fun onBankerUpdated(banker: BankerInfo?) {
        banker?.run {
            mPresenter.emitBankerRoom(banker)
        }
    }

    /**
     * A non-null avatar means a banker is present: the avatar, the name and, when given, the money
     * formatted into the bound label are shown. A null avatar hides the banker views and shows the
     * no-banker view. In both cases bankerId reaches the panel fragment, null included.
     */
    override fun onBankerInfoUpdated(
        bankerId: String?,
        avatar: String?,
        name: String?,
        money: Double?
    ) {
        if(avatar != null){
            ViewAnimUtils.setViewVisible(binding.bankerInfoLayout, true)
            ImageLoader.load(binding.bankerAvatar, avatar, ColorRes.divider_color, this)
            binding.bankerName.text = name
            ViewAnimUtils.setViewVisible(binding.bankerBound, true)
            money?.let {
                binding.bankerBound.text = DecimalUtils.format(money, 2, 3)
            }.run {
                ViewAnimUtils.setViewVisible(binding.noBankerView, false)
            }
        }else{
            ViewAnimUtils.setViewVisible(binding.bankerInfoLayout, false)
            ViewAnimUtils.setViewVisible(binding.bankerBound, false)
            ViewAnimUtils.setViewVisible(binding.noBankerView, true)
        }
        bankerFragment?.setBankerId(bankerId)
    }

    /**
     * Dismisses any continue dialog still showing, then adds a new one under the same tag, so
     * repeated calls do not stack visible dialogs.
     */
    override fun onShowBankerContinue() {
        val ft = supportFragmentManager.beginTransaction()
        val dialog: Fragment? =
            supportFragmentManager.findFragmentByTag("banker_continue")
        if (dialog is BankerContinueDialog &&
            dialog.dialog?.isShowing == true &&
            !(dialog as DialogFragment).isRemoving) {
            dialog.dismissAllowingStateLoss()
        }
        val continueDialog: BankerContinueDialog =
            BankerContinueDialog()
                .setContinueContent(
                    getString(StringRes.banker_continue_tip_content),
                    getString(StringRes.give_up),
                    getString(StringRes.banker_continue)
                )
        continueDialog.setOnContinueListener(BankerContinueListener(continueDialog, this))
        ft.add(continueDialog, "banker_continue")
        ft.commitAllowingStateLoss()
    }

    private fun hideBankerFragment(){
        chatRoomFragment?.takeIf {
            it.isAdded
        }?.onBankerPanelShown()
    }

    /**
     * With no current record only a toast appears. Otherwise endTime is set to sysDate plus the
     * remaining countdown minus 1000 before the record is put in the bundle; for sysDate 50000
     * with 30000 remaining, it becomes 79000.
     */
    override fun onOpenBankerRank() {
        mPresenter.currentRecord?.run {
            val args = Bundle()
            args.putString("id", mPresenter.roomId)
            args.putString("targetId", this@GrabBankerRoomActivity.roomId)
            endTime = sysDate + binding.countdownView.remainTime - 1000
            args.putParcelable("record", mPresenter.currentRecord)
            startActivityWithBundle(BankerRankListActivity::class.java, args)
        } ?: ToastUtils.showResource(StringRes.banker_rank_empty, this)
    }

    override fun onBankerBoundChanged(
        bound: BankerBound?
    ) {
        bound?.run {
            mPresenter.onBankerBoundChanged(this)
        }
    }

    override fun onDataCleared() {
    }

    /**
     * Stores the code in the static field, updates the chat fragment, and recolors the speak
     * button only while it is visible, since showChatRoom may have hidden it.
     */
    override fun onSpeakStateChanged(
        speakable: Boolean,
        code: String?) {
        sharedRoomCode = code
        chatRoomFragment?.setSpeakable(speakable)
        if(ViewAnimUtils.isVisible(binding1.imageSpeakBet)){
            setSpeakButtonState(binding1.imageSpeakBet, speakable)
        }
    }

    override fun onClose() {
        finish()
    }

    override fun onError(throwable: String) {
    }

    /**
     * Holds the dialog and the activity so that dialog choices reach the presenter; as a nested
     * class it can read the private mPresenter.
     */
    private class BankerContinueListener constructor(
        val dialog: BankerContinueDialog,
        val activity: GrabBankerRoomActivity) :
        BankerContinueDialog.Listener {
        override fun onCancelBanker() {
            activity.mPresenter.cancelBankerRoom()
        }

        override fun onKeepBanker() {
            activity.mPresenter.refreshBankerInfo(false)
        }

        /**
         * True only closes the dialog; false refreshes banker info with true, whereas onKeepBanker
         * passes false.
         */
        override fun onContinueChanged(continued: Boolean) {
            if(continued){
                dialog.dismissAllowingStateLoss()
            }else{
                activity.mPresenter.refreshBankerInfo(true)
            }
        }

    }

    /**
     * Toggles the quick-talk dialog. If a fragment with the tag exists, it is dismissed when it is
     * showing. Otherwise the presenter is asked to load the list.
     */
    private fun dismissQuickTalkDialog() {
        val manager = supportFragmentManager
        val transaction: FragmentTransaction = manager.beginTransaction()
        val quickTalkFragment: Fragment? =
            manager.findFragmentByTag("quick_talk_fragment")
        if (quickTalkFragment != null) {
            //1.判断是否是 quickTalkFragment dialog
            if (quickTalkFragment is QuickTalkFragment) {
                val quickTalkFragment1: QuickTalkFragment =
                    quickTalkFragment
                if (quickTalkFragment1.dialog != null &&
                    quickTalkFragment1.dialog
                        ?.isShowing == true &&
                    !quickTalkFragment1.isRemoving) {
                    quickTalkFragment1.dismissAllowingStateLoss()
                }
            }
        } else {
            mPresenter.loadQuickTalkList()
        }
        transaction.commitAllowingStateLoss()
    }

    /**
     * Bundle keys shared by onSaveInstanceState and the restore path in onCreate; as instance
     * properties they are initialized at construction, before onCreate runs.
     */
    private val KEY_LOTTERY_ID = "lotteryId"
    private val KEY_CHAT_ROOM_ID = "chatRoomId"
    private val KEY_CODE = "code"
    private val KEY_TITLE = "title"
    private val KEY_ROOM_NO = "roomNo"
    private val KEY_ROOM_ID = "roomId"
    private val KEY_SYSTEM_ROOM = "systemRoom"
    private val KEY_SPEAK_MODE = "speakMode"

}
