/*
 * Builds a mixed list from VerbalTrickListItemBean, whose item type picks the layout: a search
 * header, trick rows, or an empty hint. The header only wires its views into the host's
 * child-click listener through tags. The copy button on trick rows is handled by this adapter's
 * own onClick. That method copies free tricks to the clipboard and hands members-only ones, along
 * with the position, to vipClickListener.
 */
package com.quarato.chatassistant.adapter;

import util.ClipboardUtil;

import toast.ToastUtil;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarato.chatassistant.R;
import com.quarato.chatassistant.model.VerbalTrickListItemBean;
import com.quarato.chatassistant.model.VerbalTrickListPageBean;

import java.util.List;

/**
 * Trick list: a search header (1), tricks (2) with a copy button, and an empty hint (4). Copying
 * a members-only trick asks for membership instead.
 */
public class VerbalTrickListAdapter extends BaseMultiItemQuickAdapter<VerbalTrickListItemBean, BaseViewHolder>
        implements View.OnClickListener {
    /**
     * Null until setOnItemVipClickListener is called. onClick invokes it directly for any trick
     * with vip 1, so the listener must be set before such rows can be tapped.
     */
    public OnItemVipClickListener vipClickListener;

    public VerbalTrickListAdapter(@Nullable List<VerbalTrickListItemBean> data) {
        super(data);
        // Each bean's item type selects one of these layouts. Only types 1, 2 and 4 are
        // registered.
        addItemType(1, R.layout.item_verbal_trick_search);
        addItemType(2, R.layout.item_verbal_trick_row);
        addItemType(4, R.layout.item_verbal_trick_empty);
    }

    @Override
    public void convert(BaseViewHolder helper, VerbalTrickListItemBean item) {
        switch (helper.getItemViewType()) {
            case 1:
                // Each button carries the other button (plain tag) and the input (search_edit key).
                EditText editText = helper.getView(R.id.search_edit);
                editText.setText(item.keyWord);
                // Each button's plain tag is the other button, and its tag under the search_edit
                // key is the EditText. A child-click listener handed either button can therefore
                // reach its partner and the typed text without another lookup.
                helper.setTag(R.id.search_btn, helper.getView(R.id.right_btn));
                helper.setTag(R.id.search_btn, R.id.search_edit, editText);
                helper.setTag(R.id.right_btn, helper.getView(R.id.search_btn));
                helper.setTag(R.id.right_btn, R.id.search_edit, editText);
                // search_iv carries only the EditText as its plain tag.
                helper.setTag(R.id.search_iv, editText);
                helper.addOnClickListener(R.id.search_btn);
                helper.addOnClickListener(R.id.right_btn);
                helper.addOnClickListener(R.id.search_iv);
                break;
            case 2:
                helper.setText(R.id.tv_trick_title, item.verbalTrickListPageBean.title);
                helper.setText(R.id.tv_trick_content, item.verbalTrickListPageBean.content);
                // The position is stored at bind time because onClick receives only the view.
                // onClick reads this tag back to index getData().
                helper.setTag(R.id.tv_trick_copy, helper.getAdapterPosition());
                // A direct listener rather than addOnClickListener, so the vip check in onClick
                // always runs before anything else is told about the tap.
                helper.getView(R.id.tv_trick_copy).setOnClickListener(this);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Unboxes the Integer position set in convert. The data at that index must be a trick row,
        // since only type 2 rows get this listener.
        int position = (int) v.getTag();
        VerbalTrickListPageBean trick = getData().get(position).verbalTrickListPageBean;
        // vip 1 marks a members-only trick. Nothing is copied; the host is told the position and
        // decides what to show.
        if (trick.vip == 1) {
            vipClickListener.onVipClick(position);
        } else {
            // Free tricks copy their full content and confirm with a toast. The title is not
            // copied.
            ClipboardUtil.copy(trick.content);
            ToastUtil.show(v.getContext(), "复制成功");
        }
    }

    public void setOnItemVipClickListener(OnItemVipClickListener listener) {
        vipClickListener = listener;
    }

    public interface OnItemVipClickListener {
        void onVipClick(int position);
    }
}
