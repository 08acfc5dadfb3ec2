/*
 * Shows a paged list of new cars that the user narrows with removable filter chips: sort order,
 * brand, down payment, monthly payment, price range, car type, recommended or hot type, and
 * keyword. Each chip is one reused HashMap in the shared terms list. Buttons, popups, the search
 * box and EventBus events add, update or remove these maps and then call notifyDataSetChanged on
 * the IAdapter proxy. The proxy's handler first runs requestData, which rebuilds the request
 * parameters from the chips present and reloads page 1, and then forwards the call to the chip
 * adapter. Presenter replies come back through success or failure, keyed by the LOAD_* tags, and
 * the refresh layout drives page-1 reloads and load-more paging.
 */
package com.cyvatix.car;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyvatix.car.activity.BrandActivity;
import com.cyvatix.car.activity.CarDetailsActivity;
import com.cyvatix.car.adapter.CarTypeTagAdapter;
import com.cyvatix.car.adapter.IAdapter;
import com.cyvatix.car.adapter.NewCarAdapter;
import com.cyvatix.car.adapter.PriceTagAdapter;
import com.cyvatix.car.adapter.TermAdapter;
import com.cyvatix.car.model.Brand;
import com.cyvatix.car.model.Price;
import com.cyvatix.car.presenter.impl.NewCarPresenter;
import com.cyvatix.car.view.CommonPopupWindow;
import com.cyvatix.common.app.BaseFragment;
import com.cyvatix.common.assist.MessageState;
import com.cyvatix.common.entity.NewCar;
import com.cyvatix.common.interactive.IShowView;
import com.cyvatix.common.presenter.BasePresenterImpl;
import com.cyvatix.common.service.INewCarService;
import com.cyvatix.common.util.AppUtil;
import com.cyvatix.common.util.GsonUtils;
import com.cyvatix.common.util.RYLog;
import com.cyvatix.common.view.HintRecyclerview;
import com.cyvatix.common.view.OnItemClickLinster;
import com.cyvatix.router_core.GTJHRouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment is the click listener for the five filter buttons and for the sort rows inside
 * pw_default, and onClick dispatches on the view id.
 */
public class CarFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Request tags are passed to the presenter and handed back to success and failure to tell
     * which load finished. LOAD_NEW_CAR serves refresh, load-more and every filter change alike.
     */
    private static final int LOAD_NEW_CAR = 1;
    private static final int LOAD_TAG_FIRST_PAY = 2;
    private static final int LOAD_TAG_MONTH_PAY = 3;
    private static final int LOAD_TAG_CAR_PRICE = 4;
    private static final int LOAD_TAG_CAR_TYPE = 5;
    /**
     * Active filter chips in display order. Each entry is one of the reused maps, and requestData
     * sets each request parameter by whether its map is in this list. contains and remove compare
     * maps by content through HashMap.equals, not by identity.
     */
    List<Map<String, Object>> terms = new ArrayList<>();
    @BindView(R.id.btn_solt)
    public Button btn_solt;
    @BindView(R.id.btn_brand)
    public Button btn_brand;
    @BindView(R.id.btn_first_pay)
    public Button btn_first_pay;
    @BindView(R.id.btn_month_pay)
    public Button btn_month_pay;
    @BindView(R.id.btn_other)
    public Button btn_other;
    @BindView(R.id.rv_data)
    public HintRecyclerview rv_data;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_tag)
    RecyclerView rv_tag;
    @BindView(R.id.tv_hiht)
    TextView tv_hiht;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.et_car_name)
    EditText et_car_name;
    @BindView(R.id.iv_message)
    ImageView iv_message;
    private NewCarAdapter adapter;
    private Map<String, Object> typeMap;
    /**
     * Query parameters for loadNewCar. p and limit (10) are set in init; sort, CarsSearch[...] and
     * keyword are put or removed by requestData. The same instance is reused for every request.
     */
    private Map<String, Object> map = new HashMap<>();
    /**
     * 1-based page last requested. Pull-to-refresh and every filter change reset it to 1.
     */
    private int pageIndex = 1;
    private NewCarPresenter<CarFragment> presenter;
    /**
     * Taken from the last list response through NewCar.getPage(). showListViewStyle compares it
     * with pageIndex to decide whether load-more has anything left.
     */
    private int pageNum;
    /**
     * Sort row in pw_default that is currently highlighted. showSoltCar un-highlights it before
     * highlighting the clicked row, and selectView replaces it.
     */
    private View currentSelectView;
    /**
     * Four popups are built once in initViews and reused on every click; pw_default holds the sort
     * rows.
     */
    private CommonPopupWindow pw_default;
    private CommonPopupWindow pw_frist_pay;
    private CommonPopupWindow pw_month_pay;
    private CommonPopupWindow pw_other;
    private PriceTagAdapter fristPayTagAdapter;
    /**
     * Tag lists delivered by the presenter. They are kept so that span lookups and confirm
     * handlers can map an adapter position back to its Price.
     */
    private List<Price> pristPay;
    private List<Price> monthPay;
    private PriceTagAdapter monthPayTagAdapter;
    private List<Price> carPrice;
    private List<Price> carType;
    private PriceTagAdapter carPriceTagAdapter;
    private CarTypeTagAdapter carTypeAdapter;
    /**
     * Dynamic proxy over termAdapter. Chip changes call notifyDataSetChanged on it rather than on
     * termAdapter, so the car list is requested again before the chips redraw.
     */
    private IAdapter proxy;
    private TermAdapter termAdapter;
    /**
     * Keyword chip, created lazily by searchByName. While it is null it is not in terms, so
     * requestData leaves keyword out.
     */
    private Map<String, Object> nameMap;
    /**
     * 0  刷新  1：加载更多
     */
    private int flag;

    /**
     * 初始化presenter
     *
     * @param <T>
     * @return
     */

    @Override
    protected <T extends BasePresenterImpl> T getPresenter() {
        // The car service is looked up by router path at runtime. The presenter is kept in a field
        // because init, the refresh listeners and requestData call it directly.
        INewCarService carService = (INewCarService) GTJHRouter.getInstance().build("/main/newCarService").navigation();
        presenter = new NewCarPresenter<>(carService);
        return (T) presenter;
    }

    private void setSearchView() {
        et_car_name.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is handled; returning false passes every other
                // action on to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = et_car_name.getText().toString();
                    // An empty search removes the keyword chip. The proxy notify then runs
                    // requestData, which drops the keyword parameter and empties the box.
                    if (TextUtils.isEmpty(keyword)) {
                        terms.remove(nameMap);
                        proxy.notifyDataSetChanged();
                    } else {
                        searchByName(keyword);
                    }
                    AppUtil.hideKeyboard(getActivity(), et_car_name);
                    return true;
                }
                return false;
            }
        });
    }


    /**
     * 初始化视图
     */
    @Override
    protected void init() {
        initViews();
        // The first page is fetched together with the four popup tag lists. Each request carries
        // its own tag, so the replies may arrive in any order.
        map.put("p", pageIndex);
        map.put("limit", 10);
        presenter.loadNewCar(map, LOAD_NEW_CAR);
        presenter.getFirstPayTag(LOAD_TAG_FIRST_PAY);
        presenter.getMonthPayTag(LOAD_TAG_MONTH_PAY);
        presenter.getCarPriceTag(LOAD_TAG_CAR_PRICE);
        presenter.getCarTypeTag(LOAD_TAG_CAR_TYPE);
        // The chip row uses 40 spans so a chip's width can follow its label. The name's GBK byte
        // count (two bytes per Chinese character, one per ASCII character) picks 8, 10, 12, 14 or
        // 16 spans. Anything else, including 0 bytes or 12 bytes and more, takes the whole row.
        // For example, 推荐 is 4 bytes and gets 10 spans, so four such chips share a row.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 40);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The position equal to terms.size() is the extra trailing item that the click
                // handler treats as clear-all. It has no entry in terms to measure, so it always
                // gets 8 spans.
                if (position != terms.size()) {
                    int size = 0;
                    try {
                        size = termAdapter.getItem(position).get("name").toString().getBytes("gbk").length;
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    if (size > 0 && size < 4) {
                        return 8;
                    } else if (size >= 4 && size < 6) {
                        return 10;
                    } else if (size >= 6 && size < 8) {
                        return 12;
                    } else if (size >= 8 && size < 10) {
                        return 14;
                    } else if (size >= 10 && size < 12) {
                        return 16;
                    }
                    return 40;
                }else {
                    return 8;
                }

            }
        });
        rv_tag.setLayoutManager(manager);
        termAdapter = new TermAdapter(terms, getActivity());
        termAdapter.setLinster(new OnItemClickLinster() {
            @Override
            public void onItemClick(int position, View view) {
                // Tapping the trailing item empties every chip, while tapping a chip removes only
                // that entry. Either way the proxy notify refetches with the remaining filters.
                if (position == terms.size()) {
                    terms.clear();
                } else {
                    terms.remove(position);
                }
                proxy.notifyDataSetChanged();
            }

        });
        // The proxy implements only the interfaces TermAdapter declares, so it can be used only as
        // IAdapter. rv_tag is given the real adapter.
        proxy = (IAdapter) Proxy.newProxyInstance(termAdapter.getClass().getClassLoader(), termAdapter.getClass().getInterfaces(), new TermAdapterProxy());
        rv_tag.setAdapter(termAdapter);
        // Registered here and unregistered in onDestroy. EventBus delivers pending sticky events,
        // such as a name from the search screen, as soon as this registration happens.
        EventBus.getDefault().register(this);
        // The empty-view text is chosen once, from the network state at this moment, and is not
        // updated afterwards.
        if (!AppUtil.isNetworkConnected(getActivity())) {
            tv_hiht.setText("网络出差了!");
        } else {
            tv_hiht.setText("没有更多数据了~");
        }
        rv_data.setEmptyView(tv_hiht);

    }

    /**
     * 解绑消息点击事件
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the EventBus registration from init and the MessageState registration made in
        // initViews.
        EventBus.getDefault().unregister(this);
        MessageState.getInstance().unBind(iv_message);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectBrand(Brand.BrandInfo brandInfo) {
        // A posted Brand.BrandInfo overwrites the single brand chip in place and adds it only if
        // it is absent, so choosing another brand replaces the first instead of adding a second
        // chip.
        brandMap.put("id", String.valueOf(brandInfo.getId()));
        brandMap.put("name", brandInfo.getName());
        if (!terms.contains(brandMap)) {
            terms.add(brandMap);
        }
        proxy.notifyDataSetChanged();
    }

/**
 * Brand chip shared by selectBrand, acceptCarType and type(-1). requestData sends its id as
 * CarsSearch[brand].
 */
Map<String,Object> brandMap=new HashMap<>();
    /**
     * 接收搜索界面传递过来的搜索名称
     * @param s
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void acceptCarName(String s) {
        et_car_name.setText(s);
        // Clearing terms first makes a posted name replace every other filter. Removing the sticky
        // event stops it from being delivered again on a later registration.
        terms.clear();
        searchByName(s);
        EventBus.getDefault().removeStickyEvent(s);
    }

    /**
     * 查询符合下面的车辆信息
     * @param map
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void acceptCarType(HashMap<String, String> map) {
        // Starts a fresh filter set that holds only the brand chip, with its id and name copied
        // from the posted map. Other keys in the map are ignored.
        terms.clear();
        brandMap.put("id", map.get("id"));
        brandMap.put("name", map.get("name"));
        terms.add(brandMap);
        proxy.notifyDataSetChanged();
        EventBus.getDefault().removeStickyEvent(map);
    }
    /**
     * 接收跳转车型
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void type(Integer s) {
        RYLog.e(s);
        // -1 comes from BrandActivity's "不限品牌" row: it only drops the brand chip.
        if (s == -1) {
            terms.remove(brandMap);
            proxy.notifyDataSetChanged();
            return;
        }
        // Any value other than -1 replaces all chips with the single type chip. 1 is labelled 推荐
        // and every other value 热销, and requestData sends the id as CarsSearch[recom].
        terms.clear();
        if (null == typeMap) {
            typeMap = new HashMap<>();
        }
        typeMap.put("id", s);
        if (s == 1) {
            typeMap.put("name", "推荐");
        } else {
            typeMap.put("name", "热销");
        }
        terms.add(typeMap);
        proxy.notifyDataSetChanged();
        EventBus.getDefault().removeStickyEvent(s);
    }

    private void searchByName(String s) {
        if (null == nameMap) {
            nameMap = new HashMap<>();
        }
        // Writes the keyword into the single name chip and adds that chip only the first time. A
        // new search therefore replaces the old keyword instead of stacking chips.
        nameMap.put("name", s);
       if(!terms.contains(nameMap)){
            terms.add(nameMap);
        }
        proxy.notifyDataSetChanged();
    }

    private void initViews() {
        setSearchView();
        // The car list adapter starts with no data; screenDatas fills it when LOAD_NEW_CAR
        // succeeds.
        adapter = new NewCarAdapter(null, getActivity());
        adapter.setLinster(new OnItemClickLinster() {
            @Override
            public void onItemClick(int position, View view) {
                // Opens the details screen and passes the tapped car's id as the id extra.
                NewCar.NewCarInfo newCarInfo = adapter.getItem(position);
                int id = newCarInfo.getId();
                Intent intent = new Intent(getActivity(), CarDetailsActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });
        //默认布局垂直布局
        rv_data.setLayoutManager(new LinearLayoutManager(getActivity()));
        //设置适配器
        rv_data.setAdapter(adapter);
        //设置点击事件--开启popwindow
        btn_solt.setOnClickListener(this);
        btn_brand.setOnClickListener(this);
        btn_first_pay.setOnClickListener(this);
        btn_month_pay.setOnClickListener(this);
        btn_other.setOnClickListener(this);
        iv_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GTJHRouter.getInstance().build("/user/MessageListActivity").navigation(getActivity());
            }
        });
        /**
         * popwindow
         */
        pw_default = new CommonPopupWindow.Build(getActivity()).setLayoutId(R.layout.pop_default).setViewInterface(new CommonPopupWindow.PopupWindowViewInterface() {
            @Override
            public void operateChildView(View view) {
                // currentSelectView starts as the 默认 row, which selectView highlights below. Every
                // sort row reports to this fragment's onClick.
                currentSelectView = view.findViewById(R.id.rl_default);
                currentSelectView.setOnClickListener(CarFragment.this);
                view.findViewById(R.id.rl_car_price_max).setOnClickListener(CarFragment.this);
                view.findViewById(R.id.rl_car_price_min).setOnClickListener(CarFragment.this);
                view.findViewById(R.id.rl_first_pay_min).setOnClickListener(CarFragment.this);
                view.findViewById(R.id.rl_sales_max).setOnClickListener(CarFragment.this);
                view.findViewById(R.id.rl_month_pay_min).setOnClickListener(CarFragment.this);
            }
        }).setHeight(ViewGroup.LayoutParams.MATCH_PARENT).setWidth(ViewGroup.LayoutParams.MATCH_PARENT).setBackground_color(Color.parseColor("#80D9D9D9")).build();
        pw_frist_pay = new CommonPopupWindow.Build(getActivity()).setLayoutId(R.layout.pop_frist_pay).setViewInterface(new CommonPopupWindow.PopupWindowViewInterface() {
            @Override
            public void operateChildView(View view) {
                initFristPayView(view);
            }
        }).setHeight(ViewGroup.LayoutParams.MATCH_PARENT).setWidth(ViewGroup.LayoutParams.MATCH_PARENT).setBackground_color(Color.parseColor("#80D9D9D9")).build();
        // The monthly-payment popup reuses the pop_frist_pay layout, so both payment popups have
        // an rv_data list and a btn_confim button. Each popup gets its own adapter from its init
        // method.
        pw_month_pay = new CommonPopupWindow.Build(getActivity()).setLayoutId(R.layout.pop_frist_pay).setViewInterface(new CommonPopupWindow.PopupWindowViewInterface() {
            @Override
            public void operateChildView(View view) {
                initMonthPayView(view);
            }
        }).setHeight(ViewGroup.LayoutParams.MATCH_PARENT).setWidth(ViewGroup.LayoutParams.MATCH_PARENT).setBackground_color(Color.parseColor("#80D9D9D9")).build();
        pw_other = new CommonPopupWindow.Build(getActivity()).setLayoutId(R.layout.pop_other_screen).setViewInterface(new CommonPopupWindow.PopupWindowViewInterface() {
            @Override
            public void operateChildView(View view) {
                initOtherScreenView(view);
            }
        }).setHeight(ViewGroup.LayoutParams.MATCH_PARENT).setWidth(ViewGroup.LayoutParams.MATCH_PARENT).setBackground_color(Color.parseColor("#80D9D9D9")).build();
        //默认视图
        selectView((ViewGroup) currentSelectView);
        //注册消息观察者
        MessageState.getInstance().register(iv_message);
        //初始化加载刷新
        initRefreshLayout();
    }

    /**
     * 其他筛选
     *
     * @param view
     */
    private void initOtherScreenView(View view) {
        RecyclerView rv_car_price_data = (RecyclerView) view.findViewById(R.id.rv_car_price_data);
        RecyclerView rv_car_type_data = (RecyclerView) view.findViewById(R.id.rv_car_type_data);
        // Three columns, and a tag whose name is longer than 10 characters takes two. The lookup
        // reads carPrice, which showCarPriceTAG stores.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return carPrice.get(position).getName().length() > 10 ? 2 : 1;
            }
        });
        carTypeAdapter = new CarTypeTagAdapter(null, getActivity());
        carPriceTagAdapter = new PriceTagAdapter(null, getActivity());
        carTypeAdapter.setLinster(new OnItemClickLinster() {
            @Override
            public void onItemClick(int position, View view) {
                // Redraws the previously selected tag and then the new one so that only the new
                // one looks selected. Nothing reaches the filters until btn_confim is pressed.
                carTypeAdapter.notifyItemChanged(carTypeAdapter.getSelectCurrentPosition());
                carTypeAdapter.setSelectCurrentPosition(position);
                carTypeAdapter.notifyItemChanged(carTypeAdapter.getSelectCurrentPosition());
            }
        });
        carPriceTagAdapter.setLinster(new OnItemClickLinster() {
            @Override
            public void onItemClick(int position, View view) {
                carPriceTagAdapter.notifyItemChanged(carPriceTagAdapter.getSelectCurrentPosition());
                carPriceTagAdapter.setSelectCurrentPosition(position);
                carPriceTagAdapter.notifyItemChanged(carPriceTagAdapter.getSelectCurrentPosition());
            }
        });
        rv_car_price_data.setLayoutManager(manager);
        rv_car_type_data.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rv_car_price_data.setAdapter(carPriceTagAdapter);
        rv_car_type_data.setAdapter(carTypeAdapter);
        view.findViewById(R.id.btn_confim).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // A selection of -1 means nothing is picked, and the price chip is removed.
                // Otherwise the chip's id and name are overwritten from the chosen Price and the
                // chip is added once.
                if (carPriceTagAdapter.getSelectCurrentPosition() >= 0) {
                    Price price = carPrice.get(carPriceTagAdapter.getSelectCurrentPosition());
                    if (null != price) {
                        carPriceMap.put("id", String.valueOf(price.getId()));
                        carPriceMap.put("name", price.getName());
                    }
                    if (!terms.contains(carPriceMap)) {
                        terms.add(carPriceMap);
                    }
                } else {
                    terms.remove(carPriceMap);
                }
                // Same rule for the car-type chip, which requestData sends as
                // CarsSearch[model_id].
                if (carTypeAdapter.getSelectCurrentPosition() >= 0) {
                    Price price = carType.get(carTypeAdapter.getSelectCurrentPosition());
                    if (null != price) {
                        carTypeMap.put("id", String.valueOf(price.getId()));
                        carTypeMap.put("name", price.getName());
                    }
                    if (!terms.contains(carTypeMap)) {

                        terms.add(carTypeMap);
                    }
                } else {
                    terms.remove(carTypeMap);
                }
                // One notify covers both chips, so confirming triggers a single reload before the
                // popup closes.
                proxy.notifyDataSetChanged();
                pw_other.dismiss();

            }
        });
    }

    /**
     * 首付
     *
     * @param view
     */
    private void initFristPayView(View view) {
        // Finds rv_data inside the popup view, not the fragment's car list that has the same id.
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_data);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return pristPay.get(position).getName().length() > 10 ? 2 : 1;
            }
        });
        fristPayTagAdapter = new PriceTagAdapter(null, getActivity());
        fristPayTagAdapter.setLinster(new OnItemClickLinster() {
            @Override
            public void onItemClick(int position, View view) {
                fristPayTagAdapter.notifyItemChanged(fristPayTagAdapter.getSelectCurrentPosition());
                fristPayTagAdapter.setSelectCurrentPosition(position);
                fristPayTagAdapter.notifyItemChanged(fristPayTagAdapter.getSelectCurrentPosition());
            }
        });
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(fristPayTagAdapter);
        view.findViewById(R.id.btn_confim).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The chosen down-payment tag's id is sent as CarsSearch[downpayments]; with no
                // selection, the chip is removed.
                if (fristPayTagAdapter.getSelectCurrentPosition() >= 0) {
                    Price price = pristPay.get(fristPayTagAdapter.getSelectCurrentPosition());
                    firstPayMap.put("id", String.valueOf(price.getId()));
                    firstPayMap.put("name", price.getName());

                    if (!terms.contains(firstPayMap)) {
                        terms.add(firstPayMap);
                    }
                } else {
                    terms.remove(firstPayMap);
                }
                proxy.notifyDataSetChanged();
                pw_frist_pay.dismiss();
            }
        });
    }

    /**
     * 月供
     *
     * @param view
     */
    private void initMonthPayView(View view) {
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_data);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return monthPay.get(position).getName().length() > 10 ? 2 : 1;
            }
        });
        monthPayTagAdapter = new PriceTagAdapter(null, getActivity());
        monthPayTagAdapter.setLinster(new OnItemClickLinster() {
            @Override
            public void onItemClick(int position, View view) {
                monthPayTagAdapter.notifyItemChanged(monthPayTagAdapter.getSelectCurrentPosition());
                monthPayTagAdapter.setSelectCurrentPosition(position);
                monthPayTagAdapter.notifyItemChanged(monthPayTagAdapter.getSelectCurrentPosition());
            }
        });
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(monthPayTagAdapter);
        view.findViewById(R.id.btn_confim).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The chosen monthly-payment tag's id is sent as CarsSearch[monthlyrepayment];
                // with no selection, the chip is removed.
                if (monthPayTagAdapter.getSelectCurrentPosition() >= 0) {
                    Price price = monthPay.get(monthPayTagAdapter.getSelectCurrentPosition());
                    monthPayMap.put("id", String.valueOf(price.getId()));
                    monthPayMap.put("name", price.getName());
                    if (!terms.contains(monthPayMap)) {
                        terms.add(monthPayMap);
                    }
                } else {
                    terms.remove(monthPayMap);
                }
                proxy.notifyDataSetChanged();
                pw_month_pay.dismiss();
            }
        });
    }


    /**
     * Sort chip. The sort rows in onClick write its id, 0 to 5, and requestData sends that id as
     * sort.
     */
    Map<String, Object> defaultMap = new HashMap<>();


    /**
     * Price-range chip from the other-screen popup, sent as CarsSearch[price].
     */
    Map<String, Object> carPriceMap = new HashMap<>();

    /**
     * Car-type chip from the other-screen popup.
     */
    Map<String, Object> carTypeMap = new HashMap<>();
    /**
     * 首付
     */
    Map<String, Object> firstPayMap = new HashMap<>();


    /**
     * 月供
     */
    Map<String, Object> monthPayMap = new HashMap<>();

    private void initRefreshLayout() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts at page 1 with flag 0, so screenDatas clears the list
                // and showListViewStyle finishes the refresh animation.
                pageIndex = 1;
                flag = 0;
                map.put("p", pageIndex);
                presenter.loadNewCar(map, LOAD_NEW_CAR);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // flag 1 tells showListViewStyle and failure that this reply belongs to a
                // load-more.
                flag = 1;
                // pageIndex is advanced before the request, so success() and screenDatas() see the
                // new page. failure() undoes it.
                pageIndex++;
                map.put("p", pageIndex);
                presenter.loadNewCar(map, LOAD_NEW_CAR);
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_car;
    }

    @Override
    protected IShowView getInjectObject() {
        // The fragment itself is the view object that receives success and failure.
        return this;
    }


    /**
     * 展示最新的数据
     */
    private void screenDatas(NewCar newCar) {
        pageNum = newCar.getPage();
        // On page 1 the old rows are cleared before anything is added, so an empty first page
        // leaves the list empty. On later pages an empty reply adds nothing.
        if (pageIndex == 1) {
            adapter.clearData();
        }
        if (newCar.getDatas() != null && newCar.getDatas().size() > 0) {
            adapter.setDatas(newCar.getDatas());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public <T> void success(T result, int tag) {
        // Dispatches on the request tag. Only LOAD_NEW_CAR finishes the refresh or load-more
        // indicator.
        switch (tag) {
            case LOAD_NEW_CAR:
                screenDatas((NewCar) result);
                showListViewStyle(true);
                break;
            case LOAD_TAG_FIRST_PAY:
                showFirstPayTAG((List<Price>) result);
                break;
            case LOAD_TAG_MONTH_PAY:
                showMonthPayTAG((List<Price>) result);
                break;
            case LOAD_TAG_CAR_PRICE:
                showCarPriceTAG((List<Price>) result);
                break;
            case LOAD_TAG_CAR_TYPE:
                showCarTypeTAG((List<Price>) result);
                break;
        }
    }

    private void showCarTypeTAG(List<Price> result) {
        // Stored for the confirm handler, which maps the selected position back to a Price.
        carType = result;
        carTypeAdapter.setDatas(result);
        carTypeAdapter.notifyDataSetChanged();

    }

    private void showCarPriceTAG(List<Price> result) {
        // Stored for the confirm handler and for the span lookup in initOtherScreenView.
        carPrice = result;
        carPriceTagAdapter.setDatas(result);
        carPriceTagAdapter.notifyDataSetChanged();
    }

    private void showMonthPayTAG(List<Price> result) {
        monthPay = result;
        monthPayTagAdapter.setDatas(result);
        monthPayTagAdapter.notifyDataSetChanged();
    }

    /**
     * 展示首付筛选标签数据
     *
     * @param result
     */
    private void showFirstPayTAG(List<Price> result) {
        pristPay = result;
        fristPayTagAdapter.setDatas(result);
        fristPayTagAdapter.notifyDataSetChanged();

    }

    /**
     * 数据加载完成与否的展示设置
     * tag 菊花头和数据的显示与隐藏
     */
    private void showListViewStyle(boolean tag) {
        RYLog.e("pageIndex=" + pageIndex + "pageNum" + pageNum + "flag" + flag);
        // For a refresh (flag 0), the animation finishes after 1000 ms, with tag as the success
        // flag, and load-more is re-enabled while pages remain.
        if (flag == 0) {
            refreshLayout.finishRefresh(1000, tag);
            if (pageIndex < pageNum) {
                refreshLayout.setNoMoreData(false);
            }
        } else {
            if (flag == 1) {
                // A load-more is marked as the last one once pageIndex reaches pageNum. With
                // pageNum 3, loading page 2 leaves more to come, and loading page 3 sets
                // no-more-data.
                if (pageIndex < pageNum) {
                    refreshLayout.finishLoadMore(1000, tag, false);
                } else {
                    refreshLayout.finishLoadMore(1000, tag, true);
                }
            } else {
                refreshLayout.finishLoadMore(1000, tag, true);
            }
        }
    }

    /**
     * 数据加载失败时调用
     * 影藏菊花头和数据
     *
     * @param tag
     * @param <T>
     */
    @Override
    public <T> void failure(int tag) {
        // Only a LOAD_NEW_CAR failure changes the UI. A failed tag-list load leaves its popup list
        // as it was.
        switch (tag) {
            case LOAD_NEW_CAR:
                // A failed load-more gives its page back, so the next attempt asks for it again.
                if (flag == 1) {
                    pageIndex--;
                }
                showListViewStyle(false);
                break;
            case LOAD_TAG_FIRST_PAY:
                break;
            case LOAD_TAG_MONTH_PAY:
                break;
        }
    }

    /**
     * popwindo 点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // The filter buttons open their screen or popup only while the sort popup is closed. The
        // rl_* ids belong to rows in pw_default's layout.
        if (v.getId() == R.id.btn_brand && !pw_default.isShowing()) {
            Intent intent = new Intent(getActivity(), BrandActivity.class);
            startActivity(intent);
        } else if (v.getId() == R.id.btn_first_pay && !pw_default.isShowing()) {//首付
            ViewGroup decorView = (ViewGroup) getActivity().getWindow().getDecorView();
            ViewGroup contentView = (ViewGroup) decorView.getChildAt(0);
            RYLog.e(contentView.getChildCount());
            pw_frist_pay.showAsDropDown(line, 0, 0);

        } else if (v.getId() == R.id.btn_month_pay && !pw_default.isShowing()) {//月供
            pw_month_pay.showAsDropDown(line, 0, 0);

        } else if (v.getId() == R.id.btn_solt && !pw_default.isShowing()) {//默认
            pw_default.showAsDropDown(line, 0, 0, Gravity.BOTTOM);
        } else if (v.getId() == R.id.btn_other && !pw_default.isShowing()) {//其他
            pw_other.showAsDropDown(line, 0, 0);

        } else if (v.getId() == R.id.rl_default) {
            // Each sort row highlights itself, relabels btn_solt and closes the popup through
            // showSoltCar. It then writes its id (0 for default up to 5 for lowest monthly
            // payment) and its label into the single sort chip, adds the chip only if absent, and
            // reloads through the proxy.
            showSoltCar("默认排序", v);
            if (!terms.contains(defaultMap)) {
                defaultMap.put("id", "0");
                defaultMap.put("name", "默认排序");
                terms.add(defaultMap);
            } else {
                defaultMap.put("id", "0");
                defaultMap.put("name", "默认排序");
            }
            proxy.notifyDataSetChanged();
        } else if (v.getId() == R.id.rl_car_price_max) {
            showSoltCar("车价最高", v);
            if (!terms.contains(defaultMap)) {
                defaultMap.put("id", "1");
                defaultMap.put("name", "车价最高");
                terms.add(defaultMap);
                proxy.notifyDataSetChanged();
            } else {
                defaultMap.put("id", "1");
                defaultMap.put("name", "车价最高");
                proxy.notifyDataSetChanged();
            }
        } else if (v.getId() == R.id.rl_car_price_min) {
            showSoltCar("车价最低", v);
            if (!terms.contains(defaultMap)) {
                defaultMap.put("id", "2");
                defaultMap.put("name", "车价最低");
                terms.add(defaultMap);
                proxy.notifyDataSetChanged();

            } else {
                defaultMap.put("id", "2");
                defaultMap.put("name", "车价最低");
                proxy.notifyDataSetChanged();
            }

        } else if (v.getId() == R.id.rl_first_pay_min) {
            showSoltCar("首付最低", v);
            if (!terms.contains(defaultMap)) {
                defaultMap.put("id", "3");
                defaultMap.put("name", "首付最低");
                terms.add(defaultMap);
                proxy.notifyDataSetChanged();

            } else {
                defaultMap.put("id", "3");
                defaultMap.put("name", "首付最低");
                proxy.notifyDataSetChanged();
            }
        } else if (v.getId() == R.id.rl_sales_max) {
            showSoltCar("销量最高", v);
            if (!terms.contains(defaultMap)) {
                defaultMap.put("id", "4");
                defaultMap.put("name", "销量最高");
                terms.add(defaultMap);
                proxy.notifyDataSetChanged();
            } else {
                defaultMap.put("id", "4");
                defaultMap.put("name", "销量最高");
                proxy.notifyDataSetChanged();
            }
        } else if (v.getId() == R.id.rl_month_pay_min) {
            showSoltCar("月供最低", v);
            if (!terms.contains(defaultMap)) {
                defaultMap.put("id", "5");
                defaultMap.put("name", "月供最低");
                terms.add(defaultMap);
                proxy.notifyDataSetChanged();
            } else {
                defaultMap.put("id", "5");
                defaultMap.put("name", "月供最低");
                proxy.notifyDataSetChanged();
            }
        }
    }

    /**
     * 标签列表变化时先按当前标签重新请求数据，再转发给适配器
     */
    class TermAdapterProxy implements InvocationHandler {

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            // Every IAdapter call passes through here, but only notifyDataSetChanged reloads
            // first. The call is then forwarded to the real termAdapter, not to the proxy, so it
            // does not recurse.
            if ("notifyDataSetChanged".equals(method.getName())) {
                requestData();
            }
            return method.invoke(termAdapter, args);
        }
    }

    /**
     * 根据tag标签进行筛选
     */
    private void requestData() {
        // Each chip that is present puts its id, or its name for the keyword, into a request
        // parameter, and each absent chip removes that parameter. The map therefore always mirrors
        // terms.
        if (terms.contains(defaultMap)) {
            map.put("sort", defaultMap.get("id"));
        } else {
            map.remove("sort");
        }
        if (terms.contains(brandMap)) {
            map.put("CarsSearch[brand]", brandMap.get("id"));
        } else {
            map.remove("CarsSearch[brand]");
        }
        //首付
        if (terms.contains(firstPayMap)) {
            map.put("CarsSearch[downpayments]", firstPayMap.get("id"));
        } else {
            map.remove("CarsSearch[downpayments]");
            // A removed payment, price or type chip also resets its popup selection to -1 and
            // redraws the previously selected tag, so reopening the popup shows nothing picked.
            int selectposition = fristPayTagAdapter.getSelectCurrentPosition();
            fristPayTagAdapter.setSelectCurrentPosition(-1);
            fristPayTagAdapter.notifyItemChanged(selectposition);
        }
        //月供
        if (terms.contains(monthPayMap)) {
            map.put("CarsSearch[monthlyrepayment]", monthPayMap.get("id"));
        } else {
            map.remove("CarsSearch[monthlyrepayment]");
            int selectposition = monthPayTagAdapter.getSelectCurrentPosition();
            monthPayTagAdapter.setSelectCurrentPosition(-1);
            monthPayTagAdapter.notifyItemChanged(selectposition);
        }

        if (terms.contains(carPriceMap)) {
            map.put("CarsSearch[price]", carPriceMap.get("id"));
        } else {
            map.remove("CarsSearch[price]");
            int selectposition = carPriceTagAdapter.getSelectCurrentPosition();
            carPriceTagAdapter.setSelectCurrentPosition(-1);
            carPriceTagAdapter.notifyItemChanged(selectposition);
        }
        if (terms.contains(carTypeMap)) {
            map.put("CarsSearch[model_id]", carTypeMap.get("id"));
        } else {
            map.remove("CarsSearch[model_id]");
            int selectposition = carTypeAdapter.getSelectCurrentPosition();
            carTypeAdapter.setSelectCurrentPosition(-1);
            carTypeAdapter.notifyItemChanged(selectposition);
        }
        //热销和推荐
        if (terms.contains(typeMap)) {
            map.put("CarsSearch[recom]", typeMap.get("id"));
        } else {
            map.remove("CarsSearch[recom]");
        }
        if (terms.contains(nameMap)) {
            map.put("keyword", nameMap.get("name"));
        } else {
            // Without the name chip the search box is emptied too, which keeps the box and the
            // chips in step.
            et_car_name.setText("");
            map.remove("keyword");
        }
        RYLog.e(GsonUtils.getGson().toJson(map));
        // Any filter change starts again from page 1 as a refresh, and screenDatas() then clears the list.
        pageIndex = 1;
        flag = 0;
        map.put("p", pageIndex);
        presenter.loadNewCar(map, LOAD_NEW_CAR);


    }

    private void showSoltCar(String s, View v) {
        // Moves the highlight from the previous sort row to v, shows the chosen label on the sort
        // button and closes the popup.
        clearView((ViewGroup) currentSelectView);
        selectView((ViewGroup) v);
        btn_solt.setText(s);
        pw_default.dismiss();
    }

    /**
     * 设置默认选中
     *
     * @param v
     */
    private void selectView(ViewGroup v) {
        // Each sort row is expected to hold a TextView at child 0 and an ImageView at child 1. The
        // text turns red, the icon appears, and v becomes currentSelectView.
        TextView textView = (TextView) v.getChildAt(0);

        ImageView view = (ImageView) v.getChildAt(1);
        textView.setTextColor(getResources().getColor(R.color.red));
        view.setVisibility(View.VISIBLE);
        currentSelectView = v;


    }


    /**
     * popwindo 选中状态设置
     *
     * @param v
     */
    private void clearView(ViewGroup v) {
        // Reverses selectView on the same child layout, with black text and the icon gone. It
        // leaves currentSelectView unchanged.
        TextView textView = (TextView) v.getChildAt(0);
        ImageView view = (ImageView) v.getChildAt(1);
        textView.setTextColor(getResources().getColor(R.color.black));
        view.setVisibility(View.GONE);

    }

}
