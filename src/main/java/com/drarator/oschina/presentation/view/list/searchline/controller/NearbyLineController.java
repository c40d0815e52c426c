/*
 * Adds one nearby-lines row holding the whole list, or nothing when the list is null or empty;
 * SearchlineController calls it on each model build.
 */
package com.drarator.oschina.presentation.view.list.searchline.controller;

import com.drarator.domain.model.NearbyLine;
import com.drarator.oschina.presentation.view.list.searchline.model.NearbyLineViewModel;

import java.util.List;

public class NearbyLineController extends BaseSearchlineController<List<NearbyLine>> {


    protected NearbyLineController(SearchlineController controller) {
        super(controller);
    }

    public void addNearbyLines(List<NearbyLine> nearbyLines) {
        // The fixed id "nearbyLine" keeps this row the same Epoxy item across rebuilds.
        if (nearbyLines != null && nearbyLines.size() != 0) {
            addModel(new NearbyLineViewModel()
                    .setIdText("nearbyLine")
                    .setNearbyLines(nearbyLines));
        }
    }
}
