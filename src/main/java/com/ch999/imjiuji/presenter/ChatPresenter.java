/*
 * Fetches the history conversation list and the current user's info through ChatHelper, then
 * passes each result or error message to a ChatView. Each load method hands ChatHelper an
 * anonymous DataCallback. On failure the callback logs the exception's localized message and
 * forwards it to the view. On success it logs the raw JSON and casts the parsed response to the
 * expected type. A successful user-info load also stores the result in the UserInfoManager
 * singleton.
 */
package com.ch999.imjiuji.presenter;

import android.content.Context;

import com.torvinor.bauhinia.helper.IMHelper;
import com.ch999.imjiuji.helper.ChatHelper;
import com.ch999.imjiuji.model.IMMyConversation;
import com.ch999.imjiuji.realm.object.IMUserInfo;
import com.ch999.jiujibase.util.DataCallback;
import com.scorpio.baselib.http.callback.ResponseParser;
import com.scorpio.mylib.Tools.Logger;

import java.util.List;

import manager.UserInfoManager;
import okhttp3.Call;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ChatPresenter {

	private Context context;

	private ChatView view;

	private ChatHelper chatHelper;

	public ChatPresenter(Context context, ChatView view) {
		this.context = context;
		// The helper gets the same context as the callbacks, so requests and response parsing
		// share it.
		chatHelper = new ChatHelper(context);
		this.view = view;
	}

	public void loadConversations() {
		chatHelper.getHistoryConversations(new DataCallback<List<IMMyConversation>>(context, new ResponseParser()) {

			@Override
			public void onError(@NotNull Call call, @NotNull Exception e, int id) {
				Logger.log(IMHelper.IMOA_LOG_TAG, "getHistoryConvFail:" + e.getLocalizedMessage());
				view.showConversationsError(e.getLocalizedMessage());
			}

			@Override
			public void onSucc(@NotNull Object response, @Nullable String json, @Nullable String msg, int code) {
				Logger.log(IMHelper.IMOA_LOG_TAG, "getHistoryConvSucc:" + json);
				// The unchecked cast relies on the callback's type parameter matching the parsed
				// response.
				view.showConversations((List<IMMyConversation>) response);
			}
		});
	}

	/**
	 * 获取用户信息
	 */
	public void loadUserInfo(String userName, String pwd) {
		// Context, user name and password are passed to the helper unchanged.
		chatHelper.getUserInfoByUsername(context, userName, pwd, new DataCallback<IMUserInfo>(context, new ResponseParser()) {
			@Override
			public void onError(@NotNull Call call, @NotNull Exception e, int id) {
				Logger.log(IMHelper.IMOA_LOG_TAG, "getUserInfoByUsernameFail:" + e.getLocalizedMessage());
				view.showUserInfoError(e.getLocalizedMessage());
			}

			@Override
			public void onSucc(@NotNull Object response, @Nullable String json, @Nullable String msg, int code) {
				Logger.log(IMHelper.IMOA_LOG_TAG, "getUserInfoByUsernameSucc:" + json);
				IMUserInfo userInfo = (IMUserInfo) response;
				view.showUserInfo(userInfo);
				// The shared manager is updated only after the view has already received the same
				// object.
				UserInfoManager.getInstance().updateUserInfo(userInfo);
			}
		});

	}

	/**
	 * Methods come in pairs, and each load method's callback calls either the success or the error
	 * method of its pair.
	 */
	public interface ChatView {

		void showUserInfo(IMUserInfo userInfo);

		void showUserInfoError(String msg);

		void showConversations(List<IMMyConversation> conversations);

		void showConversationsError(String msg);
	}
}
