/*
 * Gives typed, final references to the views of the activity_new_note layout: a title bar, a
 * rich-text editor, a horizontal scroll view and twenty-seven image buttons. The static inflate
 * and bind methods are the entry points, and each resolves a binding for
 * R.layout.activity_new_note through DataBindingUtil or ViewDataBinding and casts it to this type.
 * Overloads without a DataBindingComponent pass DataBindingUtil.getDefaultComponent(), so every
 * path ends in a call that names the layout. A concrete subclass finds the views and hands them to
 * the protected constructor, which stores each one once.
 */
package com.brirarel.neican.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;

import com.brirarel.neican.R;
import com.brirarel.neican.richeditor.RichEditor;
import com.brirarel.neican.widget.CustomTitleBar;

/**
 * Abstract so that a subclass does the view lookup; callers only read the public fields, which are
 * final and never reassigned after construction.
 */
public abstract class ActivityNewNoteBinding extends ViewDataBinding {
  /**
   * Each button field holds whatever view the constructor was given for it; the field names do not
   * enforce which layout id lands where, because that pairing is fixed by the subclass that calls
   * the constructor.
   */
  @NonNull
  public final ImageButton alignCenterButton;

  @NonNull
  public final ImageButton alignLeftButton;

  @NonNull
  public final ImageButton alignRightButton;

  @NonNull
  public final ImageButton bgColorButton;

  @NonNull
  public final ImageButton blockquoteButton;

  @NonNull
  public final ImageButton boldButton;

  @NonNull
  public final ImageButton heading1Button;

  @NonNull
  public final ImageButton heading2Button;

  @NonNull
  public final ImageButton heading3Button;

  @NonNull
  public final ImageButton heading4Button;

  @NonNull
  public final ImageButton heading5Button;

  @NonNull
  public final ImageButton heading6Button;

  @NonNull
  public final ImageButton indentButton;

  @NonNull
  public final ImageButton insertBulletsButton;

  @NonNull
  public final ImageButton insertCheckboxButton;

  @NonNull
  public final ImageButton insertImageButton;

  @NonNull
  public final ImageButton insertLinkButton;

  @NonNull
  public final ImageButton insertNumbersButton;

  @NonNull
  public final ImageButton italicButton;

  @NonNull
  public final ImageButton outdentButton;

  @NonNull
  public final ImageButton redoButton;

  @NonNull
  public final ImageButton strikethroughButton;

  @NonNull
  public final ImageButton subscriptButton;

  @NonNull
  public final ImageButton superscriptButton;

  @NonNull
  public final ImageButton txtColorButton;

  @NonNull
  public final ImageButton underlineButton;

  @NonNull
  public final ImageButton undoButton;

  @NonNull
  public final CustomTitleBar titleBar;

  /**
   * Typed as the app's RichEditor rather than a plain View, so callers can use its own methods
   * without a cast.
   */
  @NonNull
  public final RichEditor editor;

  @NonNull
  public final HorizontalScrollView scrollView;

  /**
   * Arguments are assigned by position, so swapping two ImageButton arguments in a caller still
   * compiles but wires the wrong views to the fields. localFieldCount goes to ViewDataBinding and
   * sizes its table of observed fields.
   */
  protected ActivityNewNoteBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, ImageButton alignCenterButton, ImageButton alignLeftButton,
      ImageButton alignRightButton, ImageButton bgColorButton, ImageButton blockquoteButton,
      ImageButton boldButton, ImageButton heading1Button, ImageButton heading2Button,
      ImageButton heading3Button, ImageButton heading4Button, ImageButton heading5Button,
      ImageButton heading6Button, ImageButton indentButton, ImageButton insertBulletsButton,
      ImageButton insertCheckboxButton, ImageButton insertImageButton, ImageButton insertLinkButton,
      ImageButton insertNumbersButton, ImageButton italicButton, ImageButton outdentButton,
      ImageButton redoButton, ImageButton strikethroughButton, ImageButton subscriptButton,
      ImageButton superscriptButton, ImageButton txtColorButton, ImageButton underlineButton,
      ImageButton undoButton, CustomTitleBar titleBar, RichEditor editor,
      HorizontalScrollView scrollView) {
    super(bindingComponent, root, localFieldCount);
    this.alignCenterButton = alignCenterButton;
    this.alignLeftButton = alignLeftButton;
    this.alignRightButton = alignRightButton;
    this.bgColorButton = bgColorButton;
    this.blockquoteButton = blockquoteButton;
    this.boldButton = boldButton;
    this.heading1Button = heading1Button;
    this.heading2Button = heading2Button;
    this.heading3Button = heading3Button;
    this.heading4Button = heading4Button;
    this.heading5Button = heading5Button;
    this.heading6Button = heading6Button;
    this.indentButton = indentButton;
    this.insertBulletsButton = insertBulletsButton;
    this.insertCheckboxButton = insertCheckboxButton;
    this.insertImageButton = insertImageButton;
    this.insertLinkButton = insertLinkButton;
    this.insertNumbersButton = insertNumbersButton;
    this.italicButton = italicButton;
    this.outdentButton = outdentButton;
    this.redoButton = redoButton;
    this.strikethroughButton = strikethroughButton;
    this.subscriptButton = subscriptButton;
    this.superscriptButton = superscriptButton;
    this.txtColorButton = txtColorButton;
    this.underlineButton = underlineButton;
    this.undoButton = undoButton;
    this.titleBar = titleBar;
    this.editor = editor;
    this.scrollView = scrollView;
  }

  /**
   * Uses the default component, which is null unless the app has set one through DataBindingUtil.
   */
  @NonNull
  public static ActivityNewNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The binding created for activity_new_note must be of this type. Anything else
    // fails with ClassCastException.
    return DataBindingUtil.inflate(inflater, R.layout.activity_new_note, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root has no parent and the
   * caller must attach it, for example through setContentView.
   */
  @NonNull
  public static ActivityNewNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_new_note, null, false, bindingComponent);
  }

  /**
   * Binds to a view already inflated from activity_new_note instead of inflating a new one.
   */
  public static ActivityNewNoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityNewNoteBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The static ViewDataBinding.bind resolves the binding by layout id; the cast holds only when
    // the result for activity_new_note is this class or a subclass.
    return (ActivityNewNoteBinding)bind(bindingComponent, view, R.layout.activity_new_note);
  }
}
