// Stand-in for the WeChat sign-in SDK: the sign-in result listener.
package weixin;

public interface VerifyListener {
    void onSuccess(String code, String state);

    void onFailure(String msg);
}
