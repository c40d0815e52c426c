/*
 * Adds the trending group under the fixed id topTrending, built from the decimal string of the
 * given Integer.
 */
package com.drarator.oschina.presentation.view.list.controller;

import com.drarator.oschina.presentation.view.list.model.SearchTopTrendingModelGroup;

public class TopTrendingController extends BaseController<Integer> {


    public TopTrendingController(SearchController controller) {
        super(controller);
    }

    public void addTopTrending(Integer models) {
        // A null argument throws NullPointerException at toString.
        addModel(new SearchTopTrendingModelGroup(models.toString()).id("topTrending"));
    }
}
