/*
 * Builds the list of withdrawal methods the user can choose and opens the matching withdrawal
 * screen on a tap. onCreate reads the type ids from a string array resource and four flags from
 * the launching intent. initView then keeps, in resource order, each id whose flag is "1", taking
 * its background from a parallel typed array. onIndexChanged sends type 03 to the digital screen
 * and any other kept type to WithdrawActivity.
 */
package com.alpha.common.ui.activity.personalCenter.takeCash;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obrovan.test.ActivityWithdrawTypeBinding;
import com.obrovan.test.ArrayRes;
import com.obrovan.test.BaseActivity2;
import com.obrovan.test.IndexCallback;
import com.obrovan.test.StatusBarUtils;
import com.obrovan.test.ViewSizeUtils;
import com.obrovan.test.WithdrawTypeAdapter;
import com.obrovan.test.WithdrawTypeItem;

import java.util.ArrayList;
import java.util.List;

public class WithdrawTypeActivity extends BaseActivity2 implements IndexCallback, View.OnClickListener {

    private ActivityWithdrawTypeBinding binding;
    private WithdrawTypeAdapter adapter;
    /**
     * Each flag is an intent extra and counts only when it equals "1". A missing extra reads as
     * null, which hides its type.
     */
    private String bankFlag, wechatFlag, alipayFlag, digitalFlag;
    private String[] typeIds;

    private void initView() {
        List<WithdrawTypeItem> items = new ArrayList<>();
        TypedArray bgArray = getResources().obtainTypedArray(ArrayRes.withdraw_type_backgrounds);
        // j follows the position in typeIds, not in items, so a type keeps the background at its
        // own index even when earlier types are hidden. Example: with 00 hidden and 01 shown, 01
        // still gets the background at index 1.
        int j = 0;
        for (String typeId : typeIds) {
            // Ids other than 00 to 03 add no item but still advance j.
            switch (typeId) {
                case "00":
                    if ("1".equals(bankFlag)) {
                        WithdrawTypeItem item = new WithdrawTypeItem();
                        item.setTypeId(typeId);
                        item.setBgResId(bgArray.getResourceId(j, 0));
                        items.add(item);
                    }
                    break;
                case "01":
                    if ("1".equals(wechatFlag)) {
                        WithdrawTypeItem item = new WithdrawTypeItem();
                        item.setTypeId(typeId);
                        item.setBgResId(bgArray.getResourceId(j, 0));
                        items.add(item);
                    }
                    break;
                case "02":
                    if ("1".equals(alipayFlag)) {
                        WithdrawTypeItem item = new WithdrawTypeItem();
                        item.setTypeId(typeId);
                        item.setBgResId(bgArray.getResourceId(j, 0));
                        items.add(item);
                    }
                    break;
                case "03":
                    if ("1".equals(digitalFlag)) {
                        WithdrawTypeItem item = new WithdrawTypeItem();
                        item.setTypeId(typeId);
                        item.setBgResId(bgArray.getResourceId(j, 0));
                        items.add(item);
                    }
                    break;
            }
            j++;
        }
        // Released once every background id has been read, because the items keep only resource
        // ids.
        bgArray.recycle();
        binding.rvWithdrawTypes.setHasFixedSize(true);
        binding.rvWithdrawTypes.setItemAnimator(new DefaultItemAnimator());
        binding.rvWithdrawTypes.setNestedScrollingEnabled(false);
        // One column, so the grid lays out items as a vertical list.
        binding.rvWithdrawTypes.setLayoutManager(new GridLayoutManager(this, 1));
        adapter = new WithdrawTypeAdapter();
        adapter.setOnItemClickListener(this);
        adapter.setWithdrawTypes(items);
        binding.rvWithdrawTypes.setAdapter(adapter);
    }

    @Override
    public void onIndexChanged(int position) {
        // Ignores positions outside the current item range.
        if (adapter != null && adapter.getItemCount() > position && position > -1) {
            // Type 03 opens the digital screen with no extras. Other types pass their id as
            // "type".
            if (adapter.getItem(position).getTypeId().equals("03")) {
                startActivityClassWithTransition(WithdrawDigitalActivity.class);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("type", adapter.getItem(position).getTypeId());
                startActivityWithBundle(WithdrawActivity.class, bundle);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.ivBack.getId()) {
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarLightMode(this, true);
        binding = ActivityWithdrawTypeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        typeIds = getResources().getStringArray(ArrayRes.withdraw_type_ids);
        binding.ivBack.setOnClickListener(this);
        // -1 is MATCH_PARENT. The height is 44 dp plus the status bar, so the title row sits below
        // the status bar.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(-1,
                ViewSizeUtils.dpToPxRounded(44, this) + StatusBarUtils.getStatusBarHeight(this));
        binding.layoutTitleBar.setLayoutParams(params);
        // The flags must be read before initView, which filters on them.
        if (null != getIntent()) {
            bankFlag = getIntent().getStringExtra("is_bank");
            wechatFlag = getIntent().getStringExtra("is_wechat");
            alipayFlag = getIntent().getStringExtra("is_alipay");
            digitalFlag = getIntent().getStringExtra("is_digital");
        }
        initView();
    }

}
