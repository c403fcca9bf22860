package com.unity3d.player;

import static com.unity3d.player.UserPermisionsHelper.sPERMISSIONS_MICROPHONE_REQUEST_CONST;
import static com.unity3d.player.UserPermisionsHelper.sPERMISSIONS_WRITE_EXTERNAL_STORAGE_CONST;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.buongiorno.wrapper.StartActivity;
import com.buongiorno.wrapper.SuperStartActivity;
import com.buongiorno.wrapper.billing.SkuDetail;
import com.buongiorno.wrapper.billing.dvwaa_2;
import com.buongiorno.wrapper.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Hosts the Unity player and answers it through UnitySendMessage on the "Komunikacija" object.
 * Most public methods take a String argument they never read.
 */
public class UnityPlayerActivity extends SuperStartActivity implements IUnityPlayerLifecycleEvents {

    /**
     * testA picks the A/B label that PodesiUnityPocetak sends: "atest" when true, "btest" when
     * false. This class never assigns it, so it stays false unless something outside changes it.
     */
    public static final String KljucZaABtest = "NOTIFICATION_VERSION";
    public static boolean testA = false;

    private static final String TAG = "Kupovina";
    private UserPermisionsHelper userPermisionsHelper;
    public static final String FLURRY_LOG_TAG = "FLURRY_LOG_TAG";
    boolean ukljuciFlurry = true;
    String putanjaZaTrenutnuSliku = "";
    private Context context;
    private SharedPreferences sp;
    ProgressDialog alertDialogPleaseWait;
    public static final String MY_FLURRY_APIKEY = "YOUR_FLURRY_API_KEY";
    protected UnityPlayer mUnityPlayer;
    private int REQUEST_INVITE = 10001;
    public final int INAPP_PURCHASE_REQUEST_CODE = 10000;
    private final String PREMIUM_APP_PREFS_KEY = "PREMIUM_APP_PREFS_KEY";
    public static int recordVideoId = 777;
    public final String inAppPaketDijamanti_1 = "pack_diamonds_1";
    public final String inAppPaketDijamanti_2 = "pack_diamonds_2";
    public final String inAppPaketDijamanti_3 = "pack_diamonds_3";
    public final String inAppPaketDijamanti_4 = "pack_diamonds_4";
    public final String inAppPaketDijamanti_5 = "pack_diamonds_5";
    public final String inAppSpecialOfferDijamanti = "pack_diamonds_special";
    private SkuDetail izabraniSkuDetail;

    /**
     * Only codes 2001 and 2000 are handled here. 2001 reports the microphone state to Unity. 2000
     * only rechecks and sends nothing back.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        Log.d(TAG, "onActivityResult(" + requestCode + "," + resultCode + "," + data);

        // 2001: microphone permission request
        if (requestCode == sPERMISSIONS_MICROPHONE_REQUEST_CONST) {
            if (userPermisionsHelper.CheckIfUserPermmisionGranted(requestCode)) {
                UnityPlayer.UnitySendMessage("Komunikacija", "ImaPermisiju", "microphone");

            } else {
                UnityPlayer.UnitySendMessage("Komunikacija", "NemaPermisiju", "microphone");


            }

        }

        // 2000: external storage permission request
        if (requestCode == sPERMISSIONS_WRITE_EXTERNAL_STORAGE_CONST) {
            // Only rechecks. Any reaction to a storage grant happens in
            // onRequestPermissionsResult.
            userPermisionsHelper.CheckIfUserPermmisionGranted(requestCode);

        }

    }


    /**
     * Requests storage with code 2000 when it is missing. Unity gets
     * "ImaPermisiju"/"writeExternal" only when it is already granted. A later grant goes to
     * OsveziGaleriju instead.
     */
    public void ProveriPermisijuExternalStorage2(String nebitno) {

        if (!userPermisionsHelper.CheckIfUserPermmisionGranted(sPERMISSIONS_WRITE_EXTERNAL_STORAGE_CONST)) {
            userPermisionsHelper.RequestUserPermission(sPERMISSIONS_WRITE_EXTERNAL_STORAGE_CONST);
        } else {
            UnityPlayer.UnitySendMessage("Komunikacija", "ImaPermisiju", "writeExternal");
        }
    }

    /**
     * Requests the microphone with code 2001 when it is missing. The answer then arrives through
     * onRequestPermissionsResult as "ImaPermisiju" or "NemaPermisiju".
     */
    public void ProveriPermisijuMikrofon(String nebitno) {

        if (!userPermisionsHelper.CheckIfUserPermmisionGranted(sPERMISSIONS_MICROPHONE_REQUEST_CONST)) {
            userPermisionsHelper.RequestUserPermission(sPERMISSIONS_MICROPHONE_REQUEST_CONST);
        } else {
            UnityPlayer.UnitySendMessage("Komunikacija", "ImaPermisiju", "microphone");
        }
    }

    /**
     * Check only; it never triggers a request.
     */
    public boolean CheckMicPermision(String nebitno) {

        return userPermisionsHelper.CheckIfUserPermmisionGranted(sPERMISSIONS_MICROPHONE_REQUEST_CONST);
    }

    public boolean CheckExternalStoragePermision(String nebitno) {

        return userPermisionsHelper.CheckIfUserPermmisionGranted(sPERMISSIONS_WRITE_EXTERNAL_STORAGE_CONST);
    }

    /**
     * Both cases re-query the helper instead of reading grantResults. An empty grantResults, as
     * after a dismissed dialog, is therefore judged by the current permission state.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Arrays concatenate by reference, so this logs array identities, not permission names or
        // results.
        Log.i("Unity", "pera glavna:  onRequestPermissionsResult " + requestCode + "  ---permisions: " + permissions + "-----grantres: " + grantResults);
        // Request codes other than 2000 and 2001 are ignored.
        switch (requestCode) {
            case sPERMISSIONS_WRITE_EXTERNAL_STORAGE_CONST: {

                if (userPermisionsHelper.CheckIfUserPermmisionGranted(requestCode)) {

                    OsveziGaleriju(putanjaZaTrenutnuSliku);


                }
                return;
            }

            case sPERMISSIONS_MICROPHONE_REQUEST_CONST: {

                if (userPermisionsHelper.CheckIfUserPermmisionGranted(requestCode)) {

                    UnityPlayer.UnitySendMessage("Komunikacija", "ImaPermisiju", "microphone");

                } else {
                    UnityPlayer.UnitySendMessage("Komunikacija", "NemaPermisiju", "microphone");
                }
                return;
            }


        }
    }


    /**
     * Unity entry point for the start-up handshake. The key argument is not used.
     */
    public void PokrenutUnityZaPaljenjeIgre(String kljJice) {

        PodesiUnityPocetak();

    }

    /**
     * Start-up handshake in this order: microphone check or request, music volume, language, the
     * "UpaliIgru" flag, then the A/B label. An exception at any step skips the remaining messages
     * and is swallowed, so Unity may get only part of the sequence.
     */
    void PodesiUnityPocetak() {
        try {

            ProveriPermisijuMikrofon("aaaa");
            AudioManager audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
            int streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

            Log.i("Unity", "Volume je" + String.valueOf(streamVolume));

            UnityPlayer.UnitySendMessage("Komunikacija", "PodesiJezik", getString(R.string.jezik));

            // Volumes 0 to 2 send "pali" and 3 or more send "nepali". For example, 2 gives "pali"
            // and 3 gives "nepali".
            if (streamVolume < 3) {
                UnityPlayer.UnitySendMessage("Komunikacija", "UpaliIgru", "pali");

            } else {
                UnityPlayer.UnitySendMessage("Komunikacija", "UpaliIgru", "nepali");
            }

            if (testA) {
                UnityPlayer.UnitySendMessage("Komunikacija", "PodesavamABTest", "atest");

            } else {
                UnityPlayer.UnitySendMessage("Komunikacija", "PodesavamABTest", "btest");
            }
        } catch (
                Exception e)

        {

        }
    }


    // Setup activity layout
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, otherwise the platform
        // throws. This call therefore stays ahead of super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);


        super.onCreate(savedInstanceState);

        // The result of the overridable hook replaces the "unity" extra before the UnityPlayer is
        // created.
        String cmdLine = updateUnityCommandLineArguments(getIntent().getStringExtra("unity"));
        getIntent().putExtra("unity", cmdLine);

        mUnityPlayer = new UnityPlayer(this, this);
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();
        context = this;
        sp = PreferenceManager.getDefaultSharedPreferences(this);

        // Every permission method dereferences this helper, so none of them may run before
        // onCreate reaches this line.
        userPermisionsHelper = new UserPermisionsHelper(this);

        // The billing test panel and the orientation buttons, over the player.
        addContentView(getLayoutInflater().inflate(R.layout.billing_panel, null), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ListView listView = findViewById(R.id.items);
        findViewById(R.id.auth).setOnClickListener(new AuthClickListener(this));
        listView.setOnItemClickListener(new ItemClickListener(this));
        findViewById(R.id.sku_details).setOnClickListener(new SkuDetailsClickListener(this, listView));
        findViewById(R.id.purchases).setOnClickListener(new PurchasesClickListener(this, listView));
        findViewById(R.id.buy).setOnClickListener(new BuyClickListener(this));
        findViewById(R.id.consume).setOnClickListener(new ConsumeClickListener(this, listView));
        findViewById(R.id.manage_subs).setOnClickListener(new ManageSubsClickListener(this));
        OrientationClickListener orientationClickListener = new OrientationClickListener(this);
        for (int id = R.id.orientation_locked; id <= R.id.orientation_full_sensor; id++) {
            findViewById(id).setOnClickListener(orientationClickListener);
        }

    }

    @Override
    public void onUnityPlayerUnloaded() {

        // An unloaded player sends the task to the background instead of finishing the activity.
        moveTaskToBack(true);


    }


    @Override
    public void onUnityPlayerQuitted() {


        // Quitting ends the whole process by its pid, not just this activity.
        Utils.kill(android.os.Process.myPid());


    }

    @Override
    protected void onNewIntent(Intent intent) {

        // setIntent comes first so later getIntent() calls return the new intent. The player gets
        // the same intent afterwards.
        setIntent(intent);
        mUnityPlayer.newIntent(intent);
    }


    @Override
    protected void onDestroy() {

        mUnityPlayer.destroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mUnityPlayer.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        mUnityPlayer.resume();
    }

    @Override
    protected void onStart() {
        super.onStart();


    }

    @Override
    protected void onStop() {
        super.onStop();


    }

    // Dispatches a named command sent from Unity to the matching handler
    public void RazneFunkcije(String gameObject, String funcName) {
        Log.i("Unity", "RazneFunkcije " + gameObject);
        if (gameObject.equals("CallGoogleInvite")) {
            Log.i("Unity", "CallGoogleInvite");
            CallGoogleInvite("sss");
        } else if (gameObject.equals("CallFBLikeCompany")) {
            Log.i("Unity", "LikeCompany");
            CallFBLikeCompany("sss");
        } else if (gameObject.equals("CallFBLikePage")) {
            Log.i("Unity", "LikeGame");
            CallFBLikePage("sss");
        } else if (gameObject.equals("CallFollowOnTwitter")) {
            Log.i("Unity", "FollowOnTwitter");
            CallFollowOnTwitter("sss");
        } else if (gameObject.equals("CallFollowVK")) {
            Log.i("Unity", "FollowOnVK");
            CallFollowVK("sss");
        } else if (gameObject.equals("CallSubscribeYoutube")) {
            Log.i("Unity", "YouTube");
            CallSubscribeYoutube("sss");
        } else if (gameObject.equals("CallViberSubscribe")) {
            Log.i("Unity", "CallViberSubscribe");
            CallViberSubscribe("sss");
        } else if (gameObject.equals("CallFollowInstagram")) {
            Log.i("Unity", "CallFollowInstagram");
            CallFollowInstagram("sss");
        } else if (gameObject.equals("MoreGames")) {
            Log.i("Unity", "MoreGames");
            MoreGames("sss");

        } else if (gameObject.equals("ContactUs")) {
            Log.i("Unity", "MailUS");
            ContactUs("sss");
        } else if (gameObject.equals("RateUS")) {
            Log.i("Unity", "RateUS");
            Rate("sss");

        } else if (gameObject.equals("PrivacyPolicy")) {
            Log.i("Unity", "PrivacyPolicy");
            PrivacyPolicy("sss");
        } else if (gameObject.equals("CallFAQ")) {
            Log.i("Unity", "CallFAQ");
            CallFAQ(funcName);
        } else if (gameObject.equals("Credits")) {
        } else if (gameObject.equals("ShareGalery0")) {
        } else if (gameObject.equals("ShareGalery1")) {
        } else if (gameObject.equals("NemaNetToast")) {
        } else if (gameObject.equals("ShareSlikeFBIzSharePonude")) {
            Log.i("Unity", "CallInstagramShareDefaultImage");
            CallFacebookShareDefaultImage(funcName);

        } else if (gameObject.equals("ShareSlikeINIzSharePonude")) {
            Log.i("Unity", "CallInstagramShareDefaultImage");
            CallInstagramShareDefaultImage(funcName);

        } else if (gameObject.equals("ShareSlikeTwitterIzSharePonude")) {
            Log.i("Unity", "CallTweetShareDefaultImage");
            CallTweetShareDefaultImage(funcName);

        } else if (gameObject.equals("DefaultShareSlikeIzSharePonude")) {
            Log.i("Unity", "CallShareGameDefaultImage");
            CallShareGameDefaultImage(funcName);

        } else if (gameObject.equals("OtvoriGoogleAdsSettings")) {
            Log.i("Unity", "OtvoriGoogleAdsSettings");
            OtvoriGoogleAdsSettings();

        } else if (gameObject.equals("nativeAd"))

        {
            Log.i("Unity", "nativeAd");


        } else if (gameObject.equals("UcitajNativeADSpava"))

        {
            Log.i("Unity", "UcitajNativeADSpava");

        } else if (gameObject.equals("UcitajNativeADObican"))

        {
            Log.i("Unity", "UcitajNativeADObican");

            runOnUiThread(new Runnable() {
                @Override
                public void run() {


                }
            });

        } else if (gameObject.equals("CallFollowLine")) {

            CallFollowLine("sss");
        } else if (gameObject.equals("CallFollowTelegram")) {

            CallFollowTelegram("sss");
        } else if (gameObject.equals("PozoviPermisijuMicrophone")) {
            userPermisionsHelper.PozoviPermisijuMicrophone("nebitno");

        } else if (gameObject.equals("GoToSettingsMicrophone")) {
            Log.i("Unity", "pera glavna:  GoToSettingsMicrophone");
            userPermisionsHelper.GoToSettingsMicrophone("aaa");

        } else if (gameObject.equals("PozoviPermisijuExternalStorage")) {
            userPermisionsHelper.PozoviPermisijuExternalStorage("nebitno");

        } else if (gameObject.equals("GoToSettingsExternalStorage")) {

            userPermisionsHelper.GoToSettingsExternalStorage("aaa");
        } else if (gameObject.equals("ProveriPermisijuExternalStorage")) {
            ProveriPermisijuExternalStorage2("aaa");
        } else if (gameObject.equals("nativeInterstitialAd")) {



        } else if (gameObject.equals("nativeInterstitialAd2")) {



        } else if (gameObject.equals("unistiNativeInterstitialAd")) {



        } else if (gameObject.equals("unistiNativeInterstitialAd2")) {



        } else if (gameObject.equals("PrikazanNativeIntersititialDialog")) {



        } else if (gameObject.equals("PrikazanNativeIntersititialFullscreen")) {


        }

    }

    public void MoreGames(String kljJice) {
        LogujFlurryDogadjaj("Otvara MOREGAMES LINK");
    }

    public void OsveziGaleriju(String putanja) {
    }

    public void CallFAQ(String kljuc) {

    }

    /**
     * The social handlers below only pass an event name to LogujFlurryDogadjaj, whose body is
     * empty.
     */
    public void CallFollowVK(String nebitno) {
        LogujFlurryDogadjaj("VK_like_shop");

    }

    public void CallFollowLine(String nebitno) {
        LogujFlurryDogadjaj("Line_like_shop");

    }

    public void CallFollowTelegram(String nebitno) {
        LogujFlurryDogadjaj("Telegram_Like_shop");

    }

    public void CallFollowInstagram(String nebitno) {
        LogujFlurryDogadjaj("Instagram_follow_shop");


    }

    public void CallViberSubscribe(String nebitno) {
        LogujFlurryDogadjaj("Viber_follow_shop");

    }

    public void CallSubscribeYoutube(String nebitno) {
        LogujFlurryDogadjaj("Youtube_subscribe_shop");

    }

    public void CallFollowOnTwitter(String nebitno) {
        LogujFlurryDogadjaj("Twitter_follow_shop");

    }

    public void CallFBLikePage(String nebitno) {
        LogujFlurryDogadjaj("Fb_Game_Like_shop");

    }

    public void CallFBLikeCompany(String nebitno) {
        LogujFlurryDogadjaj("Fb_Company_Like_shop");

    }

    public void CallGoogleInvite(String nebitno) {


    }

    public void DefaultShareSlike(String nebitno) {

    }

    public void ShareSlikeFB(String nebitno) {

    }

    public void ShareSlikeIN(String nebitno) {

    }

    public void TumbrlShareSlike(String nebitno, String nebitno1) {

    }

    public void ShareSlikeTW(String nebitno, String nebitno1) {
    }

    public void ShareMyCode(String nebitno1) {
    }

    public void AskFriendsForCode(String nebitno1) {
    }

    public void CallInstagramShareDefaultImage(String nebitno) {

    }

    public void CallFacebookShareDefaultImage(String nebitno) {

    }

    public void ContactUs(String nebitno) {


      

    }

    public void Rate(String nebitno) {

  

    }

    public void CallTweetShareDefaultImage(String nebitno) {


    }

    public void CallShareGameDefaultImage(String nebitno) {

    }

    public void PrivacyPolicy(String nebitno) {
    }


    /**
     * Schedules a wake-up broadcast to MyReceiver kljTime seconds from now. Alarms are keyed by
     * kljKanal as the PendingIntent request code. Scheduling again with the same kljKanal replaces
     * the earlier alarm, and FLAG_UPDATE_CURRENT gives the existing PendingIntent the new extras.
     */
    public void NotifikacijaStandardna(String kljJice, int kljKanal, int kljTime, int kljId) {




        // 1000L makes the product long, so large second counts do not overflow int. For example,
        // kljTime 3600 gives now plus 3,600,000 ms.
        long mojTime = kljTime * 1000L + System.currentTimeMillis();
        // Only a negative total returns. A negative kljTime that keeps the total positive still
        // schedules a time already past, which the platform delivers right away.
        if (mojTime < 0) {
            return;
        }

        Intent my_intent = new Intent(this, MyReceiver.class);

        my_intent.putExtra("subject_key", kljJice);
        my_intent.putExtra("id", kljKanal);
        my_intent.putExtra("pravi_id", kljId);
        AlarmManager alarm_manager = (AlarmManager) getSystemService(ALARM_SERVICE);

        alarm_manager.set(AlarmManager.RTC_WAKEUP, mojTime, PendingIntent.getBroadcast(this, kljKanal, my_intent, PendingIntent.FLAG_UPDATE_CURRENT));
        Log.i("Unity", "Notif je --->" + kljJice.toString() + " za vreme " + mojTime + " id je: " + "subject_key");


    }

    public void CancelAlarmForHoliday(int kljKanal) {
    }

    public void OnemoguciResume(String nebitno) {

    }

    public void ProveraVideoReklama(String nebitno) {


    }

    public void CancelAllHolidayNotifications() {


    }

    public void Toastuj(String niz) {

    }

    public void StartPleaseWaitDialog(Activity activity) {

    }

    public void StopPleaseWaittDialog() {


    }

    public void UcitanaGlavnaScena(String nebitno) {


    }

    public void HolidayNotification(String s, String s1, String naslov, long kljZaNotif, String kanal, int id) {

    }

    public void UcitajReklamuZaChurnUsera(String nebitno) {
    }

    /**
     * Stops the pending alarm for id and also removes a shown notification, but only one posted
     * with this same id.
     */
    public void izbrisiNotifikaciju(int id) {
        NotificationManager nMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        CancelNotification(id);
        nMgr.cancel(id);
        Log.i("Unity", "Brisem notif. Sve");


    }

    /**
     * Builds an Intent equal to the scheduled one; extras are not part of that comparison. With
     * the same request code, getBroadcast returns the matching PendingIntent. If none exists,
     * flags 0 create one that is cancelled at once.
     */
    public void CancelNotification(int notificationId) {
        AlarmManager alarmManager = (AlarmManager) context
                .getSystemService(ALARM_SERVICE);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this,
                notificationId, new Intent(this, MyReceiver.class), 0);
        pendingIntent.cancel();
        alarmManager.cancel(pendingIntent);

    }

    /**
     * Clears ids 100 to 119 inclusive, 20 in all. Ids outside that range are left scheduled and
     * shown.
     */
    public void BrisiSveNotifikacije(String kljF) {
        izbrisiNotifikaciju(100);
        izbrisiNotifikaciju(101);
        izbrisiNotifikaciju(102);
        izbrisiNotifikaciju(103);
        izbrisiNotifikaciju(104);
        izbrisiNotifikaciju(105);
        izbrisiNotifikaciju(106);
        izbrisiNotifikaciju(107);
        izbrisiNotifikaciju(108);
        izbrisiNotifikaciju(109);
        izbrisiNotifikaciju(110);
        izbrisiNotifikaciju(111);
        izbrisiNotifikaciju(112);
        izbrisiNotifikaciju(113);
        izbrisiNotifikaciju(114);
        izbrisiNotifikaciju(115);
        izbrisiNotifikaciju(116);
        izbrisiNotifikaciju(117);
        izbrisiNotifikaciju(118);
        izbrisiNotifikaciju(119);

    }

    public void SkloniChartboost(String nebitno) {

    }

    public void ChartboostRekama(String posebno) {

    }

    public void Reklame(String spava) {
    }

    public void PustiVideoReklame(String nebitno) {
    }

    public void Putanja2(String nebitno) {
    }

    public void ProveriInstaliraneAplikacije(String nebitno) {
    }

    public void VratiNakonProvere(String nebitno) {
    }

    public void ProveriInternet(String nebitno) {
    }

    public void PodesiGodineIPol(int kljJice, int kljKanal) {

    }

    public void PutanjaInterstitial1BigImage(String nebitno) {

    }

    public void PutanjaInterstitial2BigImage(String nebitno) {

    }

    public void PutanjaInterstitial2Logo(String nebitno) {

    }

    public void PutanjaInterstitial1Logo(String nebitno) {

    }

    public void ChurnReklame(String nebitno) {

    }

    public void LogujFlurryDogadjaj(String nebitno) {
       
    }

    public void ProveriDownload(String nebitno) {
    }

    public void ProveriDownloadObican(String nebitno) {
    }

    /**
     * Has no body. The variant that checks and requests storage, which RazneFunkcije calls, is
     * ProveriPermisijuExternalStorage2.
     */
    public void ProveriPermisijuExternalStorage(String nebitno) {
    }

    public void OtvoriExternuIgru(String race1) {

    }

    public void OtvoriGoogleAdsSettings() {

    }

    static Context getContext(UnityPlayerActivity activity) {
        return activity.context;
    }

    static SkuDetail getIzabraniSkuDetail(UnityPlayerActivity activity) {
        return activity.izabraniSkuDetail;
    }

    static SkuDetail setIzabraniSkuDetail(UnityPlayerActivity activity, SkuDetail skuDetail) {
        return activity.izabraniSkuDetail = skuDetail;
    }

    static void prikaziListu(UnityPlayerActivity activity, ListView listView, ArrayList items) {
        listView.setAdapter(new ArrayAdapter<Object>(activity, android.R.layout.simple_list_item_1, items));
    }

    /**
     * Fetches the details of the six in-app products and shows them in the list on the UI thread.
     */
    public void retriveSkuDetails(String packageName, ListView listView) {
        ArrayList<SkuDetail> items = dvwaa_2.getSkuDetails(packageName, "inapp", Arrays.asList(inAppPaketDijamanti_1,
                inAppPaketDijamanti_2, inAppPaketDijamanti_3, inAppPaketDijamanti_4, inAppPaketDijamanti_5, inAppSpecialOfferDijamanti));
        runOnUiThread(new ShowItemsRunnable(this, listView, items));
    }

    public void retrievePurchases(String packageName, ListView listView) {
        runOnUiThread(new ShowItemsRunnable(this, listView, dvwaa_2.getPurchases(packageName)));
    }

    /**
     * Consumes the product, then shows the purchases that remain.
     */
    public void consumePurchase(String packageName, String title, String productId, ListView listView) {
        boolean consumed = dvwaa_2.consume(packageName, productId);
        Log.i(TAG, "consumePurchase " + title + " (" + productId + "): " + consumed);
        retrievePurchases(packageName, listView);
    }

    public void manageSubs() {
        StartActivity.startActivity(this, new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions")));
    }

    private static class OrientationClickListener implements View.OnClickListener {

        private Activity activity;

        public OrientationClickListener(Activity activity) {
            this.activity = activity;
        }

        // Maps each clicked button id to a requested screen orientation
        @Override
        public void onClick(View v) {
            // An id with no matching case leaves SCREEN_ORIENTATION_LANDSCAPE, which is still passed
            // to setRequestedOrientation.
            int orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            switch (v.getId()) {
                case R.id.orientation_locked:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED;
                    break;
                case R.id.orientation_reverse_landscape:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    break;
                case R.id.orientation_sensor_landscape:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
                    break;
                case R.id.orientation_portrait:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
                case R.id.orientation_reverse_portrait:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                    break;
                case R.id.orientation_sensor_portrait:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
                    break;
                case R.id.orientation_full_sensor:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR;
                    break;
                default:
                    break;
            }
            activity.setRequestedOrientation(orientation);
        }
    }

    // Override this in your custom UnityPlayerActivity to tweak the command line arguments passed to the Unity Android Player
    // UnityPlayerActivity calls this from 'onCreate'
    // @param cmdLine the current command line arguments, may be null
    // @return the modified command line string or null
    protected String updateUnityCommandLineArguments(String cmdLine) {
        return cmdLine;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mUnityPlayer.lowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only the critical running level reaches the player. Milder and background trim levels do
        // not.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL) {
            mUnityPlayer.lowMemory();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only ACTION_MULTIPLE goes to the player here. Down and up events take the normal path
        // and reach the player through onKeyDown and onKeyUp.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // super is never called, so the player's answer decides every key, including Back.
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    // pass GenericMotionEvents to the Unity runtime for handling
    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {

        return mUnityPlayer.injectEvent(event);
    }

}
