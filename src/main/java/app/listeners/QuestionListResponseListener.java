/*
 * Handles the reply for one page of the question list. It first stops the refresh spinner. On code
 * 200 it appends the page, refreshes the adapter and tells it whether more pages may follow. On
 * failure it shows the server message, steps the page number back and marks load-more as failed.
 */
package app.listeners;

import com.quarato.chatassistant.fragment.QuestionClassifyListFragment;
import com.quarato.chatassistant.model.MyQuestionBean;

import config.AppConstants;
import json.JsonParser;
import toast.ToastUtil;

public class QuestionListResponseListener implements callback.HttpSuccessCallback {

    public final QuestionClassifyListFragment questionFragment;
    public final int page;

    public QuestionListResponseListener(QuestionClassifyListFragment fragment,int page) {
        this.questionFragment = fragment;
        this.page = page;
    }

    @Override
    public void onSuccess(String response) {
        // The refresh layout may be null. The spinner is stopped before parsing, so it ends
        // whatever the reply holds.
        if(QuestionClassifyListFragment.getRefreshLayout(questionFragment)!=null){
            QuestionClassifyListFragment.getRefreshLayout(questionFragment).setRefreshing(false);
        }

        JsonParser<MyQuestionBean> parser=new JsonParser<>();
        MyQuestionBean bean=parser.parse(response,MyQuestionBean.class);

        if(bean!=null&&bean.code== 200){
            //问题
            QuestionClassifyListFragment.getQuestionList(questionFragment).addAll(bean.data);

            // Page 1 hands the whole list to the adapter with setNewData; later pages only notify
            // the adapter of the appended rows.
            if(page==1){
                QuestionClassifyListFragment.getQuestionAdapter(questionFragment).setNewData(QuestionClassifyListFragment.getQuestionList(questionFragment));
            }else{
                QuestionClassifyListFragment.getQuestionAdapter(questionFragment).notifyDataSetChanged();
            }

            // A page shorter than PAGE_SIZE ends load-more. For example, with PAGE_SIZE 10, a page
            // of 7 calls loadMoreEnd. A full first page calls neither loadMoreEnd nor
            // loadMoreComplete.
            if(bean.data.size()< AppConstants.PAGE_SIZE){
                QuestionClassifyListFragment.getQuestionAdapter(questionFragment).loadMoreEnd();
            }else{
                if(page>1){
                    QuestionClassifyListFragment.getQuestionAdapter(questionFragment).loadMoreComplete();
                }
            }
        }else{
            if(bean!=null){
                ToastUtil.show(QuestionClassifyListFragment.getHostActivity(questionFragment),
                        bean.message);
            }
            // The page that failed is asked for again by the next load-more.
            if (page > 1) {
                QuestionClassifyListFragment.setPageNum(questionFragment, page - 1);
            }
            QuestionClassifyListFragment.getQuestionAdapter(questionFragment).loadMoreFail();
        }
    }
}
