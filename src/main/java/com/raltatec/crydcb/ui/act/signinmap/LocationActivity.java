/*
 * Lets the user pick a sign-in spot on an AMap map and hands its latitude, longitude and title
 * back to the calling activity. A single high-accuracy fix centres the camera. Each camera stop
 * stores the centre point and, unless the move came from a list tap or a chosen tip,
 * reverse-geocodes it; that answer builds a first list entry and starts a 1000-metre nearby POI
 * search that refills the lower list. Typing swaps that list for input tips, and choosing a tip
 * moves the camera and reruns the nearby search around the tip's point. The flags
 * isItemClickAction and isInputKeySearch are set just before code-driven camera moves so that the
 * next camera stop skips the reverse geocode.
 */
package com.raltatec.crydcb.ui.act.signinmap;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.BaseActivity;
import com.raltatec.crydcb.ui.act.taskcenter.mapmode.MapModePresenter;
import com.raltatec.crydcb.ui.adapter.BaseRecyclerAdapter;
import com.raltatec.crydcb.ui.adapter.map.LocationNearlyListAdapter;
import com.raltatec.crydcb.ui.adapter.map.LocationSearchListAdapter;
import com.raltatec.crydcb.ui.widget.edit.XEditText;
import com.raltatec.crydcb.utils.CustomToast;
import com.raltatec.crydcb.utils.UIUtils;
import com.raltatec.crydcb.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is the map's location source, the location client's listener and the listener for
 * reverse-geocode and POI results, so every asynchronous answer lands in a method of this class.
 */
public class LocationActivity extends BaseActivity implements LocationSource,
        AMapLocationListener,
        GeocodeSearch.OnGeocodeSearchListener, PoiSearch.OnPoiSearchListener {

    @BindView(R.id.map_location)
    MapView mMapLocation;
    @BindView(R.id.tv_location_cancel)
    TextView mTvLocationCancel;
    @BindView(R.id.et_location_search)
    XEditText mEtLocationSearch;
    @BindView(R.id.list_location)
    RecyclerView mListLocation;
    @BindView(R.id.list_location_search)
    RecyclerView mListLocationSearch;

    /**
     * Set just before the camera move caused by tapping a nearby row; the next
     * onCameraChangeFinish reads it, skips the reverse geocode and marker jump, then clears it.
     */
    private boolean isItemClickAction;
    /**
     * Same role as isItemClickAction, but for the camera move made by choosing a search tip.
     */
    private boolean isInputKeySearch;
    /**
     * Only doSearchQuery writes this, always to 0, so only the first page of up to 50 results is
     * requested.
     */
    private int mCurrentPage = 0;
    /**
     * Point returned on confirm and the centre for both the reverse geocode and the nearby POI
     * search; written by camera stops, location fixes and chosen tips.
     */
    private LatLonPoint mSearchLatlonPoint;
    /**
     * City from the location fix or reverse geocode; while it is empty, typing shows a failure
     * toast instead of requesting tips.
     */
    private String mCity;
    /**
     * Entry whose title is returned on confirm; set to the tapped nearby row, or to index 0 after
     * each successful POI search.
     */
    private PoiItem mPoiItem;

    private GeocodeSearch mGeocoderSearch;
    private AMap mAMap;
    private OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private Marker locationMarker;

    /**
     * Built from the reverse geocode or from the chosen tip, and always placed at index 0 of
     * mPoiItems ahead of the search results.
     */
    private PoiItem mFirstItem;
    /**
     * Kept so onPoiSearched can match an answer against the most recent query.
     */
    private PoiSearch.Query mQuery;// Poi查询条件类
    private PoiSearch mPoiSearch;// POI搜索

    /**
     * Backing list of mNearlyAdapter; it is cleared and refilled in place so the adapter keeps
     * seeing the same list.
     */
    private List<PoiItem> mPoiItems = new ArrayList<>();
    private LocationNearlyListAdapter mNearlyAdapter;
    private LocationSearchListAdapter mSearchAdapter;
    /**
     * Backing list of mSearchAdapter, refilled in place by inputtipsListener.
     */
    private List<Tip> mSearchItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The MapView must receive the activity's lifecycle calls, here and in onResume, onPause,
        // onSaveInstanceState and onDestroy.
        mMapLocation.onCreate(savedInstanceState);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.module_activity_location;
    }

    @Override
    protected MapModePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, getResources().getString(R.string.select_sign_location), true
                , getResources().getString(R.string.confirm));
    }

    @Override
    protected void initData() {
        // init() runs first so mAMap exists before any list tap moves the camera.
        init();
        LinearLayoutManager layoutmanager = new LinearLayoutManager(LocationActivity.this);
        mListLocation.setLayoutManager(layoutmanager);
        mNearlyAdapter = new LocationNearlyListAdapter(LocationActivity.this, mPoiItems);
        mListLocation.setAdapter(mNearlyAdapter);
        mNearlyAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Integer position) {
                mPoiItem = mPoiItems.get(position);
                // Tapping the row that is already selected only resets mPoiItem; any other row
                // moves the camera there at zoom 16, and the flag stops that camera stop from
                // re-geocoding and replacing the list.
                if (position != mNearlyAdapter.getSelectedPosition()) {
                    LatLng curLatlng = new LatLng(mPoiItem.getLatLonPoint().getLatitude(),
                            mPoiItem.getLatLonPoint().getLongitude());
                    isItemClickAction = true;
                    mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(curLatlng,
                            16));
                    mNearlyAdapter.setSelectedPosition(position);
                    mNearlyAdapter.notifyDataSetChanged();
                }
            }
        });
        mEtLocationSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Trimmed, so text made only of spaces counts as empty and brings back the nearby
                // list.
                String newText = s.toString().trim();
                if (newText.length() > 0) {
                    // mCity is set only after a successful fix or reverse geocode, so before then
                    // no tips are requested.
                    if (!TextUtils.isEmpty(mCity)) {
                        // Old tips are cleared at once so stale suggestions do not show while the
                        // new request is pending.
                        mSearchItems.clear();
                        mSearchAdapter.notifyDataSetChanged();
                        mListLocationSearch.setVisibility(View.VISIBLE);
                        mListLocation.setVisibility(View.GONE);
                        // An empty city together with setCityLimit(false) asks for tips without
                        // limiting them to one city.
                        InputtipsQuery inputquery = new InputtipsQuery(newText, "");
                        Inputtips inputTips = new Inputtips(LocationActivity.this, inputquery);
                        inputquery.setCityLimit(false);
                        inputTips.setInputtipsListener(inputtipsListener);
                        inputTips.requestInputtipsAsyn();
                    } else {
                        CustomToast.showLong(UIUtils.getString(R.string.location_fail));
                    }
                } else {
                    mListLocationSearch.setVisibility(View.GONE);
                    mListLocation.setVisibility(View.VISIBLE);
                }
            }

            public void afterTextChanged(Editable s) {
            }
        });
        LinearLayoutManager layoutmanager1 = new LinearLayoutManager(LocationActivity.this);
        mListLocationSearch.setLayoutManager(layoutmanager1);
        mSearchAdapter = new LocationSearchListAdapter(LocationActivity.this, mSearchItems);
        mListLocationSearch.setAdapter(mSearchAdapter);
        mSearchAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Integer pos) {
                Utils.hideSoftInput(LocationActivity.this);
                // Clearing the field also fires onTextChanged with empty text, which hides the tip
                // list and shows the nearby list again.
                mEtLocationSearch.setText("");
                // Guards against a position beyond the current tip count.
                if (mSearchItems != null && mSearchItems.size() > pos) {
                    Tip tip = mSearchItems.get(pos);
                    searchPoi(tip);
                }
            }
        });
        mTvLocationCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mEtLocationSearch.setText("");
            }
        });
        // Confirm needs both a selected entry and a point; it returns the stored point, which can
        // differ from the entry's own coordinates, together with the entry's title.
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPoiItem == null || mSearchLatlonPoint == null) {
                    CustomToast.showLong(UIUtils.getString(R.string.please_select_location_info));
                } else {
                    // Result extras are "latitude" and "longitude" as doubles and "address" as the
                    // entry title.
                    Intent intent = new Intent();
                    intent.putExtra("latitude", mSearchLatlonPoint.getLatitude());
                    intent.putExtra("longitude", mSearchLatlonPoint.getLongitude());
                    intent.putExtra("address", mPoiItem.getTitle());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    /**
     * 初始化AMap对象
     */
    private void init() {
        // getMap and setUpMap run only the first time; the listeners below are registered again on
        // every call.
        if (mAMap == null) {
            mAMap = mMapLocation.getMap();
            setUpMap();
        }
        mAMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Every camera stop, whether made by code or by the user, sets the point returned
                // on confirm, before the reverse geocode below reads it. Resetting the flags here
                // makes each one cover exactly one camera move.
                mSearchLatlonPoint = new LatLonPoint(cameraPosition.target.latitude,
                        cameraPosition.target.longitude);
                // A move made by the user clears the search text, looks up the new centre and
                // bounces the marker.
                if (!isItemClickAction && !isInputKeySearch) {
                    mEtLocationSearch.setText("");
                    geoAddress();
                    startJumpAnimation();
                }
                isInputKeySearch = false;
                isItemClickAction = false;
            }
        });
        mAMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                // The marker is added only once the map has loaded, so that the projection gives
                // the real screen centre.
                addMarkerInScreenCenter(null);
            }
        });
        mGeocoderSearch = new GeocodeSearch(this);
        mGeocoderSearch.setOnGeocodeSearchListener(this);
    }

    /**
     * 在屏幕中心添加一个Marker
     */
    private void addMarkerInScreenCenter(LatLng locationLatLng) {
        // The camera target maps to the screen-centre pixel; pinning the marker to that pixel
        // keeps it fixed while the map slides beneath it.
        LatLng latLng = mAMap.getCameraPosition().target;
        Point screenPosition = mAMap.getProjection().toScreenLocation(latLng);
        locationMarker = mAMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.publish_address_icon_location)));
        //设置Marker在屏幕上,不跟随地图移动
        locationMarker.setPositionByPixels(screenPosition.x, screenPosition.y);
        locationMarker.setZIndex(1.0f);
    }

    /**
     * 地理编码查询
     */
    public void geoAddress() {
        // Looks up addresses within 200 metres of the point in AMAP coordinates; the answer
        // arrives in onRegeocodeSearched.
        if (mSearchLatlonPoint != null) {
            RegeocodeQuery query = new RegeocodeQuery(mSearchLatlonPoint, 200f, GeocodeSearch.AMAP);
            mGeocoderSearch.getFromLocationAsyn(query);
        }
    }

    /**
     * 屏幕中心marker 跳动
     */
    public void startJumpAnimation() {

        // locationMarker stays null until onMapLoaded runs, so an earlier call only logs.
        if (locationMarker != null) {
            //根据屏幕距离计算需要移动的目standLatLng
            final LatLng latLng = locationMarker.getPosition();
            Point standPoint = mAMap.getProjection().toScreenLocation(latLng);
            // The target lies 125 dp above the marker's pixel and is converted back to map
            // coordinates, so the marker rises toward it and then falls back.
            standPoint.y -= UIUtils.dip2Px(125);
            LatLng target = mAMap.getProjection()
                    .fromScreenLocation(standPoint);
            //使用TranslateAnimation,填写一个需要移动的目标点
            Animation animation = new TranslateAnimation(target);
            animation.setInterpolator(new Interpolator() {
                @Override
                public float getInterpolation(float input) {
                    // 模拟重加速度的interpolator
                    if (input <= 0.5) {
                        // Progress climbs from 0 to 0.5 in the first half (0.25 gives 0.375) and
                        // drops back to 0 in the second half (0.75 gives about 0.067, 1 gives 0),
                        // so the marker rises about half of 125 dp and lands where it started.
                        return (float) (0.5f - 2 * (0.5 - input) * (0.5 - input));
                    } else {
                        return (float) (0.5f - Math.sqrt((input - 0.5f) * (1.5f - input)));
                    }
                }
            });
            //整个移动所需要的时间
            animation.setDuration(600);
            //设置动画
            locationMarker.setAnimation(animation);
            //开始动画
            locationMarker.startAnimation();

        } else {
            Log.e("ama", "screenMarker is null");
        }
    }

    private void setUpMap() {
        mAMap.getUiSettings().setZoomControlsEnabled(false);
        // With this activity as the location source, turning on my-location makes the map call
        // activate().
        mAMap.setLocationSource(this);
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // A fully transparent border and fill for the accuracy circle leave only the location icon
        // visible.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        mAMap.setMyLocationStyle(myLocationStyle);
        mAMap.getUiSettings().setMyLocationButtonEnabled(true);
        mAMap.setMyLocationEnabled(true);
        mAMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapLocation.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapLocation.onPause();
        // Pausing stops, destroys and nulls the location client, so activate() builds a new one
        // and locates again if the map calls it after resuming.
        deactivate();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapLocation.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMapLocation != null) {
            mMapLocation.onDestroy();
        }
        if (null != mlocationClient) {
            mlocationClient.onDestroy();
        }
    }

    // 激活定位
    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        // A new client is made only when deactivate() has torn down the previous one; otherwise
        // only the loading dialog is closed.
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            // 设置定位监听
            mlocationClient.setLocationListener(this);
            // 设置为高精度定位模式
            mLocationOption.setOnceLocation(true);
            // A single fix is requested, so onLocationChanged runs once for each client.
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            // 在定位结束后，在合适的生命周期调用onDestroy()方法
            // 在单次定位情况下，定位无论成功与否，都无需调用stopLocation()方法移除请求，定位sdk内部会移除
            mlocationClient.startLocation();
        } else {
            closeLoadingDialog();
        }
    }


    // 停止定位
    @Override
    public void deactivate() {
        // Once mListener is null, a fix that arrives late is ignored in onLocationChanged.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    /**
     * 定位结果回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        closeLoadingDialog();
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
                // Setting mCity here enables tip requests from the search field.
                mCity = amapLocation.getCity();
                LatLng curLatlng = new LatLng(amapLocation.getLatitude(),
                        amapLocation.getLongitude());
                mSearchLatlonPoint = new LatLonPoint(curLatlng.latitude, curLatlng.longitude);
                // This camera move ends in onCameraChangeFinish with both flags false, which
                // reverse-geocodes this point and fills the nearby list.
                mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(curLatlng,
                        16));
                isInputKeySearch = false;
            } else {
                CustomToast.showLong(UIUtils.getString(R.string.location_fail));
            }
        }

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        closeLoadingDialog();
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                // Province, city, district and township are joined with no separator; the result
                // is both the title and the snippet of the first entry.
                String address = result.getRegeocodeAddress().getProvince()
                        + result.getRegeocodeAddress().getCity()
                        + result.getRegeocodeAddress().getDistrict()
                        + result.getRegeocodeAddress().getTownship();
                mCity = result.getRegeocodeAddress().getCity();
                mFirstItem = new PoiItem("regeo", mSearchLatlonPoint, address, address);
                // Searches around the same point that was just geocoded, and puts mFirstItem ahead
                // of the results.
                doSearchQuery();
            }
        } else {
            // The numeric result code is appended to the error-code text.
            CustomToast.showLong(UIUtils.getString(R.string.error_code) + rCode);
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    /**
     * 开始进行poi搜索
     */
    protected void doSearchQuery() {
        showLoadingDialog();
        mCurrentPage = 0;
        // Keyword, type and city are all empty, so the results are chosen by the circular bound
        // set below.
        mQuery = new PoiSearch.Query("", "", "");
//         keyWord表示搜索字符串，
//第二个参数表示POI搜索类型，二者选填其一，
//        cityCode表示POI搜索区域，可以是城市编码也可以是城市名称，也可以传空字符串，空字符串代表全国在全国范围内进行搜索
        mQuery.setCityLimit(true);
        mQuery.setPageSize(50);// 设置每页最多返回多少条poiitem
        mQuery.setPageNum(mCurrentPage);// 设置查第一页

        if (mSearchLatlonPoint != null) {
            mPoiSearch = new PoiSearch(this, mQuery);
            mPoiSearch.setOnPoiSearchListener(this);
            // 设置搜索区域为以lp点为圆心，其周围1000米范围
            mPoiSearch.setBound(new PoiSearch.SearchBound(mSearchLatlonPoint, 1000, true));
            mPoiSearch.searchPOIAsyn();// 异步搜索
        }
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int resultCode) {
        closeLoadingDialog();
        if (resultCode == AMapException.CODE_AMAP_SUCCESS) {
            if (poiResult != null && poiResult.getQuery() != null) {
                // An answer for any query other than the latest mQuery is dropped, so an older
                // search that finishes late cannot overwrite the list.
                if (poiResult.getQuery().equals(mQuery)) {// 是否是同一条
                    ArrayList<PoiItem> pois = poiResult.getPois();
                    if (pois != null && pois.size() > 0) {
                        // The list becomes mFirstItem followed by the results, with index 0
                        // selected; for example, 12 results give 13 rows, and confirming without a
                        // tap returns the first entry's title.
                        mPoiItems.clear();
                        mPoiItems.add(mFirstItem);
                        mPoiItems.addAll(pois);
                        mPoiItem = mPoiItems.get(0);
                        mNearlyAdapter.setSelectedPosition(0);
                        mNearlyAdapter.notifyDataSetChanged();
                    } else {
                        // When nothing is found, the list and mPoiItem keep their previous
                        // contents.
                        CustomToast.showLong(UIUtils.getString(R.string.no_search_results));
                    }
                }
            } else {
                CustomToast.showLong(UIUtils.getString(R.string.no_search_results));
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * Receives tips for the typed text; a successful empty answer still clears the list.
     */
    Inputtips.InputtipsListener inputtipsListener = new Inputtips.InputtipsListener() {
        @Override
        public void onGetInputtips(List<Tip> list, int rCode) {
            if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                mSearchItems.clear();
                if (list != null && list.size() > 0) {
                    mSearchItems.addAll(list);
                }
                mSearchAdapter.notifyDataSetChanged();
            } else {
                CustomToast.showLong(UIUtils.getString(R.string.error_code) + rCode);
            }
        }
    };


    private void searchPoi(Tip result) {
        // Set before the camera move below, so the resulting camera stop skips the reverse geocode
        // and mFirstItem is built from the tip instead.
        isInputKeySearch = true;
        String inputSearchKey = result.getName();
        mSearchLatlonPoint = result.getPoint();
        // A tip with no point cannot be placed on the map, so it only produces a toast.
        if (mSearchLatlonPoint != null) {
            // The tip's name becomes the title, its address the snippet and its district the city
            // name.
            mFirstItem = new PoiItem("tip", mSearchLatlonPoint, inputSearchKey, result.getAddress());
            mFirstItem.setCityName(result.getDistrict());
            mFirstItem.setAdName("");
            mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mSearchLatlonPoint.getLatitude(),
                    mSearchLatlonPoint.getLongitude()), 16));
            doSearchQuery();
        } else {
            CustomToast.showLong(UIUtils.getString(R.string.no_search_results));
        }

    }

    @Override
    public void loadStart(Object object, int flag) {

    }

    @Override
    public void loadFail(Object object, int flag) {

    }

    @Override
    public void loadSuccess(Object object, int flag) {

    }

    @Override
    public void loadEmpty(Object object, int flag) {

    }
}
