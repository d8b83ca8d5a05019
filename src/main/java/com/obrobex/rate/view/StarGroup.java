package com.obrobex.rate.view;

import java.util.ArrayList;

/**
 * The stars of the rating dialog, in the order they are read. start() lights them up one after
 * the other to show where to tap, until a star is chosen.
 */
public class StarGroup {
    private static final long STEP = 120L;
    private final ArrayList<StarCheckView> stars;
    private boolean selected;

    public StarGroup(ArrayList<StarCheckView> stars) {
        this.stars = stars;
    }

    public void start() {
        for (int i = 0; i < stars.size(); i++) {
            final StarCheckView star = stars.get(i);
            star.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!selected) {
                        pulse(star);
                    }
                }
            }, STEP * i);
        }
    }

    // The star at index was chosen: the hint stops and that star answers.
    public void onStarSelected(int index) {
        selected = true;
        for (StarCheckView star : stars) {
            star.animate().cancel();
            star.setScaleX(1f);
            star.setScaleY(1f);
        }
        if (index >= 0 && index < stars.size()) {
            pulse(stars.get(index));
        }
    }

    private void pulse(final StarCheckView star) {
        star.animate().scaleX(1.2f).scaleY(1.2f).setDuration(STEP).withEndAction(new Runnable() {
            @Override
            public void run() {
                star.animate().scaleX(1f).scaleY(1f).setDuration(STEP);
            }
        });
    }
}
