/*
 * Covers three exercise pages, each built straight from an Intent. On the details screen for
 * exercise 3, one minus tap and Start leave the shared plan list with three entries. The info page
 * must finish with RESULT_OK when back is pressed. The video helper must keep its player when a
 * sub-resource fails to load.
 */
package com.obrobex.customplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.obrobex.customplan.utils.CPYoutubeVideoUtil;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rallalix.abchallenge.waistworkout.fatburningworkout.R;
import unnamed.ExerciseInfoParams;
import unnamed.StringDecoder;

/** An exercise's page from the picker: Add also adds its related exercises; its info page and video. */
@RunWith(RobolectricTestRunner.class)
public class ExerciseDetailsTest {

    // The Intent a picker row builds: the exercise id under the row's extra key.
    private static MyTrainingDetailsActivity open(int exerciseId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyTrainingDetailsActivity.class)
                .putExtra(StringDecoder.decode("", ""), exerciseId);
        // setup() runs create, start and resume, so the returned screen is laid out and ready for
        // clicks.
        return Robolectric.buildActivity(MyTrainingDetailsActivity.class, intent).setup().get();
    }

    @Test
    public void addingAnExerciseAlsoAddsItsRelatedOnes() {
        // planActions is static, so without this reset, entries left by an earlier test in the
        // same process could still be in the list described below.
        MyTrainingActionIntroActivity.clearState();
        MyTrainingDetailsActivity details = open(3);
        details.findViewById(R.id.iv_minus).performClick();
        details.findViewById(R.id.btn_start).performClick();
        // In describe's "id x count" form: exercise 3 plus 7 and 8, each with 15.
        assertEquals("[3x15, 7x15, 8x15]", PlanScreens.describe(MyTrainingActionIntroActivity.planActions));
    }

    /** Keeps the result code as the platform hands it back: the one set when finish() is called. */
    public static class InfoPage extends CPExerciseInfoActivity {
        /**
         * Starts at 1 rather than RESULT_OK (-1), so the assertion cannot pass by chance if
         * finish() is never reached.
         */
        int resultAtFinish = 1;

        @Override
        public void finish() {
            // Read before super.finish(), so it holds the code stored by setResult at the moment
            // of finishing.
            resultAtFinish = shadowOf(this).getResultCode();
            super.finish();
        }
    }

    @Test
    public void backFromTheInfoPageReturnsOk() {
        ExerciseInfoParams params = new ExerciseInfoParams();
        params.setId(3);
        params.setCount(15);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InfoPage.class)
                .putExtra(CPExerciseInfoActivity.EXTRA_EXERCISE_INFO, params);
        InfoPage page = Robolectric.buildActivity(InfoPage.class, intent).setup().get();
        // Only the ACTION_DOWN event is delivered, so the finish has to come from the activity's
        // own handling of the back key in onKeyDown.
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, page.resultAtFinish);
    }

    @Test
    public void aFailedImageOfTheVideoPageKeepsThePlayer() {
        Activity activity = open(3);
        // A one-slot array lets the anonymous callback count failures, since a captured local must
        // be effectively final.
        final int[] failed = {0};
        // An empty link: the hidden id pattern stops any other before its page is loaded.
        CPYoutubeVideoUtil video = new CPYoutubeVideoUtil(activity, 3, "");
        FrameLayout layout = new FrameLayout(activity);
        video.loadVideo(layout, new CPYoutubeVideoUtil.LoadCallback() {
            @Override
            public void onFailed() {
                failed[0]++;
            }

            @Override
            public void onLoaded() {
            }
        });
        // The cast expects loadVideo to have added its WebView as the layout's first child;
        // anything else fails the test here.
        WebView web = (WebView) layout.getChildAt(0);
        // Replays a host-lookup error for a request that is not for the main frame, directly on
        // the client the helper installed, so no network is involved.
        shadowOf(web).getWebViewClient().onReceivedError(web, new ImageRequest(), new WebResourceError() {
            @Override
            public int getErrorCode() {
                return -2;
            }

            @Override
            public CharSequence getDescription() {
                return "net::ERR_NAME_NOT_RESOLVED";
            }
        });
        // Both checks pass only if this error leaves things as they were: no failure is reported
        // to the callback, and the player stays available.
        assertEquals(0, failed[0]);
        assertTrue(video.isAvailable());
    }

    /** An image the video page asks for. */
    private static class ImageRequest implements WebResourceRequest {
        @Override
        public Uri getUrl() {
            // Paired with isForMainFrame() returning false, this marks the request as an image
            // inside the page rather than the page itself.
            return Uri.parse("https://www.youtube.com/img/thumb.jpg");
        }

        @Override
        public boolean isForMainFrame() {
            return false;
        }

        @Override
        public boolean isRedirect() {
            return false;
        }

        @Override
        public boolean hasGesture() {
            return false;
        }

        @Override
        public String getMethod() {
            return "GET";
        }

        @Override
        public Map<String, String> getRequestHeaders() {
            return null;
        }
    }
}
