/*
 * Shows a five-star rating dialog and reacts to the chosen rating. show skips the dialog entirely
 * for excluded locales, inflates an LTR or RTL layout, wires all stars to one shared click handler
 * and starts the star animation after a delay. Each star click changes the rates field, and
 * updateRatingViews turns that value into the emoji, the texts and the button state. The bottom
 * button then sends a five-star rating to the market and lower ratings to a feedback dialog.
 * Progress, cancellation and errors are reported to the optional listener.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.rateus.lib.R;
import com.obrobex.rate.view.StarCheckView;
import com.obrobex.rate.view.StarGroup;

import java.util.ArrayList;
import java.util.Locale;

public class RateDialog {

    private Dialog dialog;
    private ImageView emojiView;
    private TextView tipView;
    private TextView buttonView;
    private LinearLayout buttonBackground;
    private TextView resultTitleView;
    private TextView resultTipView;
    private StarCheckView star1;
    private StarCheckView star2;
    private StarCheckView star3;
    private StarCheckView star4;
    private StarCheckView star5;
    private StarGroup starGroup;


    /**
     * The current rating, from 0 (none) to 5. The star handler writes it, and updateRatingViews
     * and the bottom button read it.
     */
    private int rates = 0;

    /**
     * Swaps the emoji with a short pulse. The view shrinks and fades to 0.2 over 120 ms, then the
     * end listener sets the new image and grows it back to full size and opacity over another 120
     * ms. It does nothing until show has found the emoji view.
     */
    private void setEmojiImage(final int imageId) {
        if (emojiView == null) {
            return;
        }
        emojiView.animate().scaleX(0.2f).scaleY(0.2f).alpha(0.2f).setDuration(120).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                try {
                    emojiView.setImageResource(imageId);
                    emojiView.animate().scaleX(1.0f).scaleY(1.0f).alpha(1.0f).setDuration(120);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Reports whether the locale's country equals a StringDecoder value, ignoring case, or its
     * lower-cased language starts with one. A null locale or any exception counts as not excluded.
     */
    private boolean isExcludedLocale(Locale l) {
        try {
            if (l != null) {
                String country = l.getCountry();
                String language = l.getLanguage();
                if (!TextUtils.isEmpty(country)
                        && (country.equalsIgnoreCase(StringDecoder.decode("", "")))) {
                    return true;
                }
                if (!TextUtils.isEmpty(language)
                        && (language.toLowerCase().startsWith(StringDecoder.decode("", "")))) {
                    return true;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Turns the current rates value into the dialog's look. It picks the emoji, title, tip and
     * button texts for the rating and marks the matching star in the star group. It then either
     * restores the unrated state or shows the result texts and enables the button. The star
     * handler keeps rates within 0 to 5, so the switch below covers every nonzero value.
     */
    private void updateRatingViews(Context context, RateConfig config, boolean animation, RateDialogListener listener) {

        int starEmojiRes = R.drawable.lib_rate_emoji_star_0;
        int bottomButtonText = R.string.lib_rate_btn_rate;
        int ratingTitleText = R.string.lib_rate_like_you;
        int ratingTipsText = R.string.lib_rate_thanks_feedback;

        // onStarSelected takes a zero-based index, so rating n selects index n minus 1. Ratings 1
        // to 3 share the low-rating title and tip. Rating 4 keeps the default texts but gets its
        // own emoji, and rating 5 also switches the button to the market text.
        switch (rates) {
            case 1:
                starGroup.onStarSelected(0);
                starEmojiRes = R.drawable.lib_rate_emoji_star_1;
                ratingTitleText = R.string.lib_rate_oh_no;
                ratingTipsText = R.string.lib_rate_leave_feedback;
                break;
            case 2:
                starGroup.onStarSelected(1);
                starEmojiRes = R.drawable.lib_rate_emoji_star_2;
                ratingTitleText = R.string.lib_rate_oh_no;
                ratingTipsText = R.string.lib_rate_leave_feedback;
                break;
            case 3:
                starGroup.onStarSelected(2);
                starEmojiRes = R.drawable.lib_rate_emoji_star_3;
                ratingTitleText = R.string.lib_rate_oh_no;
                ratingTipsText = R.string.lib_rate_leave_feedback;
                break;
            case 4:
                starGroup.onStarSelected(3);
                starEmojiRes = R.drawable.lib_rate_emoji_star_4;
                break;
            case 5:
                starGroup.onStarSelected(4);
                starEmojiRes = R.drawable.lib_rate_emoji_star_5;
                bottomButtonText = R.string.lib_rate_btn_go_market;
                break;
        }

        // With no rating the button is disabled and dimmed to half opacity, the same state show
        // sets up at the start.
        if (rates == 0) {
            setEmojiImage(starEmojiRes);
            tipView.setVisibility(View.VISIBLE);
            resultTitleView.setVisibility(View.INVISIBLE);
            resultTipView.setVisibility(View.INVISIBLE);

            buttonView.setEnabled(false);
            buttonView.setAlpha(0.5f);
            buttonBackground.setAlpha(0.5f);
        } else {
            setEmojiImage(starEmojiRes);
            tipView.setVisibility(View.INVISIBLE);
            resultTitleView.setVisibility(View.VISIBLE);
            resultTipView.setVisibility(View.VISIBLE);
            resultTitleView.setText(ratingTitleText);
            resultTipView.setText(ratingTipsText);

            buttonView.setText(bottomButtonText);
            buttonView.setEnabled(true);
            buttonView.setAlpha(1.0f);
            buttonBackground.setAlpha(1.0f);

            // When this option is set, a five-star rating opens the market at once without waiting
            // for the button. It then notifies the listener and closes the dialog if it is still
            // showing.
            if (config.openMarketOnFiveStars) {
                if (this.rates == 5) {
                    MarketHelper.openMarket(context, config);
                    if (listener != null) {
                        listener.onCancel();
                        listener.onMessage(StringDecoder.decode("", ""),StringDecoder.decode("", ""),StringDecoder.decode("", ""));
                    }
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            }
        }
    }

    /**
     * Checks the default locale first. Only if that locale is not excluded does it check the
     * locale of the context's resource configuration, and a null configuration counts as not
     * excluded.
     */
    public boolean isExcludedRegion(Context activity) {
        Locale locale = Locale.getDefault();
        boolean excluded = isExcludedLocale(locale);
        if (excluded) {
            return true;
        } else {
            Configuration config = activity.getResources().getConfiguration();
            if (config != null) {
                excluded = isExcludedLocale(config.locale);
                return excluded;
            }
            return false;
        }
    }

    /**
     * Must run before any star or button click, because it creates the dialog and finds every view
     * the handlers use. For an excluded region it returns without showing anything or notifying
     * the listener. Any exception thrown while building the dialog goes to listener.onError and is
     * printed instead of propagating.
     */
    void show(Context context, RateConfig config, RateDialogListener listener) {
        try {
            if (isExcludedRegion(context)) {
                return;
            }
            if (listener != null) {
                listener.onMessage(StringDecoder.decode("", ""), StringDecoder.decode("", ""), "");
            }

            final AlertDialog.Builder builder = new AlertDialog.Builder(context);
            View dialg = null;
            // The RTL layout is used only when RTL is set and LTR is not forced. If RTL is set but
            // LTR is forced, the LTR layout is kept and the hand and shining views are mirrored
            // horizontally with a scale of -1.
            if (config.isRtl && !config.keepLtrLayout) {
                dialg = LayoutInflater.from(context).inflate(R.layout.lib_rate_dialog_rtl, null);
            } else {
                dialg = LayoutInflater.from(context).inflate(R.layout.lib_rate_dialog, null);
                if (config.isRtl) {
                    ((ImageView) dialg.findViewById(R.id.rate_hand)).setScaleX(-1);
                    dialg.findViewById(R.id.lib_rate_shining_view).setScaleX(-1);
                }
            }

            emojiView = (ImageView) dialg.findViewById(R.id.rate_emoji);
            tipView = (TextView) dialg.findViewById(R.id.rate_tip);
            buttonBackground = (LinearLayout) dialg.findViewById(R.id.lib_rate_button_bg);
            buttonView = (TextView) dialg.findViewById(R.id.lib_rate_button);
            resultTitleView = (TextView) dialg.findViewById(R.id.rate_result_title);
            resultTipView = (TextView) dialg.findViewById(R.id.rate_result_tip);

            // Dark mode swaps the background and the colours of the three message texts. Otherwise
            // the layout's own colours stay.
            if (config.darkMode) {
                dialg.setBackgroundResource(R.drawable.lib_rate_dialog_bg_dark);
                tipView.setTextColor(ContextCompat.getColor(context, R.color.lib_rate_dialog_message_text_color_dark));
                resultTitleView.setTextColor(ContextCompat.getColor(context, R.color.lib_rate_dialog_message_text_color_dark));
                resultTipView.setTextColor(ContextCompat.getColor(context, R.color.lib_rate_dialog_message_text_color_dark));
            }

            // Initial state: neutral emoji, the configured tip visible, result texts hidden, and
            // the button disabled at half opacity until a star is picked.
            emojiView.setImageResource(R.drawable.lib_rate_emoji_star_0);
            tipView.setText(config.tipText);
            tipView.setVisibility(View.VISIBLE);
            resultTitleView.setVisibility(View.INVISIBLE);
            resultTipView.setVisibility(View.INVISIBLE);
            buttonView.setEnabled(false);
            buttonView.setAlpha(0.5f);
            buttonBackground.setAlpha(0.5f);
            // The button text is upper-cased using the default locale.
            buttonView.setText(context.getString(config.buttonTextRes).toUpperCase());

            star1 = (StarCheckView) dialg.findViewById(R.id.rate_star_1);
            star2 = (StarCheckView) dialg.findViewById(R.id.rate_star_2);
            star3 = (StarCheckView) dialg.findViewById(R.id.rate_star_3);
            star4 = (StarCheckView) dialg.findViewById(R.id.rate_star_4);
            star5 = (StarCheckView) dialg.findViewById(R.id.rate_star_5);
            // One handler instance serves all five stars and tells them apart by view id.
            StarClickListener starClickListener = new StarClickListener(config, listener);
            star1.setOnClickListener(starClickListener);
            star2.setOnClickListener(starClickListener);
            star3.setOnClickListener(starClickListener);
            star4.setOnClickListener(starClickListener);
            star5.setOnClickListener(starClickListener);

            builder.setView(dialg);

            dialog = builder.create();
            // Cancelling, such as with back or an outside tap, reports state 1 and a message to
            // the listener before dismissing.
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (listener != null) {
                        listener.onStateChanged(1);
                        listener.onMessage(StringDecoder.decode("", ""),StringDecoder.decode("", ""),StringDecoder.decode("", ""));
                    }
                    dialog.dismiss();
                }
            });

            // The dialog is dismissed first. A rating above 4, which can only be 5, opens the
            // market and notifies the listener, while ratings 1 to 4 open a FeedbackDialog with
            // the same config and listener. The button stays disabled while rates is 0, so a tap
            // cannot reach this handler with no rating.
            buttonView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();

                    if (rates > 4) {
                        MarketHelper.openMarket(context, config);
                        if (listener != null) {
                            listener.onCancel();
                            listener.onMessage(StringDecoder.decode("", ""),StringDecoder.decode("", ""),StringDecoder.decode("", ""));
                        }
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    } else {
                        FeedbackDialog ratingDialog = new FeedbackDialog();
                        ratingDialog.show(context, config, listener);
                    }

                }
            });

            // Every dismissal reports progress 1, whether it comes from a cancel, the button or
            // the five-star shortcut.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (listener != null) {
                        listener.onProgress(1);
                    }
                }
            });

            dialog.show();

            // The list is in rating order, so index n minus 1 holds the star that gives rating n.
            // In the RTL layout star5 gives rating 1 and star1 gives rating 5, which is why the
            // order is reversed. updateRatingViews relies on this order when it calls
            // onStarSelected.
            ArrayList<StarCheckView> stars = new ArrayList<>();
            if (config.isRtl && !config.keepLtrLayout) {
                stars.add(star5);
                stars.add(star4);
                stars.add(star3);
                stars.add(star2);
                stars.add(star1);
            } else {
                stars.add(star1);
                stars.add(star2);
                stars.add(star3);
                stars.add(star4);
                stars.add(star5);
            }

            starGroup = new StarGroup(stars);

            // The star group animation is posted to run 1200 ms after the dialog is shown.
            dialg.postDelayed(new Runnable() {
                @Override
                public void run() {
                    starGroup.start();
                }
            }, 1200);

        } catch (Exception e) {
            if (listener != null) {
                listener.onError(e);
            }

            e.printStackTrace();
        }
    }

    /**
     * Shared click handler for the five stars. It sets rates from the clicked star, checks the
     * stars up to that rating and then calls updateRatingViews. Clicking the star that matches the
     * current rating lowers the rating by one and unchecks only that star. For example, in LTR
     * with rates 3, tapping star3 gives 2 and leaves star1 and star2 checked.
     */
    private class StarClickListener implements View.OnClickListener {

        public StarClickListener(RateConfig config, RateDialogListener listener) {
            this.config = config;
            this.listener = listener;
        }

        private RateConfig config;
        private RateDialogListener listener;

        @Override
        public void onClick(View view) {

            // Set to true only for the first rating after none; it is passed on to
            // updateRatingViews.
            boolean animation = false;
            int viewId = view.getId();

            // In the RTL layout the mapping is reversed: star1 gives 5 and star5 gives 1. The
            // checked stars run from the clicked one through star5.
            if (config.isRtl && !config.keepLtrLayout) {
                if (viewId == R.id.rate_star_1) {
                    if (rates == 5) {
                        rates = 4;
                        star1.setCheck(false);
                    } else {
                        if (rates == 0) {
                            animation = true;
                        }
                        rates = 5;
                        star1.setCheck(true);
                        star2.setCheck(true);
                        star3.setCheck(true);
                        star4.setCheck(true);
                        star5.setCheck(true);
                    }

                    updateRatingViews(view.getContext(), config, animation, listener);
                } else if (viewId == R.id.rate_star_2) {
                    if (rates == 4) {
                        rates = 3;
                        star2.setCheck(false);
                    } else {
                        animation = rates == 0;

                        rates = 4;
                        star1.setCheck(false);
                        star2.setCheck(true);
                        star3.setCheck(true);
                        star4.setCheck(true);
                        star5.setCheck(true);
                    }

                    updateRatingViews(view.getContext(), config, animation, listener);
                } else if (viewId == R.id.rate_star_3) {
                    if (rates == 3) {
                        rates = 2;
                        star3.setCheck(false);
                    } else {
                        animation = rates == 0;

                        rates = 3;
                        star1.setCheck(false);
                        star2.setCheck(false);
                        star3.setCheck(true);
                        star4.setCheck(true);
                        star5.setCheck(true);
                    }

                    updateRatingViews(view.getContext(), config, animation, listener);
                } else if (viewId == R.id.rate_star_4) {
                    if (rates == 2) {
                        rates = 1;
                        star4.setCheck(false);
                    } else {
                        animation = rates == 0;

                        rates = 2;
                        star1.setCheck(false);
                        star2.setCheck(false);
                        star3.setCheck(false);
                        star4.setCheck(true);
                        star5.setCheck(true);
                    }

                    updateRatingViews(view.getContext(), config, animation, listener);
                } else if (viewId == R.id.rate_star_5) {
                    if (rates == 1) {
                        rates = 0;
                        star5.setCheck(false);
                    } else {
                        animation = rates == 0;

                        rates = 1;
                        star1.setCheck(false);
                        star2.setCheck(false);
                        star3.setCheck(false);
                        star4.setCheck(false);
                        star5.setCheck(true);
                    }

                    updateRatingViews(view.getContext(), config, animation, listener);
                }
            } else {
                // In LTR, starN gives rating N and checks star1 through starN.
                if (viewId == R.id.rate_star_1) {
                    if (rates == 1) {
                        rates = 0;
                        star1.setCheck(false);
                    } else {
                        animation = rates == 0;

                        rates = 1;
                        star1.setCheck(true);
                        star2.setCheck(false);
                        star3.setCheck(false);
                        star4.setCheck(false);
                        star5.setCheck(false);
                    }

                    updateRatingViews(view.getContext(), config, animation, listener);
                } else if (viewId == R.id.rate_star_2) {
                    if (rates == 2) {
                        rates = 1;
                        star2.setCheck(false);
                    } else {
                        animation = rates == 0;

                        rates = 2;
                        star1.setCheck(true);
                        star2.setCheck(true);
                        star3.setCheck(false);
                        star4.setCheck(false);
                        star5.setCheck(false);
                    }

                    updateRatingViews(view.getContext(), config, animation, listener);
                } else if (viewId == R.id.rate_star_3) {
                    if (rates == 3) {
                        rates = 2;
                        star3.setCheck(false);
                    } else {
                        animation = rates == 0;

                        rates = 3;
                        star1.setCheck(true);
                        star2.setCheck(true);
                        star3.setCheck(true);
                        star4.setCheck(false);
                        star5.setCheck(false);
                    }

                    updateRatingViews(view.getContext(), config, animation, listener);
                } else if (viewId == R.id.rate_star_4) {
                    if (rates == 4) {
                        rates = 3;
                        star4.setCheck(false);
                    } else {
                        animation = rates == 0;

                        rates = 4;
                        star1.setCheck(true);
                        star2.setCheck(true);
                        star3.setCheck(true);
                        star4.setCheck(true);
                        star5.setCheck(false);
                    }

                    updateRatingViews(view.getContext(), config, animation, listener);
                } else if (viewId == R.id.rate_star_5) {
                    if (rates == 5) {
                        rates = 4;
                        star5.setCheck(false);
                    } else {
                        if (rates == 0) {
                            animation = true;
                        }

                        rates = 5;
                        star1.setCheck(true);
                        star2.setCheck(true);
                        star3.setCheck(true);
                        star4.setCheck(true);
                        star5.setCheck(true);
                    }

                    updateRatingViews(view.getContext(), config, animation, listener);
                }
            }
        }
    }


}
