/*
 * Lists the agent's team members and the team report, switching both between member type 1 and
 * agent type 2. onCreate wires the two tab buttons, creates the presenter, shows type 1 and starts
 * the single report request. showType asks the presenter for the first page of records, and the
 * presenter answers through showRecords. The report list is filled once by loadReport, then handed
 * to a new AgentListFragment on that load and on each later tab switch. A switch made before the
 * report arrives only reloads the records.
 */
package com.alpha.common.ui.activity.agentCenter.team;

import android.os.Bundle;
import android.text.TextUtils;

import com.alpha.origin.entity.agent.AgentTeamItem;
import com.alpha.tg0519.R;
import com.obrovan.test.ActivityTeamBinding;
import com.obrovan.test.AgentInfo;
import com.obrovan.test.AgentListFragment;
import com.obrovan.test.ApiClient;
import com.obrovan.test.BaseActivity2;
import com.obrovan.test.IUserRecordPresenter;
import com.obrovan.test.RequestParams;
import com.obrovan.test.StringRes;
import com.obrovan.test.ToastRequestObserver;
import com.obrovan.test.TeamReportRequest;
import com.obrovan.test.TextListAdapter;
import com.obrovan.test.UserRecordPresenter;
import com.obrovan.test.UserRecordView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The agent's team: members of the chosen type (UserRecordPresenter) and the team report
 * (agent/queryTeamReport) in an AgentListFragment filtered by the same type.
 */
public class TeamActivity extends BaseActivity2 implements UserRecordView {
    private ActivityTeamBinding binding;
    private IUserRecordPresenter presenter;
    private final TextListAdapter recordAdapter = new TextListAdapter();
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Filled in place by loadReport and shared with every report fragment through its arguments
     * and filterByType.
     */
    private final ArrayList<AgentTeamItem> report = new ArrayList<>();
    private AgentListFragment reportFragment;
    /**
     * Either 1 or 2 as set by the tab buttons; sent to the presenter as a string and to the
     * fragment as an int.
     */
    private int type = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTeamBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleText.setText(R.string.misc_team_members);
        binding.backButton.setOnClickListener(v -> finish());
        binding.recordList.setAdapter(recordAdapter);
        binding.membersButton.setOnClickListener(v -> showType(1));
        binding.agentsButton.setOnClickListener(v -> showType(2));
        // Must exist before showType(1) below, because showType calls the presenter straight away.
        presenter = new UserRecordPresenter(this, this);
        presenter.onCreate(savedInstanceState);
        showType(1);
        loadReport();
    }

    /**
     * Asks for page 1 with 50 records and refresh on. reportFragment stays null until the first
     * report load succeeds, and that load reads the current type field when it arrives.
     */
    private void showType(int type) {
        this.type = type;
        presenter.setUserType(String.valueOf(type));
        presenter.queryRecords(1, 50, true, null, null, null);
        if (reportFragment != null) {
            showReport();
        }
    }

    @Override
    public void showRecords(int total, List<AgentInfo> records, boolean refresh) {
        binding.totalText.setText(getString(R.string.misc_team_total, total));
        // Each row is the user code, then the real name and the creation time, each added after
        // two spaces only when non-empty; code "A1" with no name and time "t" gives "A1  t".
        List<String> rows = new ArrayList<>();
        for (AgentInfo info : records) {
            rows.add(info.getUserCode() + (TextUtils.isEmpty(info.getRealName()) ? "" : "  " + info.getRealName())
                    + (TextUtils.isEmpty(info.getCreatedAt()) ? "" : "  " + info.getCreatedAt()));
        }
        recordAdapter.setData(rows);
    }

    /** An AgentListFragment is made for one type: a new one for the shown type, filtered once its list exists. */
    private void showReport() {
        Bundle args = new Bundle();
        args.putParcelableArrayList("data", report);
        args.putInt("type", type);
        reportFragment = new AgentListFragment();
        reportFragment.setArguments(args);
        // commitNowAllowingStateLoss runs the replace synchronously, so the fragment is attached
        // before filterByType, and it does not throw if state was already saved.
        getSupportFragmentManager().beginTransaction()
                .replace(binding.reportContainer.getId(), reportFragment)
                .commitNowAllowingStateLoss();
        reportFragment.filterByType(type, report);
    }

    private void loadReport() {
        // Requested on the io scheduler and delivered on the main thread because onData swaps
        // fragments; a null result still shows an empty report.
        ApiClient.getInstance().getService()
                .queryTeamReport(getString(StringRes.root_path), RequestParams.build(this), new TeamReportRequest())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ToastRequestObserver<List<AgentTeamItem>>(this, disposables, 0) {
                    @Override
                    public void onData(List<AgentTeamItem> data) {
                        report.clear();
                        if (data != null) {
                            report.addAll(data);
                        }
                        showReport();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Clearing cancels a report request still in flight, so onData cannot touch the destroyed
        // activity.
        disposables.clear();
        presenter.onDestroy();
        super.onDestroy();
    }
}
