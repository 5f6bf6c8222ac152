/*
 * Classifies the device's current connection into a NetworkType and notifies callers when that
 * classification changes. getNetworkType checks ethernet first, then the active network's type
 * and, for mobile, its subtype. A single NetworkChangedReceiver holds the listener set, and its
 * additions, removals and dispatch are posted to the main looper. The receiver is registered with
 * the application context when the first listener arrives and unregistered when the last leaves.
 * Listeners hear only about changes in the classified type.
 */
package zone.gardazo.gardazo.utils;

import android.Manifest.permission;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import androidx.annotation.RequiresPermission;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import zone.gardazo.gardazo.LoveApplication;

public class NetworkUtil {

  public enum NetworkType {
    /**
     * NETWORK_NO means no usable active network. NETWORK_UNKNOWN means a network exists but its
     * kind or mobile generation is not recognized.
     */
    NETWORK_ETHERNET, NETWORK_WIFI, NETWORK_5G, NETWORK_4G, NETWORK_3G, NETWORK_2G, NETWORK_UNKNOWN, NETWORK_NO;
  }

  @RequiresPermission(permission.ACCESS_NETWORK_STATE)
  public static NetworkInfo getActiveNetworkInfo() {
    ConnectivityManager cm =
        (ConnectivityManager) LoveApplication.getAppContext()
            .getSystemService(Context.CONNECTIVITY_SERVICE);
    // Returns null without a service or active network, which getNetworkType reports as
    // NETWORK_NO.
    if (cm == null) return null;
    return cm.getActiveNetworkInfo();
  }

  @RequiresPermission(permission.ACCESS_NETWORK_STATE)
  public static NetworkUtil.NetworkType getNetworkType() {
    NetworkUtil.NetworkType netType = NetworkUtil.NetworkType.NETWORK_NO;
    // Ethernet takes precedence over whatever the active network reports, even while ethernet is
    // still connecting.
    if (NetworkUtil.isEthernetConnected()) {
      netType = NetworkUtil.NetworkType.NETWORK_ETHERNET;
      return netType;
    }
    NetworkInfo info = getActiveNetworkInfo();
    // An active network that is not available also ends as NETWORK_NO.
    if (info != null && info.isAvailable()) {
      if (info.getType() == ConnectivityManager.TYPE_WIFI) {
        netType = NetworkUtil.NetworkType.NETWORK_WIFI;
      } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
        // Mobile subtypes are bucketed by generation; LTE and IWLAN both count as 4G.
        switch (info.getSubtype()) {
          case TelephonyManager.NETWORK_TYPE_NR:
            netType = NetworkUtil.NetworkType.NETWORK_5G;
            break;
          case TelephonyManager.NETWORK_TYPE_LTE:
          case TelephonyManager.NETWORK_TYPE_IWLAN:
            netType = NetworkUtil.NetworkType.NETWORK_4G;
            break;
          case TelephonyManager.NETWORK_TYPE_UMTS:
          case TelephonyManager.NETWORK_TYPE_HSDPA:
          case TelephonyManager.NETWORK_TYPE_HSPA:
          case TelephonyManager.NETWORK_TYPE_HSPAP:
          case TelephonyManager.NETWORK_TYPE_HSUPA:
          case 17:
          case 14:
          case 12:
          case 6:
          case 5:
            netType = NetworkUtil.NetworkType.NETWORK_3G;
            break;
          case TelephonyManager.NETWORK_TYPE_GSM:
          case TelephonyManager.NETWORK_TYPE_GPRS:
          case TelephonyManager.NETWORK_TYPE_CDMA:
          case TelephonyManager.NETWORK_TYPE_1xRTT:
          case TelephonyManager.NETWORK_TYPE_IDEN:
          case TelephonyManager.NETWORK_TYPE_EDGE:
            netType = NetworkUtil.NetworkType.NETWORK_2G;
            break;
          default:
            // Subtypes not matched above fall back to a case-insensitive check of the subtype name
            // against three 3G standards; anything else is NETWORK_UNKNOWN.
            String subtypeName = info.getSubtypeName();
            if (subtypeName.equalsIgnoreCase("TD-SCDMA")
                || subtypeName.equalsIgnoreCase("WCDMA")
                || subtypeName.equalsIgnoreCase("CDMA2000")) {
              netType = NetworkUtil.NetworkType.NETWORK_3G;
            } else {
              netType = NetworkUtil.NetworkType.NETWORK_UNKNOWN;
            }
            break;
        }
      } else {
        netType = NetworkUtil.NetworkType.NETWORK_UNKNOWN;
      }
    }

    return netType;
  }

  // ethernet
  @RequiresPermission(permission.ACCESS_NETWORK_STATE)
  public static boolean isEthernetConnected() {
    ConnectivityManager cm = (ConnectivityManager) LoveApplication
        .getAppContext()
        .getSystemService(Context.CONNECTIVITY_SERVICE);
    if (cm == null) return false;
    NetworkInfo info = cm.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET);
    if (info == null) return false;
    NetworkInfo.State state = info.getState();
    if (null == state) return false;
    // CONNECTING counts as connected here.
    return state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING;
  }

  /**
   * True if any network the manager lists is connected, whether or not it is the active one.
   */
  public static boolean hasConnectedNetwork() {
    ConnectivityManager cm =
        (ConnectivityManager) LoveApplication.getAppContext()
            .getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo[] allNetworkInfo = cm.getAllNetworkInfo();
    if (allNetworkInfo != null) {
      for (NetworkInfo info : allNetworkInfo) {
        if (info.isConnected()) {
          return true;
        }
      }
    }
    return false;
  }

  public interface NetworkListener {
    void onNetworkChanged(NetworkType type);

    void onNetworkLost();
  }
  @RequiresPermission(permission.ACCESS_NETWORK_STATE)
  public static void addNetworkListener(NetworkUtil.NetworkListener listener) {
    NetworkUtil.NetworkChangedReceiver.getInstance().addListener(listener);
  }

  public static void removeNetworkListener(NetworkUtil.NetworkListener listener) {
    NetworkUtil.NetworkChangedReceiver.getInstance().removeListener(listener);
  }

  /**
   * One instance, from SingletonHolder, serves as both the broadcast receiver and the listener
   * registry. currentType is the last classification and is used to suppress notifications when
   * nothing changed.
   */
  public static final class NetworkChangedReceiver extends BroadcastReceiver {

    public static NetworkUtil.NetworkChangedReceiver getInstance() {
      return NetworkUtil.NetworkChangedReceiver.SingletonHolder.getInstance();
    }

    public Set<NetworkUtil.NetworkListener> listeners = new HashSet<>();
    public NetworkUtil.NetworkType currentType;

    @RequiresPermission(permission.ACCESS_NETWORK_STATE)
    public void addListener(final NetworkUtil.NetworkListener listener) {
      if (listener == null) return;
      // The add is deferred to the main thread, so a listener added here is not in the set until
      // that post runs.
      new Handler(Looper.getMainLooper()).post(new Runnable() {
        @Override
        @RequiresPermission(value = "android.permission.ACCESS_NETWORK_STATE")
        public void run() {
          int preSize = listeners.size();
          listeners.add(listener);
          // Register for connectivity broadcasts when the first listener is added
          if (preSize == 0 && listeners.size() == 1) {
            currentType = getNetworkType();
            IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
            LoveApplication.getAppContext().registerReceiver(getInstance(), intentFilter);
          }
        }
      });
    }

    public void removeListener(final NetworkUtil.NetworkListener listener) {
      if (listener == null) return;
      new Handler(Looper.getMainLooper()).post(new Runnable() {
        @Override
        public void run() {
          int preSize = listeners.size();
          listeners.remove(listener);
          // Unregister once the last listener is removed
          if (preSize == 1 && listeners.size() == 0) {
            LoveApplication.getAppContext().unregisterReceiver(getInstance());
          }
        }
      });
    }

    @Override
    public void onReceive(Context context, Intent intent) {
      if ("android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
        // The type is re-read one second after the broadcast rather than taken from the intent.
        // Each broadcast posts its own check, and the currentType comparison drops checks that
        // find no change.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
          @Override
          @RequiresPermission("android.permission.ACCESS_NETWORK_STATE")
          public void run() {
            NetworkType networkType = getNetworkType();
            if (currentType == networkType) return;
            currentType = networkType;
            // Losing the network calls onNetworkLost instead of onNetworkChanged. For example,
            // WIFI to NO calls onNetworkLost, and then NO to 4G calls
            // onNetworkChanged(NETWORK_4G).
            if (networkType == NetworkType.NETWORK_NO) {
              Iterator iterator = listeners.iterator();
              while (iterator.hasNext()) {
                NetworkListener l = (NetworkListener) iterator.next();
                l.onNetworkLost();
              }
            } else {
              Iterator iterator = listeners.iterator();

              while (iterator.hasNext()) {
                NetworkListener l = (NetworkListener) iterator.next();
                l.onNetworkChanged(networkType);
              }
            }
          }
        }, 1000L);
      }
    }

    /**
     * INSTANCE is created when this holder class is first initialized, normally through the first
     * getInstance call.
     */
    public static class SingletonHolder {
      public static final NetworkUtil.NetworkChangedReceiver INSTANCE = new NetworkUtil.NetworkChangedReceiver();
      public static NetworkUtil.NetworkChangedReceiver getInstance() {
        return INSTANCE;
      }
    }
  }
}
