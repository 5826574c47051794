/*
 * Declares the login view's game-ready callback and the guest-login action that LoginPresenter
 * implements.
 */
package app.core;

/**
 * 登录界面接口类
 **/
public class LoginContract {

    public interface LoginView extends ActivityProvider {
        void initConfigSuc(String gameId);
    }

    interface LoginActions {
        void guestLogin();
    }
}
