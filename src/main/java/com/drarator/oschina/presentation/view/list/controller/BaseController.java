/*
 * Base for helper classes that append Epoxy models to one shared SearchController given at
 * construction.
 */
package com.drarator.oschina.presentation.view.list.controller;

import com.airbnb.epoxy.EpoxyModel;

public abstract class BaseController<T> {

    protected final SearchController controller;

    public BaseController(SearchController controller) {
        this.controller = controller;
    }

    protected void addModel(EpoxyModel<?> model) {
        controller.add(model);
    }
}
