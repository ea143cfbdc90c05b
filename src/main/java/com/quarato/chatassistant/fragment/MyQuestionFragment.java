/*
 * Drives an ask-a-question screen that also offers search, an activation-code entry and a list of
 * the user's past questions. Its start and end option lists begin empty in this class. bindViews
 * builds the list adapter over items and requests the question list. initView then requests the
 * time options, and the replies to both requests go to callbacks built with this fragment. Each
 * picker opens InputDialog with a listener that can write back through the public setters.
 * submitQuestion later sends questionType and questionTime exactly as those setters left them.
 * Helper classes reach the adapter, items, page and host activity through the static accessors.
 */
package com.quarato.chatassistant.fragment;

import config.AppConstants;

import app.listeners.MyQuestionTimeSelectListener;
import app.listeners.MyQuestionTypeSelectListener;
import app.listeners.MyQuestionListCallback;
import app.listeners.MyQuestionLoadCallback;
import app.listeners.MyQuestionSubmitCallback;

import http.HttpClient;

import util.ScreenUtils;
import util.SpUtil;

import dialog.InputDialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import toast.ToastUtil;

import com.quarato.chatassistant.R;
import com.quarato.chatassistant.adapter.MyQuestionListAdapter;
import com.quarato.chatassistant.base.RainBowDelagate;
import com.quarato.chatassistant.model.MyQuestionListBean;
import com.quarato.chatassistant.model.QuestionTimeBean;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Screen for asking a question with a start and end time picked from server-supplied options, plus
 * a search box and a list of the user's own questions. Picker and network listeners write back
 * through the setters below.
 */
public class MyQuestionFragment extends RainBowDelagate implements View.OnClickListener {

    public LinearLayout startTimeLayout;
    public LinearLayout endTimeLayout;
    public LinearLayout bannerLayout;
    public TextView startTimeText;
    public TextView endTimeText;
    public TextView activationText;
    public TextView searchText;
    public Button submitButton;
    public EditText questionInput;
    public EditText searchInput;
    public RecyclerView recyclerView;
    public MyQuestionListAdapter adapter;


    /**
     * Sent as the type and time parameters of the submit request; each stays null until its setter
     * runs.
     */
    public String questionType;
    public String questionTime;
    /**
     * Picked options kept for the listeners and read back through getSelectedStartTime and
     * getSelectedEndTime.
     */
    public QuestionTimeBean selectedStartTime;
    public QuestionTimeBean selectedEndTime;
    /**
     * Option lists passed to InputDialog in onClick; they start empty, and this class only reads
     * them.
     */
    public List<String> startTimeOptions = new ArrayList<>();
    public List<String> endTimeOptions = new ArrayList<>();
    public List<MyQuestionListBean> items = new ArrayList<>();
    /**
     * Page number sent under the key page in the question-list request.
     */
    public int pageNum = 1;

    public static MyQuestionFragment newInstance() {
        Bundle args = new Bundle();
        MyQuestionFragment fragment = new MyQuestionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_honey_ask;
    }

    /**
     * Besides finding views, this builds the list adapter over items and starts the first
     * question-list request, so it must run before anything reads adapter.
     */
    private void bindViews(@NonNull View v) {
        recyclerView = v.findViewById(R.id.recycler_view);
        adapter = new MyQuestionListAdapter(items);
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        bannerLayout = v.findViewById(R.id.banner_layout);
        startTimeLayout = v.findViewById(R.id.start_time_layout);
        endTimeLayout = v.findViewById(R.id.end_time_layout);
        startTimeText = v.findViewById(R.id.start_time_value_text);
        endTimeText = v.findViewById(R.id.end_time_value_text);
        searchText = v.findViewById(R.id.search_text);
        submitButton = v.findViewById(R.id.submit_button);
        questionInput = v.findViewById(R.id.question_input);
        searchInput = v.findViewById(R.id.search_input);
        activationText = v.findViewById(R.id.activation_text);
        startTimeLayout.setOnClickListener(this);
        endTimeLayout.setOnClickListener(this);
        searchText.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        activationText.setOnClickListener(this);

        // The banner height is a third of the screen width; for example, a 1080 px wide screen
        // gives 360 px.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenWidth(getContext()) / 3);
        bannerLayout.setLayoutParams(params);
        fetchQuestions();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        bindViews(view);
        initTitleBarWithOption(view, "", true);
        // The time options are requested after bindViews has already sent the question-list
        // request.
        fetchTimes();
    }

    /**
     * This and the lifecycle overrides below only call super; all loading for this screen starts
     * in initView.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.start_time_layout:
                // Opens a picker over the start-time options. The selection goes to
                // MyQuestionTimeSelectListener.
                new InputDialog(_mActivity, startTimeOptions, new MyQuestionTimeSelectListener(this));
                break;
            case R.id.end_time_layout:
                // Opens a picker over the end-time options. The selection goes to
                // MyQuestionTypeSelectListener.
                new InputDialog(_mActivity, endTimeOptions, new MyQuestionTypeSelectListener(this));
                break;
            case R.id.search_text:
                // The search term is passed as typed, an empty string included.
                _mActivity.start(QuestionSearchListFragment.newInstance(searchInput.getText().toString()));
                break;
            case R.id.submit_button:
                submitQuestion();
                break;
            case R.id.activation_text:
                // Opens the activation-code screen for a result under request code 100.
                startForResult(ActivationCodeFragment.newInstance(), 100);
                break;

        }
    }

    private void fetchTimes() {
        HttpClient.getInstance()
                .url("youaskianswer/time")
                .success(new MyQuestionLoadCallback(this))
                .build()
                .execute();
    }


    /**
     * The token defaults to an empty string when none is stored, and pageNum is sent under the key
     * page rather than pageNum.
     */
    private void fetchQuestions() {
        String token = (String) SpUtil.get(getActivity(), AppConstants.TOKEN, "");
        HttpClient.getInstance()
                .url("youaskianswer/my/question")
                .param("page", pageNum)
                .param("token", token)
                .success(new MyQuestionListCallback(this))
                .build()
                .execute();
    }

    /**
     * Only the question text is checked: an empty one shows a toast and returns. questionType and
     * questionTime go out with whatever the setters last stored, null included.
     */
    private void submitQuestion() {
        String token = (String) SpUtil.get(getActivity(), AppConstants.TOKEN, "");
        String question = questionInput.getText().toString();
        if (TextUtils.isEmpty(question)) {
            ToastUtil.show(_mActivity, "您还没填写问题");
            return;
        }
        HttpClient.getInstance()
                .url("youaskianswer/my/ask")
                .param("token", token)
                .param("question", question)
                .param("type", questionType)
                .param("time", questionTime)
                .success(new MyQuestionSubmitCallback(this))
                .build()
                .execute();
    }


    public QuestionTimeBean getSelectedStartTime() {
        return selectedStartTime;
    }

    public String getQuestionTime() {
        return questionTime;
    }

    public static int getPageNum(MyQuestionFragment parent) {
        return parent.pageNum;
    }

    public static MyQuestionListAdapter getAdapter(MyQuestionFragment parent) {
        return parent.adapter;
    }

    public static SupportActivity getHostActivity(MyQuestionFragment parent) {
        return parent._mActivity;
    }

    public TextView getStartTimeText() {
        return startTimeText;
    }

    /**
     * Returns the live list rather than a copy, so a caller's additions land in the same list
     * onClick hands to the start-time picker.
     */
    public List getStartTimeOptions() {
        return startTimeOptions;
    }

    public QuestionTimeBean getSelectedEndTime() {
        return selectedEndTime;
    }

    public TextView getEndTimeText() {
        return endTimeText;
    }

    /**
     * Same as getStartTimeOptions, for the list the end-time picker receives.
     */
    public List getEndTimeOptions() {
        return endTimeOptions;
    }

    /**
     * Raw List view of items, the same list the adapter was built over.
     */
    public static List getItems(MyQuestionFragment parent) {
        return parent.items;
    }

    /**
     * This and the setters below return the value they stored, so a listener can assign a value
     * and use it in one expression.
     */
    public String setQuestionType(String type) {
        return questionType = type;
    }

    public String setQuestionTime(String time) {
        return questionTime = time;
    }

    public QuestionTimeBean setSelectedStartTime(QuestionTimeBean time) {
        return selectedStartTime = time;
    }

    public QuestionTimeBean setSelectedEndTime(QuestionTimeBean time) {
        return selectedEndTime = time;
    }


}
