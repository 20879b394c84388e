/*
 * Backs the live-stream player screen with network requests for products, host details, viewer
 * counts, follow state, coupons, notices, questions, ads, lottery draws and wishes. Each request
 * callback wraps its outcome in BaseObserverData, either fail data built from the exception or
 * succ data built from the cast payload, and sets it on a dedicated MutableLiveData. initObserver
 * subscribes the owner to every one of those LiveData objects, so each result reaches one matching
 * handle method on LivePlayerActivity. Separately, the record methods send analytics events
 * through Statistics, and handleStudioMessage can hold a message back behind a text-audit request
 * before running a callback.
 */
package com.ch999.live.viewMode;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.torvinor.bauhinia.db.IMessage;
import com.torvinor.bauhinia.db.message.Studio;
import com.ch999.jiujibase.aacBase.BaseViewModel;
import com.ch999.jiujibase.data.BaseObserverData;
import com.ch999.jiujibase.model.DialogBean;
import com.ch999.jiujibase.request.CommonRequest;
import com.ch999.jiujibase.util.DataCallback;
import com.ch999.jiujibase.util.ResultCallback;
import com.ch999.live.bean.CurrentAnchorInfo;
import com.ch999.live.bean.LiveAdvPictureBean;
import com.ch999.live.bean.LiveAnchorInfo;
import com.ch999.live.bean.LiveCouponBean;
import com.ch999.live.bean.LiveCouponDataBean;
import com.ch999.live.bean.LiveLimitCouponBean;
import com.ch999.live.bean.LiveLimitCouponResultBean;
import com.ch999.live.bean.LiveLotteryChanceBean;
import com.ch999.live.bean.LiveLotteryResultBean;
import com.ch999.live.bean.LiveNoticeBean;
import com.ch999.live.bean.LiveOnlineCount;
import com.ch999.live.bean.LiveProductListBean;
import com.ch999.live.bean.LiveQuestionBean;
import com.ch999.live.view.LivePlayerActivity;
import com.ch999.statistics.Statistics;
import com.scorpio.baselib.http.callback.ResponseParser;
import com.scorpio.mylib.Tools.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import annotations.NotNull;
import annotations.Nullable;
import functions.Action;
import app.live.LiveApi;

/**
 * The generic argument ties this view model to LivePlayerActivity, so owner is used both as the
 * lifecycle owner for observe and as the receiver of every handle method call.
 */
public class LivePlayerViewModel extends BaseViewModel<LivePlayerActivity> {

    private static final String TAG = "LivePlayerViewModel";

    /**
     * One LiveApi instance, created with the view model, is shared by every request method; only
     * loadStringData bypasses it and uses a fresh CommonRequest.
     */
    LiveApi api = new LiveApi();

    /**
     * Each MutableLiveData below is written by the callbacks of one or two request methods and
     * read by exactly one owner handler, which is wired up in initObserver.
     */
    private MutableLiveData<BaseObserverData<LiveProductListBean>> productList = new MutableLiveData();

    private MutableLiveData<BaseObserverData<CurrentAnchorInfo>> currentAnchor = new MutableLiveData();

    /**
     * Two request methods write to this field, loadFirstAnchorInfo and loadAnchorInfo, so
     * handleAnchorInfo cannot tell which call produced a value; the latest setValue wins.
     */
    private MutableLiveData<BaseObserverData<LiveAnchorInfo>> anchorInfo = new MutableLiveData();

    /**
     * Written only by loadOnlineCount; thumbsUp results go to onlineCountUpdate, even though both
     * carry LiveOnlineCount.
     */
    private MutableLiveData<BaseObserverData<LiveOnlineCount>> onlineCount = new MutableLiveData();

    private MutableLiveData<BaseObserverData<Boolean>> unfollowState = new MutableLiveData();

    /**
     * Filled by checkFollowStatus from the isFans request, not by follow; follow writes
     * attentionState instead.
     */
    private MutableLiveData<BaseObserverData<Boolean>> followState = new MutableLiveData();

    /**
     * Filled by follow from the addFans request, so handleAttentionState sees the outcome of a
     * follow action, while handleFollowState sees the checked status.
     */
    private MutableLiveData<BaseObserverData<Boolean>> attentionState = new MutableLiveData();

    private MutableLiveData<BaseObserverData<LiveCouponDataBean>> couponData = new MutableLiveData();

    /**
     * Carries the raw response body of loadStringData rather than a parsed object.
     */
    private MutableLiveData<BaseObserverData<String>> stringResult = new MutableLiveData();

    private MutableLiveData<BaseObserverData<List<LiveNoticeBean>>> noticeList = new MutableLiveData();

    private MutableLiveData<BaseObserverData<Boolean>> sendState = new MutableLiveData();

    /**
     * Success values are maps with the keys question, uqid and type, built in submitQuestion.
     */
    private MutableLiveData<BaseObserverData<Map<String, String>>> questionResult = new MutableLiveData();

    private MutableLiveData<BaseObserverData<LiveOnlineCount>> onlineCountUpdate = new MutableLiveData();

    private MutableLiveData<BaseObserverData<List<LiveQuestionBean>>> questionList = new MutableLiveData();

    private MutableLiveData<BaseObserverData<List<LiveAdvPictureBean>>> advPictureList = new MutableLiveData();

    private MutableLiveData<BaseObserverData<LiveLimitCouponBean>> limitCoupon = new MutableLiveData();

    private MutableLiveData<BaseObserverData<LiveLimitCouponResultBean>> limitCouponResult = new MutableLiveData();

    private MutableLiveData<BaseObserverData<LiveLotteryChanceBean>> lotteryChance = new MutableLiveData();

    private MutableLiveData<BaseObserverData<LiveLotteryResultBean>> lotteryResult = new MutableLiveData();

    @Override
    protected void initObserver() {
        // Registers nineteen observers, one per field, each forwarding to a different owner
        // handler. Because LiveData keeps its latest value, a result set before this runs is still
        // delivered once the observer is registered and the owner is active. An observer that is
        // not active gets no callbacks, and on becoming active again it receives only the newest
        // value, so intermediate results can be skipped.
        productList.observe(owner, this::onProductListChanged);
        currentAnchor.observe(owner, this::onCurrentAnchorChanged);
        anchorInfo.observe(owner, this::onAnchorInfoChanged);
        onlineCount.observe(owner, this::onOnlineCountChanged);
        unfollowState.observe(owner, this::onUnfollowStateChanged);
        followState.observe(owner, this::onFollowStateChanged);
        attentionState.observe(owner, this::onAttentionStateChanged);
        couponData.observe(owner, this::onCouponDataChanged);
        stringResult.observe(owner, this::onStringResultChanged);
        noticeList.observe(owner, this::onNoticeListChanged);
        sendState.observe(owner, this::onSendStateChanged);
        questionResult.observe(owner, this::onQuestionResultChanged);
        onlineCountUpdate.observe(owner, this::onOnlineCountUpdated);
        questionList.observe(owner, this::onQuestionListChanged);
        advPictureList.observe(owner, this::onAdvPicturesChanged);
        limitCoupon.observe(owner, this::onLimitCouponChanged);
        limitCouponResult.observe(owner, this::onLimitCouponResultChanged);
        lotteryChance.observe(owner, this::onLotteryChanceChanged);
        lotteryResult.observe(owner, this::onLotteryResultChanged);
    }

    /**
     * Each forwarding method takes the raw BaseObserverData type and passes it on unchanged, so
     * the payload type is only checked by the casts in the owner's handlers.
     */
    private void onProductListChanged(BaseObserverData data) {
        owner.handleProductList(data);
    }

    private void onCurrentAnchorChanged(BaseObserverData data) {
        owner.handleCurrentAnchor(data);
    }

    private void onSendStateChanged(BaseObserverData data) {
        owner.handleSendState(data);
    }

    private void onQuestionResultChanged(BaseObserverData data) {
        owner.handleQuestionResult(data);
    }

    private void onOnlineCountUpdated(BaseObserverData data) {
        owner.handleOnlineCountUpdate(data);
    }

    private void onQuestionListChanged(BaseObserverData data) {
        owner.handleQuestionList(data);
    }

    private void onAdvPicturesChanged(BaseObserverData data) {
        owner.handleAdvPictures(data);
    }

    private void onLimitCouponChanged(BaseObserverData data) {
        owner.handleLimitCoupon(data);
    }

    private void onLimitCouponResultChanged(BaseObserverData data) {
        owner.handleLimitCouponResult(data);
    }

    private void onLotteryChanceChanged(BaseObserverData data) {
        owner.handleLotteryChance(data);
    }

    private void onLotteryResultChanged(BaseObserverData data) {
        owner.handleLotteryResult(data);
    }

    private void onAnchorInfoChanged(BaseObserverData data) {
        owner.handleAnchorInfo(data);
    }

    private void onOnlineCountChanged(BaseObserverData data) {
        owner.handleOnlineCount(data);
    }

    private void onUnfollowStateChanged(BaseObserverData data) {
        owner.handleUnfollowState(data);
    }

    private void onFollowStateChanged(BaseObserverData data) {
        owner.handleFollowState(data);
    }

    private void onAttentionStateChanged(BaseObserverData data) {
        owner.handleAttentionState(data);
    }

    private void onCouponDataChanged(BaseObserverData data) {
        owner.handleCouponData(data);
    }

    private void onStringResultChanged(BaseObserverData data) {
        owner.handleStringResult(data);
    }

    private void onNoticeListChanged(BaseObserverData data) {
        owner.handleNoticeList(data);
    }

    /**
     * Sends an analytics event tagged showAttentionAlert whose value entry is a JSON string
     * holding only the staff id.
     */
    public void recordAttentionAlertExposure(Context context, int staffId) {
        Map<String, String> value = new HashMap<>();
        // Concatenating with an empty string turns the int into text, for example 42 becomes "42",
        // because the map only holds strings.
        value.put("staffId", "" + staffId);
        Map<String, String> clickValue = new HashMap<>();
        clickValue.put("tag", "showAttentionAlert");
        clickValue.put("name", "关注弹窗曝光");
        // The inner map is serialized to a JSON string and nested as text, so the event's value
        // field for staff 42 is {"staffId":"42"}, not a nested object.
        clickValue.put("value", JSON.toJSONString(value));
        // The same label string is passed both as the event name argument and as the name entry in
        // clickValue.
        Statistics.getInstance().recordClickView(context, "关注弹窗曝光", clickValue);
    }

    /**
     * Same shape as recordAttentionAlertExposure, but with the tag followAttentionAlertToAdd and
     * its own label string.
     */
    public void recordFollowAlertClick(Context context, int staffId) {
        Map<String, String> value = new HashMap<>();
        value.put("staffId", "" + staffId);
        Map<String, String> clickValue = new HashMap<>();
        clickValue.put("tag", "followAttentionAlertToAdd");
        clickValue.put("name", "关注弹窗点击关注");
        clickValue.put("value", JSON.toJSONString(value));
        Statistics.getInstance().recordClickView(context, "关注弹窗点击关注", clickValue);
    }

    /**
     * Asks the server for the question text tied to uqid and type, then sets a map of question,
     * uqid and type on questionResult so the owner gets back both the answer and the inputs that
     * produced it.
     */
    public void submitQuestion(Context context, int staffId, String uqid, String type) {
        // If type or uqid is null or empty, no request is sent and questionResult is not touched,
        // so the owner receives no callback at all for that call.
        if (!StringUtils.isEmpty(type) && !StringUtils.isEmpty(uqid))
            api.logEntryLink(context, staffId, type, uqid, new DataCallback<String>(context, new ResponseParser()) {
                @Override
                public void onError(@NotNull Call call, @NotNull Exception e, int id) {
                    questionResult.setValue(BaseObserverData.obtainFailData(e));
                }

                @Override
                public void onSucc(@NotNull Object t, @Nullable String json, @Nullable String msg, int code) {
                    Map<String, String> hashMap = new HashMap<>();
                    // The parsed payload t is cast straight to String; uqid and type are the
                    // captured method arguments, not values read from the response.
                    hashMap.put("question", (String)t);
                    hashMap.put("uqid", uqid);
                    hashMap.put("type", type);
                    questionResult.setValue(BaseObserverData.obtainSuccData(hashMap));
                }
            });
    }

    /**
     * likeCount is passed through to the request unchanged. The result goes to onlineCountUpdate,
     * separate from onlineCount, so the two handlers never see each other's data.
     */
    public void thumbsUp(Context context, int staffId, int likeCount) {
        api.thumbsUp(context, staffId, likeCount, new DataCallback<LiveOnlineCount>(context,
                new ResponseParser()) {
            @Override
            public void onError(@NotNull Call call, @NotNull Exception e, int id) {
                onlineCountUpdate.setValue(BaseObserverData.obtainFailData(e));
            }

            @Override
            public void onSucc(@NotNull Object t, @Nullable String json, @Nullable String msg, int code) {
                onlineCountUpdate.setValue(BaseObserverData.obtainSuccData((LiveOnlineCount) t));
            }
        });
    }

    /**
     * Sends a liveProductEnterPop event whose value JSON holds the staff id plus every entry of
     * productInfo.
     */
    public void recordProductEnterPop(Context context, int staffId, Map<String, String> productInfo) {
        Map<String, String> value = new HashMap<>();
        value.put("staffId", "" + staffId);
        // putAll runs after staffId is stored, so a productInfo entry keyed staffId replaces it;
        // with staff 7 and productInfo {"staffId":"9"} the event records "9". A null productInfo
        // makes putAll throw.
        value.putAll(productInfo);
        Map<String, String> clickValue = new HashMap<>();
        clickValue.put("tag", "liveProductEnterPop");
        clickValue.put("name", "商品页进入直播气泡");
        clickValue.put("value", JSON.toJSONString(value));
        Statistics.getInstance().recordClickView(context, "商品页进入直播气泡", clickValue);
    }

    /**
     * Records a liveProductWantToKnow event with staff id, uqid, question and type in the value
     * JSON; it sends no request and changes no LiveData.
     */
    public void recordProductWantToKnow(Context context, int staffId, String type, String uqid, String question) {
        Map<String, String> value = new HashMap<>();
        value.put("staffId", "" + staffId);
        value.put("uqid", uqid);
        value.put("question", question);
        value.put("type", type);
        Map<String, String> clickValue = new HashMap<>();
        clickValue.put("tag", "liveProductWantToKnow");
        clickValue.put("name", "直播商品想了解");
        clickValue.put("value", JSON.toJSONString(value));
        Statistics.getInstance().recordClickView(context, "直播商品想了解", clickValue);
    }

    /**
     * Records a liveCommentQuickQuestion event with staff id, question id, content and type packed
     * into the value JSON string.
     */
    public void recordCommentQuickQuestion(Context context, int staffId, String type, String questionId, String content) {
        Map<String, String> value = new HashMap<>();
        value.put("staffId", "" + staffId);
        value.put("questionId", questionId);
        value.put("content", content);
        value.put("type", type);
        Map<String, String> clickValue = new HashMap<>();
        clickValue.put("tag", "liveCommentQuickQuestion");
        clickValue.put("name", "直播评论快捷提问");
        clickValue.put("value", JSON.toJSONString(value));
        Statistics.getInstance().recordClickView(context, "直播评论快捷提问", clickValue);
    }

    /**
     * Queries whether the user already follows this host and puts the Boolean answer, or the
     * failure, on followState.
     */
    public void checkFollowStatus(Context context, int staffId) {
        api.isFans(context, staffId, new DataCallback<Boolean>(context, new ResponseParser()) {
            @Override
            public void onError(@NotNull Call call, @NotNull Exception e, int id) {
                followState.setValue(BaseObserverData.obtainFailData(e));
            }

            @Override
            public void onSucc(@NotNull Object t, @Nullable String json, @Nullable String msg, int code) {
                followState.setValue(BaseObserverData.obtainSuccData((Boolean) t));
            }
        });
    }

    /**
     * Sends the wish text for the given host; the Boolean from the server, or the exception, goes
     * to sendState for handleSendState.
     */
    public void addLiveWish(Context context, String wishContent, int staffId) {
        api.addLiveWish(context, wishContent, staffId, new DataCallback<Boolean>(context, new ResponseParser()) {
            @Override
            public void onError(@NotNull Call call, @NotNull Exception e, int id) {
                sendState.setValue(BaseObserverData.obtainFailData(e));
            }

            @Override
            public void onSucc(@NotNull Object t, @Nullable String json, @Nullable String msg, int code) {
                sendState.setValue(BaseObserverData.obtainSuccData((Boolean) t));
            }
        });
    }

    /**
     * Runs onApproved directly in most cases. Only when expire is true and the message body is a
     * Studio is its text sent for audit first, which makes the callback asynchronous and
     * conditional on that answer.
     */
    public void handleStudioMessage(Context context, Boolean expire, IMessage msg, Action onApproved) {
        // Both conditions must hold before the server is asked. A non-Studio message, or expire
        // false, runs onApproved at once. If expire is null, unboxing it throws before any check.
        if (expire && (msg.content instanceof Studio)) {
            // onApproved runs only when the server answers true. A false answer or a failed request
            // leaves it not invoked, because onError is empty.
            api.auditText(context, ((Studio) msg.content).content, new ResultCallback<Boolean>(context) {
                @Override
                public void onSucc(Boolean t, @androidx.annotation.Nullable String json, @androidx.annotation.Nullable String msg, int code) {
                    if (t) {
                        onApproved.invoke();
                    }
                }

                @Override
                public void onError(@androidx.annotation.NonNull Call call, @androidx.annotation.NonNull Exception e, int id) {

                }
            });
        } else {
            onApproved.invoke();
        }
    }

    /**
     * Requests a draw for the given batch and type; the LiveLotteryResultBean or the failure is
     * set on lotteryResult.
     */
    public void loadLotteryResult(Context context, int staffId, String batch, String type) {
        api.lottery(context, staffId, batch, type, new DataCallback<LiveLotteryResultBean>(context, new ResponseParser()) {
            @Override
            public void onError(@NotNull Call call, @NotNull Exception e, int id) {
                lotteryResult.setValue(BaseObserverData.obtainFailData(e));
            }

            @Override
            public void onSucc(@NotNull Object t, @Nullable String json, @Nullable String msg, int code) {
                lotteryResult.setValue(BaseObserverData.obtainSuccData((LiveLotteryResultBean) t));
            }
        });
    }

    /**
     * Loads the advertisement pictures for the host and sets the list, or the failure, on
     * advPictureList.
     */
    public void loadAdvPictures(Context context, int staffId) {
        api.getAdvertisementList(context, staffId, new DataCallback<List<LiveAdvPictureBean>>(context,
                new ResponseParser()) {
            @Override
            public void onError(@NotNull Call call, @NotNull Exception e, int id) {
                advPictureList.setValue(BaseObserverData.obtainFailData(e));
            }

            @Override
            public void onSucc(@NotNull Object t, @Nullable String json, @Nullable String msg, int code) {
                advPictureList.setValue(BaseObserverData.obtainSuccData((List<LiveAdvPictureBean>) t));
            }
        });
    }

    /**
     * Fetches the host currently on air for staffId; the result goes to currentAnchor, which is
     * separate from the anchorInfo field used by the two anchor-info loaders.
     */
    public void loadCurrentAnchor(Context context, int staffId) {
        api.getLiveHost(context, staffId, new DataCallback<CurrentAnchorInfo>(context, new ResponseParser()) {
            @Override
            public void onError(@NotNull Call call, @NotNull Exception e, int id) {
                currentAnchor.setValue(BaseObserverData.obtainFailData(e));
            }

            @Override
            public void onSucc(@NotNull Object t, @Nullable String json, @Nullable String msg, int code) {
                currentAnchor.setValue(BaseObserverData.obtainSuccData((CurrentAnchorInfo) t));
            }
        });
    }

    /**
     * Requests the host list filtered by status but forwards only one host, so callers get a
     * single LiveAnchorInfo through anchorInfo, the same field loadAnchorInfo uses.
     */
    public void loadFirstAnchorInfo(Context context, int status) {
        api.getLiveHostList(context, status, new DataCallback<List<LiveAnchorInfo>>(context, new ResponseParser()) {
            @Override
            public void onError(@NotNull Call call, @NotNull Exception e, int id) {
                anchorInfo.setValue(BaseObserverData.obtainFailData(e));
            }

            @Override
            public void onSucc(@NotNull Object t, @Nullable String json, @Nullable String msg, int code) {
                // For a list of three hosts, element 0 is sent; for an empty list the result is
                // still a success, but with a null payload, so handleAnchorInfo must check for
                // null even on success.
                List<LiveAnchorInfo> list = (List<LiveAnchorInfo>) t;
                if (list.size() > 0) {
                    anchorInfo.setValue(BaseObserverData.obtainSuccData(list.get(0)));
                } else {
                    anchorInfo.setValue(BaseObserverData.obtainSuccData(null));
                }
            }
        });
    }

    /**
     * Loads the limited-time coupon for the host and the given couponActivity value, setting the
     * bean or the failure on limitCoupon.
     */
    public void loadLimitCoupon(Context context, int staffId, String couponActivity) {
        api.getLimitedTimeCoupon(context, staffId, couponActivity, new DataCallback<LiveLimitCouponBean>(context, new ResponseParser()) {
            @Override
            public void onError(@NotNull Call call, @NotNull Exception e, int id) {
                limitCoupon.setValue(BaseObserverData.obtainFailData(e));
            }

            @Override
            public void onSucc(@NotNull Object t, @Nullable String json, @Nullable String msg, int code) {
                limitCoupon.setValue(BaseObserverData.obtainSuccData((LiveLimitCouponBean) t));
            }
        });
    }

    /**
     * Fetches any URL as a plain string through CommonRequest instead of LiveApi, so the result on
     * stringResult does not depend on a LiveApi endpoint.
     */
    public void loadStringData(Context context, String url) {
        new CommonRequest().requestString(context, url, new DataCallback<String>(context, new ResponseParser()) {
            @Override
            public void onError(@NotNull Call call, @NotNull Exception e, int id) {
                stringResult.setValue(BaseObserverData.obtainFailData(e));
            }

            @Override
            public void onSucc(@NotNull Object t, @Nullable String json, @Nullable String msg, int code) {
                // The raw json body is passed on and the parsed t is ignored; json is marked
                // Nullable, so a success can carry a null string.
                stringResult.setValue(BaseObserverData.obtainSuccData(json));
            }
        });
    }

    /**
     * Combines two things from one response: the coupon list parsed by the callback, and an
     * optional dialog read by hand from the raw JSON body, both packed into one
     * LiveCouponDataBean.
     */
    public void loadCoupons(Context context, int staffId) {
        api.getLiveCoupons(context, staffId, new DataCallback<List<LiveCouponBean>>(context, new ResponseParser()) {
                    @Override
                    public void onError(@NotNull Call call, @NotNull Exception e, int id) {
                        couponData.setValue(BaseObserverData.obtainFailData(e));
                    }

                    @Override
                    public void onSucc(@NotNull Object t, @Nullable String json, @Nullable String msg, int code) {
                        // The bean is created before parsing, so the list and the success are
                        // still delivered even when the dialog part cannot be read.
                        LiveCouponDataBean data = new LiveCouponDataBean();
                        try {
                            // A null or non-object body makes this step or the following
                            // containsKey throw, and the catch below swallows that, leaving the
                            // dialog unset.
                            JSONObject jsonObject = JSON.parseObject(json);
                            if (jsonObject.containsKey("dialog")) {
                                DialogBean dialogBean = JSON.parseObject(jsonObject.getString("dialog"), DialogBean.class);
                                // The dialog is kept only when both title and confirm link are
                                // non-empty; a dialog with a title but a blank link is dropped,
                                // and getDialog stays unset.
                                if (!StringUtils.isEmpty(dialogBean.getTitle()) && !StringUtils.isEmpty(dialogBean.getConfirmLink())) {
                                    data.setDialog(dialogBean);
                                }
                            }
                        } catch (Exception e) {
                            // a missing or malformed dialog is ignored
                        }
                        // The coupon list comes from the parsed payload t, not from the JSON read
                        // above, so it is set whether or not dialog parsing worked.
                        data.setData((List<LiveCouponBean>) t);
                        couponData.setValue(BaseObserverData.obtainSuccData(data));
                    }
                });
    }

    /**
     * Fetches one host directly by staff id; the result shares anchorInfo with
     * loadFirstAnchorInfo, so whichever answer arrives last is what the owner sees.
     */
    public void loadAnchorInfo(Context context, int staffId) {
        api.getLiveHostByStaffId(context, staffId, new DataCallback<LiveAnchorInfo>(context, new ResponseParser()) {
            @Override
            public void onError(@NotNull Call call, @NotNull Exception e, int id) {
                anchorInfo.setValue(BaseObserverData.obtainFailData(e));
            }

            @Override
            public void onSucc(@NotNull Object t, @Nullable String json, @Nullable String msg, int code) {
                anchorInfo.setValue(BaseObserverData.obtainSuccData((LiveAnchorInfo) t));
            }
        });
    }

    /**
     * Asks the server to issue the limited coupon identified by couponId and sets the
     * LiveLimitCouponResultBean or the failure on limitCouponResult.
     */
    public void loadLimitCouponResult(Context context, String couponId) {
        api.sendLimitedCouponCode(context, couponId, new DataCallback<LiveLimitCouponResultBean>(context, new ResponseParser()) {
            @Override
            public void onError(@NotNull Call call, @NotNull Exception e, int id) {
                limitCouponResult.setValue(BaseObserverData.obtainFailData(e));
            }

            @Override
            public void onSucc(@NotNull Object t, @Nullable String json, @Nullable String msg, int code) {
                limitCouponResult.setValue(BaseObserverData.obtainSuccData((LiveLimitCouponResultBean) t));
            }
        });
    }

    /**
     * Loads the host's board notices and sets the list, or the failure, on noticeList.
     */
    public void loadNoticeList(Context context, int staffId) {
        api.getLiveBoardList(context, staffId, new DataCallback<List<LiveNoticeBean>>(context, new ResponseParser()) {
            @Override
            public void onError(@NotNull Call call, @NotNull Exception e, int id) {
                noticeList.setValue(BaseObserverData.obtainFailData(e));
            }

            @Override
            public void onSucc(@NotNull Object t, @Nullable String json, @Nullable String msg, int code) {
                noticeList.setValue(BaseObserverData.obtainSuccData((List<LiveNoticeBean>) t));
            }
        });
    }

    /**
     * Loads the products shown for the host and sets the LiveProductListBean, or the failure, on
     * productList.
     */
    public void loadProductList(Context context, int staffId) {
        api.getLiveProducts(context, staffId, new DataCallback<LiveProductListBean>(context,
                new ResponseParser()) {
            @Override
            public void onError(@NotNull Call call, @NotNull Exception e, int id) {
                productList.setValue(BaseObserverData.obtainFailData(e));
            }

            @Override
            public void onSucc(@NotNull Object t, @Nullable String json, @Nullable String msg, int code) {
                productList.setValue(BaseObserverData.obtainSuccData((LiveProductListBean) t));
            }
        });
    }

    /**
     * Queries how many lottery chances the user has for the host and sets the bean, or the
     * failure, on lotteryChance.
     */
    public void loadLotteryChance(Context context, int staffId) {
        api.getLotteryChance(context, staffId, new DataCallback<LiveLotteryChanceBean>(context,
                new ResponseParser()) {
            @Override
            public void onError(@NotNull Call call, @NotNull Exception e, int id) {
                lotteryChance.setValue(BaseObserverData.obtainFailData(e));
            }

            @Override
            public void onSucc(@NotNull Object t, @Nullable String json, @Nullable String msg, int code) {
                lotteryChance.setValue(BaseObserverData.obtainSuccData((LiveLotteryChanceBean) t));
            }
        });
    }

    /**
     * This fills onlineCount, not onlineCountUpdate. It takes staffId and roomId as strings, while
     * the other requests take staffId as an int.
     */
    public void loadOnlineCount(Context context, String staffId, String roomId) {
        api.getOnlineCount(context, staffId, roomId, new DataCallback<LiveOnlineCount>(context,
                new ResponseParser()) {
            @Override
            public void onError(@NotNull Call call, @NotNull Exception e, int id) {
                onlineCount.setValue(BaseObserverData.obtainFailData(e));
            }

            @Override
            public void onSucc(@NotNull Object t, @Nullable String json, @Nullable String msg, int code) {
                onlineCount.setValue(BaseObserverData.obtainSuccData((LiveOnlineCount) t));
            }
        });
    }

    /**
     * Loads the preset question configuration for the host; the LiveQuestionBean list, or the
     * failure, goes to questionList.
     */
    public void loadQuestionList(Context context, int staffId) {
        api.getQuestionConfig(context, staffId, new DataCallback<List<LiveQuestionBean>>(context,
                new ResponseParser()) {
            @Override
            public void onError(@NotNull Call call, @NotNull Exception e, int id) {
                questionList.setValue(BaseObserverData.obtainFailData(e));
            }

            @Override
            public void onSucc(@NotNull Object t, @Nullable String json, @Nullable String msg, int code) {
                questionList.setValue(BaseObserverData.obtainSuccData((List<LiveQuestionBean>) t));
            }
        });
    }

    /**
     * Removes the user as a fan of the host; the Boolean result goes to unfollowState, which no
     * other method writes.
     */
    public void unfollow(Context context, int staffId) {
        api.removeFans(context, staffId, new DataCallback<Boolean>(context, new ResponseParser()) {
            @Override
            public void onError(@NotNull Call call, @NotNull Exception e, int id) {
                unfollowState.setValue(BaseObserverData.obtainFailData(e));
            }

            @Override
            public void onSucc(@NotNull Object t, @Nullable String json, @Nullable String msg, int code) {
                unfollowState.setValue(BaseObserverData.obtainSuccData((Boolean) t));
            }
        });
    }

    /**
     * Adds the user as a fan of the host and reports through attentionState, not followState,
     * which only carries the checked status from checkFollowStatus.
     */
    public void follow(Context context, int staffId) {
        api.addFans(context, staffId, new DataCallback<Boolean>(context, new ResponseParser()) {
            @Override
            public void onError(@NotNull Call call, @NotNull Exception e, int id) {
                attentionState.setValue(BaseObserverData.obtainFailData(e));
            }

            @Override
            public void onSucc(@NotNull Object t, @Nullable String json, @Nullable String msg, int code) {
                attentionState.setValue(BaseObserverData.obtainSuccData((Boolean) t));
            }
        });
    }
}
