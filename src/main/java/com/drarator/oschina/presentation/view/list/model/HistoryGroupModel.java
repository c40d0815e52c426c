/*
 * Epoxy group that renders one Catalog as a history row in the
 * list_model_group_search_history_item layout: a title model followed by up to three tag models.
 * Each tag shows an entry's key, and tapping it toasts that entry's value.
 */
package com.drarator.oschina.presentation.view.list.model;

import android.widget.Toast;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelGroup;
import com.drarator.domain.model.Catalog;
import com.drarator.oschina.R;

import java.util.ArrayList;
import java.util.List;

public class HistoryGroupModel extends EpoxyModelGroup {

    public HistoryGroupModel(Catalog catalog) {
        super(R.layout.list_model_group_search_history_item, buildItems(catalog));
    }


    // Title followed by at most three tags
    private static List<? extends EpoxyModel<?>> buildItems(Catalog catalog) {

        List<EpoxyModel<?>> models = new ArrayList<>();

        models.add(new HistoryItemTextViewModel().setText(catalog.getTitle()));

        final List<Catalog.Entry> entries = catalog.getItems();

        // Stops at three tags or at the end of the list, whichever comes first: 2 entries give 2
        // tags, 5 give 3.
        for (int i = 0; i < 3 && i < entries.size(); i++) {
            // The index is copied into a final local so that each lambda captures its own
            // position.
            final int tag = i;
            // A tag with an empty key is still added but hidden through setShown(false).
            models.add(new SearchTagViewModel().setText(entries.get(i).getKey())
                    .setClickListener(v -> {
                        Toast.makeText(v.getContext(),entries.get(tag).getValue(), Toast.LENGTH_SHORT).show();
                    })
                    .setShown(entries.get(i).getKey().length() > 0));
        }

        return models;
    }
}
