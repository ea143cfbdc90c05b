/*
 * Applies a like reply to the single question row whose position was fixed when the request was
 * made. On code 200 it marks that question liked, adds one to its like count and redraws only that
 * row; otherwise it shows the server's message.
 */
package app.listeners;

import com.quarato.chatassistant.fragment.QuestionClassifyListFragment;
import com.quarato.chatassistant.model.DataStringBean;

import json.JsonParser;
import toast.ToastUtil;

public class QuestionLikeResponseListener implements callback.HttpSuccessCallback {

    public final QuestionClassifyListFragment questionFragment;
    public final int position;
    public QuestionLikeResponseListener(QuestionClassifyListFragment fragment,int position){
        this.questionFragment = fragment;
        this.position = position;
    }

    @Override
    public void onSuccess(String response) {
        JsonParser<DataStringBean> parser=new JsonParser<>();
        DataStringBean bean=parser.parse(response,DataStringBean.class);

        if(bean!=null&&bean.code== 200){
            // The fragment's question list must still hold the same question at this position when
            // the reply arrives.
            QuestionClassifyListFragment.getQuestionList(questionFragment).get(position).likeStatus=1;
            QuestionClassifyListFragment.getQuestionList(questionFragment).get(position).likeCount++;
            QuestionClassifyListFragment.getQuestionAdapter(questionFragment).notifyItemChanged(position);
        }else if(bean!=null){
            ToastUtil.show(QuestionClassifyListFragment.getHostActivity(questionFragment),
                    bean.message);
        }
    }
}
