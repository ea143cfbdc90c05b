/*
 * Shows a splash image that fades and grows for three seconds, then sends the user on to the next
 * screen. The animation's end calls enterNextScreen, which reads an agreement flag from shared
 * preferences. If the flag is true, or nothing is stored, it builds an AgreementDialog that is
 * handed this activity through an AgreementListener. Otherwise it starts MainFiveActivity and
 * finishes. goNext lets outside code run the same step. inputDialog stays null until
 * showInviteDialog fills it, and getInputDialog hands out that field.
 */
package com.quarato.chatassistant.activity;

import activitylistener.AgreementListener;
import activitylistener.InviteCodeConfirmListener;

import config.AppConstants;

import util.SpUtil;

import dialog.ActionDialog;
import dialog.AgreementDialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.quarato.chatassistant.MainFiveActivity;
import com.quarato.chatassistant.R;

public class SplashFiveActivity extends Activity implements Animation.AnimationListener{

    public ImageView splashImage;
    public ActionDialog inputDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        initViews();
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // 已有实例被带到前台时直接关闭
            finish();
        }
    }

    private void initViews() {
        splashImage = findViewById(R.id.iv_splash);
        startSplashAnimation();
    }

    /**
     * Fade (alpha 1 to 0.2) and scale (1 to 1.2 around the image centre) run together. The set
     * shares its interpolator and its 3000 ms duration. fillAfter keeps the last frame so the
     * image does not snap back before the next screen. Registering this activity as listener makes
     * onAnimationEnd the trigger for leaving the splash.
     */
    private void startSplashAnimation() {
        AnimationSet animationSet = new AnimationSet(true);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0.2f);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 1.2f, 1f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animationSet.setDuration(3000);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        animationSet.setFillAfter(true);
        animationSet.setAnimationListener(this);
        splashImage.startAnimation(animationSet);
    }

    private void enterNextScreen(){
        // The default of true means a first run with nothing stored takes the agreement branch.
        Boolean isFirst = (boolean) SpUtil.get(this, AppConstants.KEY_SHOW_AGREEMENT, true);
        if(isFirst){
            showAgreementDialog();
        }else{
            startActivity(new Intent(SplashFiveActivity.this, MainFiveActivity.class));
            // Finishing after startActivity drops the splash from the back stack, so Back from the
            // main screen does not return here.
            finish();
        }
    }

    private void showAgreementDialog(){
        // The dialog gets the consent text and a listener holding this activity; the button labels
        // are set after construction.
        AgreementDialog agreementDialog = new AgreementDialog(SplashFiveActivity.this, "感谢您信任并使用猫狗恋爱。我们非常重视您的隐私保护和个人信息保护。依照最新法律，我们更新了用户协议与隐私政策，" +
                "并根据您使用服务的具体功能对您的个人信息进行收集、使用和共享，请您仔细阅读“用户协议”与“隐私政策”和“权限使用规则”的条款内容,了解您的权力和义务。\n点击同意即表示您已充分阅读并接受。", new AgreementListener(this));
        agreementDialog.setCancelText("取消");
        agreementDialog.setConfirmText("同意");
    }

    /**
     * Static entry so code that holds the activity can continue with the same step the animation
     * end triggers.
     */
    public static void goNext(SplashFiveActivity activity){
        activity.enterNextScreen();
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Leaving the splash waits for the full 3000 ms animation.
        enterNextScreen();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    private void showInviteDialog(){
        // The dialog title joins a welcome phrase with the app_name string resource.
        inputDialog = new ActionDialog(SplashFiveActivity.this, "欢迎使用" + getResources().getString(R.string.app_name), new InviteCodeConfirmListener(this), "请填写邀请码");
        inputDialog.setConfirmText("确定");
        inputDialog.setCancelText("退出");
        // Cancel is disabled on this dialog. The instance is kept in inputDialog, where
        // getInputDialog can return it.
        inputDialog.setCancelEnabled(false);
        inputDialog.showDialog();
    }

    public static ActionDialog getInputDialog(SplashFiveActivity activity){
        return activity.inputDialog;
    }
}
