/*
 * Adds the clear-history row; clicking it empties all stored search history in one Realm write.
 */
package com.drarator.oschina.presentation.view.list.searchline.controller;

import android.widget.Toast;

import com.drarator.domain.model.Headline;
import com.drarator.oschina.presentation.view.list.searchline.model.ClearHistoryViewModel;

import io.realm.Realm;
import io.realm.RealmResults;

public class ClearHistoryController extends BaseSearchlineController<Boolean> {

    protected ClearHistoryController(SearchlineController controller) {
        super(controller);
    }

    /**
     * Adds the row only when has is true; SearchlineController passes true when it holds at least
     * one history entry.
     */
    public void clearHistory(Boolean has) {
        setModelVisible(has, new ClearHistoryViewModel()
                .setId("delete")
                .setOnClearClickListener(view -> {
                    // The listener opens its own Realm when clicked and closes it after
                    // committing; nothing here calls setSearchlineHistories, so the shown rows
                    // stay until new data is supplied.
                    final Realm realm = Realm.getDefaultInstance();
                    final RealmResults<Headline> query = realm.where(Headline.class).findAll();
                    realm.beginTransaction();
                    // The result of query.deleteAllFromRealm() decides which toast is shown.
                    final boolean isClear = query.deleteAllFromRealm();
                    if (isClear) {
                        Toast.makeText(view.getContext(), "清空了历史~", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(view.getContext(), "清空历史搜索失败！", Toast.LENGTH_SHORT).show();
                    }
                    realm.commitTransaction();
                    realm.close();
                }));
    }
}
