/*
 * Static entry points, exposed to Java through @JvmStatic, that set up and drive mock data for
 * automated test runs. Each mock entry first calls autoPreConfig, which sets the shared
 * openAnyDoorByAuto flag and turns the switch on. It then clears the local mock cache and stores
 * key/value pairs through AnyDoorUtils.tryStoreMock. Node-based flows take a NodeStruct from the
 * in-memory AnyDoorDataStore or from RequestManager and pass it to startMock, which stores its net
 * models and can route its scheme on the UI thread. The ad-preview calls pass straight through to
 * AdPreviewRequestManager without any setup.
 */
package com.ss.android.anywheredoor.impl

import bolts.Task
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.Log
import androidx.annotation.Keep
import com.ss.android.anywheredoor.R
import com.ss.android.anywheredoor.core.AnyDoorServiceImpl
import com.ss.android.anywheredoor.core.RouterHelper
import com.ss.android.anywheredoor.model.struct.ChannelStruct
import com.ss.android.anywheredoor.model.struct.DataStruct
import com.ss.android.anywheredoor.model.struct.NetModelStruct
import com.ss.android.anywheredoor.model.struct.NodeStruct
import com.ss.android.anywheredoor.model.struct.SchemeStruct
import com.ss.android.anywheredoor.net.manager.AdPreviewRequestManager
import com.ss.android.anywheredoor.net.manager.RequestManager
import com.ss.android.anywheredoor.net.model.AnyDoorDataStore
import com.ss.android.anywheredoor.ui.widget.floating.core.FloatingWidgetManager
import com.ss.android.anywheredoor.utils.AnyDoorUtils
import com.ss.android.anywheredoor.utils.CollectionUtils
import com.ss.android.anywheredoor.utils.FileUtils
import com.ss.android.anywheredoor.utils.json.GsonUtils
import com.ss.android.anywheredoor_api.core.AnyDoorManager
import org.json.JSONObject
import java.io.File
import java.util.concurrent.Callable

@Keep
object AnyDoorInnerService {
  /**
   * Set to true by autoPreConfig and to false by autoCloseAnyDoor; within this object it is only
   * ever written.
   */
  var  openAnyDoorByAuto = false

  /**
   * 获取context
   */
  private val context: Context
    /**
     * Each access reads the context again from AnyDoorManager's outer dependency; if that throws,
     * the error is logged and rethrown, so callers such as autoPreConfig pass it on.
     */
    private get() {
      val context: Context
      try {
        context = AnyDoorManager.getOutDepend().getContext()
        return context
      } catch (exception: Throwable) {
        Log.d("AnyDoorAutoTest", "anydoor is uninitialized，context is null")
        throw exception
      }
    }

  /**
   * 执行自动化测试环境的准备工作
   */
  @JvmStatic
  fun autoPreConfig() {
    Log.d("AnyDoorAutoTest", "autoPreConfig:invoke")
    val context: Context = this.context
    openAnyDoorByAuto = true
    // The switch is written only when it is off, so repeated calls leave an enabled switch alone
    // and log the default-open message only when it changes.
    if (!AnyDoorServiceImpl.getAnywhereSwitch(context)) {
      AnyDoorServiceImpl.setAnywhereSwitch(context, true)
      Log.d("AnyDoorAutoTest", context.getResources().getString(R.string.anydoor_auto_test_open_default))
    }
  }

  /**
   * 关闭anydoor
   */
  @JvmStatic
  fun autoCloseAnyDoor() {
    Log.d("AnyDoorAutoTest", "autoClose:invoke")
    val context: Context = this.context
    openAnyDoorByAuto = false
    // Unlike autoPreConfig, this writes the switch every time, whatever its current state.
    AnyDoorServiceImpl.setAnywhereSwitch(context, false)
  }

  /**
   * 清理mock缓存
   */
  @JvmStatic
  fun autoClearMock() {
    Log.d("AnyDoorAutoTest", "autoClearMock:invoke")
    AnyDoorUtils.clearLocalCache()
  }

  /**
   * 通过json字符串来mock数据
   */
  @JvmStatic
  fun autoMockByJson(json: String?): Boolean {
    var jsonObject: JSONObject
    Log.d("AnyDoorAutoTest", "autoMockByJson:invokejson=$json")
    // Null or empty input returns false before any state changes, including the auto flag.
    if (TextUtils.isEmpty(json)) {
      return false
    }
    // Runs outside the try, so a failure to get the context reaches the caller as an exception
    // instead of a false result.
    autoPreConfig()
    try {
      jsonObject = JSONObject(json)
      val keys: Iterator<*> = jsonObject.keys()
      if (keys == null) {
        return false
      }
      // The cache is cleared only after the JSON has parsed, so malformed input leaves the earlier
      // mocks in place.
      autoClearMock()
      while (keys.hasNext()) {
        val key: String = keys.next() as String
        // Each value must be a JSON string; a number, object or null makes the cast throw, and the
        // catch returns false while keys stored earlier in the loop stay stored.
        val value: String = jsonObject.opt(key) as String
        AnyDoorUtils.tryStoreMock(key, value)
      }
      Log.d("AnyDoorAutoTest", "autoMockByJson:json inject succeed")
      return true
    } catch (exception: Exception) {
      Log.e("AnyDoorAutoTest", "autoMockByJson:mock failed, $exception")
      return false
    }
  }

  /**
   * 通过文件路径来mock数据.
   * 文件指json文件
   */
  @JvmStatic
  fun autoMockByPath(path: String?): Boolean {
    var str: String?
    Log.e("AnyDoorAutoTest", "autoMockByPath:path=$path")
    if (TextUtils.isEmpty(path)) {
      return false
    }
    autoPreConfig()
    try {
      // The argument itself is parsed as a JSON object that maps each mock key to a file path; for
      // example, {"k":"/sdcard/m.json"} stores that file's text under k.
      val jsonObject: JSONObject = JSONObject(path)
      val it: Iterator<*> = jsonObject.keys()
      if (it == null) {
        return false
      }
      autoClearMock()
      while (it.hasNext()) {
        val key: String = it.next() as String
        val file: File = File(jsonObject.opt(key) as String)
        Log.d("AnyDoorAutoTest", "autoMockByPath:key=$key")
        // A missing file stops the loop with false, and mocks already stored for earlier keys are
        // kept.
        if (!file.exists()) {
          Log.e("AnyDoorAutoTest", "autoMockByPath: file is not exists.")
          return false
        }
        str = FileUtils.file2String(file, "UTF-8")
        AnyDoorUtils.tryStoreMock(key, str)
        Log.d("AnyDoorAutoTest", "autoMockByPath:json inject SP succeed")
      }
      return true
    } catch (e: Exception) {
      Log.e("AnyDoorAutoTest", "autoMockByPath:error:$e")
      return false
    }
  }

  /**
   * 获取自动化测试用的channel
   *
   * @param channelName channel的名字
   */
  private fun getAutoChannel(channelName: String?): ChannelStruct? {
    Log.e("AnyDoorAutoTest", "getAutoChannel:invokechannelName=$channelName")
    val channels: List<ChannelStruct>? = AnyDoorDataStore.channels
    // With no loaded channels the result is null, whatever the name.
    if (CollectionUtils.isEmpty(channels)) {
      Log.e("AnyDoorAutoTest", "getAutoChannel:channels is empty.")
      return null
    }
    // A null or empty name falls back to the first channel; otherwise the first channel whose name
    // matches exactly is returned, or null if none does.
    if (TextUtils.isEmpty(channelName)) {
      Log.e("AnyDoorAutoTest", "getAutoChannel:channelName is empty，use the first channel：channelName=" + channels!![0].name)
      return channels[0]
    }
    for (channel in channels!!) {
      if (channelName == channel.name) {
        Log.e("AnyDoorAutoTest", "getAutoChannel:get channel Struct succeed")
        return channel
      }
    }
    Log.e("AnyDoorAutoTest", "getAutoChannel:get channel Struct failed")
    return null
  }

  /**
   * 采用接口分享数据mock流程，需传入nodeId
   *
   * @param startRoute 是否要进行跳转
   */
  @JvmStatic
  fun autoMockByNodeId(nodeId: String?, startRoute: Boolean): Boolean {
    Log.d("AnyDoorAutoTest", "autoMockByNodeId:nodeId=$nodeId")
    // Runs before the id check, so even a null or empty id turns the switch on.
    autoPreConfig()
    if (nodeId == null || nodeId.isEmpty()) {
      Log.d("AnyDoorAutoTest", "autoMockByNodeId:nodeId为空")
      return false
    }
    // On a miss, the node is fetched on the caller's thread through RequestManager.getLeafNodeData
    // and cached under the same id, so a later call with that id can reuse it.
    var nodeStruct: NodeStruct? = AnyDoorDataStore.autoTestData.get(nodeId)
    Log.d("AnyDoorAutoTest", "autoMockByNodeId:get nodeStruct from memory :$nodeStruct")
    if (nodeStruct == null) {
      nodeStruct = RequestManager.getLeafNodeData(nodeId)
      AnyDoorDataStore.autoTestData.put(nodeId, nodeStruct)
      Log.d("AnyDoorAutoTest", "autoMockByNodeId:get nodeStruct from net :$nodeStruct")
    }
    return startMock(nodeStruct, startRoute)
  }

  /**
   * 启动mock
   *
   * @param startRoute 是否要进行跳转，有的测试过程中不需要跳转，可以传false
   */
  private fun startMock(nodeStruct: NodeStruct?, startRoute: Boolean): Boolean {
    Log.d("AnyDoorAutoTest", "startMock:nodeStruct=$nodeStruct")
    // A node without data returns false before the mock cache is touched.
    if (nodeStruct?.data == null) {
      Log.d("AnyDoorAutoTest", "startMock:nodeStruct.data为空")
      return false
    }
    // Clearing first means only this node's net models are stored once storeNetModel finishes.
    AnyDoorUtils.clearLocalCache()
    storeNetModel(nodeStruct)
    Log.d("AnyDoorAutoTest", "startMock:tryStoreChosenData=$nodeStruct")
    val scheme: SchemeStruct? = nodeStruct.data!!.scheme
    Log.d("AnyDoorAutoTest", "startMock:scheme=$scheme")
    // The route is run on the main thread, and startMock returns true before it finishes; with
    // no current activity or no scheme, nothing is routed.
    Task.call(
       Callable<Any> {
         if (startRoute && scheme != null) {
           val nowActivity: Activity? = FloatingWidgetManager.nowActivity
           Log.d("AnyDoorAutoTest", "startMock:start router:scheme=$scheme")
           if (nowActivity != null) {
             RouterHelper.route(scheme, nowActivity)
           }
         }
       },
       Task.UI_THREAD_EXECUTOR)
    return true
  }

  /**
   * 根据文件名来mock文件,本地数据获取流程
   *
   * @param fileName 文件名
   */
  @JvmStatic
  fun autoMockByFileName(fileName: String): Boolean {
    // A null channel makes getAutoChannel pick the first loaded channel.
    return autoMockByFileName(fileName,null)
  }

  /**
   * 根据文件名来mock文件,本地数据获取流程
   *
   * @param `fileName` 文件名
   * @param `channelName` 数据所在的频道，缺省的话默认取默认频道的数据
   */
  @JvmStatic
  fun autoMockByFileName(fileName: String, channelName: String?): Boolean {
    var result = false
    var rootNode: NodeStruct?
    Log.d("AnyDoorAutoTest", "autoMockByFileName:fileName=$fileName")
    autoPreConfig()
    val autoChannel: ChannelStruct? = getAutoChannel(channelName)
    if (autoChannel == null) {
      Log.e("AnyDoorAutoTest", "autoMockByFileName:autoTestChannel is not exists")
      return false
    }
    // The channel's root node is kept as JSON text in AnyDoorDataStore.nodes; when that parse
    // gives null, the root is fetched from RequestManager with the app's device id instead.
    val nodeStruct: NodeStruct? = GsonUtils.fromJsonSafely(AnyDoorDataStore.nodes.get(autoChannel.channelId), NodeStruct::class.java)
    if (nodeStruct != null) {
      // The NodeStruct argument selects the private overload, which searches this root's subtree
      // for the file name.
      result = autoMockByFileName(nodeStruct, fileName)
    } else {
      // The fetched root is not written back to AnyDoorDataStore.nodes here, so each call that
      // finds no cached entry fetches again.
      rootNode = RequestManager.getRootNode(autoChannel!!.channelId, AnyDoorUtils.getAppInfo().deviceId)
      Log.d("AnyDoorAutoTest", "autoMockByFileName:RootNode from net:channelId=" + autoChannel.channelId + "," + rootNode)
      result = autoMockByFileName(rootNode, fileName)
    }
    return result
  }

  /**
   * 获取并运行广告预览
   */
  @JvmStatic
  fun autoAdPreviewApply(aid: String, timeout: Long): Boolean {
    Log.d("AnyDoorAutoTest", "autoAdPreviewApply:aid=$aid")
    // Makes no call to autoPreConfig, so the switch and the auto flag are left unchanged; the same
    // holds for the other ad-preview calls.
    return AdPreviewRequestManager.postApplyAdPreviewSync(aid, timeout)
  }

  /**
   * 取消广告预览
   */
  @JvmStatic
  fun autoAdPreviewCancel(aid: String): Boolean {
    Log.d("AnyDoorAutoTest", "autoAdPreviewCancel:aid=$aid")
    return AdPreviewRequestManager.postCancelAdPreviewSync(aid)
  }

  /**
   * 获取广告预览的状态
   */
  @JvmStatic
  fun autoGetAdPreviewStatus(): String? {
    Log.d("AnyDoorAutoTest", "autoGetAdPreviewStatus:invoke")
    return AdPreviewRequestManager.getAdPreviewStatusSync()
  }

  /**
   * 扫码自动化 在App内弹出验证页面
   */
  @JvmStatic
  fun autoAuthorization(anyCode: String?): Boolean {
    if (TextUtils.isEmpty(anyCode)) {
      Log.d("AnyDoorAutoTest", "auto any_code is empty!")
      return false
    }
    val nowActivity: Activity? = FloatingWidgetManager.nowActivity
    if (nowActivity == null) {
      Log.d("AnyDoorAutoTest", "auto any_code nowActivity is null!")
      return false
    }
    // Runs only after both checks pass, unlike the mock entries, so a rejected call leaves the
    // switch as it was.
    autoPreConfig()
    return AnyDoorUtils.requestBindWebUrl(nowActivity, anyCode!!)
  }

  /**
   * 根据文件名在nodeStruct的子树中找到对应的数据，并启动该数据的mock
   *
   * @param `nodeStruct` 节点数据
   * @param `fileName` 文件名
   */
  private fun autoMockByFileName(nodeStruct: NodeStruct?, fileName: String?): Boolean {
    Log.d("AnyDoorAutoTest", "autoMockByFileName:invoke")
    if (nodeStruct != null) {
      Log.d("AnyDoorAutoTest", "autoMockByFileName:node is not empty")
      // mockData is the shared result slot that findFile fills; resetting it first stops a result
      // from an earlier search being reused.
      AnyDoorDataStore.mockData = null
      findFile(nodeStruct, fileName)
      if (AnyDoorDataStore.mockData != null) {
        // startRoute is false here, so mocks chosen by file name never navigate.
        return startMock(AnyDoorDataStore.mockData, false)
      }
    }
    return false
  }

  /**
   * 根据文件名在node子树中找到对应的数据
   */
  private fun findFile(node: NodeStruct?, fileName: String?) {
    // Depth-first search in preorder that stops at the first node whose name equals fileName; with
    // ==, a null fileName matches a node whose name is null.
    if (node != null) {
      // Once any branch has set mockData, every later call returns at once, which unwinds the rest
      // of the search.
      if (AnyDoorDataStore.mockData != null) {
        return  //已经找到mock数据
      }
      if (fileName == node.name) {
        Log.d("AnyDoorAutoTest", "findFile:Find node in file,node=$node")
        AnyDoorDataStore.mockData = node
        return
      }
      var i: Int
      if (!node.isLeafNode()) {
        val childList: List<NodeStruct>? = node.children
        if (childList != null) {
          i = 0
          while (i < childList.size) {
            // mockData is checked before each child, so the loop stops after the first subtree
            // that found a match; for example, with children [A, B] where A's subtree holds the
            // name, B is never visited.
            if (AnyDoorDataStore.mockData == null) {
              findFile(childList.get(i), fileName)
              i++
            } else {
              Log.d("AnyDoorAutoTest", "findFile:Could not find node in filenode")
              return
            }
          }
        }
      }
    }
  }

  /**
   * 存储netModel
   */
  private fun storeNetModel(nodeStruct: NodeStruct) {
    // Any exception is only logged and stops the remaining models from being stored, and startMock
    // still goes on to return true.
    try {
      val data: DataStruct? = nodeStruct.data
      val netModelStructList: List<NetModelStruct?>? = data?.netModels
      if (netModelStructList != null) {
        for (netModelStruct in netModelStructList) {
          if (netModelStruct != null) {
            // Each non-null net model is stored whole as JSON under its urlPath, which becomes the
            // mock key.
            AnyDoorUtils.tryStoreMock(netModelStruct.urlPath, GsonUtils.toJson(netModelStruct))
            Log.d("AnyDoorAutoTest", "store net model: json inject SP, urlPathId=" + netModelStruct.urlPathId)
          }
        }
      }
    } catch (e: Exception) {
      Log.e("AnyDoorAutoTest", "tryStoreMock error=$e")
    }
  }
}
