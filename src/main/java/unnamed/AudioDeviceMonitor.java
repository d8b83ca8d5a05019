/*
 * Tracks the device's audio output capabilities and reports each change to a Listener between
 * start() and stop(). Three sources feed updateAudioCapabilities: an AudioDeviceCallback on API
 * 23+, a receiver for the HDMI audio plug broadcast on API 21+, and a ContentObserver on the
 * settings URI when AudioCapabilitySet supplies one. Each source builds a fresh
 * AudioCapabilitySet, and the listener is called only when that set differs from the stored one.
 * Callbacks are delivered on a handler for the constructing thread's looper, or the main looper if
 * that thread has none.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

@Deprecated
public final class AudioDeviceMonitor {
    private final Context appContext;
    /**
     * Holds the latest reported capabilities; it is null before start() and after stop().
     */
    AudioCapabilitySet audioCapabilities;
    private final AudioDevicesCallback deviceCallback;
    private final BroadcastReceiver hdmiReceiver;
    private final Listener listener;
    private final Handler handler;
    /**
     * start() sets this and stop() clears it; updates that arrive while it is false are dropped.
     */
    private boolean started;
    private final UriObserver settingsObserver;

    private final class AudioDevicesCallback extends AudioDeviceCallback {
        @Override
        public void onAudioDevicesAdded(AudioDeviceInfo[] arr) {
            AudioDeviceMonitor.this.updateAudioCapabilities(AudioCapabilitySet.fromContext(AudioDeviceMonitor.this.appContext));
        }

        @Override
        public void onAudioDevicesRemoved(AudioDeviceInfo[] arr) {
            AudioDeviceMonitor.this.updateAudioCapabilities(AudioCapabilitySet.fromContext(AudioDeviceMonitor.this.appContext));
        }
    }

    public interface Listener {
        void onAudioCapabilitiesChanged(AudioCapabilitySet capabilities);
    }

    private final class HdmiPlugReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Skips the sticky broadcast delivered on registration, because start() already reads
            // that intent directly.
            if (!this.isInitialStickyBroadcast()) {
                AudioDeviceMonitor.this.updateAudioCapabilities(AudioCapabilitySet.fromIntent(context, intent));
            }
        }
    }

    private final class UriObserver extends ContentObserver {
        private final ContentResolver resolver;
        private final Uri uri;

        public UriObserver(Handler handler, ContentResolver contentResolver, Uri uri) {
            super(handler);
            this.resolver = contentResolver;
            this.uri = uri;
        }

        @Override
        public void onChange(boolean selfChange) {
            AudioDeviceMonitor.this.updateAudioCapabilities(AudioCapabilitySet.fromContext(AudioDeviceMonitor.this.appContext));
        }

        public void register() {
            this.resolver.registerContentObserver(this.uri, false, this);
        }

        public void unregister() {
            this.resolver.unregisterContentObserver(this);
        }
    }

    public AudioDeviceMonitor(Context context, Listener listener) {
        // Uses the application context, so the register calls in start() and the unregister calls
        // in stop() go to the same context.
        this.appContext = context.getApplicationContext();
        this.listener = Assertions.checkNotNull(listener);
        this.handler = Util.createHandlerForCurrentOrMainLooper();
        // Each source is null below the API level that supports it, and start() and stop() skip
        // null sources.
        this.deviceCallback = Util.SDK_INT >= 23 ? new AudioDevicesCallback() : null;
        this.hdmiReceiver = Util.SDK_INT >= 21 ? new HdmiPlugReceiver() : null;
        Uri uri = AudioCapabilitySet.getSettingsUri();
        this.settingsObserver = uri != null ? new UriObserver(this.handler, this.appContext.getContentResolver(), uri) : null;
    }

    private void updateAudioCapabilities(AudioCapabilitySet capabilities) {
        // The equals check stops repeat callbacks when several sources report the same state, such
        // as a device-added callback and an HDMI broadcast for one plug event.
        if (this.started && !capabilities.equals(this.audioCapabilities)) {
            this.audioCapabilities = capabilities;
            this.listener.onAudioCapabilitiesChanged(capabilities);
        }
    }

    public AudioCapabilitySet start() {
        if (this.started) {
            // A second start() returns the stored value without registering again.
            return Assertions.checkNotNull(this.audioCapabilities);
        }
        this.started = true;
        if (this.settingsObserver != null) {
            this.settingsObserver.register();
        }

        if (Util.SDK_INT >= 23 && this.deviceCallback != null) {
            AudioManagerHelper.registerCallback(this.appContext, this.deviceCallback, this.handler);
        }

        Intent stickyIntent = null;
        if (this.hdmiReceiver != null) {
            IntentFilter intentFilter = new IntentFilter("android.media.action.HDMI_AUDIO_PLUG");
            // registerReceiver returns the current sticky HDMI intent, or null if there is none,
            // and that intent seeds the initial capabilities.
            stickyIntent = this.appContext.registerReceiver(this.hdmiReceiver, intentFilter, null, this.handler);
        }

        // The initial value is set directly rather than through updateAudioCapabilities, so the
        // listener is not called for it.
        this.audioCapabilities = AudioCapabilitySet.fromIntent(this.appContext, stickyIntent);
        return this.audioCapabilities;
    }

    public void stop() {
        if (!this.started) {
            return;
        }
        // Clears the stored value so the next start() rebuilds it from scratch.
        this.audioCapabilities = null;
        if (Util.SDK_INT >= 23 && this.deviceCallback != null) {
            AudioManagerHelper.unregisterCallback(this.appContext, this.deviceCallback);
        }

        if (this.hdmiReceiver != null) {
            this.appContext.unregisterReceiver(this.hdmiReceiver);
        }

        if (this.settingsObserver != null) {
            this.settingsObserver.unregister();
        }

        this.started = false;
    }

    /**
     * Looks up AudioManager by its system service name and fails fast through checkNotNull if it
     * is missing.
     */
    private static final class AudioManagerHelper {
        public static void registerCallback(Context context, AudioDeviceCallback callback, Handler handler) {
            AudioManager am = Assertions.checkNotNull((AudioManager) context.getSystemService("audio"));
            am.registerAudioDeviceCallback(callback, handler);
        }

        public static void unregisterCallback(Context context, AudioDeviceCallback callback) {
            AudioManager am = Assertions.checkNotNull((AudioManager) context.getSystemService("audio"));
            am.unregisterAudioDeviceCallback(callback);
        }
    }
}
