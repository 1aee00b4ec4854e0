package com.calvebex.yilai.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.calvebex.yilai.activity.user.OrderListActivity;

/**
 * Shared ways into screens.
 */
public class IntentUtils {

    /**
     * Opens the order list on the given tab index, passed as the int extra "_type".
     */
    public static void startOrderListActivity(Context context, int tab) {
        Intent intent = new Intent(context, OrderListActivity.class);
        intent.putExtra("_type", tab);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
