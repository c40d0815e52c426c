/*
 * Shows one bus line's stations and lets the user save the line as a favourite, with or without a
 * remark. loadLine takes the line name from the launching intent, looks up its sid, checks Realm
 * for an existing favourite, then fetches the station list, which bindStations turns into rows for
 * StopAdapter. Tapping a row requests arrival summaries for that stop in the current direction and
 * lists them in a horizontal strip under the row. sid stays null until the lookup succeeds, so the
 * favourite and remark buttons do nothing before then. Every subscription goes into one
 * CompositeDisposable, which onDestroy disposes before closing the Realm instance.
 */
package com.drarator.oschina.presentation.view.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.drarator.data.entity.SidEntity;
import com.drarator.data.entity.StationListEntity;
import com.drarator.data.entity.StopDistanceEntity;
import com.drarator.data.source.remote.api.CityBusService;
import com.drarator.data.source.remote.api.ShanghaiCityService;
import com.drarator.domain.model.Detail;
import com.drarator.domain.model.StopRecord;
import com.drarator.domain.model.Summary;
import com.drarator.oschina.R;
import com.drarator.oschina.util.DurationFormatter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class BusLineDetailActivity extends BaseActivity {

    @BindView(R.id.ivFavorite) ImageView ivFavorite;
    @BindView(R.id.ivRemark) ImageView ivRemark;
    @BindView(R.id.topbar) QMUITopBar mTopBar;
    @BindView(R.id.tvLineStation) TextView tvLineStation;
    @BindView(R.id.tvOperationTime) TextView tvOperationTime;
    @BindView(R.id.ivSwitchLine) ImageView ivSwitchLine;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;

    /**
     * Either 0 or 1. It indexes the two directions that bindStations requires, onSwitchLine flips
     * it, and each stop tap sends it as the direction argument of getStopDistances.
     */
    private int directionIndex = 0;
    private String lineName;
    /**
     * Holds the last response that passed the checks in bindStations, or null before one has.
     */
    private StationListEntity stationList;
    /**
     * Rebuilt by each bindStations call; the adapter keeps its own copy of these rows.
     */
    private List<Detail> stops = new ArrayList<>();
    private StopAdapter stopAdapter;
    private Realm realm;
    /**
     * Each observer adds its Disposable here in onSubscribe, so one dispose call cancels every
     * request still in flight.
     */
    private final CompositeDisposable requests = new CompositeDisposable();
    /**
     * Set from the lookup response in loadLine. It is the favourite key in Realm and the line
     * argument of stop distance requests.
     */
    private String sid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_busline_detail);
        ButterKnife.bind(this);

        loadLine();
        initRecyclerView();

        realm = Realm.getDefaultInstance();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the pending requests keeps their callbacks from updating views of a destroyed
        // activity.
        requests.dispose();
        // Releases the instance obtained with Realm.getDefaultInstance in onCreate.
        realm.close();
    }

    /**
     * cityBusService handles the sid lookup and the station list; shanghaiCityService handles the
     * per-stop distance requests.
     */
    CityBusService cityBusService;
    ShanghaiCityService shanghaiCityService;

    /**
     * Stores the current direction as a StopRecord keyed by sid. Until bindStations accepts a
     * response there is no stationList, and the direction and start station are saved empty.
     */
    private void saveFavorite(String remark) {
        String lineName = this.lineName;
        String directionName = stationList == null ? "" :
            ((StationListEntity.DataBean.DirectionsBean) stationList.getData().getDirections()
                .get(directionIndex)).getStation();
        // For a direction label "A→B" the split gives ["A", "B"], so the start station is "A".
        String[] names = directionName.split("→");
        String startStation;
        if (names != null && names.length > 0) {
            startStation = names[0];
        } else {
            startStation = "";
        }

        // The record keeps sid as its code, the line name as its name, the direction label as its
        // address, the start station as its phone and the remark as given.
        StopRecord stop = new StopRecord();
        stop.setCode(sid);
        stop.setName(lineName);
        stop.setAddress(directionName);
        stop.setPhone(startStation);
        stop.setRemark(remark);

        // Realm accepts writes only inside a transaction, so the copy is wrapped in begin and
        // commit.
        realm.beginTransaction();
        realm.copyToRealm(stop);
        realm.commitTransaction();

        // With the icon selected, the next onFavorite tap takes the delete branch.
        ivFavorite.setSelected(true);
    }

    private void loadLine() {
        Intent intent = getIntent();
        // With no intent, the title, top bar buttons and requests are all skipped, and sid stays
        // null.
        if (intent == null) return;

        lineName = intent.getStringExtra("lineName");

        mTopBar.setTitle(lineName);
        mTopBar.addLeftImageButton(R.drawable.icon_back, R.id.topbar_left_back_button).setOnClickListener(v -> {
            finish();
        });

        mTopBar.addRightImageButton(R.drawable.icon_topbar_search, R.id.topbar_right_search_button)
            .setOnClickListener(v -> {
                // The search button only shows a toast.
                Toast.makeText(getApplicationContext(),
                    getResources().getString(R.string.start_search), Toast.LENGTH_SHORT).show();
            });

        // 先按线路名查询 sid，再按 sid 拉取站点列表
        cityBusService.getSid(lineName)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap(new Function<SidEntity, Observable<StationListEntity>>() {
                // observeOn comes before flatMap, so this runs on the main thread, where writing
                // sid and touching Realm and ivFavorite in checkFavorite can happen directly.
                @Override public Observable<StationListEntity> apply(SidEntity sidEntity) throws Exception {
                    sid = sidEntity.getData().getSid();

                    checkFavorite();

                    // The station list is fetched with 0 as the second argument. Both directions
                    // come back in one response.
                    return cityBusService.getStationList(sidEntity.getData().getSid(), 0)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
                }
            })
            .subscribe(new Observer() {
                @Override public void onSubscribe(Disposable d) {
                    requests.add(d);
                }

                @Override public void onNext(Object o) {
                    // The raw Observer gets what flatMap emits, which is always a
                    // StationListEntity.
                    bindStations((StationListEntity) o);
                }

                @Override public void onError(Throwable e) {
                    // A failure of either the sid lookup or the station list ends here. If only
                    // the second request failed, sid is already set and the favourite buttons
                    // work.
                    Toast.makeText(BusLineDetailActivity.this, "获取线路列表失败啦~", Toast.LENGTH_SHORT)
                        .show();
                }

                @Override public void onComplete() {

                }
            });
    }

    /**
     * Any number of StopRecord rows with code equal to sid above zero selects the icon; zero rows
     * clears it.
     */
    private void checkFavorite() {
        RealmResults stops = realm.where(StopRecord.class).equalTo("code", sid).findAll();
        if (stops != null && stops.size() > 0) {
            ivFavorite.setSelected(true);
        } else {
            ivFavorite.setSelected(false);
        }
    }

    /**
     * Accepts the response only if data, directions and stations are all non-null and there are
     * exactly two directions. Otherwise it returns and leaves the previous rows and labels as they
     * were.
     */
    private void bindStations(StationListEntity stationList) {
        if (stationList.getData() != null
            && stationList.getData().getDirections() != null
            && stationList.getData().getStations() != null) {

            if (stationList.getData().getDirections().size() != 2) {
                return;
            }

            // Stored only after the checks, so saveFavorite sees either null or a list with two
            // directions.
            this.stationList = stationList;

            tvLineStation.setText(
                ((StationListEntity.DataBean.DirectionsBean) stationList.getData().getDirections()
                    .get(directionIndex)).getStation());
            // 分割操作时间：区间
            String operTime =
                ((StationListEntity.DataBean.DirectionsBean) stationList.getData().getDirections()
                    .get(directionIndex)).getTime();
            // A time of "05:3022:30" becomes "05:30" + "-" + "22:30". The string must be at least
            // five characters long.
            operTime = operTime.substring(0, 5) + "-" + operTime.substring(5);
            tvOperationTime.setText(operTime);

            // Clearing first keeps a repeated response from appending a second copy of the stops.
            stops.clear();
            List<StationListEntity.DataBean.StationsBean> stations =
                stationList.getData().getStations();
            for (int i = 0; i < stations.size(); i++) {
                Detail d = new Detail();
                // For a num of "12.0", lastIndexOf gives 2, the prefix is "12", and the code is
                // 12. Each num needs a dot with an integer before it, because with no dot endIndex
                // is -1 and substring throws.
                int endIndex = stations.get(i).getNum().lastIndexOf(".");
                d.setCode(Integer.parseInt(stations.get(i).getNum().substring(0, endIndex)));
                d.setLabel(stations.get(i).getName());
                stops.add(d);
            }
            // The adapter copies the list and refreshes every row.
            stopAdapter.setStops(stops);
        }
    }

    private void initRecyclerView() {

        stopAdapter = new StopAdapter();
        stopAdapter.setOnItemClickListener((view, pos) -> {

        });

        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(stopAdapter);
        // The divider follows the manager's orientation, which is vertical by default, so a line
        // separates each pair of stops.
        recyclerView.addItemDecoration(
            new DividerItemDecoration(getApplicationContext(), manager.getOrientation()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Keeps its own copy of the stops, at most one expanded row in selectedPosition, and the
     * arrival summaries for that row only.
     */
    private class StopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Set to null when a distance request fails; bindStop treats null the same as an empty
         * list and shows the waiting label.
         */
        private List<Summary> arriveTimes = new ArrayList<>();
        private List<Detail> stops = new ArrayList<>();
        private OnItemClickListener listener;
        /**
         * -1 means no row is expanded.
         */
        private int selectedPosition = -1;

        @Override public int getItemCount() {
            return stops.size();
        }

        @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // There is only one view type, so every holder is a StopViewHolder and the cast in
            // onBindViewHolder holds.
            return createStopViewHolder(parent, viewType);
        }

        @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindStop((StopViewHolder) holder, position);
        }

        public StopViewHolder createStopViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(getApplicationContext())
                .inflate(R.layout.activity_busline_detail_list_item, parent, false);
            StopViewHolder holder = new StopViewHolder(v);
            return holder;
        }

        public void bindStop(StopViewHolder holder, int position) {
            Detail stop = stops.get(position);
            holder.serialNoView.setText(stop.getCode() + "");
            holder.stopNameView.setText(stop.getLabel());

            // Only the selected row shows the strip. Recycled holders keep the children added
            // earlier, so they are removed before new ones go in.
            if (selectedPosition == position) {
                holder.arriveTimeScroll.setVisibility(View.VISIBLE);
                holder.arriveTimeScroll.removeAllViews();
                if (arriveTimes != null && arriveTimes.size() > 0) {
                    addArriveTimes(holder.arriveTimeScroll, arriveTimes);
                } else {
                    holder.arriveTimeScroll.addView(createWaitingView((View) holder.container));
                }
            } else {
                holder.arriveTimeScroll.setVisibility(View.GONE);
            }

            // The lambda captures position at bind time. notifyDataSetChanged rebinds every row,
            // so each listener gets the current position again.
            holder.container.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }

                // Tapping the row that is already selected sends no new request.
                if (selectedPosition != position) {
                    selectedPosition = position;
                    // The stop code goes as a string, together with the current direction index.
                    shanghaiCityService.getStopDistances(sid, stop.getCode() + "", directionIndex).map(list -> {
                        List<Summary> summaries = new ArrayList<>();

                        for (StopDistanceEntity e : list) {
                            // A stopdis or time that is not an integer makes parseInt throw inside
                            // map, which reaches onError and shows the waiting label.
                            summaries.add(toArriveTime(e));
                        }
                        return summaries;
                    }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<List<Summary>>() {
                            @Override public void onSubscribe(Disposable d) {
                                requests.add(d);
                            }

                            @Override public void onNext(List<Summary> t) {
                                // Replaces the summaries and rebinds all rows, so the selected row
                                // rebuilds its strip from them.
                                arriveTimes = t;
                                notifyDataSetChanged();
                            }

                            @Override public void onError(Throwable e) {
                                arriveTimes = null;
                                notifyDataSetChanged();
                            }

                            @Override public void onComplete() {

                            }
                        });
                }
            });
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
        }

        /**
         * The list is copied, so clearing the activity's own list in bindStations does not empty
         * the adapter until setStops is called again.
         */
        public void setStops(List<Detail> stops) {
            this.stops.clear();
            this.stops.addAll(stops);
            notifyDataSetChanged();
        }

        private View createWaitingView(View container) {
            TextView waitingView = new TextView(getApplicationContext());
            waitingView.setText("等待发车");
            Resources rs = getResources();
            // getDimension already returns pixels, so the size is set in PX units to keep it from
            // being scaled a second time.
            waitingView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                rs.getDimension(R.dimen.app_txt_size15));
            waitingView.setGravity(Gravity.CENTER);
            waitingView.setTextColor(rs.getColor(R.color.app_color_coupon_txt_coral));

            LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Centred vertically inside the scroll view's row, with a left margin taken from a
            // dimension resource.
            params.gravity = Gravity.CENTER_VERTICAL;
            params.leftMargin = rs.getDimensionPixelOffset(R.dimen.app_size18);
            waitingView.setLayoutParams(params);
            return waitingView;
        }

        /**
         * The view is not attached here. The caller adds it to the row in the scroll view.
         */
        private View inflateArriveTimeItem(ViewGroup parent) {
            return LayoutInflater.from(getApplicationContext())
                .inflate(R.layout.activity_busline_detail_list_arrivetime_item, parent, false);
        }

        private void addArriveTimes(HorizontalScrollView scrollview, List<Summary> summaries) {
            // A scroll view holds one child: the items go side by side in a row inside it.
            LinearLayout row = new LinearLayout(getApplicationContext());
            // The row is attached first, and each inflated item is then appended to it in list
            // order.
            scrollview.addView(row);
            for (Summary summary : summaries) {
                // The scroll view is passed only as the parent for the layout parameters; the item
                // goes into row.
                View time = inflateArriveTimeItem(scrollview);

                TextView timeView = time.findViewById(R.id.tvBusArriveTime);
                TextView countView = time.findViewById(R.id.tvArriveStations);
                TextView plateNoView = time.findViewById(R.id.tvBusPlateNo);

                // The total is formatted by DurationFormatter, and the count is shown with the
                // suffix "站".
                timeView.setText(DurationFormatter.formatDuration(summary.getTotal()));
                countView.setText(summary.getCount() + "站");
                plateNoView.setText(summary.getTitle());

                row.addView(time);
            }
        }
    }

    /**
     * Maps terminal to the title, stopdis to the count and time to the total. parseInt fails on
     * any non-integer string.
     */
    private Summary toArriveTime(StopDistanceEntity terminal) {
        Summary summary = new Summary();
        summary.setTitle(terminal.getTerminal());
        summary.setCount(Integer.parseInt(terminal.getStopdis()));
        summary.setTotal(Integer.parseInt(terminal.getTime()));
        return summary;
    }

    /**
     * The icon's selected state stands for whether a favourite exists: unselected saves one with
     * an empty remark, selected deletes one.
     */
    @OnClick(R.id.ivFavorite)
    public void onFavorite() {
        if (sid == null) return;

        String tips = "收藏成功";

        if (!ivFavorite.isSelected()) {
            saveFavorite("");
        } else {
            realm.beginTransaction();
            // findFirst removes one matching record per tap.
            realm.where(StopRecord.class).equalTo("code", sid).findFirst().deleteFromRealm();
            realm.commitTransaction();
            ivFavorite.setSelected(false);
            tips = "取消收藏";
        }

        Toast.makeText(BusLineDetailActivity.this, tips, Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.ivRemark)
    public void onRemark() {
        // A remark is a favourite save, so it also needs sid.
        if (sid == null) return;
        showRemarkDialog();
    }

    @OnClick(R.id.ivSwitchLine)
    public void onSwitchLine() {
        // 0 becomes 1 and 1 becomes 0.
        directionIndex = directionIndex == 0 ? 1 : 0;
        // Rebinds the rows so that later stop taps send the new index with getStopDistances.
        stopAdapter.notifyDataSetChanged();
    }

    private void showRemarkDialog() {
        final QMUIDialog.EditTextDialogBuilder dialog =
            new QMUIDialog.EditTextDialogBuilder(getActivity());
        dialog.setTitle("收藏并备注")
            .setPlaceholder("在此输入您的备注吧")
            .setInputType(InputType.TYPE_CLASS_TEXT)
            .addAction("取消", (d, idx) -> d.dismiss())
            .addAction("确定", (d, idx) -> {
                // The text is read when the confirm button is pressed, not when the dialog is
                // built.
                CharSequence input = dialog.getEditText().getText();
                // Non-empty input saves a favourite with the remark and closes the dialog. Empty
                // input shows a toast and leaves the dialog open.
                if (input != null && input.length() > 0) {
                    saveFavorite(input.toString());
                    Toast.makeText(BusLineDetailActivity.this, "备注成功~", Toast.LENGTH_SHORT)
                        .show();
                    d.dismiss();
                } else {
                    Toast.makeText(getActivity(), "请填入备注", Toast.LENGTH_SHORT).show();
                }
            })
            .create(R.style.QMUI_Dialog)
            .show();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * container is the whole item view, so a tap anywhere on the row selects it.
     */
    private class StopViewHolder extends RecyclerView.ViewHolder {
        private TextView serialNoView;
        private TextView stopNameView;
        private HorizontalScrollView arriveTimeScroll;
        private View container;

        public StopViewHolder(View itemView) {
            super(itemView);
            serialNoView = itemView.findViewById(R.id.tvSerialNo);
            stopNameView = itemView.findViewById(R.id.tvStopName);
            arriveTimeScroll = itemView.findViewById(R.id.hsvBusArriveTime);

            container = itemView;
        }
    }
}
