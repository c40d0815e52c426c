/*
 * White, vertical search bar row. It inflates list_model_search_input, binds its EditText and
 * search TextView, and reports the trimmed input to an OnSearchListener when the search text is
 * tapped.
 */
package com.drarator.oschina.presentation.view.list.model;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarator.oschina.R;

public class SearchInputView extends LinearLayout {


    @BindView(R.id.etInput)
    EditText etInput;

    @BindView(R.id.tvSearch)
    TextView tvSearch;

    public SearchInputView(Context context) {
        super(context);
        init();
    }

    private void init() {

        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        inflate(getContext(), R.layout.list_model_search_input, this);
        ButterKnife.bind(this);
    }

    /**
     * Width -1 and height -2 are Android's MATCH_PARENT and WRAP_CONTENT.
     */
    public static void configureButtons(SearchInputStyleBuilder.DefaultStyleBuilder builder) {
        ((SearchInputStyleBuilder.DefaultStyleBuilder) builder.layoutWidth(-1))
                .layoutHeight(-2);
    }

    public void setOnSearchListener(OnSearchListener listener) {
        // Each call replaces the previous click handler. A null listener leaves a handler that
        // does nothing. Input such as "  ssd " is reported as "ssd".
        tvSearch.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSearch(etInput.getText().toString().trim());
            }
        });
    }

    public void setHint(CharSequence hint) {
        // A null or empty hint is ignored, so the previous hint stays.
        if (!TextUtils.isEmpty(hint)) {
            etInput.setHint(hint);
        }

    }

    public interface OnSearchListener {
        void onSearch(String query);
    }
}
