/*
 * Countdown that clears InterstitialAdManager.inCooldown when it finishes, which lets
 * showInterstitial display ads again; each tick only logs the whole seconds remaining.
 */
package app.downloads;

import android.os.CountDownTimer;
import android.util.Log;

public class InterstitialCooldownTimer extends CountDownTimer {
    public InterstitialCooldownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onFinish() {
        Log.d("googleinter---", "timer stop");
        InterstitialAdManager.inCooldown = false;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        Log.d("googleinter---", "timer ----" + millisUntilFinished / 1000);
    }

}
