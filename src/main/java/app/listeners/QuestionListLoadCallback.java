/*
 * Builds the question list's tabs from the classification reply. The parsed categories are
 * appended to the fragment's tab list, and each tab gets a classified list fragment made from the
 * fragment's type id and that tab's id. The view pager then gets an adapter over both lists, and
 * the tab layout is tied to the pager. The raw response is written to the error log whether or not
 * it parsed.
 */
package app.listeners;

import android.util.Log;

import com.quarato.chatassistant.adapter.PracticePageAdapter;
import com.quarato.chatassistant.fragment.QuestionClassifyListFragment;
import com.quarato.chatassistant.fragment.QuestionListFragment;
import com.quarato.chatassistant.model.ClassifyBean;
import com.quarato.chatassistant.model.TabClassifyBean;

import callback.HttpSuccessCallback;
import json.JsonParser;

public class QuestionListLoadCallback implements HttpSuccessCallback {

    private final QuestionListFragment fragment;

    public QuestionListLoadCallback(QuestionListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        TabClassifyBean tabClassifyBean = new JsonParser<TabClassifyBean>().parse(response, TabClassifyBean.class);
        if (null != tabClassifyBean) {
            QuestionListFragment.getTabList(fragment).addAll(tabClassifyBean.data);
            // Fragments are added in tab-list order, so the two lists passed to the page adapter
            // line up index for index.
            for (int i = 0; i < QuestionListFragment.getTabList(fragment).size(); i++) {
                QuestionClassifyListFragment classifyListFragment = QuestionClassifyListFragment.newInstance(
                        QuestionListFragment.getTypeId(fragment),
                        ((ClassifyBean) QuestionListFragment.getTabList(fragment).get(i)).id);
                QuestionListFragment.getFragments(fragment).add(classifyListFragment);
            }
            QuestionListFragment.getViewPager(fragment).setAdapter(new PracticePageAdapter(
                    fragment.getChildFragmentManager(),
                    QuestionListFragment.getFragments(fragment),
                    QuestionListFragment.getTabList(fragment)
            ));
            // setupWithViewPager comes after setAdapter so the tab layout builds its tabs from the
            // new adapter.
            QuestionListFragment.getTabLayout(fragment).setupWithViewPager(QuestionListFragment.getViewPager(fragment));
        }
        Log.e("reponse-->", response);
    }
}
