/*
 * Searches one list of games whose code, title and value come from the launching intent. onCreate
 * wires the views and presenter, then loadIntentExtras hands the presenter the value and runs a
 * first search with an empty keyword. Later searches come from the keyboard search action or the
 * clear icon and always reuse the stored code. The presenter answers through onGamesLoaded, which
 * fills the adapter and may scroll, while adapter callbacks ask to launch a game or open a web
 * page. Launching a game and opening credit conversion both need a session token and no
 * restriction; without a token the login screen opens.
 */
package com.alpha.common.ui.activity.game;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;

import com.alpha.book.ui.activity.game.GameListDetailActivity;
import com.alpha.common.ui.activity.chess.CreditConversionActivity;
import com.alpha.common.widget.TopLayoutManager;
import com.obrovan.test.AppConfig;
import com.obrovan.test.AppUtils;
import com.obrovan.test.BaseActivity2;
import com.obrovan.test.BaseListAdapter;
import com.obrovan.test.ColorRes;
import com.obrovan.test.DimenRes;
import com.alpha.origin.entity.game.GameItem;
import com.alpha.common.ui.adapter.GameListAdapter;
import com.obrovan.test.GameListPresenter;
import com.obrovan.test.GameListPresenterImpl;
import com.obrovan.test.GameListView;
import com.obrovan.test.DividerDecoration;
import com.obrovan.test.SearchPageBinding;
import com.obrovan.test.StatusBarUtils;
import com.obrovan.test.StringRes;
import com.obrovan.test.SystemSettingsIntents;
import com.obrovan.test.ToastUtils;
import com.obrovan.test.ViewAnimUtils;
import com.obrovan.test.WebActivityLauncher;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class GameListActivityX extends BaseActivity2 implements GameListView, GameListAdapter.Callback, View.OnClickListener {
    private GameListAdapter adapter;
    private SearchPageBinding binding;
    /**
     * Set from the intent's "code" extra and sent with every search; stays null if the extra is
     * absent.
     */
    private String code;
    private GameListPresenter presenter;

    /**
     * Needs adapter from setupViews, which onCreate runs first; if the adapter were null the
     * orientation step is skipped but the search still runs. With no intent, no first search
     * happens.
     */
    private void loadIntentExtras() {
        if (getIntent() != null) {
            presenter.setGameValue(getIntent().getStringExtra("value"));
            binding.subtitleView.setText(getIntent().getStringExtra("title"));
            String stringExtra = getIntent().getStringExtra("code");
            this.code = stringExtra;
            if (this.adapter != null) {
                // The adapter's orientation is derived from the same code that drives the
                // searches.
                this.adapter.setOrientation(WebActivityLauncher.resolveOrientation(this.code));
            }
            presenter.search(this.code, "");
        }
    }

    private void setupRecyclerView() {
        this.binding.recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Items are laid out by TopLayoutManager and separated by a divider built from the shared
        // color and size resources.
        this.binding.recyclerView.setLayoutManager(new TopLayoutManager(this));
        this.binding.recyclerView.addItemDecoration(new DividerDecoration.Builder(this).color(ColorRes.dividerColor).size(DimenRes.dividerSize).build());
        this.adapter = new GameListAdapter();
        this.adapter.setCallback(this);
        this.binding.recyclerView.setAdapter(this.adapter);
    }

    private void setupViews() {
        // fourthDivider is used as a spacer the height of the status bar, under the translucent
        // bar set in onCreate.
        ViewGroup.LayoutParams layoutParams = this.binding.fourthDivider.getLayoutParams();
        layoutParams.height = StatusBarUtils.getStatusBarHeight(this);
        this.binding.fourthDivider.setLayoutParams(layoutParams);
        setupRecyclerView();
        this.binding.editText.setOnEditorActionListener((t, i, j)-> onSearchAction(t, i, j));
        this.binding.editText.addTextChangedListener(new TextWatcher() {
            @Override // android.text.TextWatcher
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override // android.text.TextWatcher
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override // android.text.TextWatcher
            public void afterTextChanged(Editable editable) {
                // The clear icon is visible only while the field holds text: typing "a" shows it,
                // deleting back to empty hides it.
                ViewAnimUtils.setVisibleOrGone(binding.imageView, !TextUtils.isEmpty(editable));
            }
        });
        // Starts hidden because the field is empty when the screen opens and the watcher has not
        // fired yet.
        ViewAnimUtils.setVisibleOrGone(this.binding.imageView, false);
    }

    private boolean onSearchAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // 3 is EditorInfo.IME_ACTION_SEARCH
        if (actionId == 3) {
            performSearch();
            // Returning true consumes the search action; any other action returns false and gets
            // the editor's default handling.
            return true;
        }
        return false;
    }

    /**
     * Shaped to fit the Rx consumer; the emitted value is ignored and only the captured position
     * is used.
     */
    private void scrollToPosition(int position, Integer ignored) throws Throwable {
        this.binding.recyclerView.smoothScrollToPosition(position);
    }

    private void performSearch() {
        // The keyboard is hidden before searching so the results are not covered.
        AppUtils.hideKeyboard(this, this.binding.editText);
        String keyword = "";
        String gameCode = this.code;
        if (!TextUtils.isEmpty(this.binding.editText.getText())) {
            keyword = this.binding.editText.getText().toString();
        }
        // An empty field sends the keyword "", the same call loadIntentExtras makes for the first
        // load.
        this.presenter.search(gameCode, keyword);
    }

    /**
     * The adapter's eight values are passed on unchanged in the same order.
     */
    @Override
    public void onOpenWebPage(String first, String second, String third, String fourth, String fifth, String sixth, String seventh, String eighth) {
        WebActivityLauncher.openWebWithPermissionAlt(this, first, second, third, fourth, fifth, sixth, seventh, eighth);
    }

    @SuppressLint({"CheckResult"})
    @Override
    public void onGamesLoaded(List<GameItem> list, int position) {
        BaseListAdapter baseListAdapter = this.adapter;
        // A null list leaves the adapter's current items in place, but the scroll below can still
        // run.
        if (baseListAdapter != null && list != null) {
            baseListAdapter.setItems(list);
        }
        // Only a position above zero scrolls: 0 keeps the list at the top, while 7 scrolls
        // smoothly to item 7 about 300 ms later.
        if (position > 0) {
            // Scroll to the given position after a short delay, on the main thread
            Observable.just(1).delay(300L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe((n) -> this.scrollToPosition(position, n));
        }
    }

    /**
     * Three outcomes: no token opens login; a token with a restriction shows a toast; a token
     * without one asks the presenter to launch the game.
     */
    @Override
    public void onLaunchGame(String first, String second, String third, String fourth, String fifth, String sixth) {
        String token = AppConfig.session.getToken(this);
        if (!TextUtils.isEmpty(token)) {
            if (!AppConfig.restriction.isRestricted(this)) {
                this.presenter.launchGame(first, second, third, fourth, fifth, sixth);
                return;
            } else {
                ToastUtils.show(StringRes.loginRequiredMessage, this);
                return;
            }
        }
        startActivityWithTransition(SystemSettingsIntents.loginIntent(this));
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Each clickable view registered in onCreate is matched by id; the title view uses the
        // same token and restriction gate as onLaunchGame.
        if (view.getId() == this.binding.backButton.getId()) {
            finish();
        } else if (view.getId() == this.binding.titleView.getId()) {
            String token = AppConfig.session.getToken(this);
            if (!TextUtils.isEmpty(token)) {
                if (!AppConfig.restriction.isRestricted(this)) {
                    startActivityClassWithTransition(CreditConversionActivity.class);
                    return;
                } else {
                    ToastUtils.show(StringRes.loginRequiredMessage, this);
                    return;
                }
            }
            startActivityWithTransition(SystemSettingsIntents.loginIntent(this));
        } else if (view.getId() == this.binding.imageView.getId()) {
            // Clearing the text also fires the watcher, which hides the clear icon, and the list
            // is searched again with an empty keyword.
            this.binding.editText.setText("");
            AppUtils.hideKeyboard(this, this.binding.editText);
            this.presenter.search(this.code, "");
        } else if (view.getId() == this.binding.subtitleView.getId()) {
            // The list's title opens its detail page under the same title.
            Bundle bundle = new Bundle();
            // The title is read from the intent again, not from subtitleView.
            bundle.putString("title", getIntent().getStringExtra("title"));
            startActivityWithBundle(GameListDetailActivity.class, bundle);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        StatusBarUtils.setTranslucent(this, true);
        super.onCreate(bundle);
        this.binding = SearchPageBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        this.binding.backButton.setOnClickListener(this);
        this.binding.titleView.setOnClickListener(this);
        this.binding.imageView.setOnClickListener(this);
        this.binding.subtitleView.setOnClickListener(this);
        // The presenter must exist before setupViews and loadIntentExtras, since loadIntentExtras
        // calls into it.
        this.presenter = new GameListPresenterImpl(this, this);
        this.presenter.restoreState(bundle);
        setupViews();
        loadIntentExtras();
    }

    @Override
    protected void onDestroy() {
        // The presenter is notified before super on teardown callbacks and after super on onStart
        // and onResume.
        this.presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        this.presenter.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.presenter.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        this.presenter.onStart();
    }

    @Override
    public void onStop() {
        this.presenter.onStop();
        super.onStop();
    }
}
