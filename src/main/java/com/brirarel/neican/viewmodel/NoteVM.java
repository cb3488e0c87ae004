/*
 * Serves the note screens. Note requests follow the same path as the other view models: a sorted
 * TreeMap, then CommUtils.encryptParmas, then a DataModel call with the caller's BaseObserver. Two
 * bottom-sheet pickers let the user choose a grade or a subject entry and report the confirmed
 * choice to an Observer. The pickers share state in this instance: click listeners read the
 * dialog, selectedGrade and selectedSubject fields after the show method returns, so only one
 * picker should be open at a time. uploadHead writes a Bitmap to external storage and uploads it
 * under a waiting dialog, then passes the returned image URL, or an error, to the caller.
 */
package com.brirarel.neican.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.arch.lifecycle.AndroidViewModel;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.brirarel.neican.R;
import com.brirarel.neican.model.DataModel;
import com.brirarel.neican.model.GradeBean;
import com.brirarel.neican.model.SubjectListBean;
import com.brirarel.neican.model.UpImgBean;
import com.brirarel.neican.net.BaseObserver;
import com.brirarel.neican.ui.adapter.NoteSelectAdapter;
import com.brirarel.neican.ui.adapter.NoteSelectSubjectAdapter;
import com.brirarel.neican.utils.CommUtils;
import com.brirarel.neican.utils.Constant;
import com.brirarel.neican.utils.DateUtil;
import com.brirarel.neican.widget.CommonAlertDialog;

import io.reactivex.Observer;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class NoteVM extends AndroidViewModel {

    /**
     * Fixed once per class load, so every upload from this class in the same process writes to the
     * same .jpg file in external storage.
     */
    private static final String photoFileName=DateUtil.longToString(System.currentTimeMillis(),"yyyyMMddHHmmss") + ".jpg";
    private DataModel dataModel;
    /**
     * Holds the most recently shown picker. The cancel and confirm listeners read this field at
     * click time, not the dialog they were created with, so opening a second picker points the
     * first one's buttons at the second.
     */
    private Dialog dialog;
    /**
     * Survives between calls. showGradeSelectDialog falls back to the first grade only while this
     * is still null, so an earlier choice is kept when a new list marks nothing as selected.
     */
    private GradeBean.GradeHighEntity selectedGrade = null;
    /**
     * Reset to the first entry each time showSubjectSelectDialog runs on a non-empty list, then
     * moved by item clicks.
     */
    private SubjectListBean.DataEntity selectedSubject = null;

    public NoteVM(@NonNull Application application) {
        super(application);
        dataModel = DataModel.getInstance();
    }

    public void loadGrade(BaseObserver<String> observer){
        TreeMap<String, String> parmasMap = new TreeMap<>();
        try {
            String sign = CommUtils.encryptParmas(parmasMap, Constant.RSA_EN);
            dataModel.getGrade(sign, observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**新增笔记
     *
     * @param gradeType
     * @param courseType
     * @param observer
     */
    public void addNote(String gradeType,String courseType,BaseObserver<String> observer){
        TreeMap<String, String> parmasMap = new TreeMap<>();
        // The TreeMap orders the keys as courseType, gradeType regardless of the order of the
        // puts.
        parmasMap.put("gradeType", gradeType);
        parmasMap.put("courseType", courseType);
        try {
            String sign = CommUtils.encryptParmas(parmasMap, Constant.RSA_EN);
            dataModel.addNote(sign, observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
//更新笔记
    public void updateNote(String myNoteId,String note,BaseObserver<String> observer){
        TreeMap<String, String> parmasMap = new TreeMap<>();
        // The full note text travels in the encoded parameters alongside its id.
        parmasMap.put("myNoteId", myNoteId);
        parmasMap.put("note", note);
        try {
            String sign = CommUtils.encryptParmas(parmasMap, Constant.RSA_EN);
            dataModel.upDataNote(sign, observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**查看笔记
     *
     * @param courseId
     * @param observer
     */
    public void loadNoteByCourseId(String courseId,BaseObserver<String> observer){
        TreeMap<String, String> parmasMap = new TreeMap<>();
        parmasMap.put("courseId", courseId);
        try {
            String sign = CommUtils.encryptParmas(parmasMap, Constant.RSA_EN);
            dataModel.lookNoteCourseId(sign, observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据笔记ID查看笔记
     * @param myNoteId
     * @param observer
     */
    public void loadNoteById(String myNoteId,BaseObserver<String> observer){
        TreeMap<String, String> parmasMap = new TreeMap<>();
        parmasMap.put("myNoteId", myNoteId);
        try {
            String sign = CommUtils.encryptParmas(parmasMap, Constant.RSA_EN);
            dataModel.lookNoteNoteId(sign, observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 笔记列表
     * @param grade
     * @param page
     * @param observer
     */
    public void loadNoteList(String grade,int page,BaseObserver<String> observer){
        TreeMap<String, String> parmasMap = new TreeMap<>();
        parmasMap.put("grade", grade);
        // page becomes decimal text, so 2 becomes "2".
        parmasMap.put("page", page+"");
        try {
            String sign = CommUtils.encryptParmas(parmasMap, Constant.RSA_EN);
            dataModel.getNoteList(sign, observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**显示年级选项
     *
     * @param activity
     * @param gradeBean
     * @param observer
     */
    public void showGradeSelectDialog(Activity activity, GradeBean gradeBean, String type, Observer<GradeBean.GradeHighEntity> observer) {
        // The caller's entries are used directly, so the selection flags changed below remain on
        // the GradeBean after the dialog closes.
        List<GradeBean.GradeHighEntity> gradeHigh = gradeBean.getGradeHigh();
        // Scans the whole list without stopping, so the last entry whose selection is "1" wins:
        // for flags 0, 1, 1 the third entry becomes selectedGrade.
        for (int i = 0; i < gradeHigh.size(); i++) {
            if("1".equals(gradeHigh.get(i).getSelection())){
                selectedGrade = gradeHigh.get(i);
            }
        }
        //没有选中项时默认第一个
        if(selectedGrade == null){
            // Reached only while selectedGrade is null. With an empty grade list, get(0) throws
            // IndexOutOfBoundsException before any dialog is built.
            selectedGrade = gradeHigh.get(0);
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_note_select, null);
        dialog = new Dialog(activity, R.style.StateChangedDialogStyle) {
            @Override
            public void dismiss() {
                // Keeps the soft keyboard hidden on the activity once the picker closes by any
                // path.
                super.dismiss();
                activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            }
        };
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();

        TextView tvType = view.findViewById(R.id.tv_title);
        // type is the title text supplied by the caller, so the same layout serves different
        // pickers.
        tvType.setText(type);
        view.findViewById(R.id.tv_canle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel emits nothing. selectedGrade keeps whatever was last tapped, including an
                // unconfirmed item click.
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Emits the grade current at click time: the last tapped item, or the preselected
                // one if nothing was tapped.
                observer.onNext(selectedGrade);
                dialog.dismiss();
            }
        });
        //RecyclerView
        RecyclerView recyclerView = view.findViewById(R.id.recycler);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        NoteSelectAdapter adapter = new NoteSelectAdapter(R.layout.item_note_select, gradeHigh);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping rewrites every flag so that exactly one entry holds "1". Tapping
                // position 2 among four entries gives 0, 0, 1, 0, and notifyDataSetChanged redraws
                // all rows.
                selectedGrade = gradeHigh.get(position);
                for (int i = 0; i < gradeHigh.size(); i++) {
                    //刷新界面
                    if(i == position){
                        gradeHigh.get(i).setSelection("1");
                    }else{
                        gradeHigh.get(i).setSelection("0");
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**显示教材版本或考试类型
     *
     * @param activity
     * @param subjectlist
     * @param type<教材版本 或者 考试类型>
     * @param observer
     */
    public void  showSubjectSelectDialog(Activity activity, List<SubjectListBean.DataEntity> subjectlist, String type, Observer<SubjectListBean.DataEntity> observer) {
        // Unlike the grade picker, this discards any incoming selection: entry 0 is marked "1" and
        // becomes selectedSubject, and all others are marked "0". An empty list skips the loop and
        // leaves selectedSubject at its previous value, which is null before any pick.
        for (int i = 0; i < subjectlist.size(); i++) {
            if(i== 0){
                subjectlist.get(i).setSelection("1");
                selectedSubject = subjectlist.get(i);
            }else{
                subjectlist.get(i).setSelection("0");
            }

        }
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_note_select, null);
        dialog = new Dialog(activity, R.style.StateChangedDialogStyle) {
            @Override
            public void dismiss() {
                super.dismiss();
                activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            }
        };
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();

        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText(type);
        view.findViewById(R.id.tv_canle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Emits the entry chosen last, or entry 0 if the user confirms without tapping.
                observer.onNext(selectedSubject);
                dialog.dismiss();
            }
        });
        //RecyclerView
        RecyclerView recyclerView = view.findViewById(R.id.recycler);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        NoteSelectSubjectAdapter adapter = new NoteSelectSubjectAdapter(R.layout.item_note_select, subjectlist);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Applies the same single-selection rewrite as the grade picker to the caller's
                // list.
                selectedSubject = subjectlist.get(position);
                for (int i = 0; i < subjectlist.size(); i++) {
                    //刷新界面
                    if(i == position){
                        subjectlist.get(i).setSelection("1");
                    }else{
                        subjectlist.get(i).setSelection("0");
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**上传图片
     *
     * @param activity
     * @param bitmap
     * @param observer
     */
    public void uploadHead(Activity activity,Bitmap bitmap, BaseObserver<String> observer) {
        File file = new File(Environment.getExternalStorageDirectory(),
                photoFileName);
        // Written at JPEG quality 100. try-with-resources closes the stream before the upload
        // reads the file.
        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file))) {
            //将Bitmap压缩成指定格式的图片并写到指定的流
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            // On a write failure the caller's observer gets onError and no request is made.
            observer.onError(e);
            return;
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The part uses the same userIcon field name as MineVM.uploadHead.
        MultipartBody.Part body = MultipartBody.Part.createFormData("userIcon", file.getName(), requestBody);
        // The caller's observer is not given to DataModel; this wrapper is. The wrapper later
        // forwards to the caller only onNext with the image URL, or onError.
        dataModel.updateHead(body, new BaseObserver<String>() {
            @Override
            protected void handleData(String body) {
                handleImage(body);

            }

            @Override
            protected void onStart() {
                super.onStart();
                // Shows the waiting dialog on the given activity when BaseObserver runs onStart.
                // handleImage closes it on a response, and showError closes it on failure.
                CommonAlertDialog.newInstance().showWaitDialog("上传中",activity);
            }

            /**接口错误的方法
             * 重写错误返回方法
             * @param msg 错误信息
             */
            @Override
            protected void showError(String msg) {
                // Runs BaseObserver's own error handling first, then closes the waiting dialog;
                // the caller's observer is not notified on this path.
                super.showError(msg);

                CommonAlertDialog.newInstance().closeWaitingDialog();

            }

            protected void handleImage(String body) {
                try {
                    CommonAlertDialog.newInstance().closeWaitingDialog();
                    // CommUtils.gsonFormat reformats the body before Gson maps it to UpImgBean.
                    String data = CommUtils.gsonFormat(body);
                    UpImgBean upImgBean = new Gson().fromJson(data, UpImgBean.class);
                    // A null bean, or a null or empty imgUrl, counts as failure and becomes
                    // onError with the message 上传失败.
                    if(upImgBean!=null && !TextUtils.isEmpty(upImgBean.getImgUrl())){
                        observer.onNext(upImgBean.getImgUrl());
                    }else{
                        observer.onError(new Exception("上传失败"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Formatting or parsing exceptions reach the caller through onError the same
                    // way.
                    observer.onError(e);
                }
            }
        });

    }
}
