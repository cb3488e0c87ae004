/*
 * Inflates a fixed title bar layout into this RelativeLayout, fills in the title and right button
 * from XML attributes, and exposes the three views so the screen can add click handling.
 */
package com.brirarel.neican.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brirarel.neican.R;

/**
 * 标题栏：左边返回按钮，中间标题，右边按钮。标题和右边按钮的文字来自布局属性
 * titleText / rightText，没有 rightText 时不显示右边按钮。
 */
public class CustomTitleBar extends RelativeLayout {

    private Button titleBarLeftBtn;
    private Button titleBarRightBtn;
    private TextView titleBarTitle;

    public CustomTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the layout's views become children of this bar itself.
        LayoutInflater.from(context).inflate(R.layout.layout_custom_title_bar, this, true);
        titleBarLeftBtn = findViewById(R.id.title_bar_left);
        titleBarRightBtn = findViewById(R.id.title_bar_right);
        titleBarTitle = findViewById(R.id.title_bar_title);
        // Reads the CustomTitleBar attributes from the XML tag that created this view.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomTitleBar);
        // An unset titleText gives null, which shows as an empty title.
        titleBarTitle.setText(typedArray.getString(R.styleable.CustomTitleBar_titleText));
        String rightText = typedArray.getString(R.styleable.CustomTitleBar_rightText);
        // Recycled once both strings have been read; rightText is already a copied String, so it
        // stays usable.
        typedArray.recycle();
        // A missing or empty rightText hides the right button with GONE, so it takes no space in
        // the bar.
        if (TextUtils.isEmpty(rightText)) {
            titleBarRightBtn.setVisibility(GONE);
        } else {
            titleBarRightBtn.setText(rightText);
        }
    }

    /**
     * The bar sets no click handler on the left button; the screen has to attach one through this
     * getter.
     */
    public Button getTitleBarLeftBtn() {
        return titleBarLeftBtn;
    }

    public Button getTitleBarRightBtn() {
        return titleBarRightBtn;
    }

    public TextView getTitleBarTitle() {
        return titleBarTitle;
    }
}
