/*
 * Adds the search-history header row to the shared controller under the fixed id searchHistory,
 * with its text taken from the R.string.search_history resource.
 */
package com.drarator.oschina.presentation.view.list.controller;

import com.drarator.oschina.R;
import com.drarator.oschina.presentation.view.list.model.SearchHistoryViewModel;

public class HistoryHeaderController extends BaseController<String> {

    public HistoryHeaderController(SearchController controller) {
        super(controller);
    }

    public void addHistoryHeader(String model) {
        addModel(new SearchHistoryViewModel().setIdText("searchHistory")
                .setHeader(R.string.search_history));
    }
}
