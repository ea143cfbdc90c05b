/*
 * Wraps a keyword or a trick page as one row of a multi-type list; the adapter picks the row
 * layout from ViewType.
 */
package com.quarato.chatassistant.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of the trick list: 1 search header, 2 trick, 4 empty hint.
 */
public class VerbalTrickListItemBean implements MultiItemEntity {
    public int ViewType;
    public String keyWord;
    public VerbalTrickListPageBean verbalTrickListPageBean;

    @Override
    public int getItemType() {
        return ViewType;
    }
}
