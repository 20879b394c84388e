/*
 * Wraps the live-room backend endpoints as one method per call. Each method builds a single HTTP
 * request through a fresh HttpManager and hands the reply to the caller's callback, typed by the
 * bean the method declares. The class keeps no per-instance state; the only shared data are three
 * base URLs fixed when the class is initialized. Methods return nothing, so every result or
 * failure reaches the caller only through the callback, and the class enforces no order between
 * calls.
 */
package app.live;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.ch999.jiujibase.util.DataCallback;
import com.ch999.jiujibase.util.ResultCallback;
import com.ch999.live.bean.CurrentAnchorInfo;
import com.ch999.live.bean.LiveAdvPictureBean;
import com.ch999.live.bean.LiveAnchorInfo;
import com.ch999.live.bean.LiveCouponBean;
import com.ch999.live.bean.LiveLimitCouponBean;
import com.ch999.live.bean.LiveLimitCouponResultBean;
import com.ch999.live.bean.LiveLotteryChanceBean;
import com.ch999.live.bean.LiveLotteryResultBean;
import com.ch999.live.bean.LiveNoticeBean;
import com.ch999.live.bean.LiveOnlineCount;
import com.ch999.live.bean.LiveProductListBean;
import com.ch999.live.bean.LiveQuestionBean;
import com.scorpio.baselib.http.HttpManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pririlix.userinfo.HostConfig;

public class LiveApi {
    /**
     * The upload host is a literal, unlike the other two prefixes, so it does not follow
     * HostConfig.
     */
    private static final String UPLOAD_URL = "https://upload.mediahost.example/";
    /**
     * Static final, so HostConfig is read once when the class is initialized, and a host switched
     * later in the process is not picked up; if getImHost() returns host A when LiveApi is first
     * used, every IM call keeps going to A/imservice/api/.
     */
    private static final String IM_SERVICE_URL = HostConfig.getImHost()+"/imservice/api/";
    /**
     * Same one-time read as the IM prefix, used by the lottery, coupon and coupon-claim endpoints.
     */
    private static final String WEB_API_URL = HostConfig.getWebHost()+"/web/api/";
    // 文本审核
    public void auditText(Context context,String content, ResultCallback<Boolean> callback){
        // The only method typed with ResultCallback rather than DataCallback; the text goes as a
        // form parameter to the upload host.
        new HttpManager().post()
                .url(UPLOAD_URL+"resource-audit/auditText/v1").addParam("content",content)
                .tag(context)
                .build().execute(callback);
    }
    // 获取在线人数
    public void getOnlineCount(Context context,String staffId,
                               String roomId, DataCallback<LiveOnlineCount> callback){
        // Both identifiers arrive as strings and are sent unchanged with addParam, while most
        // methods here take an int staffId and use addIntParam.
        new HttpManager().post()
                .url(IM_SERVICE_URL+"live/getOnlineCount/v1")
                .addParam("staffId",staffId)
                .addParam("roomId",roomId)
                .tag(context)
                .build().execute(callback);
    }
    // 点赞
    public void thumbsUp(Context context,int staffId,int likeCount,
                               DataCallback<LiveOnlineCount> callback){
        // The staffId argument is sent under the key anchorId, and the reply is parsed into the
        // same LiveOnlineCount bean that getOnlineCount uses.
        new HttpManager().post()
                .url(IM_SERVICE_URL+"live/thumbsUp/v1")
                .addIntParam("anchorId",staffId)
                .addIntParam("likeCount",likeCount)
                .tag(context)
                .build().execute(callback);
    }
    // 添加心愿
    public void addLiveWish(Context context,String wishContent,int anchorStaffId,
                               DataCallback<Boolean> callback){
        // Here the argument named anchorStaffId is sent as staffId, the reverse of the renaming in
        // thumbsUp.
        new HttpManager().post()
                .url(IM_SERVICE_URL+"liveWish/addLiveWish/v1")
                .addParam("wishContent",wishContent)
                .addIntParam("staffId",anchorStaffId)
                .tag(context)
                .build().execute(callback);
    }
    // 获取答题信息
    public void getQuestionConfig(Context context,int staffId, DataCallback<List<LiveQuestionBean>> callback){
        // type is always the constant 3, so callers can vary only staffId.
        new HttpManager().get()
                .url(IM_SERVICE_URL+"liveQuestionConfig/getFromApp/v1")
                .addIntParam("type",3)
                .addIntParam("staffId",staffId)
                .tag(context)
                .build().execute(callback);
    }
    // 抽奖
    public void lottery(Context context,int staffId,String batch,String type, DataCallback<LiveLotteryResultBean> callback){
        // batch and type are forwarded as the caller passes them, and the result bean arrives only
        // through the callback.
        new HttpManager().post()
                .url(WEB_API_URL+"lottery/lottery/v1")
                .addIntParam("staffId",staffId)
                .addParam("batch",batch)
                .addParam("type",type)
                .tag(context)
                .build().execute(callback);
    }
    // 获取 直播间使用的优惠券
    public void getLiveCoupons(Context context,int staffId, DataCallback<List<LiveCouponBean>> callback){
        new HttpManager().get()
                .url(WEB_API_URL+"live/getLiveCoupon/v1")
                .addIntParam("staffId",staffId)
                .tag(context)
                .build().execute(callback);
    }

    // 获得限时购优惠券信息
    public void getLimitedTimeCoupon(Context context,int staffId, String ruleCodes,
                                     DataCallback<LiveLimitCouponBean> callback){
        // ruleCodes is one string passed as given, while sendLimitedCouponCode below takes a
        // single ruleCode to claim.
        new HttpManager().get()
                .url(WEB_API_URL+"live/getLiveLimitedTimeCoupon/v1")
                .addIntParam("staffId",staffId)
                .addParam("ruleCodes",ruleCodes)
                .tag(context)
                .build().execute(callback);
    }

    // 限时购领取优惠券
    public void sendLimitedCouponCode(Context context, String ruleCode, DataCallback<LiveLimitCouponResultBean> callback){
        // Claims a coupon by POST on the web host and sends no staffId, unlike the coupon lookups
        // around it.
        new HttpManager().post()
                .url(WEB_API_URL+"products/sendLiveLimitedCouponCode/v1")
                .addParam("ruleCode",ruleCode)
                .tag(context)
                .build().execute(callback);
    }

    // 获取 当前可抽的抽奖列表
    public void getLotteryChance(Context context,int staffId, DataCallback<LiveLotteryChanceBean> callback){
        new HttpManager().get()
                .url(IM_SERVICE_URL+"live/getLotteryChance/v1")
                .addIntParam("staffId",staffId)
                .tag(context)
                .build().execute(callback);
    }
    // 是否是关注
    public void isFans(Context context,int staffId, DataCallback<Boolean> callback){
        // isFans reads with GET, and addFans and removeFans below change the follow state with
        // POST on the same staffId key; none of the three caches the outcome, so callers must call
        // isFans again to learn the current state.
        new HttpManager().get()
                .url(IM_SERVICE_URL+"live/isFans/v1")
                .addIntParam("staffId",staffId)
                .tag(context)
                .build().execute(callback);
    }
    // 关注
    public void addFans(Context context, int staffId, DataCallback<Boolean> callback){
        new HttpManager().post()
                .url(IM_SERVICE_URL+"live/addFans/v1")
                .addIntParam("staffId",staffId)
                .tag(context)
                .build().execute(callback);
    }

    // 取关
    public void removeFans(Context context,int staffId, DataCallback<Boolean> callback){
        new HttpManager().post()
                .url(IM_SERVICE_URL+"live/removeFans/v1")
                .addIntParam("staffId",staffId)
                .tag(context)
                .build().execute(callback);
    }
    // 获取主播信息
    public void getLiveHost(Context context,int staffId, DataCallback<CurrentAnchorInfo> callback){
        // Returns CurrentAnchorInfo, whereas getLiveHostByStaffId below takes the same staffId and
        // returns LiveAnchorInfo from a different path.
        new HttpManager().get()
                .url(IM_SERVICE_URL+"live/getLiveHost/v1")
                .addIntParam("staffId",staffId)
                .tag(context)
                .build().execute(callback);
    }
    // 获取主播信息列表
    public void getLiveHostList(Context context,int status, DataCallback<List<LiveAnchorInfo>> callback){
        new HttpManager().get()
                .url(IM_SERVICE_URL+"live/getLiveHostList/v1")
                .addIntParam("status",status)
                .tag(context)
                .build().execute(callback);
    }
    // 获取主播信息
    public void getLiveHostByStaffId(Context context,int staffId, DataCallback<LiveAnchorInfo> callback){
        new HttpManager().get()
                .url(IM_SERVICE_URL+"live/getLiveHostByStaffId/v1")
                .addIntParam("staffId",staffId)
                .tag(context)
                .build().execute(callback);
    }
    // 获取公告
    public void getLiveBoardList(Context context,int staffId, DataCallback<List<LiveNoticeBean>> callback){
        // This path has no /v1 version suffix, unlike the other IM service paths.
        new HttpManager().get()
                .url(IM_SERVICE_URL+"liveBoard/getLiveBoardList")
                .addIntParam("staffId",staffId)
                .tag(context)
                .build().execute(callback);
    }
    // 获取小窗口广告
    public void getAdvertisementList(Context context,int staffId,DataCallback<List<LiveAdvPictureBean>> callback){
        new HttpManager().get()
                .url(IM_SERVICE_URL+"liveAdvertiseConfig/list/v1")
                .addIntParam("staffId", staffId)
                .tag(context)
                .build()
                .execute(callback);
    }

    // 获取小橱窗商品列表
    public void getLiveProducts(Context context,int staffId, DataCallback<LiveProductListBean> callback){
        // An absolute URL that does not use WEB_API_URL, so this request stays on the same host
        // whatever HostConfig returns.
        new HttpManager().get()
                .url("https://m.storefront.example/web/api/live/getLiveProduct/v1")
                .addIntParam("staffId",staffId)
                .tag(context)
                .build().execute(callback);
    }
    // 记录跳转链接
    public void logEntryLink(Context context,int staffId, String type, String uqId, DataCallback<String> callback){
        // Builds a JSON body instead of form params; staffId becomes a string by concatenation, so
        // 42 is sent as "42", and because a HashMap is used the keys may appear in any order in
        // the serialized text.
        Map<String, String> params = new HashMap<>();
        params.put("staffId", staffId + "");
        params.put("type", type);
        params.put("uqId", uqId);
        new HttpManager().postJson()
                .url(IM_SERVICE_URL + "live/logEntryLink/v1")
                .content(JSON.toJSONString(params))
                .tag(context).build()
                .execute(callback);
    }
}
