/*
 * Turns a list of catalogs into alternating group and divider models for the shared controller.
 */
package com.drarator.oschina.presentation.view.list.controller;

import com.drarator.domain.model.Catalog;
import com.drarator.oschina.presentation.view.list.dividers.DefaultDividerViewModel;
import com.drarator.oschina.presentation.view.list.dividers.FullDividerViewModel;
import com.drarator.oschina.presentation.view.list.model.HistoryGroupModel;

import java.util.List;

public class SearchHistoryItemController extends BaseController<List<Catalog>> {


    public SearchHistoryItemController(SearchController controller) {
        super(controller);
    }

    public void addHistoryItems(List<Catalog> models) {
        // Every group is followed by a divider: a default one between groups and a full one after
        // the last. For three catalogs that gives defaultDivider0, defaultDivider1, fullDivider2.
        // An empty list adds nothing. Ids include the index, so they stay distinct.
        for (int i = 0; i < models.size(); i++) {
            addModel(new HistoryGroupModel(models.get(i)).id("historyItem" + i));
            addModel(i != models.size() - 1 ? new DefaultDividerViewModel().setKey("defaultDivider" + i) : new FullDividerViewModel().setKey("fullDivider" + i));
        }
    }
}
