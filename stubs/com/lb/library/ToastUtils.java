// Stand-in for com.lb.library, the maker's utility library: shows a short toast.
package com.lb.library;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
