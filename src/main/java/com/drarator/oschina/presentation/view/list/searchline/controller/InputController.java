/*
 * Adds the search box row and handles a submitted query: blank input only shows a prompt toast,
 * while any other line name is stored as a Headline in Realm and then opens BusLineDetailActivity
 * for it.
 */
package com.drarator.oschina.presentation.view.list.searchline.controller;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.drarator.domain.model.Headline;
import com.drarator.oschina.presentation.view.activity.BusLineDetailActivity;
import com.drarator.oschina.presentation.view.list.searchline.model.InputViewModel;

import io.realm.Realm;

public class InputController extends BaseSearchlineController<String> {

    protected InputController(SearchlineController controller) {
        super(controller);
    }

    private void startBusLineDetail(Context context, String lineName) {
        Intent intent = new Intent(context, BusLineDetailActivity.class);
        intent.putExtra("lineName", lineName);
        context.startActivity(intent);
    }

    /**
     * Writes one new Headline whose title is the line name, inside its own transaction, on a Realm
     * instance it opens and closes itself.
     */
    private void saveHistory(String lineName) {
        final Realm realm = Realm.getDefaultInstance();
        final Headline headline = new Headline();
        headline.setTitle(lineName);
        realm.beginTransaction();
        realm.insert(headline);
        realm.commitTransaction();
        realm.close();
    }

    public void addInputModel(String hint) {
        addModel(new InputViewModel()
                .setIdText("inputView")
                .setHint("搜索公交路线")
                .setOnSearchListener((view, input) -> {
                    // InputView trims the text before calling here, so input made only of spaces
                    // counts as empty.
                    if (TextUtils.isEmpty(input)) {
                        Toast.makeText(view.getContext(), "请输入公交线路名称", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(view.getContext(), input, Toast.LENGTH_SHORT).show();
                        // History is saved before the detail screen is started, and the name is
                        // passed under the "lineName" extra.
                        saveHistory(input);
                        startBusLineDetail(view.getContext(), input);
                    }
                }));
    }
}
