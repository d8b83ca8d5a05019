/*
 * Runs the consent request on a bare Robolectric activity and records which listener callbacks
 * fire, in order. The same singleton ConsentManager is then asked again with the ShowState
 * listener, whose failure flag must stay clear.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

// Consent at start: the answer "not required" ends the request without a form.
@RunWith(RobolectricTestRunner.class)
public class ConsentTest {

    @Test
    public void notRequiredConsentEndsWithoutAForm() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Each callback appends its own tag, so the final list shows both which callbacks ran and
        // their order. Only onError, tagged done, is expected.
        final List<String> calls = new ArrayList<>();
        ConsentManager.getInstance().requestConsentInfo(activity, new ConsentListener() {
            @Override
            public void onFormLoaded() {
                calls.add("form");
            }

            @Override
            public void onError(String message) {
                calls.add("done");
            }

            @Override
            public void onBeforeShow() {
                calls.add("show");
            }

            @Override
            public void onStatusChanged(int consentStatus) {
                calls.add("status");
            }
        }, null);
        // Under Robolectric the platform reports NOT_REQUIRED, which is the branch this test
        // covers.
        assertEquals(ConsentInformation.ConsentStatus.NOT_REQUIRED,
                UserMessagingPlatform.getConsentInformation(activity).getConsentStatus());
        assertEquals("[done]", calls.toString());
        // A second request reuses the singleton, and ShowState must not record a failure for the
        // not-required answer.
        ConsentManager.getInstance().requestConsentInfo(activity, ShowState.INSTANCE, null);
        assertFalse(ShowState.isFailed());
    }
}
