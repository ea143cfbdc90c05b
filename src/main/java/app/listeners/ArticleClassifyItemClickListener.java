/*
 * Opens a SchoolPracticeFragment for the tapped classification row, passing that row's id and
 * value, and pushes it through the fragment's host activity.
 */
package app.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.chatassistant.fragment.ArticleClassifyFragment;
import com.quarato.chatassistant.fragment.SchoolPracticeFragment;
import com.quarato.chatassistant.model.ClassifyBean;

public class ArticleClassifyItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final ArticleClassifyFragment fragment;

    public ArticleClassifyItemClickListener(ArticleClassifyFragment articleClassifyFragment) {
        this.fragment = articleClassifyFragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter position indexes the fragment's classify list directly, so the adapter must
        // show that same list with no header rows. The entry is cast to ClassifyBean once for its
        // id and again for its value.
        ArticleClassifyFragment.getHostActivity(fragment).start(SchoolPracticeFragment.newInstance(((ClassifyBean) ArticleClassifyFragment.getClassifyList(fragment).get(position)).id,
                ((ClassifyBean) ArticleClassifyFragment.getClassifyList(fragment).get(position)).value));
    }
}
