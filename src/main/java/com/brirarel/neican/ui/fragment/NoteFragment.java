/*
 * Lists the user's notes for one grade, with pull-to-refresh and footer load-more paging. Each
 * onResume resets page to 1 and calls loadGrades, which fills the grade spinner and picks the
 * saved grade or the server's flagged default, saving that default, and then loads notes. Changing
 * the spinner also reloads from page 1. page and gradeNum are shared state that loadNoteList
 * reads, so callers set them before calling it. Tapping a note opens CreatNoteActivity with its
 * title and id, and both create buttons open CreatNoteSelectActivity.
 */
package com.brirarel.neican.ui.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.brirarel.neican.R;
import com.brirarel.neican.base.BaseFragment;
import com.brirarel.neican.databinding.FragmentNoteBinding;
import com.brirarel.neican.model.GradeBean;
import com.brirarel.neican.model.NoteListBean;
import com.brirarel.neican.net.BaseObserver;
import com.brirarel.neican.ui.activity.CreatNoteActivity;
import com.brirarel.neican.ui.activity.CreatNoteSelectActivity;
import com.brirarel.neican.ui.adapter.NoteListAdapter;
import com.brirarel.neican.utils.CommUtils;
import com.brirarel.neican.utils.Constant;
import com.brirarel.neican.utils.DensityUtil;
import com.brirarel.neican.utils.SPUtil;
import com.brirarel.neican.viewmodel.NoteVM;
import com.brirarel.neican.widget.CustomDialog;
import com.brirarel.neican.widget.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.dkzwm.widget.srl.SmoothRefreshLayout;
import me.dkzwm.widget.srl.extra.footer.ClassicFooter;
import me.dkzwm.widget.srl.extra.header.ClassicHeader;

public class NoteFragment extends BaseFragment implements SmoothRefreshLayout.OnRefreshListener {

    @Inject
    CustomDialog customDialog;
    private NoteVM viewModel;
    private FragmentNoteBinding binding;
    private NoteListAdapter adapter;
    /**
     * Page numbers start at 1. Refresh, grade change and onResume reset it to 1, and load-more
     * increments it.
     */
    private int page = 1;
    private List<NoteListBean.ListBean> noteList = new ArrayList<>();
    /**
     * An empty value means no grade is known yet. loadNoteList then only stops the refresh
     * indicator and sends no request.
     */
    private String gradeNum = "";
    /**
     * Replaced by each loadGrades response. Spinner positions index into it, so it must match the
     * spinner's current adapter.
     */
    private List<GradeBean.GradeHighEntity> gradeList = new ArrayList<>();

    @Override
    protected ViewDataBinding getLayoutBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_note, container, false);
        return binding;
    }

    @Override
    protected void initView() {
        viewModel = ViewModelProviders.of(this).get(NoteVM.class);
        // Starts from the last persisted grade so a saved choice survives restarts.
        gradeNum = SPUtil.getInstance().getString(Constant.GRADE_KEY, "");
        adapter = new NoteListAdapter(R.layout.item_note, noteList);
        // Adds 12dp, converted to pixels, of spacing to each note row.
        binding.recyclerView.addItemDecoration(new SpacesItemDecoration(0, DensityUtil.dpToPx(getActivity(), 12), 0));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setHeaderView(new ClassicHeader(getActivity()));
        binding.refreshLayout.setFooterView(new ClassicFooter(getActivity()));

        binding.spinnerGrade.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Reloads page 1 with the picked grade. The position is looked up in gradeList,
                // which built the spinner's adapter.
                gradeNum = gradeList.get(position).getGradeNum();
                page = 1;
                loadNoteList();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        binding.tvCreateNote.setOnClickListener(view -> {
            onCreateNoteClick(view);
        });
        binding.commonTitleBar.getTitleBarRightBtn().setOnClickListener(view -> {
            onTitleBarRightClick(view);
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // the adapter holds every loaded page, noteList only the last one
                NoteListBean.ListBean bean = (NoteListBean.ListBean) adapter.getItem(position);
                Intent intent = new Intent(getActivity(), CreatNoteActivity.class);
                intent.putExtra("noteTitle", bean.getNoteTitle());
                intent.putExtra("noteId", bean.getMyNoteId());
                startActivity(intent);
            }
        });

    }

    @Override
    protected void initData() {

    }

    private void onCreateNoteClick(View view) {
        startActivity(new Intent(getActivity(), CreatNoteSelectActivity.class));
    }

    private void onTitleBarRightClick(View view) {
        startActivity(new Intent(getActivity(), CreatNoteSelectActivity.class));
    }

    private void loadNoteList() {
        // Still calls refreshComplete, so a pull or load-more started before any grade is known
        // does not leave the indicator spinning.
        if (TextUtils.isEmpty(gradeNum)) {
            binding.refreshLayout.refreshComplete();
            return;
        }
        viewModel.loadNoteList(gradeNum, page, new BaseObserver<String>() {
            @Override
            protected void handleData(String responseBody) {
                try {
                    String json = CommUtils.gsonFormat(responseBody);
                    Log.e("getNoteList", json);
                    NoteListBean noteListBean = new Gson().fromJson(json, NoteListBean.class);
                    noteList = noteListBean.getList();
                    // The count text changes only when the page has items, so a later empty page
                    // keeps the earlier total.
                    if (noteList.size() > 0) {
                        binding.tvNoteCount.setText("共" + noteListBean.getTotal() + "条笔记");
                    }
                    // Page 1 replaces the adapter's data and later pages append to it. For
                    // example, if page 1 returns an empty list, the adapter becomes empty and the
                    // empty view shows "0".
                    if (page == 1) {
                        adapter.setNewData(noteList);
                    } else {
                        adapter.addData(noteList);
                    }
                    if (adapter.getData().size() <= 0) {
                        binding.emptyView.setVisibility(View.VISIBLE);
                        binding.tvNoteCount.setText("共 0 条笔记");
                    } else {
                        binding.emptyView.setVisibility(View.GONE);
                    }
                    binding.refreshLayout.refreshComplete();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Parse failures go through the same path as network errors, so the page is
                    // rolled back and the indicator stops.
                    onError(e);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // the failed page is asked for again by the next load-more
                if (page > 1) {
                    page--;
                }
                binding.refreshLayout.refreshComplete();
            }
        });
    }

    /**
     * Chooses which spinner entry to select. A saved gradeNum equal to an entry's gradeNum selects
     * that entry; for example, saved "3" found at index 2 selects 2. With no saved grade, the
     * first entry whose selection is "1" wins and is persisted. A saved grade missing from the
     * list leaves index 0 selected.
     */
    private void loadGrades() {
        viewModel.loadGrade(new BaseObserver<String>() {
            @Override
            protected void handleData(String responseBody) {
                try {
                    String json = CommUtils.gsonFormat(responseBody);
                    GradeBean gradeBean = new Gson().fromJson(json, GradeBean.class);
                    gradeList = gradeBean.getGradeHigh();
                    if (gradeList != null && gradeList.size() > 0) {
                        int selectGrade = 0;
                        String[] grades = new String[gradeList.size()];
                        for (int i = 0; i < gradeList.size(); i++) {
                            if (!TextUtils.isEmpty(gradeNum)
                                    && gradeNum.equals(gradeList.get(i).getGradeNum())) {
                                selectGrade = i;
                            } else if (TextUtils.isEmpty(gradeNum) && "1".equals(gradeList.get(i).getSelection())) {
                                gradeNum = gradeList.get(i).getGradeNum();
                                selectGrade = i;
                                SPUtil.getInstance().put(Constant.GRADE_KEY, gradeNum);
                            }
                            grades[i] = gradeList.get(i).getGradeName();
                        }
                        ArrayAdapter<String> gradeAdapter = new ArrayAdapter<>(getActivity(),
                                R.layout.item_grade_spinner, grades);
                        gradeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        binding.spinnerGrade.setAdapter(gradeAdapter);
                        // Setting the selection here can also trigger the spinner listener, which
                        // loads page 1 for the selected grade.
                        binding.spinnerGrade.setSelection(selectGrade, true);
                        loadNoteList();
                    }
                    // The whole response is stored in Constant.gradeJson for other screens, even
                    // when the grade list is empty.
                    String toJson = new Gson().toJson(gradeBean);
                    Log.e("getGrade", toJson);
                    Constant.gradeJson = toJson;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void initInjector() {
        mFragmentComponent.inject(this);
    }

    @Override
    public void onRefreshBegin(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
            loadNoteList();
        } else {
            page++;
            loadNoteList();
        }
    }

    @Override
    public void onRefreshComplete(boolean isSuccess) {

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("NoteFragment", "onResume");
        // The page is reset before both loads. loadNoteList uses whatever gradeNum is set now,
        // while loadGrades may settle a different grade when its response arrives.
        page = 1;
        loadGrades();
        loadNoteList();
    }
}
