/*
 * Fetches home-screen data over HTTP and hands each result to the view this presenter was built
 * with: a whole-screen HomeView or a tab HomeSubView. The other view is left null. Every request
 * goes through get(), which adds the base URL and tags the call with the context, and through a
 * Json callback that routes errors to failed(). The static helpers floor, floors, products and
 * homeMap turn responses into HomeStyleBean rows and a keyed map. A tab presenter also gathers
 * floors in the styles list, which handleStyleClick and handleStyleAction index into. Each page
 * load also rewrites the static tab indices on HomeLabelBean through markSpecialTabs.
 */
package com.ch999.home.presenter;

import android.app.Activity;
import android.content.Context;
import com.ch999.home.model.bean.CommonProductBean;
import com.ch999.home.model.bean.DropDownFloatBean;
import com.ch999.home.model.bean.HeadNewTabBean;
import com.ch999.home.model.bean.HomeCommentsBean;
import com.ch999.home.model.bean.HomeFloorExtraBean;
import com.ch999.home.model.bean.HomeLabelBean;
import com.ch999.home.model.bean.HomeStyleBean;
import com.ch999.home.model.bean.HomeTopFloatBean;
import com.ch999.home.model.bean.MemberRelegationData;
import com.ch999.home.model.bean.QiangGouBean;
import com.ch999.home.model.bean.RecycleFloorBean;
import com.ch999.home.view.HomeFragment;
import com.ch999.jiujibase.data.BaseInfo;
import com.ch999.jiujibase.data.BaseUserInfoData;
import com.ch999.jiujibase.data.LocationCity;
import com.ch999.jiujibase.model.AppThemeBean;
import com.ch999.jiujibase.util.BaseUserInfoStore;
import com.ch999.jiujibase.util.SimpleDataCallback;
import com.ch999.util.BaseData;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.scorpio.baselib.http.HttpManager;
import com.scorpio.baselib.http.RequestBuilder;
import contract.HomeSubView;
import contract.HomeView;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import okhttp3.Call;
import pririlix.userinfo.HostConfig;
import pririlix.userinfo.UserInfoConfig;

/**
 * Loads the home screen's data from the API and hands it to the home screen (HomeView) or to
 * one of its tabs (HomeSubView). Paged paths end in the page number.
 */
public class HomePresenter {

    /** Set when the tabs should reload on their next resume. */
    public static boolean needRefresh = false;

    /**
     * One Gson instance is shared by every parser and callback in this class.
     */
    private static final Gson GSON = new Gson();
    private final Context context;
    /**
     * Each constructor sets only one of homeView and subView. Methods that call homeView
     * (loadUserInfo, requestMemberRelegation, requestBirthdayDialog, requestLocationCity) expect
     * the HomeView constructor, and the tab loaders expect the HomeSubView one.
     */
    private final HomeView homeView;
    private final HomeSubView subView;
    /**
     * Floors that a tab presenter has received, in load order. Page 1 of loadHomeData replaces the
     * list, while later pages and loadRecommend append to it. loadTabProducts and loadBargain rows
     * are not added. The click and action handlers take their indexes in this list.
     */
    private final List<HomeStyleBean> styles = new ArrayList<>();
    /**
     * Whether the last subscribe request succeeded. There is one flag for the whole presenter, not
     * one per floor, and it decides whether handleStyleAction subscribes or cancels.
     */
    private boolean subscribed;

    public HomePresenter(Context context, HomeView view) {
        this.context = context;
        this.homeView = view;
        this.subView = null;
    }

    public HomePresenter(Context context, HomeSubView view) {
        this.context = context;
        this.homeView = null;
        this.subView = view;
    }

    public void attach(Activity activity) {
    }

    /**
     * Builds a GET for the given path under HostConfig's base URL, tagged with the context.
     * Callers add parameters, then build and execute.
     */
    private RequestBuilder get(String path) {
        return new HttpManager().get().url(HostConfig.baseUrl() + path).tag(context);
    }

    /**
     * Base callback for every request here. onError passes only the exception message to failed(),
     * which does nothing by default, so requests that don't override it ignore errors.
     */
    private abstract static class Json<T> extends SimpleDataCallback<T> {
        Json(Context context) {
            super(context);
        }

        void failed(String msg) {
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            failed(e.getMessage());
        }
    }

    /**
     * Returns null when the key is absent or holds JSON null; otherwise Gson converts the element
     * to the given type.
     */
    private static <T> T read(JsonObject data, String key, Class<T> type) {
        JsonElement element = data.get(key);
        return element == null || element.isJsonNull() ? null : GSON.fromJson(element, type);
    }

    /**
     * Replaces a null result with the fallback. For example, {"style":null} and a missing "style"
     * both give 0 when called with fallback 0.
     */
    private static <T> T readOr(JsonObject data, String key, Class<T> type, T fallback) {
        T value = read(data, key, type);
        return value == null ? fallback : value;
    }

    /** A floor: style, type, title, hasInterval, isOver and its items (sessions for style 5). */
    static HomeStyleBean floor(JsonObject json) {
        HomeStyleBean bean = new HomeStyleBean();
        bean.style = readOr(json, "style", Integer.class, 0);
        bean.type = readOr(json, "type", Integer.class, 0);
        bean.title = read(json, "title", String.class);
        bean.hasInterval = readOr(json, "hasInterval", Boolean.class, false);
        bean.isOver = readOr(json, "isOver", Boolean.class, false);
        bean.video = read(json, "video", String.class);
        // categories is set only when the key exists; otherwise the bean keeps its own default.
        if (json.has("categories")) {
            bean.categories = GSON.fromJson(json.get("categories"), new TypeToken<List<HeadNewTabBean>>() { }.getType());
        }
        // "product" is checked before "items", so a floor that has both keeps only the single
        // product.
        if (json.has("product")) {
            bean.object = read(json, "product", CommonProductBean.class);
        } else if (json.has("items")) {
            // The runtime type of object depends on style: style 5 yields a List of QiangGouBean
            // and any other style a List of CommonProductBean. Readers must check the type, as
            // handleStyleClick does.
            Type type = bean.style == 5 ? new TypeToken<List<QiangGouBean>>() { }.getType()
                    : new TypeToken<List<CommonProductBean>>() { }.getType();
            bean.object = GSON.fromJson(json.get("items"), type);
        }
        return bean;
    }

    /**
     * A null array gives an empty list. Each element must be a JSON object, or getAsJsonObject
     * throws.
     */
    static List<HomeStyleBean> floors(JsonArray array) {
        List<HomeStyleBean> list = new ArrayList<>();
        if (array != null) {
            for (JsonElement element : array) list.add(floor(element.getAsJsonObject()));
        }
        return list;
    }

    /** Products as recommended-product rows (type 3) of the given style. */
    static List<HomeStyleBean> products(JsonArray array, int style) {
        // Unlike floors, this needs a non-null array. Example: two products with style 994 give
        // two rows, each with style 994, type 3 and one CommonProductBean.
        List<HomeStyleBean> list = new ArrayList<>();
        for (JsonElement element : array) {
            HomeStyleBean bean = new HomeStyleBean();
            bean.style = style;
            bean.type = 3;
            bean.object = GSON.fromJson(element, CommonProductBean.class);
            list.add(bean);
        }
        return list;
    }

    /** The page's data as the screens read it; absent objects that they use unchecked are empty. */
    static HashMap<String, Object> homeMap(JsonObject data, int page) {
        HashMap<String, Object> map = new HashMap<>();
        // With no "labels" key an empty list is used, so markSpecialTabs and the screens can still
        // iterate it.
        List<HomeLabelBean> labels = data.has("labels")
                ? GSON.fromJson(data.get("labels"), new TypeToken<List<HomeLabelBean>>() { }.getType()) : new ArrayList<>();
        map.put("labels", labels);
        // Runs on every page, not only page 1. A response without labels therefore resets every
        // special index to -1 and homeIndex to 0.
        markSpecialTabs(labels);
        map.put("home_style_list", floors(data.has("floors") ? data.getAsJsonArray("floors") : null));
        // Without paging fields, currentPage falls back to the requested page and totalPage to 1,
        // so the response reads as the only page.
        map.put("currentPage", readOr(data, "currentPage", Integer.class, page));
        map.put("totalPage", readOr(data, "totalPage", Integer.class, 1));
        map.put("searchAd", read(data, "searchAd", CommonProductBean.class));
        map.put("dropDownFloat", read(data, "dropDownFloat", DropDownFloatBean.class));
        // extra, float and popup_adv fall back to empty beans; the other objects may be null.
        map.put("extra", readOr(data, "extra", HomeFloorExtraBean.class, new HomeFloorExtraBean()));
        map.put("shakeAdFloat", read(data, "shakeAdFloat", HomeTopFloatBean.class));
        map.put("float", readOr(data, "float", CommonProductBean.class, new CommonProductBean()));
        map.put("popup_adv", readOr(data, "popup_adv", CommonProductBean.class, new CommonProductBean()));
        map.put("topFloat", read(data, "topFloat", HomeTopFloatBean.class));
        map.put("topFloat2", read(data, "topFloat2", HomeTopFloatBean.class));
        map.put("comments", read(data, "comments", HomeCommentsBean.class));
        map.put("rankVO", read(data, "rankVO", RecycleFloorBean.RankVOBean.class));
        map.put("recycleVO", read(data, "recycleVO", RecycleFloorBean.RecycleVOBean.class));
        map.put("setGrey", readOr(data, "setGrey", Boolean.class, false));
        return map;
    }

    /** The special tabs' positions, found by their keys (a key is the index field's prefix). */
    static void markSpecialTabs(List<HomeLabelBean> labels) {
        // Reset first so that tabs missing from this list read as -1, while home defaults to
        // position 0.
        HomeLabelBean.qianggouIndex = HomeLabelBean.pintuanIndex = HomeLabelBean.bargainIndex = -1;
        HomeLabelBean.toplineIndex = HomeLabelBean.newProIndex = -1;
        HomeLabelBean.homeIndex = 0;
        // Scanning from the last label to the first lets the earliest match win. With keys [home,
        // qianggou, qianggou], qianggouIndex ends as 1.
        for (int i = labels.size() - 1; i >= 0; i--) {
            // String.valueOf turns a null key into "null", which matches no case, so such a label
            // marks nothing.
            String key = String.valueOf(labels.get(i).getTabKey());
            if (key.equals("home")) HomeLabelBean.homeIndex = i;
            else if (key.equals("qianggou")) HomeLabelBean.qianggouIndex = i;
            else if (key.equals("pintuan")) HomeLabelBean.pintuanIndex = i;
            else if (key.equals("bargain")) HomeLabelBean.bargainIndex = i;
            else if (key.equals("topline")) HomeLabelBean.toplineIndex = i;
            else if (key.equals("newPro")) HomeLabelBean.newProIndex = i;
        }
    }

    /**
     * Requests floor page "page" for the city and tab. homeMap parses the data, which goes out
     * with tag 0 and a more-flag that is true for pages above 1.
     */
    public void loadHomeData(int cityId, String tabId, boolean noCache, int page) {
        get("/web/api/home/floor/v1/" + page).addIntParam("cityId", cityId).addParam("tabId", tabId)
                .addParam("noCache", String.valueOf(noCache)).build()
                .execute(new Json<JsonObject>(context) {
                    @Override
                    public void onSucc(JsonObject data, String extra, String extraMsg, int id) {
                        HashMap<String, Object> map = homeMap(data, page);
                        // A whole-screen presenter gets the map and returns without touching
                        // styles or needRefresh.
                        if (homeView != null) {
                            homeView.onSuccess(0, page > 1, map);
                            return;
                        }
                        // A tab presenter clears the reload flag once its data has arrived.
                        needRefresh = false;
                        // Page 1 starts the list again so indexes match the rows on screen.
                        // Example: page 1 with 3 floors, then page 2 with 2, gives 5 entries, and
                        // index 3 is page 2's first floor.
                        if (page == 1) styles.clear();
                        // homeMap always stores the list from floors() under this key, so the cast
                        // holds.
                        styles.addAll((List<HomeStyleBean>) map.get("home_style_list"));
                        subView.onDataResult(0, page > 1, map);
                    }

                    @Override
                    void failed(String msg) {
                        // Failures go to whichever view is set, with tag 0.
                        if (homeView != null) homeView.onFail(0, msg);
                        else subView.onFail(0, msg);
                    }
                });
    }

    /** The recommended products of a page; a missing page ends the list (an empty page). */
    public void loadRecommend(int page) {
        get("/web/api/home/recommend/v1/" + page).build().execute(new Json<JsonArray>(context) {
            @Override
            public void onSucc(JsonArray data, String extra, String extraMsg, int id) {
                // Rows get style 0 and go after the floors already in styles, so their click
                // indexes continue after them.
                List<HomeStyleBean> list = products(data, 0);
                styles.addAll(list);
                subView.onMoreDataLoaded(list);
            }

            @Override
            void failed(String msg) {
                // A failed page is reported as an empty list, the same as a page with no products.
                subView.onMoreDataLoaded(new ArrayList<>());
            }
        });
    }

    /** A category's products (style 994 rows): its first page, or the next one on load more. */
    public void loadTabProducts(HeadNewTabBean tab, boolean loadMore) {
        // The page comes from the tab's own counter. A tab at page 2 asks for page 3 on load more,
        // and for page 1 otherwise.
        int page = loadMore ? tab.getCurrent() + 1 : 1;
        get("/web/api/home/cateProducts/v1/" + page).addParam("cateIds", tab.getCateIds()).build()
                .execute(new Json<JsonArray>(context) {
                    @Override
                    public void onSucc(JsonArray data, String extra, String extraMsg, int id) {
                        // The counter moves only on success, so a failed load more asks for the
                        // same page again.
                        tab.setCurrent(page);
                        // Tag 11. These rows are not added to styles.
                        subView.onDataResult(11, loadMore, products(data, 994));
                    }

                    @Override
                    void failed(String msg) {
                        subView.onFail(11, msg);
                    }
                });
    }

    public void loadBargain(boolean refresh) {
        get("/web/api/home/bargain/v1").build().execute(new Json<JsonArray>(context) {
            @Override
            public void onSucc(JsonArray data, String extra, String extraMsg, int id) {
                // Tag 7, with refresh passed as the more-flag. There is no failed override, so
                // errors reach no view.
                subView.onDataResult(7, refresh, floors(data));
            }
        });
    }

    /** The first tab's extras: the app theme. */
    public void loadFirstTabExtras() {
        get("/web/api/home/theme/v1").build().execute(new Json<AppThemeBean>(context) {
            @Override
            public void onSucc(AppThemeBean data, String extra, String extraMsg, int id) {
                // Tag 8 carries the theme bean.
                subView.onDataResult(8, false, data);
            }
        });
    }

    /**
     * Sends the same theme request again.
     */
    public void refreshFirstTabExtras() {
        loadFirstTabExtras();
    }

    /** A tap on a floor opens the link of its first item. */
    public void handleStyleClick(int index) {
        // Indexes outside styles are ignored.
        if (index < 0 || index >= styles.size()) return;
        Object object = styles.get(index).object;
        // A list floor takes its first item when that item is a CommonProductBean. Style 5 session
        // lists and empty lists fall through, and nothing opens.
        if (object instanceof List && !((List<?>) object).isEmpty() && ((List<?>) object).get(0) instanceof CommonProductBean) {
            object = ((List<?>) object).get(0);
        }
        if (object instanceof CommonProductBean) {
            new com.scorpio.mylib.Routers.Router.RouterBuilder().build(((CommonProductBean) object).getLink()).create(context).go();
        }
    }

    /** A floor's action: subscribe to its reminder, or cancel the subscription made. */
    public void handleStyleAction(int index) {
        if (index < 0 || index >= styles.size()) return;
        // The direction is captured before sending, so the reply is handled for the request that
        // was sent even if the flag changes in the meantime.
        boolean cancel = subscribed;
        new HttpManager().post().url(HostConfig.baseUrl() + (cancel ? "/web/api/home/unsubscribe/v1" : "/web/api/home/subscribe/v1"))
                .addIntParam("style", styles.get(index).style).tag(context).build()
                .execute(new Json<Object>(context) {
                    @Override
                    public void onSucc(Object data, String extra, String extraMsg, int id) {
                        // The flag flips only after the server accepts the request.
                        subscribed = !cancel;
                        // The server's message is preferred; when it is null or empty, a default
                        // text for the action is used.
                        String msg = extraMsg == null || extraMsg.isEmpty() ? (cancel ? "已取消提醒" : "订阅成功") : extraMsg;
                        // A successful subscribe reports tag 2 and a cancel tag 3. A failure of
                        // either reports tag 2.
                        subView.onDataResult(cancel ? 3 : 2, false, msg);
                    }

                    @Override
                    void failed(String msg) {
                        subView.onFail(2, msg);
                    }
                });
    }

    public void handleBannerAction(String toastMessage, String roomData) {
        // A null or empty message shows nothing.
        if (toastMessage != null && !toastMessage.isEmpty()) subView.showNotice(toastMessage);
    }

    public void handleLoadFailed(int tag, String error) {
        subView.onFail(tag, error);
    }

    public void loadUserInfo() {
        get("/web/api/user/baseInfo/v1").build().execute(new Json<BaseUserInfoData>(context) {
            @Override
            public void onSucc(BaseUserInfoData data, String extra, String extraMsg, int id) {
                // The user data is saved and applied to UserInfoConfig before the view hears tag
                // 4.
                BaseUserInfoStore.saveBaseUserInfo(context, data);
                UserInfoConfig.updateFromUserData(data);
                homeView.onSuccess(4, false, data);
            }
        });
    }

    public void requestMemberRelegation() {
        get("/web/api/user/memberRelegation/v1").build().execute(new Json<MemberRelegationData>(context) {
            @Override
            public void onSucc(MemberRelegationData data, String extra, String extraMsg, int id) {
                // Tag 9 carries the level-change data.
                homeView.onSuccess(9, false, data);
            }
        });
    }

    public void requestBirthdayDialog() {
        get("/web/api/user/birthday/v1").build().execute(new Json<BaseUserInfoData.BirthdayDialog>(context) {
            @Override
            public void onSucc(BaseUserInfoData.BirthdayDialog data, String extra, String extraMsg, int id) {
                // Tag 10 carries the birthday dialog data.
                homeView.onSuccess(10, false, data);
            }
        });
    }

    /**
     * The city and nearest store of a position ("0","0": of the chosen city). The store is kept
     * in BaseInfo for the chosen city; no answer means no city.
     */
    public void requestLocationCity(String lat, String lng) {
        // The stored city id is sent with the coordinates.
        BaseInfo info = BaseInfo.getInstance(context);
        get("/web/api/home/locationCity/v1").addParam("lat", lat).addParam("lng", lng)
                .addIntParam("cityId", info.getInfo().getCityId()).build()
                .execute(new Json<LocationCity>(context) {
                    @Override
                    public void onSucc(LocationCity city, String extra, String extraMsg, int id) {
                        // The location-store fields are written only when both the store and the
                        // area are present; otherwise the earlier values remain.
                        if (city.getStoreSimInfo() != null && city.getArea() != null) {
                            info.update("locationStoreCityId", city.getArea().getCountyId() + "");
                            info.update("locationStoreCityName", city.getStoreSimInfo().getCityName());
                            info.update("locationStoreName", city.getStoreSimInfo().getName());
                        }
                        // The view receives the city whether or not the store fields were updated.
                        homeView.onLocationCity(city);
                    }

                    @Override
                    void failed(String msg) {
                        // Any request error is reported as no city.
                        homeView.onNoCity();
                    }
                });
    }

    public void reportLocation(Context context) {
        // Posts the coordinates stored in BaseInfo. The context passed in, not the field, is used
        // for lookup, tag and callback, and the reply is ignored.
        BaseData data = BaseInfo.getInstance(context).getInfo();
        new HttpManager().post().url(HostConfig.baseUrl() + "/web/api/home/reportLocation/v1")
                .addParam("lat", data.getLat()).addParam("lng", data.getLng()).tag(context).build()
                .execute(new Json<Object>(context) {
                    @Override
                    public void onSucc(Object data, String extra, String extraMsg, int id) {
                    }
                });
    }

    /** The unread message count, shown on the home screen's message badge. */
    public void requestUnreadCount() {
        get("/web/api/msg/unreadCount/v1").build().execute(new Json<Integer>(context) {
            @Override
            public void onSucc(Integer count, String extra, String extraMsg, int id) {
                // Only a HomeFragment view receives the count; any other HomeView gets nothing.
                if (homeView instanceof HomeFragment) ((HomeFragment) homeView).setMessageCount(count);
            }
        });
    }
}
