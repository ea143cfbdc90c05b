/*
 * Lists membership plans and highlights one of them. selectedMap holds a flag per adapter position
 * and is the only thing convert reads to choose between the highlighted and plain background and
 * to show the check icon; selectedPosition remembers which entry is set. initSelectionMap must be
 * called before the first bind or selection change, because selectedMap is created only there.
 */
package com.quarato.chatassistant.adapter;

import android.support.annotation.Nullable;
import android.util.SparseBooleanArray;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarato.chatassistant.R;
import com.quarato.chatassistant.model.MemberListBean;
import com.quarato.chatassistant.widget.LeanTextView;

import java.util.List;

public class MemberTypeAdapter extends BaseQuickAdapter<MemberListBean, BaseViewHolder> {

    public SparseBooleanArray selectedMap;

    public int selectedPosition = 0;// 选中的位置
    public List<MemberListBean> memberList;

    public MemberTypeAdapter(@Nullable List<MemberListBean> data) {
        super(R.layout.item_member_type, data);
        // The same list is kept as memberList so initSelectionMap can size the map from it.
        memberList = data;
    }

    @Override
    public void convert(BaseViewHolder helper, MemberListBean item) {
        //变色
        RelativeLayout typeLayout = helper.getView(R.id.item_member_type_ll);
        // Positions missing from the map read as false, so they are drawn unselected.
        if (selectedMap.get(helper.getAdapterPosition())) {
            typeLayout.setBackgroundResource(R.drawable.shape_member_type_right);
            helper.setVisible(R.id.item_member_type_iv, true);
        } else {
            typeLayout.setBackgroundResource(R.drawable.shape_member_type_left);
            helper.setVisible(R.id.item_member_type_iv, false);
        }

        helper.setText(R.id.item_member_type_title, item.title);
        helper.setText(R.id.item_member_type_remark, item.remark);

        helper.setText(R.id.item_member_type_price, item.price + "");

        LeanTextView saleTexeView = helper.getView(R.id.item_member_type_sale);
        saleTexeView.setmDegrees(-45);
        if (helper.getAdapterPosition() == 0) {
            helper.setText(R.id.item_member_type_sale, "");
        } else if (helper.getAdapterPosition() == 1) {
            helper.setText(R.id.item_member_type_sale, "");
        } else if (helper.getAdapterPosition() == 2) {
            helper.setText(R.id.item_member_type_sale, "");
        }else{
            helper.setText(R.id.item_member_type_sale, "");
        }
    }

    /**
     * For indateUnit 1, 2 or 3, appends indate and then "()". Any other unit returns the title
     * alone; for example, title "VIP" with indate 3 and unit 2 gives "VIP3()".
     */
    private String buildTitle(MemberListBean item) {
        StringBuffer titleBuffer = new StringBuffer(item.title);

        switch (item.indateUnit) {
            case 1:
                titleBuffer.append(item.indate);
                titleBuffer.append("(");
                titleBuffer.append("");
                titleBuffer.append(")");
                break;
            case 2:
                titleBuffer.append(item.indate);
                titleBuffer.append("(");
                titleBuffer.append("");
                titleBuffer.append(")");
                break;
            case 3:
                titleBuffer.append(item.indate);
                titleBuffer.append("(");
                titleBuffer.append("");
                titleBuffer.append(")");

                break;
        }
        return titleBuffer.toString();
    }


    /**
     * Selecting the current position does nothing. Otherwise the new position is flagged, the old
     * one cleared and every row redrawn; from selection 0, calling with 2 leaves {0:false, 2:true}
     * and selectedPosition 2. convert reads only the map, so recording selectedPosition after the
     * redraw request does not change what is drawn.
     */
    public void setSelectedPosition(int position) {
        if (position != selectedPosition) {
            selectedMap.put(position, true);
            selectedMap.put(selectedPosition, false);
            notifyDataSetChanged();
            selectedPosition = position;

        }
    }

    public void initSelectionMap() {
        // Entry 0 starts selected, matching the initial selectedPosition of 0, and an empty list
        // yields an empty map. The keys are appended in ascending order, which append expects.
        selectedMap = new SparseBooleanArray(memberList.size());
        for (int i = 0; i < memberList.size(); i++) {
            if (i == 0) {
                selectedMap.append(i, true);
            } else {
                selectedMap.append(i, false);
            }
        }
    }
}
