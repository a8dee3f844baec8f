/*
 * Lets the user pick a channel, browse that channel's node tree through a list and a breadcrumb
 * path, and start a mock for the chosen node. Channels come from AnyDoorDataStore, or else from a
 * background request with a shared-preferences copy shown while offline. setChannel then builds
 * the popup and the observers and calls setTitleName, which loads the channel's root node from
 * memory, the SP cache or the network. updateSelectedPath then walks the current path down to the
 * level that ItemAdapter lists. The path deque, the selected node and enableJump are LiveData in
 * AnyDoorDataStore, shared with the adapter. Background work runs as bolts tasks whose view work
 * goes back to the UI thread, and node_id or arena_id extras jump straight to a bound node.
 */
package com.ss.android.anywheredoor.ui.activity

import bolts.Task as TaskDispatcher
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.bytedance.ultraman.m_settings.dialog.DialogStyler
import com.bytedance.ultraman.m_settings.support.EyeProtectionManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ss.android.anywheredoor.cache.CacheUtil
import com.ss.android.anywheredoor.core.AnyDoorServiceImpl
import com.ss.android.anywheredoor.core.RouterHelper
import com.ss.android.anywheredoor.core.lancet.AnyDoorTestLancet
import com.ss.android.anywheredoor.listener.DebounceOnClickListener
import com.ss.android.anywheredoor.model.response.ChannelsResponse
import com.ss.android.anywheredoor.model.struct.ChannelStruct
import com.ss.android.anywheredoor.model.struct.NodeStruct
import com.ss.android.anywheredoor.net.manager.RequestManager
import com.ss.android.anywheredoor.net.model.AnyDoorDataStore
import com.ss.android.anywheredoor.ui.adapter.ItemAdapter
import com.ss.android.anywheredoor.ui.popupwindow.DataChoosePopupWindow
import com.ss.android.anywheredoor.ui.widget.floating.core.FloatingWidgetManager
import com.ss.android.anywheredoor.utils.AnyDoorUtils
import com.ss.android.anywheredoor.utils.CollectionUtils
import com.ss.android.anywheredoor.utils.json.GsonUtils
import com.ss.android.anywheredoor.R
import java.util.Deque
import java.util.LinkedList
import java.util.concurrent.Callable

/**
 * Implements OnItemClickListener so the channel popup can report the picked row to onItemClick,
 * where the position indexes channels.
 */
class AnyDoorActivity : AppCompatActivity(), AdapterView.OnItemClickListener {

    /**
     * Assigned only in initView, which runs from setChannel; showDataPopWindow and onItemClick
     * read it, so they need setChannel to have run first or the lateinit access throws.
     */
    private lateinit var mChannelsMenuView: DataChoosePopupWindow

    /**
     * Read by the popup, onItemClick and refreshItems; initChannelsMenu fills it from the store,
     * the SP cache or the network result.
     */
    private var channels: List<ChannelStruct> = ArrayList()

    /**
     * Refers to the AnyDoorDataStore object, so the path, the selection and the jump state outlive
     * this activity and are shared with ItemAdapter through setLiveModel.
     */
    private var liveModel: AnyDoorDataStore = AnyDoorDataStore

    /**
     * Starts empty; updateSelectedPath, refreshItems and routeToNode give it the node level to
     * list.
     */
    private val mAdapter = ItemAdapter(arrayListOf())

    /**
     * Set to true when the channel request faults, is cancelled or returns null, and back to false
     * on a non-null result.
     */
    private var isRequestChannelsFailed = false

    /**
     * Mirrors enableJump, where null counts as false; the confirm button starts a mock only while
     * this is true.
     */
    private var isSelected = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_any_where_door)

        // Loads the channels, and the rest of the view setup follows from that, so the popup and
        // the observers exist only once this has finished.
        initSpConfig()

        initChannelsMenu()

        val swipe_main = findViewById<SwipeRefreshLayout>(R.id.swipe_main)
        // Pull-to-refresh fetches the last channel's root again; see refreshItems.
        swipe_main.setOnRefreshListener {
            refreshItems()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Storing the new intent lets the following onResume see node_id or arena_id when a
        // running instance is launched again.
        setIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // Shows a long toast on every resume while AnyDoorTestLancet.hookSuccess is false.
        if (!AnyDoorTestLancet.hookSuccess){
            AnyDoorUtils.showLongToast("任意门插桩失败，mock 不可用。请检查 app 目录的 build.gradle 有没有依赖 lancet 插件，详情 @sample_dev")
        }
        AnyDoorUtils.sendAccessibilityEvent(this,AnyDoorActivity::class.java,applicationContext.getString(R.string.anydoor_read_enter))
        // Either extra being non-empty starts routing, with a missing one passed as "". Both
        // extras are removed first, so a later resume with the same intent does not route again;
        // for example node_id "12" with no arena_id calls routeToNode("12", "").
        if (intent.getStringExtra("node_id")?:""!="" || intent.getStringExtra("arena_id")?:""!=""){
            val nodeId = intent.getStringExtra("node_id")?:""
            val arena_id = intent.getStringExtra("arena_id")?:""
            intent.removeExtra("node_id")
            intent.removeExtra("arena_id")
            routeToNode(nodeId,arena_id)
        }
    }

    /**
     * Every resource lookup through this activity uses the application's Resources, not the
     * activity's own.
     */
    override fun getResources(): Resources {
        return applicationContext.resources
    }

    private fun initSpConfig() {
        AnyDoorServiceImpl.setAnywhereSwitch(this, true)
    }

    private fun initChannelsMenu() {
        findViewById<SwipeRefreshLayout>(R.id.swipe_main).isRefreshing = true
        // When the store holds no channels and the network is down, the SP copy under
        // anywhere_door_all_channel is shown first; the network request runs in both cases.
        if (CollectionUtils.isEmpty(AnyDoorDataStore.channels)) {
            Log.d("AnyDoorService", "channel is empty, retaining...")
            if (!AnyDoorUtils.isNetworkAvailable()) {
                val channelStr = CacheUtil.getJustFromSP("anywhere_door_all_channel", "")
                // A null response or an empty channel list leaves channels unchanged.
                val channelsResponse = GsonUtils.fromJsonSafely(channelStr, ChannelsResponse::class.java)
                if (channelsResponse != null && channelsResponse.channels != null && !channelsResponse.channels.isNullOrEmpty()) {
                    channels = channelsResponse.channels
                    AnyDoorUtils.showToast("网络不可用，展示缓存的 channel 数据")
                }
            }
            // The continuation runs on the UI executor. On failure channels keeps what it held,
            // cached or empty, and setChannel still runs, so the screen is built in every case.
            TaskDispatcher.callInBackground(InitChannelsMenuCallable)
                .continueWith({
                    if (!it.isCancelled && !it.isFaulted) {
                        if (it.result != null) {
                            channels = it.result!!
                            isRequestChannelsFailed = false
                        } else {
                            AnyDoorUtils.showToast("failed to obtain channels")
                            isRequestChannelsFailed = true
                        }
                    } else {
                        AnyDoorUtils.showToast("failed to obtain channels")
                        isRequestChannelsFailed = true
                    }

                    // setChannel touches views, so it runs on the main thread like the cached-store
                    // branch below.
                    setChannel()

                }, TaskDispatcher.UI_THREAD_EXECUTOR)
        } else {
            // The store already has channels, so no request is made and the views are set up right
            // away.
            channels = AnyDoorDataStore.channels!!
            setChannel()
        }

    }

    private fun setChannel() {
        // setTitleName gets whatever getLastChannel returns, null included, and starts loading
        // that channel's tree; initView and initLiveModel then build the popup for the current
        // channels and register the LiveData observers.
        val lastChannel = AnyDoorUtils.getLastChannel(channels)
        if (lastChannel != null) {
            setTitleName(lastChannel)
        } else {
            setTitleName(null)
        }

        initView()

        initLiveModel()
    }

    private fun initView() {
        // Built from the current channels, so the positions onItemClick receives index this same
        // list.
        mChannelsMenuView = DataChoosePopupWindow(this, channels)
        mChannelsMenuView.setOnDismissListener {
            findViewById<ImageView>(R.id.ic_arrow).setImageResource(R.drawable.ic_arrow_downward)
        }
        findViewById<ImageView>(R.id.iv_sure).setOnClickListener {
            //测试数据
            if (isSelected) {
                it.announceForAccessibility(applicationContext.getString(R.string.anydoor_read_test_data)+"${liveModel.currentSelectedData.value?.name.toString()}")
                startMock()
            } else it.announceForAccessibility(applicationContext.getString(R.string.anydoor_read_select_data))
        }

        // A long press opens the menu dialog from AnyDoorUtils and returns true to consume the
        // event.
        findViewById<ImageView>(R.id.iv_sure).setOnLongClickListener {
            AnyDoorUtils.showMenuDialog(this)
            true
        }

        findViewById<ImageView>(R.id.iv_cancel).setOnClickListener {
            it.announceForAccessibility(applicationContext.getString(R.string.anydoor_read_view_out))
            finish()
        }
        findViewById<TextView>(R.id.path_title).setOnClickListener {
            // Empties the shared path deque in place, publishes it and hands it to the adapter;
            // the cast expects the deque to be a LinkedList.
            val stackQueue = liveModel.currentSelectedPathData.value
            if (stackQueue != null) {
                stackQueue.clear()
                liveModel.currentSelectedPathData.postValue(stackQueue)

                mAdapter.recoverSelectedPath(stackQueue as LinkedList<NodeStruct>)
            }
        }

        findViewById<LinearLayout>(R.id.title_container).setOnClickListener {
            showDataPopWindow()
        }

        findViewById<RecyclerView>(R.id.recycler_view).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        findViewById<RecyclerView>(R.id.recycler_view).adapter = mAdapter

        // The views are wired up, so the spinner started in initChannelsMenu stops here.
        findViewById<SwipeRefreshLayout>(R.id.swipe_main).isRefreshing = false
    }

    private fun showDataPopWindow() {
        // Works as a toggle: a tap while the popup is showing dismisses it and turns the arrow
        // back down.
        if (mChannelsMenuView.isShowing) {
            findViewById<ImageView>(R.id.ic_arrow).setImageResource(R.drawable.ic_arrow_downward)
            mChannelsMenuView.dismiss()
        } else {
            findViewById<ImageView>(R.id.ic_arrow).setImageResource(R.drawable.ic_arrow_upward)

            mChannelsMenuView.width = ViewGroup.LayoutParams.WRAP_CONTENT
            mChannelsMenuView.height = ViewGroup.LayoutParams.WRAP_CONTENT
            mChannelsMenuView.animationStyle = R.style.anywhere_style_popwindow_anim
            mChannelsMenuView.setOnItemClickListener(this)
            // Shown as a drop-down first, then placed again with showAtLocation using an offset
            // from the title's position on screen.
            mChannelsMenuView.showAsDropDown(findViewById<LinearLayout>(R.id.title_container), 0, 10)

            val location = IntArray(2)
            findViewById<LinearLayout>(R.id.title_container).getLocationOnScreen(location)

            val view: View = mChannelsMenuView.contentView
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            val width: Int = findViewById<LinearLayout>(R.id.title_container).measuredWidth
            val height: Int = findViewById<LinearLayout>(R.id.title_container).measuredHeight
            val parent = findViewById<LinearLayout>(R.id.title_container)
            // Centres the popup under the title. With the title at x=100 and 300 wide, and a popup
            // 200 wide, xOffset = 100 + 150 - 100 = 150; y is the title's top plus its height.
            val xOffset = location[0] + width / 2 - view.width / 2
            mChannelsMenuView.showAtLocation(
                parent,
                Gravity.NO_GRAVITY,
                xOffset,
                location[1] + height
            )
        }
    }

    private fun initLiveModel() {
        // Every change to the path deque rebuilds the breadcrumb row.
        liveModel.currentSelectedPathData.observe(this, { stack ->
            invalidateCurrentSelectedState(stack)
        })

        // A null selection shows the "no scene" text; otherwise the row shows the node's name.
        liveModel.currentSelectedData.observe(this, {
            if (it == null) {
                findViewById<TextView>(R.id.current_scene).text =applicationContext.getString(R.string.anydoor_no_scene_selected)
            } else {
                findViewById<TextView>(R.id.current_scene).text = it.name
            }
        })

        liveModel.enableJump.observe(this, {
            isSelected = it == true
        })

        // Passes the same three LiveData objects to the adapter, so its clicks and this activity's
        // observers work on one state.
        mAdapter.setLiveModel(
            liveModel.currentSelectedPathData,
            liveModel.currentSelectedData,
            liveModel.enableJump
        )
    }

    /**
     * Shows a loading dialog, then does the work off the main thread; each branch dismisses the
     * dialog through runOnUiThread.
     */
    private fun startMock() {
        val dialog = Dialog(this, R.style.InputCodeDialogStyle)
        val view = View.inflate(this, R.layout.dialog_ad_loading, null)
        val progress = view.findViewById<TextView>(R.id.tv_loading)
        progress.text =applicationContext.getString(R.string.anydoor_getting_scene_information)
        dialog.setContentView(view)
        showDialog(dialog)
        // The catch only sees errors raised while scheduling; an exception inside the Callable
        // ends up in the returned bolts Task instead.
        try {
            TaskDispatcher.callInBackground(Callable {
                // Runs only when a node is selected; a selected node that fails isValidLeafNode
                // gets a toast and no download.
                liveModel.currentSelectedData.value?.run {
                    if (isValidLeafNode()) {
                        AnyDoorUtils.clearLocalCache()
                        // Clears the local cache, then stores the chosen node's data; both
                        // listener callbacks go through runOnUiThread before they touch views or
                        // finish.
                        AnyDoorUtils.tryStoreChosenData(
                            this,
                            object : AnyDoorUtils.StoreListener {
                                override fun onStoreSuccess() {
                                    runOnUiThread {
                                        AnyDoorUtils.showToast(applicationContext.getString(R.string.anydoor_mock_downloaded))
                                        // Marks the floating widget as mocking with postValue.
                                        FloatingWidgetManager.isMocking
                                            .postValue(FloatingWidgetManager.STATUS.ON_MOCKING)
                                        // With a scheme, the activity finishes 500 ms after a
                                        // successful route and stays open if the route fails;
                                        // without one it shows a toast and finishes at once.
                                        if (AnyDoorDataStore.mDoorScheme != null) {
                                            val isSuccess =
                                                RouterHelper.route(
                                                    AnyDoorDataStore.mDoorScheme,
                                                    this@AnyDoorActivity
                                                )
                                            if (isSuccess) {
                                                Handler(Looper.getMainLooper()).postDelayed({
                                                    finish()
                                                }, 500)
                                            }
                                        } else {
                                            AnyDoorUtils.showToast(applicationContext.getString(R.string.anydoor_mock_data_without_router))
                                            finish()
                                        }
                                        dialog.dismiss()
                                    }
                                }

                                override fun onStoreFailed() {
                                    runOnUiThread {
                                        dialog.dismiss()
                                        AnyDoorUtils.showToast(applicationContext.getString(R.string.anydoor_mock_download_failed))
                                    }
                                }
                            })
                    } else {
                        runOnUiThread {
                            dialog.dismiss()
                            AnyDoorUtils.showToast(applicationContext.getString(R.string.anydoor_mock_data_null))
                        }
                    }
                    // Saves the current path so updateSelectedPath can restore it later; this runs
                    // for any selected node, valid leaf or not.
                    AnyDoorUtils.storeSelectedPathName(liveModel.currentSelectedPathData.value)
                }
            })
        } catch (e: Exception) {
            Log.e("AnyDoorService", "start mock error: $e")
        }
    }

    override fun onBackPressed() {
        // Back removes one level of the path before it leaves: a path [A, B] becomes [A]. Only a
        // null or empty path reaches super, which finishes.
        val stack = liveModel.currentSelectedPathData.value
        if ((stack?.size ?: 0) <= 0) {
            super.onBackPressed()
        } else {
            stack?.pollLast()
            liveModel.currentSelectedPathData.postValue(stack)
            mAdapter.recoverSelectedPath(stack as LinkedList<NodeStruct>)
        }

    }

    /**
     * Empties the path when the channel changes and passes null to the adapter instead of the
     * deque.
     */
    private fun clearPath() {
        val stack = liveModel.currentSelectedPathData.value
        stack?.clear()
        liveModel.currentSelectedPathData.postValue(stack)
        mAdapter.recoverSelectedPath(null)
    }

    private fun invalidateCurrentSelectedState(state: Deque<NodeStruct>?) {
        // Rebuilds the breadcrumbs from scratch on each change; a null deque leaves the row empty.
        findViewById<LinearLayout>(R.id.selected_path).removeAllViews()
        state?.run {
            forEach { item ->
                val view = LayoutInflater.from(this@AnyDoorActivity)
                    .inflate(
                        R.layout.selected_path_item_layout,
                        findViewById<LinearLayout>(R.id.selected_path),
                        false
                    )
                view.findViewById<TextView>(R.id.item_text).text = item.name
                // Hides the arrow on the crumb equal to the last node.
                view.findViewById<ImageView>(R.id.item_icon).visibility =
                    if (item == last) View.GONE else View.VISIBLE
                view.findViewById<RelativeLayout>(R.id.path_item_container)
                    .setOnClickListener(object : DebounceOnClickListener() {
                        override fun doClick(v: View) {
                            // A click cuts the deque back to the clicked crumb. With 4 items and a
                            // click on index 1, iterations is 3 and the loop removes 2, leaving
                            // indices 0 and 1; a crumb no longer in the deque gives -1 and is
                            // ignored.
                            val itemIndex: Int = indexOf(item)
                            if (itemIndex < 0) return
                            val iterations = size - itemIndex
                            for (i in 1 until iterations) {
                                removeLast()
                            }
                            liveModel.currentSelectedPathData.postValue(this@run)
                            mAdapter.recoverSelectedPath(this@run as LinkedList<NodeStruct>)
                        }
                    })

                findViewById<LinearLayout>(R.id.selected_path).addView(view)
            }

            // Scrolls after 100 ms so the new crumbs are laid out first and the last one ends up
            // in view.
            findViewById<HorizontalScrollView>(R.id.selected_path_scroll_view).postDelayed({
                findViewById<HorizontalScrollView>(R.id.selected_path_scroll_view).fullScroll(
                    View.FOCUS_RIGHT
                )
            }, 100)
        }
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // clearPath runs before setTitleName, so the new channel's tree is walked from an empty
        // path and the saved path can then be restored.
        val channel = channels[position]
        clearPath()
        setTitleName(channel)

        if (mChannelsMenuView.isShowing) {
            mChannelsMenuView.dismiss()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setTitleName(channel: ChannelStruct?) {
        // Starts the spinner, which updateSelectedPath or the request's failure branches turn off;
        // an empty channel id returns after only setting the title.
        findViewById<SwipeRefreshLayout>(R.id.swipe_main).isRefreshing = true
        val channelName = channel?.name ?: ""
        // The title is the app name alone, or the app name, "-" and the channel name.
        if (TextUtils.isEmpty(channelName)) {
            findViewById<TextView>(R.id.tv_title).text = applicationContext.getString(R.string.any_where_door)
        } else {
            findViewById<TextView>(R.id.tv_title).text =
                applicationContext.getString(R.string.any_where_door) + "-" + channelName
        }

        if (TextUtils.isEmpty(channel?.channelId)) {
            return
        }
        try {
            // Saves this id under anywhere_door_last_channel before its tree is loaded.
            CacheUtil.putInSP("anywhere_door_last_channel", channel?.channelId)
            // Tries first the root JSON held in AnyDoorDataStore.nodes under this channel id.
            var rootNode = GsonUtils.fromJsonSafely(
                AnyDoorDataStore.nodes[channel?.channelId],
                NodeStruct::class.java
            )

            // Not in memory. When offline, the SP map under anywhere_door_all_node is tried; a hit
            // is copied into AnyDoorDataStore.nodes, and the root, possibly null, is applied at
            // once. A network request follows in both cases, and its result replaces that root.
            if (rootNode == null) {

                if (!AnyDoorUtils.isNetworkAvailable()) {
                    val allNodeStr = CacheUtil.getJustFromSP("anywhere_door_all_node", "")
                    if (!TextUtils.isEmpty(allNodeStr)) {
                        AnyDoorUtils.showToast("网络不可用，展示缓存的节点数据")
                    }
                    // Parsed as a raw HashMap and cast; each value should be one channel's
                    // root-node JSON string.
                    val nodesMap: HashMap<String, String>? =
                        GsonUtils.fromJsonSafely(allNodeStr, HashMap::class.java) as HashMap<String, String>?
                    if (nodesMap != null && nodesMap[channel?.channelId] != null) {
                        rootNode = GsonUtils.fromJson(
                            nodesMap[channel?.channelId],
                            NodeStruct::class.java
                        )
                        AnyDoorDataStore.nodes[channel!!.channelId] =
                            nodesMap[channel.channelId]!!
                    }
                    AnyDoorDataStore.root = rootNode
                    updateSelectedPath(rootNode)
                }

                TaskDispatcher.callInBackground(Callable {
                    RequestManager.getRootNode(
                        channel?.channelId,
                        AnyDoorUtils.getAppInfo().deviceId
                    )
                }).continueWith<Any>({
                    // On a fault, a cancel or a null result, the spinner stops and a toast shows,
                    // and the list on screen stays as it was.
                    if (!it.isCancelled && !it.isFaulted) {
                        if (it.result != null) {
                            // The fetched root is kept, so going back to the top shows its children.
                            AnyDoorDataStore.root = it.result
                            updateSelectedPath(it.result)
                        } else {
                            findViewById<SwipeRefreshLayout>(R.id.swipe_main).isRefreshing = false
                            AnyDoorUtils.showToast(applicationContext.getString(R.string.anydoor_updata_data_failed))
                        }
                    } else {
                        findViewById<SwipeRefreshLayout>(R.id.swipe_main).isRefreshing = false
                        AnyDoorUtils.showToast(applicationContext.getString(R.string.anydoor_updata_data_failed))
                    }
                }, TaskDispatcher.UI_THREAD_EXECUTOR)
            } else {
                // Found in memory, so no request is made and the tree is applied at once.
                AnyDoorDataStore.root = rootNode
                updateSelectedPath(rootNode)
            }
        } catch (e: Exception) {
            // Any exception from the lookup or from parsing is logged here.
            Log.e("AnyDoorService", "setTitleName:$e")
        }
    }

    private fun updateSelectedPath(rootNode: NodeStruct?) {
        // Walks down from the root's children; a root without children empties the list.
        var node = rootNode?.children
        if (node == null) {
            mAdapter.updateItems(null)
            findViewById<SwipeRefreshLayout>(R.id.swipe_main).isRefreshing = false
            return
        }
        val queue = liveModel.currentSelectedPathData.value
        queue?.run {
            // For each path entry, the first child at the current level with the same name is
            // followed; a leaf match or no match keeps the level. For example, with path [A, B]
            // and B a leaf, A's children are listed.
            forEach {
                for (j in 0 until node!!.size) {
                    if (it.name == node!![j].name) {
                        if (node!![j].children == null) {
                            break
                        }
                        node = node!![j].children
                        break
                    }
                }
            }
        }

        // True when the deque is null or empty; in that case the saved path is restored instead.
        if (queue?.isEmpty() != false) {
            // The saved value is read as a bracketed list split on ", ": "[A, B]" becomes ["A",
            // "B"], and empty entries are dropped.
            val nodePathNames = AnyDoorUtils.getStoredPathName()
                ?.replace("[", "")
                ?.replace("]", "")?.trim()
                ?.split(", ")

            if (nodePathNames != null) {
                val newItems: LinkedList<NodeStruct> = LinkedList()
                nodePathNames.filter { it.isNotEmpty() }.run {
                    // Each name is matched at the current level and added to newItems; a leaf
                    // match keeps the level. If the first name has no match, the loop stops and
                    // the path stays empty.
                    for (name in this) {
                        for (i in 0 until node!!.size) {
                            if (name == node!![i].name) {
                                newItems.add(node!![i])
                                if (node!![i].children != null) {
                                    node = node!![i].children
                                }
                                break
                            }
                        }
                        if (newItems.isEmpty()) break
                    }
                    // Lists the level reached and publishes the restored path; a non-empty path
                    // also makes its last node the selection and passes it to the adapter's
                    // handleItemClick.
                    mAdapter.updateItems(node)
                    liveModel.currentSelectedPathData.value = newItems
                    liveModel.currentSelectedPathData.postValue(newItems)
                    if (newItems.isNotEmpty()) {
                        liveModel.currentSelectedData.postValue(newItems.last)
                        initLiveModel()
                        mAdapter.handleItemClick(newItems.last)
                    }
                    findViewById<SwipeRefreshLayout>(R.id.swipe_main).isRefreshing = false
                }
                return
            }
        }

        // For a non-empty path, the list just shows the level the walk reached.
        mAdapter.updateItems(node)
        findViewById<SwipeRefreshLayout>(R.id.swipe_main).isRefreshing = false
    }

    private fun tryShowFloatingPermissionDialog() {
        // The overlay permission dialog exists only on API 23 and up; confirming opens the system
        // overlay settings for this package with request code 0, which onActivityResult checks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val dialog = Dialog(this, R.style.InputCodeDialogStyle)
            val view = LayoutInflater.from(this).inflate(R.layout.dialog_permission_check, null)
            dialog.setContentView(view)
            val tvCancel = view.findViewById<TextView>(R.id.tv_permission_cancel)
            val tvConfirm = view.findViewById<TextView>(R.id.tv_permission_confirm)
            tvCancel.setOnClickListener {
                dialog.dismiss()
            }
            tvConfirm.setOnClickListener {
                startActivityForResult(
                    Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:$packageName")
                    ), 0
                )
                dialog.dismiss()
            }
            val window = dialog.window
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            showDialog(dialog)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 0) {
            // Checks the result after 500 ms. Below API 23 the condition is false, so the success
            // toast always shows there.
            Handler(Looper.getMainLooper()).postDelayed({
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
                    AnyDoorUtils.showToast(applicationContext.getString(R.string.anydoor_apply_floating_permission_failed))
                } else {
                    AnyDoorUtils.showToast(applicationContext.getString(R.string.anydoor_apply_floating_permission_succeed))
                }
            }, 500)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun routeToNode(node_id: String, arena_id: String){
        // Shows a loading dialog, then in the background looks up the binding, loads its channel's
        // root and rebuilds the path from the binding's node names. Each failure dismisses the
        // dialog and shows a toast on the UI thread.
        val dialog = Dialog(this, R.style.InputCodeDialogStyle)
        val view = View.inflate(this, R.layout.dialog_ad_loading, null)
        val progress = view.findViewById<TextView>(R.id.tv_loading)
        progress.text =applicationContext.getString(R.string.anydoor_getting_scene_information)
        dialog.setContentView(view)
        showDialog(dialog)
        TaskDispatcher.callInBackground(Callable {
            val selectedPath: LinkedList<NodeStruct> = LinkedList()
            val appInfo = AnyDoorUtils.getAppInfo()

            val bindNode =
                RequestManager.getBindNodeInfo(node_id,arena_id)
            if (bindNode !=null){
                var rootNode: NodeStruct? = null
                rootNode = RequestManager.getRootNode(
                    bindNode.channelId,
                    appInfo.deviceId
                )
                var node = rootNode?.children
                if (node !=null){
                    // Each name in nodePaths is searched at the current level. A match is added,
                    // but only a match with children moves down a level and stops the scan; a leaf
                    // match keeps scanning that level, so later siblings with the same name are
                    // added as well.
                    bindNode.nodePaths.forEach { path ->
                        for (i in node!!.indices) {
                            if (node!![i].name == path)
                            {
                                selectedPath.add(node!![i])
                                if (node!![i].children != null) {
                                    node = node!![i].children
                                    break
                                }
                            }
                        }
                    }
                    if (selectedPath.isEmpty()) {
                        runOnUiThread {
                            dialog.dismiss()
                            AnyDoorUtils.showToast(applicationContext.getString(R.string.anydoor_scan_anycode_failed))
                        }
                        return@Callable Unit
                    }
                    // LiveData is written with postValue because this code runs on a background
                    // thread.
                    CacheUtil.putInSP("anywhere_door_last_channel", bindNode?.channelId)
                    liveModel.currentSelectedPathData.postValue(selectedPath)
                    // selectedPath is not empty here; a binding with no matching name returned
                    // above.
                    liveModel.currentSelectedData.postValue(selectedPath.last)
                    liveModel.enableJump.postValue(true)
                    // The selected node's scheme becomes mDoorScheme for startMock's routing; when
                    // it is null, the previous value is kept.
                    selectedPath.last.data?.scheme?.run {
                        AnyDoorDataStore.mDoorScheme = this
                    }
                    runOnUiThread{
                        // On the UI thread, the title shows the bound channel's name and the list
                        // shows the level the walk reached.
                        findViewById<TextView>(R.id.tv_title).text = applicationContext.getString(R.string.any_where_door) + "-" + bindNode.channelName
                        mAdapter.updateItems(node)//更新列表树
                        dialog.dismiss()
                        AnyDoorUtils.showToast(applicationContext.getString(R.string.anydoor_scan_anycode_succeed))
                    }


                }else runOnUiThread{
                    dialog.dismiss()
                    AnyDoorUtils.showToast(applicationContext.getString(R.string.anydoor_scan_anycode_failed))
                }

            }else runOnUiThread{
                dialog.dismiss()
                AnyDoorUtils.showToast(applicationContext.getString(R.string.anydoor_scan_anycode_failed))
            }

        })

    }

    private fun refreshItems() {
        // Refreshes only when the last channel has a non-empty name; the jump flag and the
        // selection are reset first.
        val last = AnyDoorUtils.getLastChannel(channels)
        val name = last?.name ?: ""
        if (name.isNotEmpty()) {
            liveModel.enableJump.postValue(false)
            liveModel.currentSelectedData.postValue(null)
            TaskDispatcher.callInBackground(Callable {
                RequestManager.getRootNode(
                    AnyDoorUtils.getLastChannel(channels)?.channelId,
                    AnyDoorUtils.getAppInfo().deviceId
                )
            }).continueWith<Any>({
                findViewById<SwipeRefreshLayout>(R.id.swipe_main).isRefreshing = false
                // Each path name replaces newNode with that child's children. A node with null
                // children leaves the level where it is.
                if (!it.isCancelled && !it.isFaulted && it.result != null) {
                    // The path is kept; only the listed level is worked out again from the fresh
                    // root.
                    val stack = liveModel.currentSelectedPathData.value
                    val pathList = stack?.toList()
                    var newNode = it.result?.children
                    pathList?.forEach {
                        // The inner forEach goes over the list as it was before any reassignment,
                        // so when several siblings match, the last one with children is kept.
                        newNode?.forEach { node ->
                            if (it.name == node.name && node.children != null) {
                                newNode = node.children
                            }
                        }
                    }
                    mAdapter.updateItems(newNode)

                } else
                    AnyDoorUtils.showToast(applicationContext.getString(R.string.anydoor_updata_data_failed))
            }, TaskDispatcher.UI_THREAD_EXECUTOR)
        }
    }

    /**
     * Styling is applied after show(): bottom sheets get the BOTTOM_SHEET mask position, and other
     * dialogs get null.
     */
    private fun showDialog(dialog: Dialog) {
        dialog.show()
        if (dialog is BottomSheetDialog) DialogStyler.applyStyle(dialog, EyeProtectionManager.MaskPosition.BOTTOM_SHEET)
        else DialogStyler.applyStyle(dialog, null)
    }

    /**
     * Public wrapper around super.onStop, which onStop goes through.
     */
    fun onStopTwin() {
        super.onStop()
    }

    override fun onStop() {
        onStopTwin()
        // When the optimizer has a context and the API is 21 or higher, one pre-draw pass is sent
        // to the decor view after stopping; any Throwable from it is swallowed.
        if (EnterTransitionCrashOptimizer.getContext() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (ignore: Throwable) {
            }
        }
    }
}
