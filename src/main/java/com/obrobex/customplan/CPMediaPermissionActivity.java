/*
 * Requests a single runtime permission for subclasses and reports the outcome through
 * onPermissionAccepted or onPermissionRefused. requestPermission reports acceptance at once when
 * config disables the request or the permission is already held. Otherwise it derives a flag from
 * a stored first-request preference and the system rationale check, and passes it to
 * checkPermissionState with the retry flag. checkPermissionState, depending on getPermissionMode
 * and config, may show an explanation dialog; onPermissionStatus then issues a system request,
 * reports refusal or opens a settings screen. A system denial shows a retry dialog that calls
 * requestPermission again with retry set, and pendingKey carries the key between these steps.
 */
package com.obrobex.customplan;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import unnamed.AppConfig;
import unnamed.AppDialogBuilder;
import unnamed.PermissionCallback;
import unnamed.PermissionDialog;
import unnamed.PermissionHelper;
import unnamed.Prefs;
import unnamed.StringDecoder;

import rallalix.abchallenge.waistworkout.fatburningworkout.R;

/**
 * media activity 权限请求相关
 */

public abstract class CPMediaPermissionActivity extends CPToolbarActivity {

    /**
     * The one permission that is checked, rationale-tested and requested here.
     */
    private static final String MEDIA_PERMISSION = StringDecoder.decode("", "");

    /**
     * Kept so onRequestPermissionsResult can forward the system answer; it stays null until the
     * first system request is built.
     */
    private PermissionHelper.Request permissionHelper;
    /**
     * Key from the latest requestPermission call, reused as the retry dialog's message and for the
     * retry itself.
     */
    private String pendingKey = "";

    public abstract int getPermissionMode();

    protected abstract void onPermissionRefused();

    protected abstract void onPermissionAccepted();

    /**
     * With mode 0, only granted matters: false requests, true refuses. Otherwise, granted true
     * with permanentlyDenied false reports refusal. Every other combination goes to
     * onPermissionStatus, after a confirm dialog only when config enables prompts and granted is
     * true.
     */
    private void checkPermissionState(final String key, final boolean granted, final boolean permanentlyDenied) {
        if (getPermissionMode() != 0) {
            if (!granted || permanentlyDenied) {
                if (!AppConfig.getInstance().showPermissionPrompt) {
                    onPermissionStatus(granted, permanentlyDenied);
                } else {
                    if (granted) {
                        //show prompt permission dialog
                        showPermissionDialog(key, new PermissionDialog.Listener() {
                            @Override
                            public void onConfirm() {
                                onPermissionStatus(granted, permanentlyDenied);
                            }

                            // Cancelling the explanation dialog reports refusal without any system
                            // request.
                            @Override
                            public void onCancel() {
                                onPermissionRefused();
                            }
                        });

                    } else {
                        onPermissionStatus(granted, permanentlyDenied);
                    }
                }
            } else {
                onPermissionResult(granted);
            }
        } else {
            onPermissionResult(granted);
        }
    }

    /**
     * Issues the system request under the given code. The returned request must be stored so
     * onRequestPermissionsResult can route the answer to the granted or denied callback.
     */
    private PermissionHelper.Request buildPermissionRequest(int code, String... permissions) {
        PermissionHelper.Request request = PermissionHelper.with(this).permissions(permissions);
        request.onGranted(new PermissionCallback() {
            @Override
            protected void invoke() {
                onPermissionAccepted();
            }
        })
                .onDenied(new PermissionCallback() {
                    @Override
                    protected void invoke() {
                        showRetryDialog(CPMediaPermissionActivity.this);
                    }
                })
                .request(code);
        return request;
    }

    private void onPermissionResult(boolean refused) {
        this.onPermissionStatus(refused, false);
    }

    /**
     * false starts a system request with code 7001. true with permanentlyDenied false reports
     * refusal. true with permanentlyDenied true opens the settings screen.
     */
    private void onPermissionStatus(boolean granted, boolean permanentlyDenied) {
        if (!granted) {
            permissionHelper = buildPermissionRequest(7001, MEDIA_PERMISSION);
        } else if (!permanentlyDenied) {
            onPermissionRefused();
        } else {
            openAppSettings();
        }
    }

    /**
     * Retry re-enters requestPermission with retry set; when the rationale check then yields true,
     * this leads to the settings screen rather than another request. Cancel reports refusal.
     */
    private void showRetryDialog(Context context) {
        androidx.appcompat.app.AlertDialog.Builder builder = new AppDialogBuilder(context);
        builder.setMessage(pendingKey);
        builder.setPositiveButton(R.string.cp_retry, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                requestPermission(pendingKey, true);
            }
        });
        builder.setNegativeButton(R.string.cp_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onPermissionRefused();
            }
        });
        // If showing fails, the exception is printed and neither button callback ever runs.
        try {
            builder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only IllegalStateException is caught; in that case the listener is never called.
     */
    private void showPermissionDialog(String key, PermissionDialog.Listener listener) {
        try {
            PermissionDialog permissionDialog = new PermissionDialog(this, key);
            permissionDialog.setListener(listener);
            permissionDialog.show();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (permissionHelper != null) {
            // Clears the stored first-request flag once an answer arrives while a request exists,
            // so later calls consult the rationale check.
            Prefs.putBoolean(this, StringDecoder.decode("", ""), false);
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Starts an intent whose data URI carries this app's package name.
     */
    protected void openAppSettings() {
        Intent intent = new Intent();
        intent.setAction(StringDecoder.decode("", ""));
        Uri uri = Uri.fromParts(StringDecoder.decode("", ""), getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * The stored preference defaults to true, so early calls pass false and lead to a system
     * request. After an answer has cleared it, the rationale check supplies the flag. retry is
     * passed on as permanentlyDenied.
     */
    public void requestPermission(String key, boolean retry) {
        if (!AppConfig.getInstance().requestStoragePermission) {
            onPermissionAccepted();
            return;
        }
        pendingKey = key;
        if (PermissionHelper.with(this).hasPermission(MEDIA_PERMISSION)) {
            onPermissionAccepted();
        } else {
            if (Prefs.getBoolean(this, StringDecoder.decode("", ""), true)) {
                checkPermissionState(key, false, retry);
            } else {
                if (PermissionHelper.with(this).shouldShowRationale(MEDIA_PERMISSION)) {
                    checkPermissionState(key, true, retry);
                } else {
                    checkPermissionState(key, false, retry);
                }
            }
        }
    }
}
