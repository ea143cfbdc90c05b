/*
 * Displays one ExhibitionBean passed in the arguments: Glide loads its imgUrl into the picture,
 * and its content fills the text. A long press on the text opens a confirm dialog whose callback
 * is given the content. A long press on the picture goes through
 * ExhibitionContentLongClickListener, and saveImage queues an OkHttp download with this fragment
 * as the callback. onResponse or onFailure stores a message in saveMessage and then posts this
 * fragment as a Runnable to the UI thread, where run shows that message as a toast, so saveMessage
 * has to be set before the post.
 */
package com.quarato.chatassistant.fragment;

import app.listeners.ExhibitionContentDialogCallback;
import app.listeners.ExhibitionContentLongClickListener;
import dialog.ConfirmDialog;
import toast.ToastUtil;

import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarato.chatassistant.R;
import com.quarato.chatassistant.base.RainBowDelagate;
import com.quarato.chatassistant.model.ExhibitionBean;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One exhibition picture with its text. A long press on the picture saves it to the Pictures
 * folder, one on the text offers to copy it.
 */
public class ExhibitionContentFragment extends RainBowDelagate implements View.OnLongClickListener, Callback, Runnable {

    public ExhibitionBean bean;
    public String saveMessage;

    public static ExhibitionContentFragment newInstance(ExhibitionBean bean) {
        Bundle args = new Bundle();
        args.putSerializable("bean", bean);
        ExhibitionContentFragment fragment = new ExhibitionContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_exhibition_content;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        // The bean is read back under the same "bean" key that newInstance stored it under. A
        // fragment made without newInstance has no arguments, so getArguments returns null here.
        bean = (ExhibitionBean) getArguments().getSerializable("bean");
        initTitleBar(view, "详情");
        ImageView imageView = view.findViewById(R.id.iv_exhibition_detail);
        Glide.with(_mActivity).load(bean.imgUrl).into(imageView);
        imageView.setOnLongClickListener(new ExhibitionContentLongClickListener(this));
        TextView textView = view.findViewById(R.id.tv_exhibition_detail);
        textView.setText(bean.content);
        textView.setOnLongClickListener(this);
    }

    @Override
    public boolean onLongClick(View v) {
        new ConfirmDialog(_mActivity, "复制这段文字?", new ExhibitionContentDialogCallback(this, bean.content));
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }

    /**
     * Downloads the picture in the background; the answer is written in onResponse.
     */
    public static void saveImage(ExhibitionContentFragment fragment, String url) {
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(fragment);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        saveMessage = "保存失败";
        _mActivity.runOnUiThread(this);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // Runs on OkHttp's worker thread, so the file is written here and only the toast is sent
        // to the main thread. The name carries System.currentTimeMillis, so saves made in
        // different milliseconds get distinct files.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, "exhibition_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = new FileOutputStream(file);
        out.write(response.body().bytes());
        out.close();
        saveMessage = "图片已保存到" + file.getPath();
        _mActivity.runOnUiThread(this);
    }

    /**
     * Back on the main thread after a save.
     */
    @Override
    public void run() {
        ToastUtil.show(_mActivity, saveMessage);
    }
}
