/*
 * Holds the rate dialog's views and its rating, plays the five stars' animation one after another,
 * and turns a tapped star into a rating with a matching title, message and emoji. The handler and
 * the click listener share the stars() array and the rating field. RateClickListener reads rating
 * later, and RateDismissListener empties the handler's queue when the dialog closes.
 */
package app.files;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import imagetopdf.pdfconverter.jpgtopdf.R;

/**
 * The rate dialog's views and state. Message 0 of the handler plays the stars' animation one star
 * after the other; a tapped star sets the rating.
 */
public class CustomRateDialog {
    public Activity activity;
    public TextView descriptionText, titleText, feedbackMessage, reviewText;
    public Button actionButton;
    public ImageView emojiView, feedbackIcon;
    public LottieAnimationView star1, star2, star3, star4, star5;
    public int rating;

    /**
     * Runs on the main looper. Message n plays star n and queues n+1 after 150 ms, so sending 0
     * plays stars 0 to 4 about 150 ms apart, and the chain stops once what reaches 5.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            LottieAnimationView[] stars = stars();
            if (msg.what < stars.length) {
                stars[msg.what].playAnimation();
                sendEmptyMessageDelayed(msg.what + 1, 150L);
            }
        }
    };

    /**
     * Loads the star animation from the app's assets and sets a repeat count of 0, so each
     * playAnimation runs once.
     */
    public static void setupStarAnimation(LottieAnimationView star) {
        star.setImageAssetsFolder("anim_res/");
        star.setAnimation("anim_rate_star.json");
        star.setRepeatCount(0);
    }

    public LottieAnimationView[] stars() {
        return new LottieAnimationView[]{star1, star2, star3, star4, star5};
    }

    public class StarClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Drops any queued chain messages first, so a star still waiting to play cannot start
            // after the chosen state is drawn.
            handler.removeCallbacksAndMessages(null);
            LottieAnimationView[] stars = stars();
            for (int i = 0; i < stars.length; i++) {
                if (stars[i] == view) {
                    // The rating is the index of the tapped view plus one, so the third star gives
                    // 3. A view that is not one of the stars leaves rating unchanged.
                    rating = i + 1;
                }
            }
            // the stars up to the tapped one show as chosen, the others as empty
            for (int i = 0; i < stars.length; i++) {
                stars[i].cancelAnimation();
                stars[i].setProgress(i < rating ? 1f : 0f);
            }
            // Four and five stars count as happy, the same threshold RateClickListener uses to
            // open the store page.
            boolean happy = rating >= 4;
            descriptionText.setVisibility(View.GONE);
            titleText.setVisibility(View.VISIBLE);
            feedbackMessage.setVisibility(View.VISIBLE);
            titleText.setText(happy ? R.string.rate_title_high : R.string.rate_title_low);
            feedbackMessage.setText(happy ? R.string.rate_message_high : R.string.rate_message_low);
            emojiView.setImageResource(happy ? R.drawable.ic_emoji_happy : R.drawable.ic_emoji_sad);
            actionButton.setEnabled(true);
        }
    }
}
