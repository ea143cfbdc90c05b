/*
 * Base fragment that builds its view from whatever a subclass returns from getLayout, either by
 * inflating a layout id or by using a ready View. It then passes that view to the subclass's
 * initView before returning it, and gives every subclass horizontal slide transitions.
 */
package com.quarato.chatassistant.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import me.yokeyword.fragmentation.SupportFragment;
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public abstract class BaseDelegate extends SupportFragment {

    /**
     * Either a layout resource id (Integer) or a ready-made View.
     */
    abstract public Object getLayout();

    abstract public void initView(@Nullable Bundle savedInstanceState, @NonNull View view);

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view;
        // getLayout is called again for each check and for the cast, so it must keep returning the
        // same kind of value; null matches neither branch and ends in the exception.
        if (getLayout() instanceof Integer) {
            view = inflater.inflate((Integer) getLayout(), container, false);
        } else if (getLayout() instanceof View) {
            view = (View) getLayout();
        } else {
            throw new ClassCastException("setLayout() type must be int or View");
        }
        initView(savedInstanceState, view);
        return view;
    }
}
