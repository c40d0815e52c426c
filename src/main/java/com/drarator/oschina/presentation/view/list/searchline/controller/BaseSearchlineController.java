/*
 * Gives each section controller a handle on one SearchlineController, so every section adds its
 * Epoxy models to that shared list, either always or only when a flag holds.
 */
package com.drarator.oschina.presentation.view.list.searchline.controller;

import com.airbnb.epoxy.EpoxyModel;

public abstract class BaseSearchlineController<T> {

    private final SearchlineController controller;

    protected BaseSearchlineController(SearchlineController controller) {
        this.controller = controller;
    }

    protected void addModel(EpoxyModel<?> model) {
        controller.add(model);
    }

    protected void setModelVisible(boolean isShow, EpoxyModel<?> model) {
        model.addIf(isShow, controller);
    }

}
