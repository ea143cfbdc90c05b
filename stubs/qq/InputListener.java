// Stand-in for the QQ sign-in SDK: the sign-in result listener.
package qq;

public interface InputListener {
    void onSuccess(String openId, String accessToken);

    void onFailure(String msg);
}
