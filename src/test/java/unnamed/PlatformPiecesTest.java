/*
 * Exercises single platform, WorkManager, coroutine, sign-in, parcel, ad and measurement classes
 * one at a time under Robolectric, each with a hand-built input. Executors are given as
 * Runnable::run so work runs inline and results can be asserted straight after the call.
 * beginField and endField write SafeParcel-style length-prefixed fields by hand, which the creator
 * tests then read back.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.os.OutcomeReceiver;
import android.os.Parcel;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.google.android.gms.ads.internal.client.zzs;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.SignInConnectionListener;
import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.internal.ads.zzcam;
import com.google.android.gms.internal.ads.zzcgb;
import com.google.android.gms.internal.measurement.zzu;
import com.google.android.gms.measurement.internal.o4;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlatformPiecesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void meteredNetworkConstraint() {
        // Runnable::run makes the task executor run everything on the calling thread.
        MeteredNetworkController controller = new MeteredNetworkController(context,
                new WorkManagerTaskExecutor(Runnable::run));
        WorkSpec spec = new WorkSpec("id", "Worker");
        spec.constraints = new Constraints();
        // A spec with default constraints does not concern this controller. Requiring METERED
        // makes it match.
        assertFalse(controller.matchesWorkSpec(spec));
        spec.constraints.setRequiredNetworkType(NetworkType.METERED);
        assertTrue(controller.matchesWorkSpec(spec));
        // NetworkState takes connected, validated, metered and not-roaming in that order. The
        // constraint holds only when the network is both connected and metered, so an unmetered
        // network and a disconnected metered one both fail.
        assertTrue(controller.isConstraintMet(new NetworkState(true, true, true, true)));
        assertFalse(controller.isConstraintMet(new NetworkState(true, true, false, true)));
        assertFalse(controller.isConstraintMet(new NetworkState(false, false, true, false)));
    }

    @Test
    public void audioDeviceMonitorReportsHdmiChanges() {
        List<AudioCapabilitySet> changes = new ArrayList<>();
        AudioDeviceMonitor monitor = new AudioDeviceMonitor(context, changes::add);
        AudioCapabilitySet initial = monitor.start();
        // Counts reports from after start, so only the ones the broadcast causes are measured.
        int before = changes.size();
        Intent plugged = new Intent(AudioManager.ACTION_HDMI_AUDIO_PLUG)
                .putExtra(AudioManager.EXTRA_AUDIO_PLUG_STATE, 1)
                .putExtra(AudioManager.EXTRA_ENCODINGS, new int[] {AudioFormat.ENCODING_AC3})
                .putExtra(AudioManager.EXTRA_MAX_CHANNEL_COUNT, 6);
        // A sticky HDMI plug broadcast announcing AC3 and 6 channels. Idling the main looper
        // delivers it, which must produce exactly one new report that differs from the initial
        // set.
        context.sendStickyBroadcast(plugged);
        ShadowLooper.idleMainLooper();
        assertEquals(before + 1, changes.size());
        assertNotEquals(initial, changes.get(before));
        // After stop, a further broadcast must not add a report.
        monitor.stop();
        context.sendStickyBroadcast(new Intent(AudioManager.ACTION_HDMI_AUDIO_PLUG));
        ShadowLooper.idleMainLooper();
        assertEquals(before + 1, changes.size());
    }

    @Test
    public void imagesAddedToTheMediaViewKeepTheirAspect() {
        FrameLayout media = new FrameLayout(context);
        // The listener acts on children as they are added, so the image gets adjustViewBounds
        // turned on.
        media.setOnHierarchyChangeListener(new HierarchyAdjustListener());
        ImageView image = new ImageView(context);
        media.addView(image);
        assertTrue(image.getAdjustViewBounds());
    }

    @Test
    public void outcomeReceiverResumesOnce() {
        List<Object> results = new ArrayList<>();
        Continuation<String> continuation = new Continuation<String>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                results.add(result);
            }
        };
        // The receiver resumes the continuation with the first outcome only. The later error is
        // dropped, leaving one result.
        OutcomeReceiver<String, Throwable> receiver = OutcomeReceiverKt.asOutcomeReceiver(continuation);
        receiver.onResult("done");
        receiver.onError(new IllegalStateException());
        assertEquals(Arrays.asList("done"), results);
    }

    private static final class SigningClient extends GoogleApiClient {
        @Override
        public boolean maybeSignIn(SignInConnectionListener listener) {
            // Completion is reported from a new thread while maybeSignIn returns true, so the
            // loader must wait for a callback from another thread.
            new Thread(listener::onComplete).start();
            return true;
        }
    }

    @Test
    public void signInLoaderStopsWaitingWhenSignInsComplete() {
        // Two clients each complete on their own thread. loadInBackground must return well under
        // 2000 ms once both have reported.
        SignInLoader loader = new SignInLoader(context,
                new HashSet<GoogleApiClient>(Arrays.asList(new SigningClient(), new SigningClient())));
        long start = System.currentTimeMillis();
        loader.loadInBackground();
        assertTrue(System.currentTimeMillis() - start < 2000);
    }

    // Writes a field header; a size of 0xFFFF is followed by the size as an int.
    private static int beginField(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    private static void endField(Parcel parcel, int start) {
        // start is the position just after the size placeholder, so start - 4 is the placeholder.
        // It is overwritten with the payload length end - start, and the position is put back to
        // end.
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    @Test
    public void safeParcelCreatorsReadTheirFields() {
        Parcel parcel = Parcel.obtain();
        int object = beginField(parcel, 0x4F45);
        // Short field headers are (size << 16) | id: (4 << 16) | 1 is a 4-byte field with id 1.
        // Strings and the outer object use the long header from beginField instead.
        parcel.writeInt((4 << 16) | 1);
        parcel.writeInt(7);
        parcel.writeInt((4 << 16) | 2);
        parcel.writeInt(9);
        int text = beginField(parcel, 3);
        parcel.writeString("unit");
        endField(parcel, text);
        parcel.writeInt((8 << 16) | 4);
        parcel.writeLong(42L);
        // Field 9 is written but not asserted.
        parcel.writeInt((4 << 16) | 9);
        parcel.writeInt(-1);
        endField(parcel, object);
        // Reading starts from the top, at the outer header.
        parcel.setDataPosition(0);
        zzs value = (zzs) new ParcelableZzsCreator().createFromParcel(parcel);
        assertEquals(7, value.zza);
        assertEquals(9, value.zzb);
        assertEquals("unit", value.zzc);
        assertEquals(42L, value.zzd);

        Parcel identity = Parcel.obtain();
        object = beginField(identity, 0x4F45);
        identity.writeInt((4 << 16) | 1);
        identity.writeInt(1000);
        text = beginField(identity, 2);
        identity.writeString("app");
        endField(identity, text);
        endField(identity, object);
        identity.setDataPosition(0);
        // The same layout read by another creator: id 1 carries the uid and id 2 the package name.
        ClientIdentity client = (ClientIdentity) new ClientIdentityCreator().createFromParcel(identity);
        assertEquals(1000, client.uid);
        assertEquals("app", client.packageName);
    }

    @Test
    public void binderAndWebViewPieces() throws Exception {
        List<String> calls = new ArrayList<>();
        RevocationServiceStub service = new RevocationServiceStub() {
            @Override
            public void zzp() {
                calls.add("p");
            }

            @Override
            public void zzq() {
                calls.add("q");
            }
        };
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.auth.api.signin.internal.IRevocationService");
        // Transaction code 2, sent with the interface token, must reach zzq and not zzp.
        assertTrue(service.transact(2, data, null, 0));
        assertEquals(Arrays.asList("q"), calls);

        WebSettings settings = new WebView(context).getSettings();
        // call returns TRUE after applying its settings, which include DOM storage on, text zoom
        // 100 and content access off.
        assertEquals(Boolean.TRUE, new WebSettingsInitializer(settings, context).call());
        assertTrue(settings.getDomStorageEnabled());
        assertEquals(100, settings.getTextZoom());
        assertFalse(settings.getAllowContentAccess());
    }

    /**
     * Returns its context and itself when asked, and records in inOverlay the flag that zzan
     * receives.
     */
    private static final class AdWebView extends View implements zzcgb {
        boolean inOverlay;

        AdWebView(Context context) {
            super(context);
        }

        @Override
        public Context zzE() {
            return getContext();
        }

        @Override
        public View zzF() {
            return this;
        }

        @Override
        public void zzan(boolean inOverlay) {
            this.inOverlay = inOverlay;
        }
    }

    @Test
    public void overlayTakesTheWebViewOutOfItsParent() throws Exception {
        AdWebView webView = new AdWebView(context);
        // A web view with no parent cannot be taken out of one, so construction throws
        // OverlayException.
        try {
            new WebViewOverlayState(webView);
            fail();
        } catch (OverlayException expected) {
        }
        FrameLayout parent = new FrameLayout(context);
        parent.addView(new View(context));
        parent.addView(webView);
        // The web view is second in its parent. The state must record index 1 and that parent,
        // remove the view so one child is left, and set the overlay flag.
        WebViewOverlayState state = new WebViewOverlayState(webView);
        assertEquals(1, state.childIndex);
        assertSame(parent, state.parentView);
        assertEquals(1, parent.getChildCount());
        assertTrue(webView.inOverlay);
    }

    @Test
    public void taskListenersAndTestDevice() {
        List<Object> seen = new ArrayList<>();
        Task<String> task = Task.forResult("result");
        // Both listeners run on Runnable::run, so the runnable fires first and then the callback
        // gets the task itself.
        new ExecutorCompletionListener(Runnable::run, () -> seen.add("ran")).onComplete(task);
        new CallbackTaskListener(Runnable::run, seen::add).onComplete(task);
        assertEquals(Arrays.asList("ran", task), seen);

        AdRequestDataBuilder builder = new AdRequestDataBuilder();
        // With no test devices, the request data is not for a test device. Adding the id that
        // zzcam.zzy gives for this context makes it one.
        assertFalse(new AdRequestData(builder, new MediationConfig()).isTestDevice(context));
        builder.testDevices.add(zzcam.zzy(context));
        assertTrue(new AdRequestData(builder, new MediationConfig()).isTestDevice(context));
    }

    @Test
    public void adServicePieces() throws Exception {
        // create gives null in this test environment.
        assertNull(AdFetcher.companion.create(context));
        List<Integer> codes = new ArrayList<>();
        // run must pass 1 to its callback exactly once.
        new RemoteInvoker(codes::add).run();
        assertEquals(Arrays.asList(1), codes);
        o4 service = new o4();
        // Metadata stored under app is wrapped by the callable in a zzu named
        // internal.appMetadata, whose value is that map.
        service.appMetadata.put("app", Collections.singletonMap("version", (Object) 3));
        zzu metadata = new AppMetadataCallable(service, "app").call();
        assertEquals("internal.appMetadata", metadata.getName());
        assertEquals(3, ((Map<?, ?>) metadata.getValue()).get("version"));
    }
}
