/*
 * Builds one scrolling chat list from several sources and keeps it in a single mixed rows list
 * that ChatAdapter reads directly. onCreate starts independent requests: the presenter answers
 * through showConversations and showUserInfo, ChatHelper loads the welcome config and the message
 * history, and the report helper sends the entrance and product. Welcome rows are inserted from
 * the top while every other row is appended, so they lead the list whichever request answers
 * first. Taps on welcome rows go to handleAction or onQuestionItemSelected, and sent text only
 * becomes a row after the server accepts it.
 */
package com.ch999.imjiuji.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ch999.im.imui.databinding.ImChatItemOrderReadySendBinding
import com.ch999.im.imui.databinding.ImChatItemReceiveAimsgBinding
import com.ch999.im.imui.model.IMWelcomeInfoBean
import com.ch999.im.imui.viewholder.OrderReadySendViewHolder
import com.ch999.im.util.ChatEntranceData
import com.ch999.im.util.ConsultProduct
import com.ch999.im.util.LogUtil
import com.ch999.imjiuji.activity.view.helper.IMChatReportHelper
import com.ch999.imjiuji.adapter.SelfServiceListAdapter
import com.ch999.imjiuji.controller.ActionsTypeToken
import com.ch999.imjiuji.controller.ActivityConfigsTypeToken
import com.ch999.imjiuji.controller.FunctionConfigsTypeToken
import com.ch999.imjiuji.controller.MainMenusTypeToken
import com.ch999.imjiuji.controller.OrderReadyTextFilter
import com.ch999.imjiuji.controller.QuestionsTypeToken
import com.ch999.imjiuji.controller.WelcomeActionListener
import com.ch999.imjiuji.helper.ChatHelper
import com.ch999.imjiuji.model.IMMyConversation
import com.ch999.imjiuji.presenter.ChatPresenter
import com.ch999.imjiuji.realm.`object`.IMUserInfo
import com.ch999.jiujibase.util.DataCallback
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.scorpio.baselib.http.callback.ResponseParser
import com.scorpio.mylib.Routers.Router
import com.scorpio.mylib.utils.ImageLoader
import com.torvinor.bauhinia.controller.IMAIMessageBinder
import com.torvinor.bauhinia.controller.ImOrderReadySendMessageBinder
import com.torvinor.bauhinia.db.IMessage
import com.torvinor.bauhinia.db.message.EBBot
import com.torvinor.bauhinia.db.message.EBOrderReadySend
import com.torvinor.bauhinia.db.message.Text
import com.torvinor.imkit.R
import com.torvinor.imkit.databinding.ImActivityChatBinding
import okhttp3.Call

/**
 * The online service chat: conversations and messages from the IM service, the self-service
 * grid, the welcome menus, actions, banners and questions, AI answers with their solved/unsolved
 * buttons and the order-ready card.
 * Extras: userName/password (the chat user), type/id (where it was entered from),
 * fromType/fromId (the product asked about).
 */
class IMChatActivity : AppCompatActivity(), ChatParamProvider, ChatPresenter.ChatView,
    IMAIMessageBinder, ImOrderReadySendMessageBinder, WelcomeActionListener {

    lateinit var binding: ImActivityChatBinding
    private lateinit var chatHelper: ChatHelper
    /**
     * Each row is the function list (a MutableList, drawn as a grid), a Tap, a plain String or an
     * IMessage; getItemViewType picks the view from this kind.
     */
    private val rows = ArrayList<Any>()
    private val adapter = ChatAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ImActivityChatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTitle(R.string.im_title)
        binding.lvChat.layoutManager = LinearLayoutManager(this)
        binding.lvChat.adapter = adapter
        // Must be set before loadWelcome and loadMessages, which use it at once.
        chatHelper = ChatHelper(this)

        val presenter = ChatPresenter(this, this)
        presenter.loadConversations()
        // User info is only requested when a userName extra is given; a missing password is sent
        // as an empty string.
        intent.getStringExtra("userName")?.let { presenter.loadUserInfo(it, intent.getStringExtra("password") ?: "") }
        val report = IMChatReportHelper(this)
        report.reportChatEntrance(ChatEntranceData(intent.getStringExtra("type"), intent.getStringExtra("id")))
        // The product is only reported when a fromId extra is present; fromType may be null.
        intent.getStringExtra("fromId")?.let { report.reportProduct(ConsultProduct(intent.getStringExtra("fromType"), it)) }
        // Both requests run at once, and the order of their answers does not change the layout,
        // because welcome rows go in from index 0 while history rows are appended.
        loadWelcome()
        loadMessages()
    }

    private fun loadWelcome() {
        chatHelper.getWelcomeInfo(object : DataCallback<String>(this, ResponseParser()) {
            override fun onSucc(response: Any, extra: String?, extraMsg: String?, id: Int) {
                val info = JsonParser.parseString(response as String).asJsonObject
                // Reads one named member of the welcome JSON into the token's type; an absent
                // member gives null, so the ?. chains below skip that section.
                fun <T> read(name: String, token: TypeToken<T>): T? = Gson().fromJson(info.get(name), token.type)
                // Wraps a title and link in an EBBot.ActionBean so menu, action and banner taps
                // all reach handleAction the same way.
                fun action(title: String?, link: String?) = EBBot.ActionBean().also { it.title = title; it.link = link }
                // Next insert position, so welcome rows go in one after another ahead of rows
                // already present. For example, the function list goes to 0, two menus to 1 and 2,
                // and the first action to 3.
                var at = 0
                add(at++, read("functionConfigs", FunctionConfigsTypeToken()) as MutableList<*>)
                // filterNotNull drops null entries of the JSON array; each menu becomes a text
                // Tap.
                read("mainMenus", MainMenusTypeToken())?.filterNotNull()?.forEach { add(at++, Tap(it.title) { handleAction(action(it.title, it.link)) }) }
                read("actions", ActionsTypeToken())?.filterNotNull()?.forEach { add(at++, Tap(it.title) { handleAction(action(it.title, it.link)) }) }
                // A banner Tap has no text but an image, which makes it view type 4.
                read("activityConfigs", ActivityConfigsTypeToken())?.filterNotNull()?.forEach { add(at++, Tap(null, it.image) { handleAction(action(null, it.link)) }) }
                // Each question group adds its title as a plain text row, then one Tap per
                // question, all at consecutive positions.
                read("questions", QuestionsTypeToken())?.filterNotNull()?.forEach { questions ->
                    add(at++, questions.title.orEmpty())
                    questions.questionItems?.forEach { add(at++, Tap(it.question) { onQuestionItemSelected(it) }) }
                }
            }

            override fun onError(call: Call, e: Exception, id: Int) = toast(e.message)
        })
    }

    private fun loadMessages() {
        chatHelper.getHistoryMessages(object : DataCallback<List<Text>>(this, ResponseParser()) {
            override fun onSucc(response: Any, extra: String?, extraMsg: String?, id: Int) {
                @Suppress("UNCHECKED_CAST")
                for (text in response as List<Text>) {
                    // Wraps each history Text in an IMessage so the adapter treats it like a
                    // received message.
                    val msg = IMessage().apply { content = text }
                    // Each message goes through IMAIMessageBinder.onReceiveGroupMessage before it
                    // is appended, in the server's order.
                    IMAIMessageBinder.onReceiveGroupMessage(msg)
                    add(rows.size, msg)
                }
            }

            override fun onError(call: Call, e: Exception, id: Int) = toast(e.message)
        })
    }

    private fun add(position: Int, row: Any) {
        // Clamps the position to the list size, so an index past the end appends;
        // notifyDataSetChanged then rebinds every row, since inserts shift positions.
        rows.add(position.coerceAtMost(rows.size), row)
        adapter.notifyDataSetChanged()
    }

    private fun toast(msg: String?) = Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()

    /** A welcome row that a tap hands on: a text, or a banner's [image]. */
    private class Tap(val text: String?, val image: String? = null, val onTap: () -> Unit) {
        // The text view type shows rows through toString, so a Tap shows its text, or nothing when
        // it has none.
        override fun toString() = text.orEmpty()
    }

    /** Opens the action's link through the router; true when a screen or link opened. */
    override fun handleAction(action: EBBot.ActionBean) = Router.RouterBuilder().build(action.link).create(this).go()

    /** Sends the question as the user's text. */
    override fun onQuestionItemSelected(item: IMWelcomeInfoBean.QuestionsBean.QuestionItemsBean) {
        // A question with no text sends nothing.
        val text = item.question ?: return
        // The "我：" row is appended only after the send succeeds; a failure shows a toast and adds
        // nothing.
        send(text) { add(rows.size, "我：$text") }
    }

    /**
     * Runs sent only on the success callback; an error shows the exception's message as a toast.
     */
    private fun send(text: String, sent: () -> Unit) = chatHelper.sendText(text, object : DataCallback<String>(this, ResponseParser()) {
        override fun onSucc(response: Any, extra: String?, extraMsg: String?, id: Int) = sent()

        override fun onError(call: Call, e: Exception, id: Int) = toast(e.message)
    })

    override fun showConversations(conversations: List<IMMyConversation>) {
        // Adds one text row per conversation, "name：last message", with an absent last message
        // shown as empty.
        conversations.forEach { add(rows.size, "${it.name}：${it.lastMessage ?: ""}") }
    }

    override fun showConversationsError(msg: String?) = toast(msg)

    override fun showUserInfo(userInfo: IMUserInfo) {
        // Falls back to the user name when there is no nickname.
        title = "${getString(R.string.im_title)} - ${userInfo.nickName ?: userInfo.userName}"
    }

    override fun showUserInfoError(msg: String?) = toast(msg)

    override fun onAIMessageAnswerResolveStateChanged(msg: IMessage, bot: EBBot) {
        LogUtil.log("智能客服回答解决状态：${bot.resolvedState}")
    }

    override fun ImageView?.loadImage(url: String?) {
        // A null ImageView is skipped.
        this?.let { ImageLoader.displayImage(url, it) }
    }

    /** Sends the order as a text message; the card gives way to what was sent. */
    override fun onClickOrderReadySend(item: EBOrderReadySend) {
        // A null id or name becomes empty text; for example, id 123 and name A give "订单号：123 A".
        val text = "订单号：${item.id ?: ""} ${item.name ?: ""}"
        send(text) {
            val filter = OrderReadyTextFilter(item)
            // After a successful send, finds the first IMessage row the filter matches. A card at
            // index 7 is removed and the sent text takes index 7; with no match, the text is
            // appended.
            val at = rows.indexOfFirst { it is IMessage && filter(it) }
            if (at >= 0) rows.removeAt(at)
            add(if (at >= 0) at else rows.size, "我：$text")
        }
    }

    /**
     * Inner, so it reads the activity's rows and layoutInflater directly.
     */
    private inner class ChatAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount() = rows.size

        /**
         * The order of checks matters: the function list comes first, then IMessage rows by the
         * type of their parsed extras, then image Taps. Everything else falls to type 0, including
         * messages with other extras, Strings and text Taps.
         */
        override fun getItemViewType(position: Int): Int {
            val row = rows[position]
            return when {
                row is MutableList<*> -> 1
                row is IMessage && Text.parserExtras(row) is EBBot -> 2
                row is IMessage && Text.parserExtras(row) is EBOrderReadySend -> 3
                row is Tap && row.image != null -> 4
                else -> 0
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
            // A nested RecyclerView in a four-column grid for the function configs.
            1 -> object : RecyclerView.ViewHolder(RecyclerView(parent.context).apply {
                layoutManager = GridLayoutManager(parent.context, 4)
            }) {}
            // Keeps only the root; the binding is recovered with bind when the row is bound.
            2 -> object : RecyclerView.ViewHolder(ImChatItemReceiveAimsgBinding.inflate(layoutInflater, parent, false).root) {}
            3 -> OrderReadySendViewHolder(ImChatItemOrderReadySendBinding.inflate(layoutInflater, parent, false))
            4 -> object : RecyclerView.ViewHolder(ImageView(parent.context).apply {
                // The banner height is a quarter of the screen width; for example, 1080 px wide
                // gives 270 px.
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resources.displayMetrics.widthPixels / 4)
            }) {}
            else -> object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(24, 16, 24, 16) }) {}
        }

        @Suppress("UNCHECKED_CAST")
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val row = rows[position]
            // Branches on the type chosen by getItemViewType, so each cast matches the row. The
            // text type shows an IMessage's Text content and any other row through toString.
            when (holder.itemViewType) {
                // The grid gets a new SelfServiceListAdapter on every bind.
                1 -> (holder.itemView as RecyclerView).adapter =
                    SelfServiceListAdapter(row as MutableList<com.ch999.im.imui.model.IMWelcomeInfoBean.FunctionConfigsBean>)
                2 -> {
                    val msg = row as IMessage
                    val aiBinding = ImChatItemReceiveAimsgBinding.bind(holder.itemView)
                    // Sets the message text, then hands the parsed EBBot to bindAIMessage.
                    aiBinding.tvContent.text = (msg.content as Text).text
                    bindAIMessage(msg, Text.parserExtras(msg) as EBBot, aiBinding)
                }
                3 -> bindOrderReadySendMessage(row as IMessage, holder as OrderReadySendViewHolder)
                4 -> ImageLoader.displayImage((row as Tap).image, holder.itemView as ImageView)
                else -> (holder.itemView as TextView).text = (row as? IMessage)?.let { (it.content as? Text)?.text } ?: row.toString()
            }
            // Tap rows get a listener that runs their onTap; other rows pass null, so a recycled
            // view drops a listener left from a Tap.
            holder.itemView.setOnClickListener((row as? Tap)?.let { tap -> View.OnClickListener { tap.onTap() } })
        }
    }
}
