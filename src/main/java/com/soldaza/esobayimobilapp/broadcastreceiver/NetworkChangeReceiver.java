package com.soldaza.esobayimobilapp.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

public class NetworkChangeReceiver extends BroadcastReceiver {

    // Called when a connectivity broadcast arrives; the network states are queried but not used.
    @Override
    public void onReceive(final Context context, final Intent intent) {


        ConnectivityManager cm =
                (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // getNetworkInfo returns null when the device lacks that network type. Both results are
        // discarded.
        cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
    }
}
