/*
 * Shows a grid of game items and turns a tap into a game launch. onCreate reads the arguments that
 * fix the layout mode, the poster style and whether loading is allowed. initViews builds the
 * adapter for that mode and the presenter, then shows either a preloaded GameRecord or the
 * children of a passed GameInfo. Loads go through presenter.loadGames, guarded by the requesting
 * flag, which only hideLoading clears; results come back in showGameList. A tap stores the item's
 * terminal and asks the presenter to start the game, and the presenter's later openGameUrl call
 * passes that terminal to WebActivityLauncher.
 */
package com.obrovan.test;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.alpha.common.widget.NestingGridView;
import com.alpha.origin.entity.game.GameInfo;
import com.alpha.origin.entity.game.GameItem;
import com.alpha.origin.entity.game.GameRecord;

/**
 * 游戏列表Fragment
 */
public class GameListFragment extends BaseFragment implements GameView, IndexCallback, OnItemLongClickListener {

    /**
     * 终端
     */
    private String terminal = "0";
    private String code = "";
    protected NestingGridView gridView;
    protected ImageView posterView;
    private GamePresenter presenter;
    private GameListAdapter gameAdapter;

    private String status;
    /**
     * True while a loadGames request is outstanding. loadData and setRecord set it and only
     * hideLoading clears it, so no new load starts until the presenter calls hideLoading.
     */
    private boolean requesting = false;
    /**
     * Set by setRecord(null) when the presenter is not built yet; initViews clears it and starts
     * the load once the presenter exists.
     */
    private boolean pendingRequest = false;
    /**
     * When true, gameAdapter is used with a configurable column count; when false, listAdapter is
     * used with four columns. Only the adapter for the current mode is ever created.
     */
    private boolean gridMode = false;
    private boolean valueFlag;
    /**
     * When false, every load path is blocked and initViews can show gameInfo's children instead.
     */
    private boolean canRequest = true;
    /**
     * Measured grid height from the first layout after showGameList; it stays 0 before that.
     */
    private int scrollHeight = 0;
    private int imageHeight;
    private GameRecord record;
    private GameInfo gameInfo;

    private RecordListener listener;
    private ScrollCallback callback;
    /**
     * Stays -1 only when the fragment has no arguments, because getInt returns 0 for a missing
     * key. It is passed back unchanged to listener and callback.
     */
    private int count = -1;
    private int number;

    private GameListAdapter listAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            valueFlag = getArguments().getBoolean("value");
            // getString returns null for a missing key, which replaces the empty default; that
            // value goes straight to loadGames.
            code = getArguments().getString("code");
            status = getArguments().getString("status");
            gridMode = getArguments().getBoolean("type", false);
            // Defaults to true when absent, so loading is allowed unless an argument turns it off.
            canRequest = getArguments().getBoolean("can_requst", true);
            gameInfo = getArguments().getParcelable("data");
            count = getArguments().getInt("count");
            record = getArguments().getParcelable("record");
            number = getArguments().getInt("number", 0);
        }
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(LayoutResIds.fragmentGameList, viewGroup, false);
    }

    @Override
    public void initViews(View view) {
        posterView = view.findViewById(IdRes.posterImage);
        gridView = view.findViewById(IdRes.gameGrid);
        // Default poster height of 100dp; statuses "2" and "3" replace it below.
        imageHeight = ViewAnimUtils.dpToPxRounded(100.0F, requireContext());
        // For statuses "3" and "2", the poster spans the screen width and its height is 484/780 of
        // that width. Multiplying before dividing keeps integer precision: a width of 1080 gives
        // 522720 / 780 = 670. Emulators get an empty poster instead of the drawable.
        if (TextUtils.equals("3", status)) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) posterView.getLayoutParams();
            int screenWidth = AppUtils.getScreenWidth(requireContext());
            imageHeight = screenWidth * 484 / 780;
            lp.width = screenWidth;
            lp.height = imageHeight;
            boolean isEmulator = DeviceUtils2.isEmulator(requireContext());
            if (isEmulator) {
                posterView.setImageBitmap(null);
            } else {
                posterView.setImageResource(DrawableRes2.promotionImage);
            }
        } else if (TextUtils.equals("2", status)) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) posterView.getLayoutParams();
            int screenWidth = AppUtils.getScreenWidth(requireContext());
            imageHeight = screenWidth * 484 / 780;
            lp.width = screenWidth;
            lp.height = imageHeight;
            boolean isEmulator = DeviceUtils2.isEmulator(requireContext());
            if (isEmulator) {
                posterView.setImageBitmap(null);
            } else {
                posterView.setImageResource(DrawableRes2.promotionPoster);
            }
        } else {
            // Any other status, including null, leaves the poster empty.
            posterView.setImageBitmap(null);
        }
        // The adapters must exist before data is applied below, and the presenter must exist
        // before a pending load can run.
        setupAdapter();
        presenter = new GameLauncherPresenter(requireContext(), this);
        if (pendingRequest) {
            pendingRequest = false;
            loadData(true);
        }
        // When loading is allowed, or there are no GameInfo children to fall back on, only a
        // record already supplied through arguments or setRecord is shown. Otherwise the GameInfo
        // children fill the adapter.
        if (canRequest || gameInfo == null || gameInfo.getChildren() == null) {
            if (record != null && record.getList() != null) {
                if (gridMode) {
                    if (gameAdapter != null) {
                        gameAdapter.setGames(record.getList());
                        gameAdapter.notifyDataSetChanged();
                    }
                } else {
                    if (listAdapter != null) {
                        listAdapter.setGames(record.getList());
                        listAdapter.notifyDataSetChanged();
                    }
                }
            }
        } else {
            if (gridMode) {
                if (gameAdapter != null) {
                    gameAdapter.setGames(gameInfo.getChildren());
                }
            } else {
                if (listAdapter != null) {
                    listAdapter.setGames(gameInfo.getChildren());
                }
            }
        }
    }

    private void setupAdapter() {
        if (gridMode) {
            gameAdapter = new GameListAdapter(requireContext());
            // A missing or non-positive number falls back to 2 columns; for example, number 3
            // gives 3 columns.
            gridView.setNumColumns(number <= 0 ? 2 : number);
            gridView.setAdapter(gameAdapter);
            gameAdapter.setOnItemClickListener(this);
            // Long-press handling is attached only when DeviceUtils2.isFeatureEnabled returns
            // true, and onItemLongClick checks it again.
            if (DeviceUtils2.isFeatureEnabled(requireContext())) {
                gameAdapter.setOnItemLongClickListener(this);
            }
        } else {
            listAdapter = new GameListAdapter(requireContext());
            gridView.setNumColumns(4);
            gridView.setAdapter(listAdapter);
            listAdapter.setOnItemClickListener(this);
            if (DeviceUtils2.isFeatureEnabled(requireContext())) {
                listAdapter.setOnItemLongClickListener(this);
            }
        }
    }

    @Override
    public void onDestroyView() {
        presenter.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The presenter and adapters are created in initViews, so nothing is loaded while
        // viewCreated is false.
        if (!viewCreated) return;
        // Loads only when the page becomes visible, no list has been received yet and loading is
        // allowed.
        if (getUserVisibleHint() && (record == null || record.getList() == null) && canRequest) {
            loadData(true);
        }
    }

    private void loadData(Boolean isLoad) {
        // Drops the call while a request is in flight, so repeated visibility changes send only
        // one request.
        if (!requesting && canRequest) {
            requesting = true;
            presenter.loadGames(code, isLoad);
        }
    }

    public int getScrollHeight() {
        return scrollHeight;
    }

    public void setRecord(GameRecord record) {
        if (record == null) {
            // A null record asks for a load, but only when the grid is not inflated or is still
            // empty, and loading is allowed. Without a presenter, the load is deferred through
            // pendingRequest.
            if ((gridView == null || gridView.getCount() == 0) && canRequest) {
                if (presenter != null) {
                    if (!requesting) {
                        requesting = true;
                        presenter.loadGames(code, true);
                    }
                } else {
                    pendingRequest = true;
                }
            }
        } else {
            // A non-null record is only stored here; it reaches the adapters when initViews runs
            // afterwards.
            this.record = record;
        }
    }

    public void setListener(RecordListener listener) {
        this.listener = listener;
    }

    public void setCallback(ScrollCallback callback) {
        this.callback = callback;
    }

    @Override
    public void showGameList(GameRecord record) {
        // Stores the record so that later visibility changes do not reload once it holds a list,
        // and reports it to the listener with this page's count.
        this.record = record;
        if (listener != null) {
            listener.onRecordChanged(count, record);
        }
        if (gridMode) {
            if (gameAdapter != null) {
                gameAdapter.setGames(record.getList());
                gameAdapter.notifyDataSetChanged();
            }
        } else {
            if (listAdapter != null) {
                listAdapter.setGames(record.getList());
                listAdapter.notifyDataSetChanged();
            }
        }
        // One-shot layout listener. After the new items are laid out, it records the grid's
        // measured height, reports it with count, and removes itself, so each showGameList call
        // reports once.
        gridView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                scrollHeight = gridView.getMeasuredHeight();
                if (callback != null) {
                    callback.onLayoutChanged(count, scrollHeight);
                }
                gridView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @Override
    public void openGameUrl(String gameUrl, String gameString, String gameId, String title, String controller, String subController, String flag) {
        // A presenter callback that arrives after the fragment is detached is dropped, since
        // requireActivity would throw.
        if (!isAdded()) return;
        WebActivityLauncher.openWebWithPermissionAlt(requireActivity(), terminal, gameUrl, gameString, gameId, title, controller, subController, flag);
    }

    @Override
    public void hideLoading() {
        // The presenter's end-of-request signal; it lets loadData and setRecord start later loads
        // again.
        requesting = false;
    }

    @Override
    public void onIndexChanged(int index) {
        // Without a stored user token, no game starts; the activity from SystemSettingsIntents is
        // opened with request code 2 instead.
        if (!TextUtils.isEmpty(AppConfig.userToken.get(requireContext()))) {
            GameItem entity = null;
            // When valueFlag is set, presenter.startGame is called, otherwise startGameDirect;
            // both take the same five item fields. The index must be below the adapter count, or
            // nothing happens.
            if (valueFlag) {
                if (gridMode) {
                    if (gameAdapter != null && gameAdapter.getCount() > index) {
                        entity = gameAdapter.getItem(index);
                        // The item's terminal is kept so the later openGameUrl call picks the
                        // matching WebView activity; it stays "0" until the first tap.
                        terminal = entity.getGameTerminal();
                        presenter.startGame(entity.getPlatformId(), entity.getGameId(), entity.getGameName(), entity.getPlatformCode(), entity.getTypeCode());
                    }
                } else {
                    if (listAdapter != null && listAdapter.getCount() > index) {
                        entity = listAdapter.getItem(index);
                        terminal = entity.getGameTerminal();
                        presenter.startGame(entity.getPlatformId(), entity.getGameId(), entity.getGameName(), entity.getPlatformCode(), entity.getTypeCode());
                    }
                }
            } else {
                if (gridMode) {
                    if (gameAdapter != null && gameAdapter.getCount() > index) {
                        entity = gameAdapter.getItem(index);
                        terminal = entity.getGameTerminal();
                        presenter.startGameDirect(entity.getPlatformId(), entity.getGameId(), entity.getGameName(), entity.getPlatformCode(), entity.getTypeCode());
                    }
                } else {
                    if (listAdapter != null && listAdapter.getCount() > index) {
                        entity = listAdapter.getItem(index);
                        terminal = entity.getGameTerminal();
                        presenter.startGameDirect(entity.getPlatformId(), entity.getGameId(), entity.getGameName(), entity.getPlatformCode(), entity.getTypeCode());
                    }
                }
            }
            // The click is recorded only when an item was actually started and the feature check
            // passes.
            if (entity != null && DeviceUtils2.isFeatureEnabled(requireContext())) {
                presenter.recordGameClick(entity);
            }
        } else {
            startActivityForResultWithTransition(SystemSettingsIntents.create(requireActivity()), 2);
        }
    }

    @Override
    public void onItemLongClick(int position) {
        if (DeviceUtils2.isFeatureEnabled(requireContext())) {
            if (!TextUtils.isEmpty(AppConfig.userToken.get(requireContext()))) {
                if (gridMode) {
                    // The position must lie between 0 and count-1; negative or out-of-range
                    // positions are ignored.
                    if (gameAdapter != null && position > -1 && gameAdapter.getCount() > position) {
                        presenter.onGameLongPressed(gameAdapter.getItem(position));
                    }
                } else {
                    if (listAdapter != null && position > -1 && listAdapter.getCount() > position) {
                        presenter.onGameLongPressed(listAdapter.getItem(position));
                    }
                }
            }
        }
    }
}
