/*
 * Search input row: an edit field and a search button inflated into a white vertical layout, with
 * one listener that receives the trimmed text from either a button tap or the Enter key.
 */
package com.drarator.oschina.presentation.view.list.searchline.model;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarator.oschina.R;

public class InputView extends LinearLayout {

    @BindView(R.id.etInput) EditText etInput;
    @BindView(R.id.tvSearch) TextView tvSearch;

    public InputView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        inflate(getContext(), R.layout.list_model_searchline_input, this);
        ButterKnife.bind(this);
    }

    /**
     * Gives the style builder a default of full width and wrapped height.
     */
    public static void applyDefaultStyle(InputViewStyle.InputViewStyleBuilder builder) {
        ((InputViewStyle.InputViewStyleBuilder) builder.layoutWidth(LayoutParams.MATCH_PARENT))
                .layoutHeight(LayoutParams.WRAP_CONTENT);
    }

    public void setOnSearchListener(OnSearchListener listener) {
        // The view passed on is the search button here, and the edit field in the key handler
        // below.
        tvSearch.setOnClickListener(view -> {
            if (listener != null) {
                listener.onSearch(view, etInput.getText().toString().trim());
            }
        });
        etInput.setOnKeyListener((view, keyCode, keyEvent) -> {
            // Only the key-down of Enter triggers a search and is consumed, so one press searches
            // once; other keys are handled as usual.
            if ((keyEvent.getAction() == KeyEvent.ACTION_DOWN) && KeyEvent.KEYCODE_ENTER == keyCode) {
                if (listener != null) {
                    listener.onSearch(view, etInput.getText().toString().trim());
                }
                return true;
            }
            return false;
        });
    }

    public void setHint(CharSequence hint) {
        // Null or empty hints are ignored, leaving the hint already on the field.
        if (!TextUtils.isEmpty(hint)) {
            etInput.setHint(hint);
        }
    }


    public interface OnSearchListener {
        void onSearch(View view, String input);
    }
}
