/*
 * Sets up a live room screen: onCreate reads the two extras, wires the like, wish and follow
 * buttons to view model calls, and starts seven loads. Each public handle method takes one
 * BaseObserverData result and renders it through show into one fixed TextView. tvResult is shared
 * by the action results and keeps whichever was written last. The following flag is changed only
 * by the three follow-state handlers, and it decides what the follow button sends next.
 */
package com.ch999.live.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.arch.core.util.Function;
import androidx.lifecycle.ViewModelProvider;

import com.ch999.jiujibase.data.BaseObserverData;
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
import com.ch999.live.viewMode.LivePlayerViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ch999.app.UI.R;

/**
 * The live room: opened with the room's extras "staffId" (the anchor whose room it is) and
 * "roomId", it loads the room's data through LivePlayerViewModel and shows what each request
 * delivers; like, wish and follow send their requests and show the answer.
 */
public class LivePlayerActivity extends AppCompatActivity {

    public static final String EXTRA_STAFF_ID = "staffId";
    public static final String EXTRA_ROOM_ID = "roomId";

    private LivePlayerViewModel viewModel;
    private int staffId;
    /**
     * This holds the last reported follow state. It starts false and changes only when a handler
     * gets a successful answer, never on the click itself.
     */
    private boolean following;

    private TextView tvAnchor, tvOnline, tvFollow, tvNotice, tvProducts, tvCoupons, tvQuestions, tvResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_player);
        tvAnchor = findViewById(R.id.tv_live_anchor);
        tvOnline = findViewById(R.id.tv_live_online);
        tvFollow = findViewById(R.id.tv_live_follow);
        tvNotice = findViewById(R.id.tv_live_notice);
        tvProducts = findViewById(R.id.tv_live_products);
        tvCoupons = findViewById(R.id.tv_live_coupons);
        tvQuestions = findViewById(R.id.tv_live_questions);
        tvResult = findViewById(R.id.tv_live_result);
        EditText etWish = findViewById(R.id.et_live_wish);

        String staff = getIntent().getStringExtra(EXTRA_STAFF_ID);
        String roomId = getIntent().getStringExtra(EXTRA_ROOM_ID);
        // An absent or empty extra gives 0, and any non-numeric text makes Integer.parseInt throw
        // NumberFormatException.
        staffId = TextUtils.isEmpty(staff) ? 0 : Integer.parseInt(staff);

        viewModel = new ViewModelProvider(this).get(LivePlayerViewModel.class);
        viewModel.attach(this);

        findViewById(R.id.btn_live_like).setOnClickListener(v -> viewModel.thumbsUp(this, staffId, 1));
        // The wish text is read at tap time, not when the listener is set, so each tap sends
        // whatever the field holds then.
        findViewById(R.id.btn_live_wish).setOnClickListener(v ->
                viewModel.addLiveWish(this, etWish.getText().toString(), staffId));
        findViewById(R.id.btn_live_follow).setOnClickListener(v -> {
            // The branch follows the last reported state, so a second tap before an answer arrives
            // sends the same request again.
            if (following) {
                viewModel.unfollow(this, staffId);
            } else {
                viewModel.recordFollowAlertClick(this, staffId);
                viewModel.follow(this, staffId);
            }
        });

        viewModel.loadAnchorInfo(this, staffId);
        // This call gets the raw staff string rather than the parsed number, and roomId exactly as
        // read, which is null when the extra is absent.
        viewModel.loadOnlineCount(this, staff, roomId);
        viewModel.checkFollowStatus(this, staffId);
        viewModel.loadNoticeList(this, staffId);
        viewModel.loadProductList(this, staffId);
        viewModel.loadCoupons(this, staffId);
        viewModel.loadQuestionList(this, staffId);
    }

    /** Shows the data's text, or its failure message. */
    private <T> void show(TextView view, BaseObserverData<T> data, Function<T, String> text) {
        // The text function runs only on success, so each handler's lambda uses the data without
        // checking the flag. On failure the view shows the load-failed prefix followed by
        // getMsg().
        view.setText(data.isSucc() ? text.apply(data.getData()) : "加载失败：" + data.getMsg());
    }

    /**
     * Maps each element through item and joins the results with a full-width semicolon. A null or
     * empty list gives an empty string, and notices "A" and "B" give "A；B".
     */
    private static <T> String join(List<T> list, Function<T, String> item) {
        List<String> parts = new ArrayList<>();
        if (list != null) for (T t : list) parts.add(item.apply(t));
        return TextUtils.join("；", parts);
    }

    /**
     * Keeps the flag and the follow label in step, since every follow-state change passes through
     * here.
     */
    private void showFollowing(boolean following) {
        this.following = following;
        tvFollow.setText(following ? "已关注" : "未关注");
    }

    public void handleAnchorInfo(BaseObserverData<LiveAnchorInfo> data) {
        // A successful answer that carries no anchor shows the no-anchor text instead of a name.
        show(tvAnchor, data, anchor -> anchor == null ? "暂无主播" : "主播：" + anchor.getNickName());
    }

    /**
     * Writes the same view as handleAnchorInfo, so whichever of the two results is handled last is
     * what stays shown.
     */
    public void handleCurrentAnchor(BaseObserverData<CurrentAnchorInfo> data) {
        show(tvAnchor, data, anchor -> "主播：" + anchor.getNickName() + "  " + anchor.getTitle());
    }

    public void handleOnlineCount(BaseObserverData<LiveOnlineCount> data) {
        show(tvOnline, data, count -> count.getOnlineCount() + " 人在看  " + count.getLikeCount() + " 赞");
    }

    /**
     * A success refreshes the counts and also reports the like as done in tvResult. A failure
     * shows its message in both views.
     */
    public void handleOnlineCountUpdate(BaseObserverData<LiveOnlineCount> data) {
        handleOnlineCount(data);
        show(tvResult, data, count -> "点赞成功");
    }

    /**
     * Only a success sets the flag, and anything but TRUE, including null, counts as not
     * following. A failure leaves the flag unchanged and shows the message in the follow label.
     */
    public void handleFollowState(BaseObserverData<Boolean> data) {
        if (data.isSucc()) showFollowing(Boolean.TRUE.equals(data.getData()));
        else show(tvFollow, data, state -> "");
    }

    /**
     * The flag changes only when the answer is TRUE. A success carrying false or null keeps the
     * old state and reports the follow as not done.
     */
    public void handleAttentionState(BaseObserverData<Boolean> data) {
        if (data.isSucc() && Boolean.TRUE.equals(data.getData())) showFollowing(true);
        show(tvResult, data, done -> Boolean.TRUE.equals(done) ? "关注成功" : "关注未成功");
    }

    public void handleUnfollowState(BaseObserverData<Boolean> data) {
        if (data.isSucc() && Boolean.TRUE.equals(data.getData())) showFollowing(false);
        show(tvResult, data, done -> Boolean.TRUE.equals(done) ? "已取消关注" : "取消关注未成功");
    }

    public void handleSendState(BaseObserverData<Boolean> data) {
        show(tvResult, data, sent -> Boolean.TRUE.equals(sent) ? "心愿已送出" : "心愿未送出");
    }

    public void handleNoticeList(BaseObserverData<List<LiveNoticeBean>> data) {
        show(tvNotice, data, list -> "公告：" + join(list, LiveNoticeBean::getContent));
    }

    public void handleProductList(BaseObserverData<LiveProductListBean> data) {
        show(tvProducts, data, bean -> "商品：" + join(bean.getList(), p -> p.getName() + " ¥" + p.getPrice()));
    }

    /**
     * The dialog title goes on a second line only when the answer includes a dialog.
     */
    public void handleCouponData(BaseObserverData<LiveCouponDataBean> data) {
        show(tvCoupons, data, bean -> "优惠券：" + join(bean.getData(), c -> c.getName())
                + (bean.getDialog() == null ? "" : "\n" + bean.getDialog().getTitle()));
    }

    public void handleQuestionList(BaseObserverData<List<LiveQuestionBean>> data) {
        show(tvQuestions, data, list -> "大家想问：" + join(list, LiveQuestionBean::getQuestion));
    }

    public void handleQuestionResult(BaseObserverData<Map<String, String>> data) {
        show(tvResult, data, result -> result.get("question"));
    }

    public void handleAdvPictures(BaseObserverData<List<LiveAdvPictureBean>> data) {
        show(tvResult, data, list -> join(list, LiveAdvPictureBean::getLink));
    }

    public void handleLimitCoupon(BaseObserverData<LiveLimitCouponBean> data) {
        show(tvResult, data, coupon -> "限时券：" + coupon.getName());
    }

    public void handleLimitCouponResult(BaseObserverData<LiveLimitCouponResultBean> data) {
        show(tvResult, data, LiveLimitCouponResultBean::getMessage);
    }

    public void handleLotteryChance(BaseObserverData<LiveLotteryChanceBean> data) {
        show(tvResult, data, chance -> "可抽奖 " + chance.getTimes() + " 次");
    }

    public void handleLotteryResult(BaseObserverData<LiveLotteryResultBean> data) {
        show(tvResult, data, result -> result.getWin() ? "抽中：" + result.getPrizeName() : "未中奖");
    }

    public void handleStringResult(BaseObserverData<String> data) {
        show(tvResult, data, text -> text);
    }
}
