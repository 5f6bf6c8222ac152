package countdown;

import zone.gardazo.gardazo.base.BaseView;

/**
 * View of the screens that ask for an SMS code: once the server has sent it, the screen goes on
 * to the code entry. Each screen implements the form its presenter calls.
 */
public interface CountdownView extends BaseView {
    /** The login code was sent; response is the server's message. */
    default void onLoginCodeSent(String response) {
    }

    /** A code for another purpose (password, phone) was sent. */
    default void goToVerifyCode() {
    }
}
