/*
 * Course list adapter that keeps all of its binding in the static bindCourse.
 * CoursesSectionAdapter can therefore fill the same item_course cell inside its section rows.
 */
package com.quarato.chatassistant.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarato.chatassistant.R;
import com.quarato.chatassistant.model.CousersListBean;

import com.bumptech.glide.Glide;

import java.util.List;

public class CoursesListAdapter extends BaseQuickAdapter<CousersListBean, BaseViewHolder> {

    public CoursesListAdapter(@Nullable List<CousersListBean> data) {
        super(R.layout.item_course, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CousersListBean item) {
        bindCourse(helper.itemView, item);
    }

    /**
     * Fills an item_course cell. The click listeners read the course id from the cell's tag and
     * the title from its tag_course_id tag.
     */
    public static void bindCourse(View cell, CousersListBean item) {
        ((TextView) cell.findViewById(R.id.tv_course_title)).setText(item.title);
        // Loading into the same ImageView replaces any earlier request, so a recycled cell ends up
        // showing the new course's picture.
        Glide.with(cell.getContext()).load(item.picUrl).into((ImageView) cell.findViewById(R.id.iv_course_pic));
        // One view carries two tags: the unkeyed tag holds the id, and the keyed tag holds the
        // title despite the key's name.
        cell.setTag(item.id);
        // A keyed setTag needs an id resource as its key, which R.id.tag_course_id provides.
        cell.setTag(R.id.tag_course_id, item.title);
    }
}
