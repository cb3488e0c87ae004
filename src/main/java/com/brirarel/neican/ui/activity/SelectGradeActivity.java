/*
 * Lets the user pick a grade from a two-column grid loaded through HomeVM.loadGrade and submit it
 * with submitGrade. selectedGrade holds the grade number to send. It is set from the server's
 * preselected row, or else the first row, and then by item taps, of which only position 0 is
 * accepted. After a submit the grade is stored under Constant.GRADE_KEY and the screen leaves
 * according to the "from" extra: "login" starts MainActivity, "home" returns RESULT_OK, and no
 * extra just finishes. jumpText leaves the same way without submitting.
 */
package com.brirarel.neican.ui.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.brirarel.neican.R;
import com.brirarel.neican.base.BaseActivity;
import com.brirarel.neican.databinding.ActivitySelectGradeBinding;
import com.brirarel.neican.model.GradeBean;
import com.brirarel.neican.net.BaseObserver;
import com.brirarel.neican.ui.adapter.GaozhongAdapter;
import com.brirarel.neican.utils.CommUtils;
import com.brirarel.neican.utils.Constant;
import com.brirarel.neican.utils.SPUtil;
import com.brirarel.neican.utils.ToastUtils;
import com.brirarel.neican.viewmodel.HomeVM;

import java.util.ArrayList;
import java.util.List;

public class SelectGradeActivity extends BaseActivity {


    private HomeVM viewModel;
    private ActivitySelectGradeBinding binding;
    private GaozhongAdapter adapter;

    private List<GradeBean.GradeHighEntity> grades = new ArrayList<>();
    private String logTag = "SelectGradeActivity";
    /**
     * Grade number that OK submits; it stays empty until loadGrades or a tap sets it.
     */
    private String selectedGrade;
    /**
     * The "from" extra, which decides where both buttons go. A non-empty value other than "login"
     * or "home" leaves the screen open.
     */
    private String fromPage;

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initDataBinding() {

        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_grade);


    }

    @Override
    protected void initView() {
        viewModel = ViewModelProviders.of(this).get(HomeVM.class);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(SelectGradeActivity.this, 2);
        adapter = new GaozhongAdapter(R.layout.item_grade, grades);

        binding.gaoRecycler.setLayoutManager(gridLayoutManager);
        binding.gaoRecycler.setAdapter(adapter);
        // The list is still empty here; loadGrades replaces it.
        adapter.setNewData(grades);

        fromPage = getIntent().getStringExtra("from");

        loadGrades();
    }

    private void loadGrades() {
        viewModel.loadGrade(new BaseObserver<String>() {
            @Override
            protected void handleData(String data) {

                handleResponse(data);
            }

            protected void handleResponse(String json) {
                try {
                    json = CommUtils.gsonFormat(json);
                    GradeBean gradeBean = new Gson().fromJson(json, GradeBean.class);
                    // grades now points at the parsed list that the adapter also shows, so
                    // setSelection on its items appears after notifyDataSetChanged.
                    grades = gradeBean.getGradeHigh();
                    adapter.setNewData(grades);

                    // If several rows carry "1", the last one wins.
                    for (int i = 0; i < grades.size(); i++) {
                        if ("1".equals(grades.get(i).getSelection())) {
                            selectedGrade = grades.get(i).getGradeNum();
                        }
                    }
                    // When nothing is preselected, the first grade is marked and chosen, so OK
                    // submits it. An empty list throws here and the exception is caught.
                    if (TextUtils.isEmpty(selectedGrade)){
                        grades.get(0).setSelection("1");
                        selectedGrade = grades.get(0).getGradeNum();
                    }
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void initListener() {

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Only the first grade can be chosen; any other tap shows a notice and changes
                // nothing.
                if (position != 0){
                    ToastUtils.show(SelectGradeActivity.this,"暂未开通，敬请期待");
                    return;
                }
                // Marks only the tapped row; for example, tapping position 0 of three rows gives
                // "1","0","0".
                for (int i = 0; i < grades.size(); i++) {
                    if (i != position) {
                        grades.get(i).setSelection("0");
                    } else {
                        //1 选中
                        grades.get(i).setSelection("1");
                    }
                }
                adapter.notifyDataSetChanged();
                selectedGrade = grades.get(position).getGradeNum();
            }
        });

        binding.jumpText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves without submitting. For "home" no result is set, so the caller receives
                // RESULT_CANCELED.
                if (!TextUtils.isEmpty(fromPage)){
                    if ("login".equals(fromPage)){
                        Intent intent = new Intent(SelectGradeActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    } else if ("home".equals(fromPage)){
                        finish();
                    }
                } else {
                    finish();
                }
            }
        });

        binding.okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(selectedGrade)) {
                    ToastUtils.show(SelectGradeActivity.this, "请选择年级");
                    return;
                }
                viewModel.submitGrade(selectedGrade, new BaseObserver<String>() {
                    @Override
                    protected void handleData(String data) {
                        handleResponse(data);
                    }

                    // Any response that reaches handleData counts as success; its content is not
                    // read.
                    protected void handleResponse(String json) {
                        try {
                            if (!TextUtils.isEmpty(selectedGrade)) {
                                SPUtil.getInstance().put(Constant.GRADE_KEY, selectedGrade);
                            }
                            if (!TextUtils.isEmpty(fromPage)){
                                if ("login".equals(fromPage)){
                                    Intent intent = new Intent(SelectGradeActivity.this, MainActivity.class);
                                    startActivity(intent);
                                    finish();
                                } else if ("home".equals(fromPage)){
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            } else {
                                finish();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });

    }

}
