/*
 * Helper holding the shared SearchController that adds no models of its own.
 */
package com.drarator.oschina.presentation.view.list.controller;

public class HeaderController extends BaseController<String> {

    public HeaderController(SearchController controller) {
        super(controller);
    }
}
