/*
 * Builds its whole row in code in init and turns edits and IME actions into listener calls. A
 * TextWatcher on the field shows the clear button only while there is text and reports onClear
 * when the text goes from non-empty to empty. The clear button only empties the field and leaves
 * the report to that watcher. An editor action listener handles the search and enter keys, and the
 * back arrow just forwards its tap.
 */
package com.sydalio.nhbbs.views.searchclearview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Search bar built in code: a back arrow, then a rounded box with a search icon, the text field
 * and a clear button that shows only while there is text. The IME search key reports the trimmed
 * text through onSearch (empty text is not searched). The text becoming empty, by the clear button
 * or by deleting, reports onClear.
 */
public class SearchView extends LinearLayout {

    private EditText editText;
    private ImageView ivClear;
    private OnBackClickListener backListener;
    private OnClickSearchListener searchListener;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(dp(4), dp(6), dp(12), dp(6));

        ImageView ivBack = new ImageView(context);
        ivBack.setImageDrawable(backArrow());
        ivBack.setScaleType(ImageView.ScaleType.CENTER);
        ivBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (backListener != null) {
                    backListener.onBackClick();
                }
            }
        });
        addView(ivBack, new LayoutParams(dp(40), dp(36)));

        LinearLayout box = new LinearLayout(context);
        box.setOrientation(HORIZONTAL);
        box.setGravity(Gravity.CENTER_VERTICAL);
        box.setPadding(dp(8), 0, dp(4), 0);
        GradientDrawable boxBackground = new GradientDrawable();
        boxBackground.setColor(Color.parseColor("#f2f2f2"));
        boxBackground.setCornerRadius(dp(18));
        // A corner radius of 18dp, half the 36dp height, gives the box round ends.
        box.setBackgroundDrawable(boxBackground);
        // Width 0 with weight 1 lets the box take all width left after the 40dp back arrow.
        addView(box, new LayoutParams(0, dp(36), 1));

        ImageView ivSearch = new ImageView(context);
        ivSearch.setImageResource(android.R.drawable.ic_menu_search);
        box.addView(ivSearch, new LayoutParams(dp(22), dp(22)));

        editText = new EditText(context);
        editText.setBackgroundDrawable(null);
        // Single line together with IME_ACTION_SEARCH gives the keyboard a search key instead of a
        // newline.
        editText.setSingleLine(true);
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        editText.setHint("搜索");
        editText.setPadding(dp(6), 0, dp(6), 0);
        // Fills the width between the search icon and the clear button.
        box.addView(editText, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));

        ivClear = new ImageView(context);
        ivClear.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        // GONE rather than invisible, so the text field also gets the button's space while the
        // text is empty.
        ivClear.setVisibility(GONE);
        ivClear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the text is enough: the TextWatcher then hides this button and calls
                // onClear.
                editText.setText("");
            }
        });
        box.addView(ivClear, new LayoutParams(dp(28), dp(28)));

        editText.addTextChangedListener(new TextWatcher() {
            private boolean hadText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Remembers whether there was text before the change, so setting empty text on an
                // empty field does not report onClear.
                hadText = s.length() > 0;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean empty = s.length() == 0;
                ivClear.setVisibility(empty ? GONE : VISIBLE);
                if (empty && hadText && searchListener != null) {
                    searchListener.onClear();
                }
            }
        });

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME actions usually arrive with a null event; an enter key press may come as a
                // KeyEvent whose actionId is not IME_ACTION_SEARCH.
                boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
                if (actionId == EditorInfo.IME_ACTION_SEARCH || enter) {
                    // The enter key also sends an ACTION_UP; only one search is made per press.
                    if (enter && event.getAction() != KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                    // Example: "  tea " is searched as "tea"; text of only spaces means no search,
                    // though the key press is still consumed.
                    String text = editText.getText().toString().trim();
                    if (!TextUtils.isEmpty(text) && searchListener != null) {
                        searchListener.onSearch(text);
                    }
                    return true;
                }
                // Other actions fall through to the field's default handling.
                return false;
            }
        });
    }

    public void setOnClickBack(OnBackClickListener listener) {
        this.backListener = listener;
    }

    public void setOnClickSearch(OnClickSearchListener listener) {
        this.searchListener = listener;
    }

    /**
     * Puts text in the field with the cursor at its end; nothing is searched.
     */
    public void setStringText(String text) {
        // This goes through the TextWatcher like typing: the clear button follows the text, and
        // replacing non-empty text with an empty string reports onClear.
        editText.setText(text);
        editText.setSelection(editText.getText().length());
    }

    /**
     * A left-pointing chevron, since the bar brings no image resources of its own.
     */
    private ShapeDrawable backArrow() {
        Path path = new Path();
        path.moveTo(14, 4);
        path.lineTo(6, 12);
        path.lineTo(14, 20);
        // Path coordinates lie in a 20 by 24 box that PathShape scales to the drawable's bounds;
        // with the 20 by 24dp intrinsic size set below, one unit is about one dp.
        ShapeDrawable arrow = new ShapeDrawable(new PathShape(path, 20, 24));
        arrow.getPaint().setColor(Color.parseColor("#333333"));
        arrow.getPaint().setStyle(Paint.Style.STROKE);
        arrow.getPaint().setStrokeWidth(2);
        arrow.getPaint().setAntiAlias(true);
        arrow.setIntrinsicWidth(dp(20));
        arrow.setIntrinsicHeight(dp(24));
        return arrow;
    }

    /**
     * Converts dp to pixels for the current display, dropping any fraction.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
