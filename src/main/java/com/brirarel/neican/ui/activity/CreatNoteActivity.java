/*
 * initView chooses where the note's HTML comes from: a "note" extra is shown directly; otherwise
 * the note is fetched by id or, without one, by course id. A fetched note also supplies the title
 * and the id that saving needs. myNoteId links loading and saving: saveNote sends the editor's
 * current HTML under that id and does nothing while it is empty. Toolbar buttons map one-to-one
 * onto RichEditor commands; the two colour buttons alternate between a colour and its reset, and
 * the image result path uploads the picked picture and inserts its URL.
 */
package com.brirarel.neican.ui.activity;

import android.app.AlertDialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.brirarel.neican.R;
import com.brirarel.neican.base.BaseActivity;
import com.brirarel.neican.databinding.ActivityNewNoteBinding;
import com.brirarel.neican.model.NoteContentBean;
import com.brirarel.neican.net.BaseObserver;
import com.brirarel.neican.utils.CommUtils;
import com.brirarel.neican.utils.Constant;
import com.brirarel.neican.utils.ToastUtils;
import com.brirarel.neican.viewmodel.NoteVM;

/**
 * Rich-text note editor. Opened with "note", "noteTitle" and "noteId" for a note just created,
 * with "noteTitle" and "noteId" for a note of the list (its content is loaded by id), or with
 * "courseId" for the note of one lesson. "保存" stores the editor's HTML as the note.
 */
public class CreatNoteActivity extends BaseActivity {

    private ActivityNewNoteBinding binding;
    private NoteVM viewModel;
    /**
     * The id a save is sent under; taken from the extra and replaced by the one the server
     * returns.
     */
    private String myNoteId;
    /**
     * Toggle state of the text colour button; false means the next tap applies red.
     */
    private boolean textColorChanged;
    /**
     * Toggle state of the background button; false means the next tap applies yellow.
     */
    private boolean bgColorChanged;

    @Override
    protected void initDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_note);
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initView() {
        viewModel = ViewModelProviders.of(this).get(NoteVM.class);
        binding.titleBar.getTitleBarTitle().setText(getIntent().getStringExtra("noteTitle"));
        myNoteId = getIntent().getStringExtra("noteId");
        String note = getIntent().getStringExtra("note");
        BaseObserver<String> observer = new BaseObserver<String>() {
            @Override
            protected void handleData(String data) {
                try {
                    NoteContentBean bean = new Gson().fromJson(CommUtils.gsonFormat(data), NoteContentBean.class);
                    // The server's id wins over the extra, so a note loaded by course id can be
                    // saved once this response arrives.
                    myNoteId = bean.getMyNoteId();
                    binding.titleBar.getTitleBarTitle().setText(bean.getNoteTitle());
                    binding.editor.setHtml(bean.getNote());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // The note extra takes priority: with it no request is made, and the id comes only from
        // the extra.
        if (note != null) {
            binding.editor.setHtml(note);
        } else if (myNoteId != null) {
            viewModel.loadNoteById(myNoteId, observer);
        } else {
            viewModel.loadNoteByCourseId(getIntent().getStringExtra("courseId"), observer);
        }
    }

    private void saveNote() {
        // Nothing is sent before an id is known, for example while the course-id request is still
        // pending or after it failed; the tap is then ignored without a message.
        if (TextUtils.isEmpty(myNoteId)) {
            return;
        }
        // getHtml returns the copy the page last reported through onTextChange, not a fresh read
        // of the page.
        viewModel.updateNote(myNoteId, binding.editor.getHtml(), new BaseObserver<String>() {
            @Override
            protected void handleData(String data) {
                ToastUtils.show(CreatNoteActivity.this, CommUtils.getMessage(data));
            }
        });
    }

    @Override
    protected void initListener() {
        binding.titleBar.getTitleBarLeftBtn().setOnClickListener(v -> finish());
        binding.titleBar.getTitleBarRightBtn().setOnClickListener(v -> saveNote());
        binding.undoButton.setOnClickListener(v -> binding.editor.undo());
        binding.redoButton.setOnClickListener(v -> binding.editor.redo());
        binding.boldButton.setOnClickListener(v -> binding.editor.setBold());
        binding.italicButton.setOnClickListener(v -> binding.editor.setItalic());
        binding.subscriptButton.setOnClickListener(v -> binding.editor.setSubscript());
        binding.superscriptButton.setOnClickListener(v -> binding.editor.setSuperscript());
        binding.strikethroughButton.setOnClickListener(v -> binding.editor.setStrikeThrough());
        binding.underlineButton.setOnClickListener(v -> binding.editor.setUnderline());
        // Levels 1 to 6 become <h1> to <h6> through setHeading.
        binding.heading1Button.setOnClickListener(v -> binding.editor.setHeading(1));
        binding.heading2Button.setOnClickListener(v -> binding.editor.setHeading(2));
        binding.heading3Button.setOnClickListener(v -> binding.editor.setHeading(3));
        binding.heading4Button.setOnClickListener(v -> binding.editor.setHeading(4));
        binding.heading5Button.setOnClickListener(v -> binding.editor.setHeading(5));
        binding.heading6Button.setOnClickListener(v -> binding.editor.setHeading(6));
        binding.txtColorButton.setOnClickListener(v -> {
            // The first tap sends red, the second black, then red again; the flag flips after the
            // call, so it records what the next tap will undo.
            binding.editor.setTextColor(textColorChanged ? Color.BLACK : Color.RED);
            textColorChanged = !textColorChanged;
        });
        binding.bgColorButton.setOnClickListener(v -> {
            // Yellow, then transparent, which RichEditor sends as 'transparent' because its alpha
            // is 0.
            binding.editor.setTextBackgroundColor(bgColorChanged ? Color.TRANSPARENT : Color.YELLOW);
            bgColorChanged = !bgColorChanged;
        });
        binding.indentButton.setOnClickListener(v -> binding.editor.setIndent());
        binding.outdentButton.setOnClickListener(v -> binding.editor.setOutdent());
        binding.alignLeftButton.setOnClickListener(v -> binding.editor.setAlignLeft());
        binding.alignCenterButton.setOnClickListener(v -> binding.editor.setAlignCenter());
        binding.alignRightButton.setOnClickListener(v -> binding.editor.setAlignRight());
        binding.insertBulletsButton.setOnClickListener(v -> binding.editor.setBullets());
        binding.insertNumbersButton.setOnClickListener(v -> binding.editor.setNumbers());
        binding.blockquoteButton.setOnClickListener(v -> binding.editor.setBlockquote());
        binding.insertCheckboxButton.setOnClickListener(v -> binding.editor.insertTodo());
        binding.insertLinkButton.setOnClickListener(v -> askLink());
        binding.insertImageButton.setOnClickListener(v -> pickImage());
    }

    private void askLink() {
        EditText linkEdit = new EditText(this);
        linkEdit.setHint("http://");
        new AlertDialog.Builder(this)
                .setTitle("插入链接")
                .setView(linkEdit)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The input is trimmed and a blank one inserts nothing; the URL doubles as
                        // the link text.
                        String url = linkEdit.getText().toString().trim();
                        if (!TextUtils.isEmpty(url)) {
                            binding.editor.insertLink(url, url);
                        }
                    }
                })
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, cancelled picks and empty results are ignored.
        if (requestCode != PICK_IMAGE_REQUEST_CODE || resultCode != RESULT_OK || data == null) {
            return;
        }
        try {
            // Decodes the picked image at full size; an exception from decoding or from starting
            // the upload is printed and nothing is inserted.
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
            // NoteVM hands on the uploaded image's path, relative to Constant.SHOW_IMG.
            viewModel.uploadHead(this, bitmap, new BaseObserver<String>() {
                @Override
                protected void handleData(String imgUrl) {
                    // Inserted through RE.insertImage with alt "image"; it reaches getHtml, and so
                    // the saved note, only through the page's next onTextChange call.
                    binding.editor.insertImage(Constant.SHOW_IMG + imgUrl, "image");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
