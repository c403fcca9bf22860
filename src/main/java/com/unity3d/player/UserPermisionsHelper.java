/*
 * Handles runtime permission requests for two request codes: 2000 for WRITE_EXTERNAL_STORAGE and
 * 2001 for RECORD_AUDIO. The outcome is passed on to the Unity object "Komunikacija".
 * RequestUserPermission picks the system dialog or one of two Unity-side dialogs. It does this by
 * combining shouldShowRequestPermissionRationale with a per-code "refused once" flag kept in
 * default SharedPreferences. The Pozovi* methods go straight to the system dialog, and the
 * GoToSettings* methods open this app's details page in system settings. The activity given to the
 * constructor is used for every check, request and launch.
 */
package com.unity3d.player;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.buongiorno.wrapper.StartActivity;

public class UserPermisionsHelper {

    /**
     * Only the getter and setter below touch this flag; nothing else in the class reads or changes
     * it.
     */
    boolean explanationDialogShown = false;
    private Activity activityInstance;
    SharedPreferences sp;
    /**
     * The request code is appended to this prefix, e.g. the microphone flag lives under
     * "SP_KEY_USER_REFUSED_PERMISSION_ONCE_PREFIX2001"; it is set to true and never cleared here.
     */
    private String SP_KEY_USER_REFUSED_PERMISSION_ONCE_PREFIX = "SP_KEY_USER_REFUSED_PERMISSION_ONCE_PREFIX"; // true or false

    public static final int sPERMISSIONS_WRITE_EXTERNAL_STORAGE_CONST = 2000;
    public static final int sPERMISSIONS_MICROPHONE_REQUEST_CONST = 2001;

    /**
     * Sentinel that marks request codes other than 2000 and 2001.
     */
    private final String userPermissionNotFound = "USER_PERMISSION_NOT_FOUND";

    public UserPermisionsHelper(Activity currentActivity) {
        this.activityInstance = currentActivity;
        this.sp =  PreferenceManager.getDefaultSharedPreferences(this.activityInstance);
    }

    public boolean isExplanationDialogShown() {
        return explanationDialogShown;
    }

    public void setExplanationDialogShown(boolean explanationDialogShown) {
        this.explanationDialogShown = explanationDialogShown;
    }

    /**
     * Returns false for unknown codes without asking the system; otherwise returns true only when
     * checkSelfPermission reports PERMISSION_GRANTED.
     */
    public boolean CheckIfUserPermmisionGranted(int REQUEST_CONST){
        String permissionType;
        if (REQUEST_CONST == sPERMISSIONS_WRITE_EXTERNAL_STORAGE_CONST){
            permissionType = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        }
        else if (REQUEST_CONST == sPERMISSIONS_MICROPHONE_REQUEST_CONST){
            permissionType = Manifest.permission.RECORD_AUDIO;
        }
        else {
            permissionType = this.userPermissionNotFound;
        }
        if (permissionType.equals(this.userPermissionNotFound)){
            return  false;
        }
        else {
            return (ContextCompat.checkSelfPermission(this.activityInstance, permissionType) == PackageManager.PERMISSION_GRANTED);
        }
    }

    /**
     * Unknown codes return without showing any dialog.
     */
    public void RequestUserPermission(int REQUEST_CONST){
        Log.i("Unity", "pera:  RequestUserPermission1");
        String permissionType;
        if (REQUEST_CONST == sPERMISSIONS_WRITE_EXTERNAL_STORAGE_CONST){
            Log.i("Unity", "pera:  RequestUserPermission2");
            permissionType = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        }
        else if (REQUEST_CONST == sPERMISSIONS_MICROPHONE_REQUEST_CONST){
            Log.i("Unity", "pera:  RequestUserPermission3");
            permissionType = Manifest.permission.RECORD_AUDIO;
        }
        else {
            permissionType = this.userPermissionNotFound;
        }

        if (permissionType.equals(this.userPermissionNotFound)){
            Log.i("Unity", "pera:  RequestUserPermission4");
            return;
        }

        // The rationale check is true after a plain denial. Recording the refusal here lets a
        // later false result be told apart from the never-asked case.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this.activityInstance, permissionType)) {
            Log.i("Unity", "pera:  RequestUserPermission5");
            // User refused permission for first time. Show Backup dialog
            this.sp.edit().putBoolean(this.SP_KEY_USER_REFUSED_PERMISSION_ONCE_PREFIX
                    + Integer.toString(REQUEST_CONST), true).apply();
            ShowBackupDialogIfUserRefused(permissionType, REQUEST_CONST);
        }
        else {
            Log.i("Unity", "pera:  RequestUserPermission6");
            // When explanaition box is not shown, there can be 2 hage situations in this case
            // 1.) User choose "never ask again" or not

            if (!this.sp.getBoolean(this.SP_KEY_USER_REFUSED_PERMISSION_ONCE_PREFIX + Integer.toString(REQUEST_CONST), false)){
                //This is the first time user interact with permission or user denied permission without "never ask again" check
                Log.i("Unity", "pera:  RequestUserPermission7");
                ShowSystemDialogForPermission(permissionType, REQUEST_CONST);
            }
            else {
                Log.i("Unity", "pera:  RequestUserPermission8");
                //User permission denied, and "never ask again" choosen
                //Show backup dialog again
                ShowBackupDialogIfNotShownAgainChoosen(REQUEST_CONST);
            }
        }
    }

    /**
     * The result arrives in the activity's onRequestPermissionsResult with REQUEST_CONST as its
     * request code.
     */
    private void ShowSystemDialogForPermission(String Permission, int REQUEST_CONST){
        ActivityCompat.requestPermissions(
                this.activityInstance,
                new String[]{Permission},
                REQUEST_CONST);
    }

    /**
     * Sends "writeExternal" or "microphone" to method PrikaziPrviDijalog on Unity object
     * "Komunikacija"; other codes send nothing.
     */
    @TargetApi(23)
    private void ShowBackupDialogIfUserRefused(String permissionType, int REQUEST_CONST) {
        if (REQUEST_CONST == sPERMISSIONS_WRITE_EXTERNAL_STORAGE_CONST){
            UnityPlayer.UnitySendMessage("Komunikacija", "PrikaziPrviDijalog", "writeExternal");
        }
        else if (REQUEST_CONST == sPERMISSIONS_MICROPHONE_REQUEST_CONST){
            UnityPlayer.UnitySendMessage("Komunikacija", "PrikaziPrviDijalog", "microphone");
        }
    }

    /**
     * Same mapping as above, but it calls PrikaziDrugiDijalog, which is reached only after the
     * refusal flag was stored.
     */
    @TargetApi(23)
    private void ShowBackupDialogIfNotShownAgainChoosen(int REQUEST_CONST) {
        if (REQUEST_CONST == sPERMISSIONS_WRITE_EXTERNAL_STORAGE_CONST){
            UnityPlayer.UnitySendMessage("Komunikacija", "PrikaziDrugiDijalog", "writeExternal");
        }
        else if (REQUEST_CONST == sPERMISSIONS_MICROPHONE_REQUEST_CONST){
            UnityPlayer.UnitySendMessage("Komunikacija", "PrikaziDrugiDijalog", "microphone");
        }
    }

    /**
     * Skips the rationale and flag logic; after "never ask again", the system returns a denial
     * without showing a dialog.
     */
    public void PozoviPermisijuExternalStorage(String s){
        Log.i("Unity", "pera:  PozoviPermisijuExternalStorage");
        ShowSystemDialogForPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, UserPermisionsHelper.sPERMISSIONS_WRITE_EXTERNAL_STORAGE_CONST);
    }

    public void PozoviPermisijuMicrophone(String s){
        Log.i("Unity", "pera:  PozoviPermisijuMicrophone");
        ShowSystemDialogForPermission(Manifest.permission.RECORD_AUDIO, UserPermisionsHelper.sPERMISSIONS_MICROPHONE_REQUEST_CONST);
    }

    public void GoToSettingsExternalStorage(String s){
        Log.i("Unity", "pera:  GoToSettingsExternalStorage");
        // This action string is the system's application-details settings screen, and the
        // "package:" URI selects this app's page.
        Intent i = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        Uri uri = Uri.parse("package:" + this.activityInstance.getPackageName());
        i.setData(uri);
        i.addCategory(Intent.CATEGORY_DEFAULT);

        // Launches with request code 2000 so the storage settings trip can be told apart from the
        // microphone one, which uses 2001.
        StartActivity.startActivityForResult(this.activityInstance, i, sPERMISSIONS_WRITE_EXTERNAL_STORAGE_CONST);
    }

    public void GoToSettingsMicrophone(String s){
        Log.i("Unity", "pera:  GoToSettingsMicrophone");
        Intent i = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        Uri uri = Uri.parse("package:" + this.activityInstance.getPackageName());
        i.setData(uri);
        i.addCategory(Intent.CATEGORY_DEFAULT);

        StartActivity.startActivityForResult(this.activityInstance, i, sPERMISSIONS_MICROPHONE_REQUEST_CONST);
    }

}
