/*
 * Child click on a poetry row copies that row's text to the clipboard and confirms with a toast.
 * The listener reaches the fragment through the PoetryResponseListener it was built with.
 */
package app.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.chatassistant.fragment.PoetryFragment;

import toast.ToastUtil;
import util.ClipboardUtil;

public class PoetryCopyClickListener implements BaseQuickAdapter.OnItemChildClickListener{
    public final PoetryResponseListener holder;

   public PoetryCopyClickListener(PoetryResponseListener holder) {
       this.holder=holder;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        //点击复制当前的给、直接文本
        //获取当前的数据
        String copyText = (String) PoetryFragment.getPoetryList(holder.poetryFragment).get(position);
        ClipboardUtil.copy(copyText);
        ToastUtil.show(PoetryFragment.getHostActivity(holder.poetryFragment), "复制成功");
    }
}
