/*
 * Shows nearby bus lines and saved search history in one list. onCreate binds views, opens Realm,
 * attaches the controller's adapter and starts AMap location. The location listener packs the
 * coordinates, and whether the city code means Shanghai, into a message for the handler, which
 * calls requestNearbyLines. That request fetches places around the point on an IO thread and gives
 * up to six parsed line names to the controller, or a fixed fallback list outside Shanghai. Search
 * history is reloaded from Realm on each resume, and onDestroy tears down the location client,
 * handler, pending request and Realm.
 */
package com.drarator.oschina.presentation.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.drarator.data.entity.AMapPlaceAroundEntity;
import com.drarator.data.source.remote.api.AMapPlaceService;
import com.drarator.domain.exception.CityNotShanghaiException;
import com.drarator.domain.model.Headline;
import com.drarator.domain.model.NearbyLine;
import com.drarator.oschina.R;
import com.drarator.oschina.presentation.view.list.searchline.controller.SearchlineController;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SearchlineActivity extends BaseActivity {

    /**
     * SearchlineActivityInjector sets this field; it must be non-null before onCreate, because
     * setupRecyclerView reads its adapter.
     */
    SearchlineController controller;

    /**
     * SearchlineActivityInjector sets this field; only requestNearbyLines reads it.
     */
    AMapPlaceService repository;

    @BindView(R.id.recyclerView) RecyclerView mRecyclerView;

    private Realm realm;
    /**
     * Holds the subscription of the latest nearby request so that onDestroy can dispose it.
     */
    private Disposable nearbyRequest;

    /**
     * Created in startLocating, then released and set to null in onDestroy.
     */
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;

    /**
     * Each list keeps the same instance: it is cleared and refilled in place before every hand-off
     * to the controller.
     */
    private List<NearbyLine> nearbyLines = new ArrayList<>();
    private List<Headline> searchHistories = new ArrayList<>();

    /**
     * Built with the no-argument constructor, so messages run on the looper of the thread that
     * creates the activity. The only message handled is what 0, whose obj is a LocationPayload;
     * any other what is ignored.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    LocationPayload payload = (LocationPayload) msg.obj;
                    requestNearbyLines(payload.getLongitude(), payload.getLatitude(), payload.isInShanghai());
                    break;
            }
        }
    };

    /**
     * Coordinates are kept as strings because they only ever go into the "lng,lat" query text.
     */
    private class LocationPayload {

        private String longitude;
        private String latitude;
        private boolean inShanghai;

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setInShanghai(boolean inShanghai) {
            this.inShanghai = inShanghai;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public boolean isInShanghai() {
            return inShanghai;
        }
    }

    //声明定位回调监听器
    AMapLocationListener locationListener = location -> {
        // A null location or a nonzero getErrorCode() skips the request and only shows a toast.
        // Coordinates become text through + "", so 31.23 turns into "31.23".
        if (null != location && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            // Message.obtain takes a pooled message. Either branch ends with stopLocation, so
            // location stops after the first callback, even though the option asks for a fix every
            // 2000 ms.
            Message message = Message.obtain();
            message.what = 0;
            LocationPayload payload = new LocationPayload();
            payload.setLatitude(location.getLatitude() + "");
            payload.setLongitude(location.getLongitude() + "");
            //城市编码021为上海
            payload.setInShanghai("021".equals(location.getCityCode()));
            message.obj = payload;
            handler.sendMessage(message);
        } else {
            Toast.makeText(getActivity(), "获取附近公交数据失败！", Toast.LENGTH_SHORT).show();
        }
        //停止定位
        locationClient.stopLocation();
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchline);
        ButterKnife.bind(this);

        // The Realm opened here is closed in onDestroy; loadSearchHistories in onResume, which
        // runs after onCreate, queries it.
        realm = Realm.getDefaultInstance();

        // This must follow ButterKnife.bind, or mRecyclerView would still be null.
        setupRecyclerView();
        startLocating();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (null != locationClient) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }

        // Removing queued messages keeps a location message that is still pending from starting a
        // request after teardown.
        if (null != handler) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        // Disposing stops onNext and onError from reaching the controller after the activity is
        // gone.
        if (null != nearbyRequest) {
            nearbyRequest.dispose();
        }
        realm.close();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so history saved while another screen was on top appears here.
        loadSearchHistories();
    }

    /**
     * Each POI address is split on ';' into line names, and each name is paired with that POI's
     * location; adding stops once the set holds six. For example, addresses "49路;926路" and "71路"
     * give 49路 and 926路 with the first location and 71路 with the second. A null entity returns an
     * empty set. HashSet drops an item only when it equals one already added, so the cap of six
     * counts distinct items.
     */
    private Set<NearbyLine> parseNearbyLines(AMapPlaceAroundEntity entity) {
        Set<NearbyLine> set = new HashSet<>();
        if (null == entity) return set;
        int size = entity.getPois().size();
        for (int i = 0; i < size; i++) {
            //最多显示六个
            if (set.size() >= 6) break;
            String address = entity.getPois().get(i).getAddress();
            // An address with no ';' yields one item holding the whole address.
            String[] split = address.split(";");
            for (int j = 0; j < split.length; j++) {
                //最多显示六个
                if (set.size() >= 6) break;
                NearbyLine item = new NearbyLine();
                item.setName(split[j]);
                item.setLocation(entity.getPois().get(i).getLocation());
                set.add(item);
            }
        }
        return set;
    }

    /**
     * The query is "longitude,latitude", as AMap takes it. The Shanghai check runs after the call, so
     * the request is always sent; outside Shanghai the response becomes an error and is replaced
     * by fallbackLines.
     */
    private void requestNearbyLines(String longitude, String latitude, boolean inShanghai) {
        // subscribeOn runs the network call on the IO pool. observeOn brings the map and every
        // Observer callback back to the main thread, where the controller and nearbyLines are
        // touched.
        repository.getPlaceAround("YOUR_AMAP_WEB_API_KEY", longitude + "," + latitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(entity -> {
                    if (!inShanghai) throw new CityNotShanghaiException();
                    return entity;
                })
                .subscribe(new Observer<AMapPlaceAroundEntity>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        nearbyRequest = d;
                    }

                    @Override
                    public void onNext(AMapPlaceAroundEntity entity) {
                        // HashSet iteration order is not insertion order, so the displayed order
                        // can differ from the order in the response.
                        Set<NearbyLine> set = parseNearbyLines(entity);
                        nearbyLines.clear();
                        nearbyLines.addAll(set);
                        controller.setNearbyLines(nearbyLines);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof CityNotShanghaiException) {
                            Set<NearbyLine> set = fallbackLines();
                            nearbyLines.clear();
                            nearbyLines.addAll(set);
                            controller.setNearbyLines(nearbyLines);
                        } else {
                            // Any failure other than the Shanghai check, such as network or
                            // parsing, only shows this toast and leaves the previous nearbyLines
                            // showing.
                            Toast.makeText(getAppContext().getApplicationContext(), "请求失败啦！", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void setupRecyclerView() {
        // A vertical, non-reversed layout.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(controller.getAdapter());
    }

    private void startLocating() {
        // The listener is registered before startLocation, so the first fix already reaches the
        // handler path.
        locationClient = new AMapLocationClient(getActivity().getApplicationContext());
        locationOption = createLocationOption();
        locationClient.setLocationOption(locationOption);
        locationClient.setLocationListener(locationListener);
        //启动定位
        locationClient.startLocation();
    }

    /**
     * Copies the title and subtitle of every stored Headline into new Headline objects, so the
     * controller gets plain copies rather than the query results. An empty table gives the
     * controller an empty list.
     */
    private void loadSearchHistories() {
        RealmResults results = realm.where(Headline.class).findAll();
        searchHistories.clear();
        for (int i = 0; i < results.size(); i++) {
            Headline item = new Headline();
            item.setTitle(((Headline) results.get(i)).getTitle());
            item.setSubtitle(((Headline) results.get(i)).getSubtitle());
            searchHistories.add(item);
        }
        controller.setSearchlineHistories(searchHistories);
    }

    /**
     * Uses high-accuracy mode without putting GPS first, a 30 000 ms network timeout, a fix every
     * 2000 ms with address lookup, and cached results allowed. setLocationProtocol is a static
     * call, so it applies to all clients, not only to this option object.
     */
    private AMapLocationClientOption createLocationOption() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setGpsFirst(false);
        option.setHttpTimeOut(30 * 1000);
        option.setInterval(2000);
        option.setNeedAddress(true);
        option.setOnceLocation(false);
        option.setOnceLocationLatest(false);
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        option.setSensorEnable(false);
        option.setWifiScan(true);
        option.setLocationCacheEnable(true);
        option.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);
        return option;
    }

    /**
     * A single entry named 993路 with no location set; onError shows it when the device is outside
     * Shanghai.
     */
    private Set<NearbyLine> fallbackLines() {
        Set<NearbyLine> set = new HashSet<>();
        NearbyLine item = new NearbyLine();
        item.setName("993路");
        set.add(item);
        return set;
    }
}
