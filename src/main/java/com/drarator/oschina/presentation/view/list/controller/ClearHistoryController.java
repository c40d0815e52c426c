/*
 * Adds the clear-history row to the shared controller; tapping it only shows a short toast, using
 * the clicked view's context.
 */
package com.drarator.oschina.presentation.view.list.controller;

import android.widget.Toast;

import com.drarator.oschina.presentation.view.list.model.ClearHistoryModel;

public class ClearHistoryController extends BaseController<String> {

    public ClearHistoryController(SearchController controller) {
        super(controller);
    }

    public void addClearHistory(String model) {
        // The id is fixed, so a second call within one build would give two models the same id.
        addModel(new ClearHistoryModel().setId("clearHistory")
                .setOnClearClickListener((m, v, view, position) -> {
                    Toast.makeText(view.getContext(), "清除历史成功~", Toast.LENGTH_SHORT).show();
                }));
    }
}
