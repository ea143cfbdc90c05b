/*
 * Shows a menu where one entry is highlighted. selectedStates holds a flag per position, with
 * position 0 flagged at construction, and selectItem moves the flag and redraws the list. convert
 * reads the flag by adapter position to switch the marker, background, bold style and text size:
 * 16 sp when selected, 14 sp otherwise.
 */
package com.quarato.chatassistant.adapter;

import android.support.annotation.Nullable;
import android.util.SparseBooleanArray;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarato.chatassistant.R;
import com.quarato.chatassistant.model.ClassifyBean;

import java.util.List;

public class CoupleAvatarMenuAdapter extends BaseQuickAdapter<ClassifyBean, BaseViewHolder> {

    public int selectedPosition = 0;

    public SparseBooleanArray selectedStates;
    public OnItemClickListener itemClickListener;

    public CoupleAvatarMenuAdapter(@Nullable List<ClassifyBean> data) {
        super(R.layout.item_couple_menu, data);
        // data is dereferenced here despite the Nullable annotation, so a null list throws
        // NullPointerException. Flags cover only the initial list.
        selectedStates = new SparseBooleanArray(data.size());
        for (int i = 0; i < data.size(); i++) {
            if (i == 0) {
                selectedStates.append(i, true);
            } else {
                selectedStates.append(i, false);
            }
        }
    }

    @Override
    public void convert(BaseViewHolder helper, ClassifyBean item) {
        // get returns false for a position with no entry, so rows added after construction render
        // unselected.
        if(!selectedStates.get(helper.getAdapterPosition())){
            helper.setVisible(R.id.v_menu_marker, false);
            helper.setBackgroundRes(R.id.ll_menu_item, R.color.menu_normal_bg);
            TextView textView = helper.getView(R.id.tv_name);
            textView.getPaint().setFakeBoldText(false);
            textView.setTextSize(14);
        }else {
            helper.setVisible(R.id.v_menu_marker, true);
            helper.setBackgroundRes(R.id.ll_menu_item, R.color.white);
            TextView textView = helper.getView(R.id.tv_name);
            textView.getPaint().setFakeBoldText(true);
            textView.setTextSize(16);
        }
        helper.setText(R.id.tv_name, item.value);
    }

    /**
     * 选择了一个item
     */
    public void selectItem(int position){
        // Reselecting the current position does nothing. Otherwise the new position is flagged,
        // the old one cleared and the whole list redrawn. For example, moving from 0 to 3 sets 3
        // true and 0 false.
        if(position != selectedPosition){
            selectedStates.put(position, true);
            selectedStates.put(selectedPosition, false);
            notifyDataSetChanged();
            selectedPosition = position;
        }
    }
}
