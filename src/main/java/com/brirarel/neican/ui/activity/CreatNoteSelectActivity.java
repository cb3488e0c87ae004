/*
 * Collects a grade and a subject for a new note, then creates the note and opens CreatNoteActivity
 * on it. Grade choices are parsed from Constant.gradeJson and subject choices come from
 * Constant.subjectList. Each is shown in a dialog from NoteVM, and the chosen entity fills the row
 * text and stores its number. Pressing the next button needs both numbers, calls addNote, passes
 * the returned note text, title and id as extras, and finishes this screen.
 */
package com.brirarel.neican.ui.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.brirarel.neican.R;
import com.brirarel.neican.base.BaseActivity;
import com.brirarel.neican.databinding.ActivityCreatNoteBinding;
import com.brirarel.neican.model.GradeBean;
import com.brirarel.neican.model.NoteContentBean;
import com.brirarel.neican.model.SubjectListBean;
import com.brirarel.neican.net.BaseObserver;
import com.brirarel.neican.utils.CommUtils;
import com.brirarel.neican.utils.Constant;
import com.brirarel.neican.viewmodel.NoteVM;

/**
 * 功能：选择
 */
public class CreatNoteSelectActivity extends BaseActivity implements View.OnClickListener {
  private ActivityCreatNoteBinding binding;
  private NoteVM viewModel;

  /**
   * These flags only decide when the next button turns yellow. gradeNum and courseNum alone decide
   * whether the next step may proceed.
   */
  private boolean gradeSelected = false;
  private boolean subjectSelected = false;
  private String gradeNum;
  private String courseNum;

  @Override
  protected void initView() {
    viewModel = ViewModelProviders.of(this).get(NoteVM.class);

  }

  private void goBack(View view) {
    finish();
  }

  @Override
  protected void initListener() {
    // The left title button closes the screen without setting a result.
    binding.customTitle.getTitleBarLeftBtn().setOnClickListener(view -> goBack(view));
    binding.btNext.setOnClickListener(this);
    binding.llSelectGrade.setOnClickListener(this);
    binding.llSelectSubject.setOnClickListener(this);
  }

  @Override
  protected void initDataBinding() {
    binding = DataBindingUtil.setContentView(this, R.layout.activity_creat_note);
  }

  @Override
  protected void initInjector() {
    mActivityComponent.inject(this);
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.ll_select_grade://选择年级
        // The grade list is parsed from the constant each time the row is tapped.
        GradeBean bean = new Gson().fromJson(Constant.gradeJson, GradeBean.class);
        viewModel.showGradeSelectDialog(this, bean, "请选择年级", new BaseObserver<GradeBean.GradeHighEntity>() {
          @Override
          protected void handleData(GradeBean.GradeHighEntity entity) {
            try {
              gradeSelected = true;
              binding.tvSelectGrade.setText(entity.getGradeName());
              gradeNum = entity.getGradeNum();
              // The dark text color marks the row as holding a chosen value.
              binding.tvSelectGrade.setTextColor(0xFF292929);
              // The button turns yellow only after both dialogs have returned a choice, whichever
              // comes first. No path here turns it back.
              if (gradeSelected && subjectSelected) {
                binding.btNext.setBackgroundResource(R.drawable.bg_login_btn_yellow);
              }
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        });
        break;
      case R.id.ll_select_subject://选择科目
        // A subject choice sets the row text and the number, mirroring the grade branch above.
        viewModel.showSubjectSelectDialog(this, Constant.subjectList,"科目", new BaseObserver<SubjectListBean.DataEntity>() {
          @Override
          protected void handleData(SubjectListBean.DataEntity entity) {
            try {
              subjectSelected = true;
              binding.tvSubject.setText(entity.getCourseName());
              courseNum = entity.getCourseNum();
              binding.tvSubject.setTextColor(0xFF292929);
              if (gradeSelected && subjectSelected) {
                binding.btNext.setBackgroundResource(R.drawable.bg_login_btn_yellow);
              }
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        });
        break;
      case R.id.bt_next:
        // The check uses the stored number, not the flag. If the chosen grade has an empty
        // gradeNum, gradeSelected is true but the request is still blocked with this toast.
        if (TextUtils.isEmpty(gradeNum)) {
          Toast.makeText(mContext, "请选择年级", Toast.LENGTH_SHORT).show();
          return;
        }
        if (TextUtils.isEmpty(courseNum)) {
          Toast.makeText(mContext, "请选择科目", Toast.LENGTH_SHORT).show();
          return;
        }
        viewModel.addNote(gradeNum, courseNum, new BaseObserver<String>() {
          @Override
          protected void handleData(String data) {
            parseNote(data);
          }

          protected void parseNote(String json) {
            // Unlike the other handlers, this parsing has no try block.
            String showJson = CommUtils.gsonFormat(json);
            NoteContentBean bean = new Gson().fromJson(showJson, NoteContentBean.class);
            Log.e("addNote", showJson);
            Intent intent = new Intent(CreatNoteSelectActivity.this, CreatNoteActivity.class);
            // The three extras come straight from the parsed response, so the next screen receives
            // the note's content, title and id.
            intent.putExtra("note", bean.getNote());
            intent.putExtra("noteTitle", bean.getNoteTitle());
            intent.putExtra("noteId", bean.getMyNoteId());
            startActivity(intent);
            // Finishing here removes this screen from the back stack, so going back from the note
            // editor skips the selection step.
            finish();
          }
        });


        break;
    }
  }


}
