/*
 * Applies one page of verbal-trick search results to VerbalTrickListFragment's item list, using
 * the page, keyword and title the request was made with. Page 1 rebuilds the list from a header
 * row (ViewType 1, carrying the keyword), then either an empty-state row (ViewType 4) or one
 * ViewType 2 row per result, and hands the list to the adapter. Later pages append and notify. The
 * adapter's load-more state is ended, completed or failed according to the result size and code.
 */
package app.listeners;

import com.quarato.chatassistant.fragment.VerbalTrickListFragment;
import com.quarato.chatassistant.model.VerbalTrickListItemBean;
import com.quarato.chatassistant.model.VerbalTrickListPageBean;

import callback.HttpSuccessCallback;
import config.AppConstants;
import json.JsonParser;
import toast.ToastUtil;

public class VerbalTrickPageCallback implements HttpSuccessCallback {
    public final VerbalTrickListFragment fragment;
    /**
     * The page this response answers; comparing it with 1 chooses between rebuilding the list and
     * appending to it.
     */
    public final int page;
    public final String keyWord;

    public final String title;

    public VerbalTrickPageCallback(VerbalTrickListFragment fragment, int page, String keyWord, String title) {
        this.fragment = fragment;
        this.page = page;
        this.keyWord = keyWord;
        this.title = title;
    }

    @Override
    public void onSuccess(String data) {
        // The spinner is stopped before parsing, so it stops on failure as well as success.
        if (VerbalTrickListFragment.getRefreshLayout(fragment) != null) {
            VerbalTrickListFragment.getRefreshLayout(fragment).setRefreshing(false);
        }
        VerbalTrickListPageBean pageBean = (VerbalTrickListPageBean) new JsonParser<VerbalTrickListPageBean>().parse(data, VerbalTrickListPageBean.class);
        if (page == 1) {
            // The list is cleared and given its header row before the result is checked.
            VerbalTrickListFragment.getItemList(fragment).clear();
            VerbalTrickListItemBean listItemBean = new VerbalTrickListItemBean();
            listItemBean.ViewType = 1;
            listItemBean.keyWord = keyWord;
            VerbalTrickListFragment.getItemList(fragment).add(listItemBean);
        }

        if (pageBean != null && pageBean.code == 200) {
            // An empty first page clears the keyword. If retry is enabled, it turns retry off
            // first and then searches page 1 again without a keyword under the same title, so the
            // retried search cannot trigger another retry.
            if (page == 1 && pageBean.data.size() == 0) {
                VerbalTrickListFragment.setKeyWord(fragment, "");
                if (VerbalTrickListFragment.isRetryEnabled(fragment)) {
                    // 重新查询下
                    VerbalTrickListFragment.setRetryEnabled(fragment, false);
                    VerbalTrickListFragment.searchTricks(fragment, 1, VerbalTrickListFragment.getKeyword(fragment), title);
                }

            }

            // The empty-state row is still added for this response. A retried search rebuilds the
            // list when its own first page arrives, because page 1 clears it again.
            if (pageBean.data.size() == 0 && page == 1) {
                VerbalTrickListItemBean listItemBean = new VerbalTrickListItemBean();
                listItemBean.ViewType = 4;
                VerbalTrickListFragment.getItemList(fragment).add(listItemBean);
            }
            for (int i = 0; i < pageBean.data.size(); i++) {
                VerbalTrickListItemBean listItemBean = new VerbalTrickListItemBean();
                listItemBean.ViewType = 2;
                // Each data entry is cast to VerbalTrickListPageBean, so the response's items must
                // have that type.
                listItemBean.verbalTrickListPageBean = (VerbalTrickListPageBean) pageBean.data.get(i);
                VerbalTrickListFragment.getItemList(fragment).add(listItemBean);
            }

            if (page == 1) {
                // Later pages only append to the fragment's list and call notifyDataSetChanged,
                // which relies on the adapter holding the list passed here.
                VerbalTrickListFragment.getAdapter(fragment).setNewData(VerbalTrickListFragment.getItemList(fragment));
            } else {
                VerbalTrickListFragment.getAdapter(fragment).notifyDataSetChanged();
            }

            // Fewer rows than AppConstants.PAGE_SIZE marks the end. For example, if PAGE_SIZE were
            // 20, a page of 7 rows would call loadMoreEnd, while a full first page would call
            // neither method.
            if (pageBean.data.size() < AppConstants.PAGE_SIZE) {
                VerbalTrickListFragment.getAdapter(fragment).loadMoreEnd();
            } else if (page > 1) {
                VerbalTrickListFragment.getAdapter(fragment).loadMoreComplete();
            }
        } else {
            // On a failed or unparsed response, the first page just ends load-more.
            if (page == 1) {
                VerbalTrickListFragment.getAdapter(fragment).loadMoreEnd();
            } else {
                // The page that failed is asked for again by the next load-more.
                VerbalTrickListFragment.setPage(fragment, page - 1);
                VerbalTrickListFragment.getAdapter(fragment).loadMoreFail();
            }
            // Code 1006 opens the VIP prompt with the server message instead of a toast; a null
            // parse result shows nothing.
            if (pageBean != null && pageBean.code == 1006) {

                VerbalTrickListFragment.showVipPrompt(fragment, pageBean.message);
            } else if (pageBean != null) {
                ToastUtil.show(VerbalTrickListFragment.getHostActivity(fragment), pageBean.message);
            }
        }

    }
}
