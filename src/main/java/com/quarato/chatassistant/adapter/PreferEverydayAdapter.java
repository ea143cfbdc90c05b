/*
 * Reuses MyCollectionAdapter's row binding unchanged for HomeListItemBean lists. It gives this
 * list its own adapter type and adds no behaviour.
 */
package com.quarato.chatassistant.adapter;

import android.support.annotation.Nullable;

import com.quarato.chatassistant.model.HomeListItemBean;

import java.util.List;

/**
 * Article rows (title and picture), as MyCollectionAdapter shows them.
 */
public class PreferEverydayAdapter extends MyCollectionAdapter {
    public PreferEverydayAdapter(@Nullable List<HomeListItemBean> data) {
        super(data);
    }
}
