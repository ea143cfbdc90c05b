/*
 * Error callback tied to an ArticleClassifyFragment. onError ignores both the code and the
 * message, so a failed classification request leaves the fragment's list and adapter untouched.
 */
package app.listeners;

import com.quarato.chatassistant.fragment.ArticleClassifyFragment;

import callback.ErrorCallback;

public class ArticleClassifyErrorCallback implements ErrorCallback{public final ArticleClassifyFragment fragment;

    public ArticleClassifyErrorCallback(ArticleClassifyFragment articleClassifyFragment) {
        this.fragment=articleClassifyFragment;
    }

    @Override
    public void onError(int code, String msg) {

    }
}
