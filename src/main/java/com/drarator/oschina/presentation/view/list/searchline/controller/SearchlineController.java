/*
 * Epoxy controller for the bus-line search screen: it keeps its own copies of nearby lines and
 * search histories, and on each build it asks four section helpers to add their models in a fixed
 * order. Build requests pass only while the data setters or moveModel open a gate; any other
 * requestModelBuild call is ignored.
 */
package com.drarator.oschina.presentation.view.list.searchline.controller;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.drarator.domain.model.Headline;
import com.drarator.domain.model.NearbyLine;

import java.util.ArrayList;
import java.util.List;

public class SearchlineController extends EpoxyController {

    private final List<NearbyLine> mNearbyLines = new ArrayList<>();
    private final List<Headline> mSearchlineHistories = new ArrayList<>();

    private final InputController mInputController;
    private final NearbyLineController mNearbyLineController;
    private final SearchHistoryController mSearchHistoryController;
    private final ClearHistoryController mClearHistoryController;

    /**
     * Gate read by requestModelBuild; true only while setData or moveModel is running.
     */
    private boolean isModelBuildAllowed;

    public SearchlineController() {
        setDebugLoggingEnabled(false);
        mInputController = new InputController(this);
        mNearbyLineController = new NearbyLineController(this);
        mSearchHistoryController = new SearchHistoryController(this);
        mClearHistoryController = new ClearHistoryController(this);
    }

    /**
     * 设置数据为可修改模式，并刷新
     */
    private void setData() {
        isModelBuildAllowed = true;
        // The flag is cleared right after, so later requests that bring no new data are dropped.
        requestModelBuild();
        isModelBuildAllowed = false;
    }

    /**
     * Made public so the section helpers can add models through this controller.
     */
    @Override
    public void add(EpoxyModel<?> model) {
        super.add(model);
    }

    @Override
    public void add(List<? extends EpoxyModel<?>> list) {
        super.add(list);
    }

    @Override
    public void add(EpoxyModel<?>... models) {
        super.add(models);
    }

    /**
     * Call order fixes screen order: input, nearby lines, history, then the clear row, which
     * appears only when there is at least one history entry.
     */
    @Override
    protected void buildModels() {
        mInputController.addInputModel("搜索公交路线");
        mNearbyLineController.addNearbyLines(mNearbyLines);
        mSearchHistoryController.addHistories(mSearchlineHistories);
        mClearHistoryController.clearHistory(mSearchlineHistories.size() != 0);
    }

    @Override
    public void moveModel(int fromPosition, int toPosition) {
        isModelBuildAllowed = true;
        super.moveModel(fromPosition, toPosition);
        isModelBuildAllowed = false;
    }

    @Override
    protected void onExceptionSwallowed(RuntimeException exception) {
        super.onExceptionSwallowed(exception);
    }

    @Override
    public void requestModelBuild() {
        if (!isModelBuildAllowed) return;
        super.requestModelBuild();
    }

    /**
     * Replaces the stored lines with a copy of the given list and rebuilds; a null argument makes
     * addAll throw.
     */
    public void setNearbyLines(List<NearbyLine> nearbyLines) {
        mNearbyLines.clear();
        mNearbyLines.addAll(nearbyLines);
        setData();
    }

    public void setSearchlineHistories(List<Headline> searchlineHistories) {
        mSearchlineHistories.clear();
        mSearchlineHistories.addAll(searchlineHistories);
        setData();
    }
}
