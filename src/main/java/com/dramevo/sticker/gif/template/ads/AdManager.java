/*
 * Coordinates the app's ads through one lazily created shared instance. init stores the activity
 * and its application context, starts AdMob, begins loading a start interstitial and starts Unity
 * Ads. loadAllInterstitials later builds one AdMob interstitial per action, kept in a SparseArray
 * keyed by action index. Each InterstitialHolder counts calls down in shared preferences and shows
 * only when its count reaches zero; an action holder falls back to the Unity interstitial when its
 * own ad is not loaded. When the start ad closes or the Unity ad finishes, the stored ExitCallback
 * receives the request id so the app can continue. Banners and native ads are created on demand
 * with the same request keyword.
 */
package com.dramevo.sticker.gif.template.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.util.SparseArray;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.tgif.glitter.photo.effects.editor.R;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class AdManager {

  /**
   * Null until loadAllInterstitials runs. Keys are indexes into the action_names resource array,
   * so the actionId given to canShowActionInterstitial must be such an index.
   */
  private SparseArray<InterstitialHolder> interstitials;
  private AdLoadListener startLoadListener;
  /**
   * Makes loadAllInterstitials build the holders and send their ad requests only once per
   * instance.
   */
  private boolean interstitialsLoaded = false;

  /**
   * The keyword is read when each AdRequest is built. Holders already constructed keep the keyword
   * they were built with, so set it before init and loadAllInterstitials for it to reach the
   * interstitials.
   */
  public void setRequestKeyword(final String requestKeyword) {
    this.requestKeyword = requestKeyword;
  }

  String requestKeyword = "";

  /**
   * Kept in a field and registered through both setListener and initialize, so Unity callbacks
   * reach the inner listener below.
   */
  private UnityInterstitialListener unityListener;

  private Activity activity;

  private Context appContext;
  private ExitCallback exitCallback;
  /**
   * Static so the static log helpers can read it. setLogEnabled on the instance turns logging on
   * or off for every caller.
   */
  private static boolean logEnabled = false;
  /**
   * Id handed to exitCallback when the Unity ad finishes. Each showExitInterstitial call
   * overwrites it, so only the latest request is reported.
   */
  private int exitRequestId;

  private InterstitialHolder startInterstitial;

  private static AdManager instance;
  private AdManager(){ }
  /**
   * Creates the instance on the first call and returns that same object afterwards; the private
   * constructor prevents any other instance.
   */
  public static AdManager getInstance(){
    if(instance == null){
      instance = new AdManager();
    }
    return instance;
  }

  public void setLogEnabled(boolean enabled){
    logEnabled = enabled;
  }

  /**
   * Verbose-level log, written only while logEnabled is true.
   */
  public static void logDebug(final String logStr){
    if(logEnabled){
      Log.v("NORTHWIND_AD_MANAGER", logStr);
    }
  }

  public static void logError(final String logStr){
    if(logEnabled){
      Log.e("NORTHWIND_AD_MANAGER", logStr);
    }
  }

  /**
   * Order matters: appContext must be set before MobileAds.initialize and createStartInterstitial
   * read it, and exitCallback and startLoadListener must be set before they are passed to the
   * start holder. The two log lines above are written even when logging is off.
   */
  public void init(final Activity activity, ExitCallback callback, AdLoadListener adLoadListener){
    Log.v("NORTHWIND_AD_MANAGER", "To see NorthwindAdManager Ad Logs filter logcat with NORTHWIND_AD_MANAGER");
    Log.v("NORTHWIND_AD_MANAGER", "To turn logs off after getting an instance of NorthwindAdManager call method setLogOnOf(false)");
    this.activity = activity;
    this.appContext = this.activity.getApplicationContext();
    exitCallback = callback;
    startLoadListener = adLoadListener;

    MobileAds.initialize(appContext, appContext.getString(R.string.admob_app_id));
    createStartInterstitial();
    initUnityAds();
  }

  private void createStartInterstitial() {
    String adId = activity.getString(R.string.start_admob_interstitial_id);
    // The integer resource Start becomes both the shared-preferences key suffix and the id that
    // StartInterstitialListener passes to onExit when this ad closes.
    startInterstitial = new InterstitialHolder(appContext, exitCallback, startLoadListener, adId, appContext.getResources().getInteger(R.integer.Start));
  }

  private void initUnityAds() {
    unityListener =  new UnityInterstitialListener();
    UnityAds.setListener(unityListener);
    // The same listener object is also given to setListener above, so it receives the ready,
    // start, finish and error events.
    UnityAds.initialize(activity, activity.getString(R.string.exit_unity_interstitial_id), unityListener);
  }

  /**
   * Returns true only when the holder showed its AdMob ad or its Unity fallback. An actionId with
   * no holder makes get return null; the resulting exception is caught and false is returned, as
   * it is before loadAllInterstitials runs.
   */
  public boolean canShowActionInterstitial(final int actionId, final ExitCallback callback) {
    boolean result = true;
    try{
      if (interstitials != null) {
        InterstitialHolder holder = interstitials.get(actionId);
        result = holder.tryShowAction(callback);
      } else {
        result = false;
      }
    } catch (Throwable throwable){
      result = false;
    }
    return result;
  }

  /**
   * The id and callback are stored before show so onUnityAdsFinish can report them. When Unity is
   * not ready, false is returned and no callback fires, so the caller must continue on its own.
   */
  public boolean showExitInterstitial(final int requestId, final ExitCallback callback){
    try {
      exitRequestId = requestId;
      exitCallback = callback;
      if (UnityAds.isReady()) {
        logError("showExitInterstitial true");
        UnityAds.show(activity);
        return true;
      }
      logError("showExitInterstitial false");
      return false;
    } catch (Exception e) {
      return false;
    }
  }

  /**
   * Returns false when init has not created the start holder, when the countdown is not due, or
   * when the ad has not loaded yet.
   */
  public boolean showStartInterstitial(final ExitCallback callback) {
    boolean result = true;
    try {
      if (startInterstitial != null) {
        result = startInterstitial.tryShowStart(callback);
      } else {
        result = false;
      }
    } catch (Throwable throwable){
      result = false;
    }
    return result;
  }

  /**
   * After the first call, later calls only log and return, even if building the holders threw
   * partway through.
   */
  public void loadAllInterstitials() {
    if (!interstitialsLoaded) {
      Log.e("NORTHWIND_AD_MANAGER", "LoadAllInterstititials");
      createActionInterstitials();
      interstitialsLoaded = true;
    } else {
      Log.e("NORTHWIND_AD_MANAGER", "LoadAllInterstititials Not Needed!");
    }
  }

  /**
   * Builds one holder per action_names entry. The ad unit id and fire rate come from the parallel
   * arrays at the same index, so those arrays need at least as many entries. If an index is
   * missing, the exception ends the loop and the holders already appended stay. Example: a fire
   * rate of 3 at index 1 stores RATE1 = 3.
   */
  private void createActionInterstitials() {
    try {
      interstitials = new SparseArray<>();

      if (appContext != null) {
        logError("LoadInterstitial using getApplicationContext!");
        for (int i = 0; i < appContext.getResources().getStringArray(R.array.action_names).length; i++) {
          InterstitialHolder holder = new InterstitialHolder(appContext,
                  appContext.getResources().getStringArray(R.array.admob_interstitial_id)[i],
                  i,
                  appContext.getResources().getIntArray(R.array.interstital_fire_rate)[i]);
          interstitials.append(i, holder);
        }
      } else if (activity != null) {
        logError("LoadInterstitial using Activity!");
        for (int i = 0; i < activity.getResources().getStringArray(R.array.action_names).length; i++) {
          InterstitialHolder holder = new InterstitialHolder(appContext,
                  appContext.getResources().getStringArray(R.array.admob_interstitial_id)[i],
                  i,
                  appContext.getResources().getIntArray(R.array.interstital_fire_rate)[i]);
          interstitials.append(i, holder);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Returns the AdView at once while the ad loads in the background; the result arrives through
   * loadListener. The caller must add the view to a layout. Returns null if setup throws.
   */
  public AdView createBannerAd(final Context context, final BannerLoadListener loadListener){
    logDebug("create Admob Banner");
    try {
      AdView adView = new AdView(context);
      adView.setAdSize(AdSize.SMART_BANNER);
      adView.setAdUnitId(context.getString(R.string.admob_banner_id));
      adView.setAdListener(new AdmobBannerListener(this, loadListener));
      AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
      adRequestBuilder.addKeyword(requestKeyword);
      AdRequest adRequest = adRequestBuilder.build();
      adView.loadAd(adRequest);
      return adView;
    } catch (Exception e) {
      return null;
    }
  }

  public interface BannerLoadListener{
    void onBannerLoaded(boolean success);
  }

  public interface NativeAdCallback{
    void onNativeLoaded(UnifiedNativeAd nativeAd);
  }

  public static interface ExitCallback {
    void onExit(final int actionId);
  }

  public static interface AdLoadListener {
    void onLoaded(final boolean isLoaded);
  }

  /**
   * Two listeners share the callback. NativeAdLoadedListener delivers the loaded ad, and
   * NativeAdListener logs failures and starts a new load after an ad is opened.
   */
  public void loadNativeAd(final NativeAdCallback nativeAdCallback) {
    AdLoader.Builder builder = new AdLoader.Builder(appContext,
            appContext.getString(R.string.admob_native_id));
    builder.forUnifiedNativeAd(new NativeAdLoadedListener(this, nativeAdCallback));

    VideoOptions videoOptions = new VideoOptions.Builder().build();
    NativeAdOptions.Builder nativeOptionBuilder = new NativeAdOptions.Builder();
    nativeOptionBuilder.setVideoOptions(videoOptions);
    NativeAdOptions nativeOptions = nativeOptionBuilder.build();
    builder.withNativeAdOptions(nativeOptions);
    builder.withAdListener(new NativeAdListener(this, nativeAdCallback));

    AdLoader adLoader = builder.build();
    AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
    adRequestBuilder.addKeyword(requestKeyword);
    AdRequest adRequest = adRequestBuilder.build();
    adLoader.loadAd(adRequest);
  }

  /**
   * Only onUnityAdsFinish acts. It calls exitCallback with the last exitRequestId for every finish
   * state (skipped, completed or error), provided init has set appContext.
   */
  private class UnityInterstitialListener implements IUnityAdsListener{
    @Override
    public void onUnityAdsReady(String placementId) {
      logError("onUnityAdsReady " + placementId);
    }

    @Override
    public void onUnityAdsStart(String placementId) {
      logError("onUnityAdsStart " + placementId);
    }

    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
      logError("onUnityAdsFinish " + placementId + ", finish state: " + finishState.toString());
      if (appContext != null) {
        exitCallback.onExit(exitRequestId);
      }
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {
      logError("onUnityAdsError " + message + ", error: " + unityAdsError.toString());
    }
  }

  /**
   * Wraps one AdMob InterstitialAd with a countdown stored in the MY_PREF preferences under "RATE"
   * plus interstitialId. Both constructors reset that counter to defaultRate and request an ad
   * right away, so the counter starts over each time a holder is built.
   */
  public class InterstitialHolder {
    public InterstitialHolder(final Context context, final String id, final int interstitialId, final int defaultRate){
      this.defaultRate = defaultRate;
      this.interstitialId = interstitialId;
      this.context = context;
      interstitialAd = new InterstitialAd(this.context);
      interstitialAd.setAdUnitId(id);
      context.getSharedPreferences("MY_PREF", Context.MODE_PRIVATE).edit().putInt("RATE" + this.interstitialId, defaultRate).apply();

      InterstitialAdListener listener = new InterstitialAdListener(this, AdManager.this, interstitialId);
      interstitialAd.setAdListener(listener);

      AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
      adRequestBuilder.addKeyword(requestKeyword);
      AdRequest adRequest = adRequestBuilder.build();
      interstitialAd.loadAd(adRequest);
    }

    /**
     * The start holder always uses a rate of 1. The callback is stored here so
     * StartInterstitialListener can call it even before tryShowStart runs.
     */
    public InterstitialHolder(final Context context, final ExitCallback callback, final AdLoadListener adLoadListener, final String adId, int holderId){
      Log.e("Create Interstitial", "START - ID: " + holderId);
      defaultRate = 1;
      interstitialId = holderId;
      this.context = context;
      this.context.getSharedPreferences("MY_PREF", Context.MODE_PRIVATE).edit().putInt("RATE" + this.interstitialId, defaultRate).apply();
      interstitialAd = new InterstitialAd(this.context);
      interstitialAd.setAdUnitId(adId);
      this.callback = callback;
      StartInterstitialListener listener = new StartInterstitialListener(this, AdManager.this, holderId, adLoadListener);
      interstitialAd.setAdListener(listener);
      AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
      adRequestBuilder.addKeyword(requestKeyword);
      AdRequest adRequest = adRequestBuilder.build();
      interstitialAd.loadAd(adRequest);

    }

    InterstitialAd interstitialAd;
    /**
     * Replaced by each tryShow call. The listeners read it when the ad closes.
     */
    ExitCallback callback;

    /**
     * Returns true if interstitial shown
     */
    public boolean tryShowAction(final ExitCallback callback){
      this.callback = callback;
      // Reads the stored count minus one. firstCheck forces 0 on this holder's first call. Example
      // with defaultRate 3: the first call shows and stores 3; the next calls store 2, then 1,
      // returning false; the fourth reads 1-1=0, resets to 3 and shows. The counter is reset at
      // zero even when no ad is loaded.
      int rate = context.getSharedPreferences("MY_PREF", Context.MODE_PRIVATE).getInt("RATE" + interstitialId, defaultRate) - 1;
      if(firstCheck){
        firstCheck = false;
        rate = 0;
      }
      Log.e("RATE", "Interstitial ID: " + interstitialId + " Rate: " + rate);
      if(rate <= 0 ){
        context.getSharedPreferences("MY_PREF", Context.MODE_PRIVATE).edit().putInt("RATE" + interstitialId, defaultRate).apply();
        if(interstitialAd != null && interstitialAd.isLoaded()){
          interstitialAd.show();
          logError("SHOW INTERSTITIAL!");
          return true;
        } else {
          // Passes this holder's id and callback, so when the Unity ad finishes, that callback
          // receives this id.
          return AdManager.this.showExitInterstitial(interstitialId, this.callback);
        }
      } else {
        context.getSharedPreferences("MY_PREF", Context.MODE_PRIVATE).edit().putInt("RATE" + interstitialId, rate).apply();
        return false;
      }
    }

    public boolean tryShowStart(final ExitCallback callback){
      this.callback = callback;
      // Has no firstCheck and no fallback. With the start holder's rate of 1, the stored 1 becomes
      // 0, so every call shows the ad if it has loaded.
      int rate = context.getSharedPreferences("MY_PREF", Context.MODE_PRIVATE).getInt("RATE" + interstitialId, defaultRate) - 1;
      Log.e("RATE_start", "Interstitial ID: " + interstitialId + " Rate: " + rate);
      if (rate <= 0 ) {
        context.getSharedPreferences("MY_PREF", Context.MODE_PRIVATE).edit().putInt("RATE" + interstitialId, defaultRate).apply();
        if(interstitialAd != null && interstitialAd.isLoaded()){
          interstitialAd.show();
          logError("SHOW START INTERSTITIAL!");
          return true;
        } else {
          logError("FAIL TO SHOW START INTERSTITIAL!");
          return false;
        }
      } else {
        context.getSharedPreferences("MY_PREF", Context.MODE_PRIVATE).edit().putInt("RATE" + interstitialId, rate).apply();
        return false;
      }
    }

    private int interstitialId;
    private int defaultRate;
    private Context context;
    /**
     * Kept in memory only, so it becomes true again whenever holders are rebuilt.
     */
    private boolean firstCheck = true;
  }
}
