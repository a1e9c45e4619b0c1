/*
 * Shows a bottom sheet where the user picks a map app to plan a route to a sign-in location.
 * bottomSheetPop splits the coordinate and builds one row per app with addItem. Each row dismisses
 * the sheet and calls openMap, which checks with isInstalled before starting that app through a
 * view intent.
 */
package com.raltatec.crydcb.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 底部弹窗
 */
public class PopupWindowUtils {

    /**
     * 任务导航：底部弹窗选择地图应用，把签到位置交给它规划路线
     *
     * @param activity 当前页面
     * @param pos      签到坐标 "经度,纬度"（高德坐标）
     * @param address  签到地址
     */
    public static void bottomSheetPop(final Activity activity, String pos, String address) {
        // Without a comma there are no two parts to read, so the user is told there is no
        // location.
        if (TextUtils.isEmpty(pos) || !pos.contains(",")) {
            CustomToast.showShortGravityCenter("暂无签到位置");
            return;
        }
        // The input order is longitude then latitude: "120.1,30.2" gives lng "120.1" and lat
        // "30.2". Each app URI below puts lat first.
        String[] lngLat = pos.split(",");
        final String lng = lngLat[0].trim();
        final String lat = lngLat[1].trim();
        // Falls back to a default destination label when no address is given.
        final String name = TextUtils.isEmpty(address) ? "目的地" : address;

        final BottomSheetDialog dialog = new BottomSheetDialog(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        addItem(layout, "高德地图", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Only the app name and the destination name are URI-encoded; the coordinates go
                // in as given.
                openMap(activity, "com.autonavi.minimap", "高德地图", "amapuri://route/plan/?sourceApplication="
                        + Uri.encode(CheckVersionUtils.getAppName(activity)) + "&dlat=" + lat + "&dlon=" + lng
                        + "&dname=" + Uri.encode(name) + "&dev=0&t=0");
            }
        });
        addItem(layout, "百度地图", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // In this URI the latlng: and name: parts are joined by |, and coord_type names
                // the coordinate system of the numbers.
                openMap(activity, "com.baidu.BaiduMap", "百度地图", "baidumap://map/direction?destination=latlng:"
                        + lat + "," + lng + "|name:" + Uri.encode(name) + "&coord_type=gcj02&mode=driving&src="
                        + activity.getPackageName());
            }
        });
        addItem(layout, "腾讯地图", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                openMap(activity, "com.tencent.map", "腾讯地图", "qqmap://map/routeplan?type=drive&to="
                        + Uri.encode(name) + "&tocoord=" + lat + "," + lng + "&referer=" + activity.getPackageName());
            }
        });
        // The last row only closes the sheet.
        addItem(layout, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(layout);
        dialog.show();
    }

    private static void addItem(LinearLayout layout, String text, View.OnClickListener listener) {
        TextView item = new TextView(layout.getContext());
        item.setText(text);
        // Without a unit, setTextSize takes sp.
        item.setTextSize(16);
        item.setTextColor(Color.parseColor("#333333"));
        item.setGravity(Gravity.CENTER);
        // 14dp in pixels, used as top and bottom padding for a taller touch target.
        int padding = UIUtils.dip2Px(14);
        item.setPadding(0, padding, 0, padding);
        item.setOnClickListener(listener);
        layout.addView(item, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    private static void openMap(Activity activity, String packageName, String appName, String uri) {
        if (!isInstalled(activity, packageName)) {
            CustomToast.showShortGravityCenter("未安装" + appName);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // Limiting the intent to the package makes the chosen app handle it, rather than a chooser
        // or another app.
        intent.setPackage(packageName);
        activity.startActivity(intent);
    }

    private static boolean isInstalled(Activity activity, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed,
            // which is the false case.
            activity.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
