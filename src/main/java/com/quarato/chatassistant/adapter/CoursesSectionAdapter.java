/*
 * Section rows for the course home page. Each row fills up to three course cells through
 * CoursesListAdapter.bindCourse. It registers child clicks for the more button and for every
 * filled cell, so click handlers can tell them apart by view id.
 */
package com.quarato.chatassistant.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarato.chatassistant.R;
import com.quarato.chatassistant.model.CoursesPageBean;

import java.util.List;

/**
 * A course-home section: its title, "更多" (tagged with the section) and its first three courses.
 */
public class CoursesSectionAdapter extends BaseQuickAdapter<CoursesPageBean.Section, BaseViewHolder> {

    /**
     * There are three fixed slots, so a section with more than three courses shows only the first
     * three.
     */
    public int[] cellIds = {R.id.item_practice, R.id.item_study, R.id.item_exam};

    public CoursesSectionAdapter(@Nullable List<CoursesPageBean.Section> data) {
        super(R.layout.item_course_section, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CoursesPageBean.Section item) {
        helper.setText(R.id.tv_course_section, item.titleName);
        helper.setTag(R.id.item_flag_more, item);
        helper.addOnClickListener(R.id.item_flag_more);
        for (int i = 0; i < cellIds.length; i++) {
            // A section with two courses shows slots 0 and 1 and hides item_exam. setVisible uses
            // INVISIBLE, so the empty slot keeps its space in the row.
            helper.setVisible(cellIds[i], i < item.list.size());
            if (i < item.list.size()) {
                CoursesListAdapter.bindCourse(helper.getView(cellIds[i]), item.list.get(i));
                helper.addOnClickListener(cellIds[i]);
            }
        }
    }
}
