package rallalix.abchallenge.waistworkout.fatburningworkout.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import unnamed.AnalyticsLogger;
import unnamed.StringDecoder;

public class MyImageview extends AppCompatImageView {
    public MyImageview(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (Exception e) {
            try {
                AnalyticsLogger.track(getContext(), StringDecoder.decode("", ""), "", "");

            } catch (Exception e1) {
                e1.printStackTrace();
            }
            e.printStackTrace();
        }
    }
}
