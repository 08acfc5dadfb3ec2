/*
 * Builds the home screen and fills it from tagged presenter requests. init starts a version check,
 * adds the recommended and hot car sections and then the news list to ll_content, wires search,
 * brand, message and section clicks, and calls refresh. refresh sends one request per tag, and the
 * presenter's answers come back through success, which dispatches on the tag to fill the banner,
 * brand grid, car sections or news, show an update toast, or mark unread messages. Links to the
 * car list switch MainActivity to view 1 and post a sticky EventBus event carrying the filter: an
 * int, a brand map or the search text.
 */
package com.cyvatix.xygoodcar.view;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.cyvatix.common.app.BaseFragment;
import com.cyvatix.common.app.WebActivity;
import com.cyvatix.common.assist.MessageState;
import com.cyvatix.common.entity.NewCar;
import com.cyvatix.common.entity.Version;
import com.cyvatix.common.image.ImageLoaderPresenter;
import com.cyvatix.common.interactive.IShowView;
import com.cyvatix.common.presenter.BasePresenterImpl;
import com.cyvatix.common.util.AppUtil;
import com.cyvatix.common.util.ToastUtils;
import com.cyvatix.common.view.AutoGridView;
import com.cyvatix.common.view.OnItemClickLinster;
import com.cyvatix.router_core.GTJHRouter;
import com.cyvatix.xygoodcar.MainActivity;
import com.cyvatix.xygoodcar.R;
import com.cyvatix.xygoodcar.adapter.BrandAdapter;
import com.cyvatix.xygoodcar.adapter.MainCarAdapter;
import com.cyvatix.xygoodcar.adapter.NewsAdapter;
import com.cyvatix.xygoodcar.mine.user.model.Message;
import com.cyvatix.xygoodcar.model.Banner;
import com.cyvatix.xygoodcar.model.Brand;
import com.cyvatix.xygoodcar.model.News;
import com.cyvatix.xygoodcar.presenter.MainPrensenter;
import com.cyvatix.xygoodcar.view.banner.ImageViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MainFragment extends BaseFragment{

    @BindView(R.id.banner)
    public ConvenientBanner<Banner> banner;

    @BindView(R.id.ll_content)
    LinearLayout ll_content;

    @BindView(R.id.iv_message)
    ImageView iv_message;

    @BindView(R.id.agv_brand)
    public AutoGridView agv_brand;

    @BindView(R.id.tv_all_car)
    TextView tv_all_car;

    /**
     * Request tags passed to the presenter and handed back in success; each value selects one
     * branch of the switch there.
     */
    private static final int TAG_BANNER = 1;
    private static final int TAG_BRAND = 2;
    private static final int TAG_RECOMMENDCAR=3;
    private static final int TAG_HOTCAR=4;
    private static final int TAG_NEWS = 5;
    private static final int TAG_CHECK=6;
    private static final int TAG_MESSAGE_STATE=7;

    private MainPrensenter prensenter;

    @BindView(R.id.et_search)
    EditText et_search;

    private int type;

    /**
     * Brand list from the last TAG_BRAND result; the grid click handler indexes it by position,
     * and it is the same list the grid's adapter shows.
     */
    private List<Brand> brands;

    private NewsAdapter newsAdapter;

    @BindView(R.id.sl_car_service)
    SmartRefreshLayout refreshLayout;

    /**
     * Car-section adapters in creation order: index 0 is the recommended section and index 1 the
     * hot section, matching the positions success passes to initCarInfo.
     */
    private ArrayList<MainCarAdapter> adapters=new ArrayList<>();
    @Override
    protected <T extends BasePresenterImpl> T getPresenter() {
        // Keeps the presenter in prensenter so refresh and init can call it directly.
        prensenter=new MainPrensenter<>();
        return (T) prensenter;
    }



    /**
     * Fires every home-screen load at once; results arrive separately through success, matched by
     * the tag given with each call.
     */
    private void refresh(){
        Map<String, Object> param = new HashMap<>();
        // Both car queries use this one map with limit 5: the recommended request sends recom 1,
        // then the same map object is changed to recom 3 for the hot request.
        param.put("limit", 5);
        param.put("CarsSearch[recom]",1);
        prensenter.loadNewCar(param,TAG_RECOMMENDCAR);
        param.put("CarsSearch[recom]",3);
        prensenter.loadNewCar(param,TAG_HOTCAR);
        prensenter.loadBanner(TAG_BANNER);
        prensenter.loadBrand(TAG_BRAND);
        prensenter.getMessageState(TAG_MESSAGE_STATE);
        prensenter.loadNews(TAG_NEWS);
    }




    @Override
    protected void init() {


        //拉取更新
        Map<String, Object> map = new HashMap<>();
        // Sends the local version to the check call; a returned Version with status 1 triggers the
        // toast in update.
        map.put("version", AppUtil.getLocalVersion(getActivity()));
        prensenter.check(map,TAG_CHECK);

        // The sections must be added in this order and before refresh, because the
        // TAG_RECOMMENDCAR and TAG_HOTCAR results fill adapters 0 and 1 by creation order.
        initCarInfo(ll_content, "新车推荐", "查看全部", R.drawable.recommend, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts a sticky 1, the recom value of the recommended query, then switches to
                // view 1; a sticky event still reaches a subscriber that registers after the post.
                EventBus.getDefault().postSticky(1);
                MainActivity activity = (MainActivity) getActivity();
                activity.switchViewById(1);
            }
        });
        initCarInfo(ll_content, "新车热销", "查看全部", R.drawable.hot, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The hot section posts 3, matching the recom value of its own query.
                EventBus.getDefault().postSticky(3);
                ((MainActivity) getActivity()).switchViewById(1);
            }
        });


        tv_all_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((MainActivity) getActivity()).switchViewById(1);
            }
        });
        agv_brand.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ((MainActivity) getActivity()).switchViewById(1);
                // brands is set in initBrand together with the grid's adapter, so once the grid
                // shows items, a position indexes this list; the id and name go out as a sticky
                // map.
                Brand brand = brands.get(position);
                Map<String, String> map = new HashMap<>();
                map.put("id", String.valueOf(brand.getId()));
                map.put("name", brand.getName());
                EventBus.getDefault().postSticky(map);
            }
        });

        // Added after the two car sections, so the news list ends up last in ll_content.
        addBottomView(ll_content);
        setSearchView();
        iv_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GTJHRouter.getInstance()
                        .build("/user/MessageListActivity")
                        .navigation(getActivity());
            }
        });

        // Registers the message icon with the shared MessageState so unread changes reach it;
        // onDestroy unbinds the same view.
        MessageState.getInstance().register(iv_message);
        // Runs after all sections and adapters exist, so every result has a target when it
        // arrives.
        refresh();
        initRefreshLayout();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MessageState.getInstance().unBind(iv_message);
    }

    private void setSearchView() {
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the IME search action is consumed; returning false for other actions lets
                // the editor's default handling run.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    AppUtil.hideKeyboard(getActivity(), et_search);
                    MainActivity activity = (MainActivity) getActivity();
                    activity.switchViewById(1);
                    String name = et_search.getText().toString();
                    // An empty query still switches to view 1 but posts no event.
                    if (!TextUtils.isEmpty(name)) {
                        EventBus.getDefault().postSticky(name);
                    }
                    handled = true;
                }
                return handled;
            }
        });
    }

    private void addBottomView(ViewGroup viewGroup) {
        // With attachToRoot true the layout is added to viewGroup immediately, so rv_data can be
        // looked up right afterwards.
        getLayoutInflater().inflate(R.layout.include_main_end, viewGroup, true);
        RecyclerView rv_data = (RecyclerView) findViewById(R.id.rv_data);
        // Vertical scrolling is turned off, so the news list never scrolls by itself.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv_data.setLayoutManager(manager);
        // Starts with no data; initBottomNews fills it when TAG_NEWS succeeds.
        newsAdapter = new NewsAdapter(null, getActivity());
        newsAdapter.setLinster(new OnItemClickLinster() {
            @Override
            public void onItemClick(int position, View view) {
                News news = newsAdapter.getItem(position);
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("title", news.getTitle());
                intent.putExtra("url", news.getUrl());
                startActivity(intent);
            }
        });
        rv_data.setAdapter(newsAdapter);

    }

    /**
     * Builds one titled section: a two-column grid that does not scroll, whose items open the car
     * detail route by id, with both the header image and the right-hand text using listener.
     */
    private void initCarInfo(ViewGroup viewGroup, String leftName, String rightName, int imageId, View.OnClickListener listener) {
        // Inflated without a parent, then scaled with AutoUtils.auto and added to viewGroup at the
        // end.
        View view = getLayoutInflater().inflate(R.layout.include_main, null);

        ImageView iv_hot = (ImageView) view.findViewById(R.id.iv_hot);
        TextView tv_left = (TextView) view.findViewById(R.id.tv_left);
        TextView tv_right = (TextView) view.findViewById(R.id.tv_right);
        RecyclerView rl_car_data = (RecyclerView) view.findViewById(R.id.rl_car_data);

        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rl_car_data.setLayoutManager(manager);
        MainCarAdapter adapter = new MainCarAdapter(null, getActivity());
        adapter.setLinster(new OnItemClickLinster() {
            @Override
            public void onItemClick(int position, View view) {
                // The item is read from the adapter at click time, so it matches whatever the
                // latest initCarInfo put there.
                GTJHRouter.getInstance()
                        .build("/car/CarDetailsActivity")
                        .withInt("id", adapter.getItem(position).getId())
                        .navigation(getActivity());
            }
        });
        // The add order gives this adapter its index in adapters, which success relies on.
        adapters.add(adapter);

        rl_car_data.setAdapter(adapter);


        tv_left.setText(leftName);
        tv_right.setText(rightName);
        tv_right.setOnClickListener(listener);
        ImageLoaderPresenter.getInstance().loadRound(getActivity(), imageId, iv_hot);
        iv_hot.setOnClickListener(listener);
        AutoUtils.auto(view);
        viewGroup.addView(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    private void initRefreshLayout() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));//刷新头部
        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();
                // finishRefresh(1000) closes the header after a fixed delay, whether or not the
                // loads have finished.
                refreshlayout.finishRefresh(1000);
            }
        });
    }

    @Override
    protected IShowView getInjectObject() {
        return this;
    }

    public void initBanner(final List<Banner> banners) {

        // The holder creator and the page data share the banners list; pages then turn
        // automatically every 3000 ms.
        banner.setPages(new CBViewHolderCreator<ImageViewHolder<Banner>>() {
            @Override
            public ImageViewHolder createHolder() {
                return new ImageViewHolder<>(banners);
            }
        }, banners)
                //设置两个点图片作为翻页指示器
                .setPageIndicator(new int[]{R.drawable.dot_default, R.drawable.dot_select})
                //设置指示器的方向
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                .startTurning(3000);

        banner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes the same banners list the pages were built from, so each click
                // opens the page that was shown.
                Banner banner = banners.get(position);

                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", banner.getUrl());
                intent.putExtra("title", banner.getTitle());
                startActivity(intent);
            }
        });
    }


    public void initBottomNews(List<News> news) {
        // Clears first so a refresh replaces the old news instead of appending to it.
        newsAdapter.clearData();
        newsAdapter.setDatas(news).notifyDataSetChanged();
    }

    public void initBrand(List<Brand> brands) {
        this.brands = brands;
        BrandAdapter adapter = new BrandAdapter(brands, getActivity());
        agv_brand.setAdapter(adapter);
    }

    /**
     * Fills section position (0 recommended, 1 hot) with at most the first six entries of the
     * result: for example, 8 entries give 6 cards and 4 entries give 4.
     */
    public void initCarInfo(NewCar data,int position) {
         adapters.get(position).clearData();
        List<NewCar.NewCarInfo> newList = new ArrayList<>();
        List<NewCar.NewCarInfo> datas = data.getDatas();
        for (int i=0;i<datas.size();i++){
            if(i<6){
                newList.add(datas.get(i));
            }
        }
        adapters.get(position).setDatas(newList).notifyDataSetChanged();
    }

    private void update(Version version){
        // Only status 1 shows the toast, which includes the version string; any other status does
        // nothing.
        if(version.getStatus()==1){

            ToastUtils.showToastForText(getActivity(),"发现版本"+version.getVersion()+",请前往应用市场更新！");
        }
    }

    @Override
    public <T> void success(T result, int tag) {
        // Each cast follows the tag, so a tag has to be paired with the request whose result type
        // it expects.
        switch (tag) {
            case TAG_BANNER:
                initBanner((List<Banner>) result);
                break;
            case TAG_BRAND:
                initBrand((List<Brand>) result);
                break;
            case TAG_RECOMMENDCAR:
                initCarInfo((NewCar) result,0);
                break;
            case TAG_HOTCAR:
                initCarInfo((NewCar) result,1);
                break;
            case TAG_NEWS:
                initBottomNews((List<News>) result);
                break;
            case TAG_CHECK:
                Version version = (Version) result;
                update(version);
                break;
            case TAG_MESSAGE_STATE:
                Message data = (Message) result;
                // Only a positive unread count changes the state; zero leaves the current state as
                // it is.
                if( data.getUnread()>0){
                    MessageState.getInstance().updateState(true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Failures are ignored for every tag, so each section keeps its previous content.
     */
    @Override
    public <T> void failure(int tag) {

    }
}
