/*
 * Adds the search box row under the fixed id searchInput, passing the given string to the model's
 * setHint.
 */
package com.drarator.oschina.presentation.view.list.controller;

import com.drarator.oschina.presentation.view.list.model.SearchInputViewModel;

public class SearchInputController extends BaseController<String> {


    public SearchInputController(SearchController controller) {
        super(controller);
    }

    public void addSearchInput(String model) {
        addModel(new SearchInputViewModel().setIdText("searchInput")
                .setHint(model));
    }
}
