/*
 * Shows a category grid in a popup. The constructor inflates the layout, sets the title, fills a
 * GridView with each ClassifyBean's value and drops the window under the anchor. Tapping a cell
 * dismisses the popup and passes the matching bean and its index to OnSelectListener.
 */
package com.quarato.chatassistant.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quarato.chatassistant.R;
import com.quarato.chatassistant.model.ClassifyBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A titled grid of categories that drops down under its anchor as soon as it is built; a pick is
 * handed to the listener.
 */
public class GridPopupWindow extends PopupWindow implements AdapterView.OnItemClickListener {

    public List<ClassifyBean> classifyList;
    public OnSelectListener listener;

    public GridPopupWindow(Context context, View anchor, String title, List<ClassifyBean> classifyList, OnSelectListener listener) {
        // The final true makes the window focusable, so it takes key input such as back while it
        // is shown.
        super(LayoutInflater.from(context).inflate(R.layout.popup_grid_classify, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.classifyList = classifyList;
        this.listener = listener;
        ((TextView) getContentView().findViewById(R.id.tv_popup_title)).setText(title);
        // names keeps classifyList's order, so in onItemClick a grid position indexes straight
        // back into classifyList.
        List<String> names = new ArrayList<>();
        for (ClassifyBean classify : classifyList) {
            names.add(classify.value);
        }
        GridView gridView = getContentView().findViewById(R.id.grid_popup);
        gridView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
        gridView.setOnItemClickListener(this);
        // On older Android versions, a background drawable is needed for a touch outside the popup
        // to dismiss it.
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        showAsDropDown(anchor);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dismiss();
        listener.onSelect(classifyList.get(position), position);
    }

    public interface OnSelectListener {
        void onSelect(ClassifyBean data, int position);
    }
}
