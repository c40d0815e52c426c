/*
 * Adds one spacer row, keyed spaceView, to the shared controller.
 */
package com.drarator.oschina.presentation.view.list.controller;

import com.drarator.oschina.presentation.view.list.dividers.SpaceViewModel;

public class SpaceController extends BaseController<String> {

    public SpaceController(SearchController controller) {
        super(controller);
    }

    public void addSpace(String model) {
        // The key is fixed, so calling this twice in one build repeats it.
        addModel(new SpaceViewModel().setKey("spaceView"));
    }
}
