/*
 * Builds the search-history section: a plain-text header, then a row with its title and a divider
 * for each stored Headline. Tapping a row opens BusLineDetailActivity for that title, and its
 * delete area removes matching entries from Realm. Nothing is added when the list is null or
 * empty.
 */
package com.drarator.oschina.presentation.view.list.searchline.controller;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.drarator.domain.model.Headline;
import com.drarator.oschina.presentation.view.activity.BusLineDetailActivity;
import com.drarator.oschina.presentation.view.list.dividers.DefaultDividerViewModel;
import com.drarator.oschina.presentation.view.list.dividers.FullDividerViewModel;
import com.drarator.oschina.presentation.view.list.searchline.model.HistoryItemViewModel;
import com.drarator.oschina.presentation.view.list.searchline.model.PlainTextViewModel;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

public class SearchHistoryController extends BaseSearchlineController<List<Headline>> {

    protected SearchHistoryController(SearchlineController controller) {
        super(controller);
    }

    private void startBusLineDetail(Context context, String lineName) {
        Intent intent = new Intent(context, BusLineDetailActivity.class);
        intent.putExtra("lineName", lineName);
        context.startActivity(intent);
    }

    /**
     * histories is the list SearchlineController owns, passed by reference; the listeners read it
     * by index when clicked, not when the row is built, so they see whatever it holds at click
     * time.
     */
    public void addHistories(List<Headline> histories) {
        if (histories != null && histories.size() != 0) {

            addModel(new PlainTextViewModel()
                    .setIdText("searchHistory")
                    .setText("搜索历史"));

            for (int position = 0; position < histories.size(); position++) {
                // Copied into a final local because the anonymous listeners below cannot capture
                // the changing loop variable.
                final int index = position;

                // Ids include the position, so three entries give historyItem0, historyItem1 and
                // historyItem2, each unique within one build.
                addModel(new HistoryItemViewModel()
                        .setIdText("historyItem" + position)
                        .setLineName(histories.get(position).getTitle())
                        .setOnDeleteListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Toast.makeText(v.getContext(), "我被删除了", Toast.LENGTH_SHORT).show();
                                final Realm realm = Realm.getDefaultInstance();
                                // Selects entries whose "title" field equals this row's title,
                                // so every entry with that title matches.
                                final RealmResults<Headline> query = realm.where(Headline.class).equalTo("title", histories.get(index).getTitle()).findAll();
                                // Deleting runs in one transaction and does not rebuild the list
                                // here; the row stays until new histories are set.
                                realm.beginTransaction();
                                query.deleteAllFromRealm();
                                realm.commitTransaction();
                                realm.close();
                            }
                        })
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Toast.makeText(v.getContext(), "点击我干嘛？！", Toast.LENGTH_SHORT).show();
                                startBusLineDetail(v.getContext(), histories.get(index).getTitle());
                            }
                        }));

                // Every row but the last gets a default divider and the last gets a full one; with
                // three entries, positions 0 and 1 get historyDefaultDivider0 and
                // historyDefaultDivider1, and position 2 gets historyFullDivider2.
                addModel(position == histories.size() - 1 ?
                        new FullDividerViewModel().setKey("historyFullDivider" + position) :
                        new DefaultDividerViewModel().setKey("historyDefaultDivider" + position));
            }
        }
    }
}
