/*
 * Groups one horizontal row of five sample search tags under the
 * list_model_group_search_top_trending layout. The constructor builds the child models statically
 * before it stores the title, then derives the group id from the title's hash. Equal titles
 * therefore give equal ids, and a null title throws at hashCode.
 */
package com.drarator.oschina.presentation.view.list.model;

import android.widget.Toast;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelGroup;
import com.drarator.oschina.R;

import java.util.ArrayList;
import java.util.List;

public class SearchTopTrendingModelGroup extends EpoxyModelGroup {

    private final String title;

    public SearchTopTrendingModelGroup(String title) {
        super(R.layout.list_model_group_search_top_trending, buildModels());
        this.title = title;

        id(title.hashCode());
    }

    private static List<EpoxyModel<?>> buildModels() {
        List<EpoxyModel<?>> models = new ArrayList<>();

        List<EpoxyModel<?>> topItems = new ArrayList<>();
        // Tags get ids 0 to 4 and a fixed text with the index appended; a click shows a short
        // toast naming the clicked position.
        for (int i = 0; i < 5; i++) {
            topItems.add(
                    new SearchTagViewModel().setId((long) i).setText("暗影精灵"+i)
                            .setClickListener((model, holder, clickedView, position) -> {
                                Toast.makeText(clickedView.getContext(),
                                        "点击了第" + position + "个", Toast.LENGTH_SHORT).show();
                            })
            );
        }
        // The fixed string id keeps the nested row's identity the same each time the group is
        // built.
        models.add(
                new HorizontalTopTrendingViewModel()
                        .setIdText("horizontalTopTrending")
                        .setModels(topItems)
        );

        return models;
    }

}
