// Stand-in for the carrier one-key sign-in SDK that login.AliOneKeyWrap wraps (not served by the registries
// here; a plain stand-in, not a rebuild): there is no SIM or carrier network here, so, as on a phone without a
// SIM, the environment check and every token request answer "not available" through the listener, on the
// main thread.
package stubs.onekey;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class OneKeyAuth {

    /** The code a listener gets when one-key sign-in cannot be used. */
    public static final String CODE_UNAVAILABLE = "unavailable";

    public interface Listener {
        /** A sign-in token for the server (CoreRequest.oneKeyLogin). */
        void onTokenSuccess(String token);

        void onTokenFailed(String code, String message);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Listener listener;

    private OneKeyAuth(Listener listener) {
        this.listener = listener;
    }

    /** secret: the app's key for the service (ApiConstant.ALI_SECRET); with no carrier here it is never sent. */
    public static OneKeyAuth getInstance(Context context, String secret, Listener listener) {
        return new OneKeyAuth(listener);
    }

    /** Can one-key sign-in be used on this device? The answer comes through the listener. */
    public void checkEnvAvailable() {
        unavailable();
    }

    /** Asks for a sign-in token (the carrier's page would show first); the answer comes through the listener. */
    public void getLoginToken(Context context, int timeoutMillis) {
        unavailable();
    }

    private void unavailable() {
        main.post(() -> listener.onTokenFailed(CODE_UNAVAILABLE, "no SIM card: one-key sign-in is not available"));
    }
}
