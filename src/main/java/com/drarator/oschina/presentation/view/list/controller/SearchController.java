/*
 * Epoxy controller for the search screen. The constructor creates helper controllers that each
 * hold this controller, and buildModels calls them in a fixed order, so the rows run: search
 * input, trending group, space, history header, history groups with dividers, then clear-history.
 * Helpers append through the add overloads, which delegate straight to EpoxyController. Builds are
 * gated: requestModelBuild returns early unless a flag is set, and only setData (reached through
 * setSearchInput) and moveModel raise it around the superclass call. History rows come from a
 * fixed in-memory list built here.
 */
package com.drarator.oschina.presentation.view.list.controller;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.drarator.domain.model.Catalog;

import java.util.ArrayList;
import java.util.List;

public class SearchController extends EpoxyController {

    private final SearchInputController mSearchInputController;
    private final TopTrendingController mTopTrendingController;
    private final SpaceController mSpaceController;
    private final HistoryHeaderController mHistoryHeaderController;
    private final HeaderController mHeaderController;
    private final SearchHistoryItemController mSearchHistoryItemController;
    private final ClearHistoryController mClearHistoryController;

    public SearchController() {

        setDebugLoggingEnabled(false);

        // Each helper gets this controller so its models go into the same build list; the helpers
        // must exist before buildModels can run.
        mSearchInputController = new SearchInputController(this);
        mTopTrendingController = new TopTrendingController(this);
        mSpaceController = new SpaceController(this);
        mHistoryHeaderController = new HistoryHeaderController(this);
        mHeaderController = new HeaderController(this);
        mSearchHistoryItemController = new SearchHistoryItemController(this);
        mClearHistoryController = new ClearHistoryController(this);
    }


    /**
     * Builds two catalogs with the same title and three entries each, where every key equals its
     * value. The first lists 1050ti before 1060 and the second lists 1060 first. HistoryGroupModel
     * shows at most three tags, so all entries appear in list order.
     */
    private List<Catalog> mockHistoryItems() {

        List<Catalog> catalogs = new ArrayList<>();

        Catalog c1 = new Catalog();
        c1.setTitle("小米游戏本");

        Catalog.Entry e1 = new Catalog.Entry();
        e1.setKey("1060");
        e1.setValue("1060");
        Catalog.Entry e2 = new Catalog.Entry();
        e2.setKey("1050ti");
        e2.setValue("1050ti");
        Catalog.Entry e3 = new Catalog.Entry();
        e3.setKey("15.6英寸");
        e3.setValue("15.6英寸");

        List<Catalog.Entry> entries = new ArrayList<>();
        entries.add(e2);
        entries.add(e1);
        entries.add(e3);
        c1.setItems(entries);


        Catalog c2 = new Catalog();
        c2.setTitle("小米游戏本");

        Catalog.Entry e4 = new Catalog.Entry();
        e4.setKey("1060");
        e4.setValue("1060");
        Catalog.Entry e5 = new Catalog.Entry();
        e5.setKey("1050ti");
        e5.setValue("1050ti");
        Catalog.Entry e6 = new Catalog.Entry();
        e6.setKey("15.6英寸");
        e6.setValue("15.6英寸");

        List<Catalog.Entry> entries2 = new ArrayList<>();
        entries2.add(e4);
        entries2.add(e5);
        entries2.add(e6);
        c2.setItems(entries2);


        catalogs.add(c1);
        catalogs.add(c2);

        return catalogs;
    }


    @Override
    protected void buildModels() {


        // The order of these calls is the on-screen order of the rows, because every helper
        // appends to the same model list.
        mSearchInputController.addSearchInput("闪迪固态硬盘");

        // TopTrendingController turns the number into the string "12306" before building the
        // trending group.
        mTopTrendingController.addTopTrending(12306);

        mSpaceController.addSpace("space");

        mHistoryHeaderController.addHistoryHeader("history");

        // Each catalog yields a group plus a divider, so the two mock catalogs add four models:
        // historyItem0, defaultDivider0, historyItem1, fullDivider1.
        mSearchHistoryItemController.addHistoryItems(mockHistoryItems());

        mClearHistoryController.addClearHistory("clearHistory");


    }


    // Model builds only run while this flag is set by setData or moveModel
    private boolean isModelBuildAllowed;

    /**
     * The flag is raised only for the length of the superclass call, so any requestModelBuild
     * reached from it passes the gate. It is cleared again afterwards.
     */
    @Override
    public void moveModel(int fromPosition, int toPosition) {
        isModelBuildAllowed = true;
        super.moveModel(fromPosition, toPosition);
        isModelBuildAllowed = false;
    }

    @Override
    protected void onExceptionSwallowed(RuntimeException exception) {
        // Passes swallowed exceptions to the superclass unchanged.
        super.onExceptionSwallowed(exception);
    }

    /**
     * Opens the gate, requests a build, then closes it. The flag is checked only synchronously
     * inside requestModelBuild, so closing it straight away does not cancel the build that was
     * already handed to the superclass.
     */
    private void setData() {
        isModelBuildAllowed = true;
        requestModelBuild();
        isModelBuildAllowed = false;
    }

    @Override
    public void requestModelBuild() {
        // Any call made while the flag is clear returns without building, including calls that do
        // not come through setData or moveModel.
        if (!isModelBuildAllowed) {
            return;
        }
        super.requestModelBuild();
    }

    /**
     * These overloads only delegate to EpoxyController; BaseController.addModel uses the
     * single-model form.
     */
    @Override
    public void add(EpoxyModel<?> model) {
        super.add(model);
    }

    @Override
    public void add(List<? extends EpoxyModel<?>> models) {
        super.add(models);
    }

    @Override
    public void add(EpoxyModel<?>... models) {
        super.add(models);
    }

    /**
     * Takes no input and only runs setData, which is the public way to let a build through the
     * gate.
     */
    public void setSearchInput() {
        setData();
    }

}
