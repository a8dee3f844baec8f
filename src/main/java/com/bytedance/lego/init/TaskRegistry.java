/*
 * Builds and serves a fixed dependency graph of startup tasks, stored as TaskInfo records keyed by
 * task name. getTasks fills the shared static map on first use by calling buildTaskMap, which
 * clears the map and then inserts one record per braced block; later calls return the same map
 * without rebuilding. Each record carries a successor list, a predecessor list that mirrors it, a
 * one-value scope list, a boolean flag, a float, and either a fully qualified class name or the
 * internal literal used by the uppercase START and END marker entries. The markers form one chain
 * from a single root to a single sink, and some START/END pairs bracket a group of tasks: the
 * START lists every group member as a successor, and the END lists every member as a predecessor.
 */
package com.bytedance.lego.init;

import com.bytedance.lego.init.model.TaskInfo;

import com.bytedance.lego.init.model.TaskSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every member is static and no instance is ever used, so the map built here is one registry
 * shared by all callers in the process.
 */
public class TaskRegistry {

    private static final List<Object> readyTasks = new ArrayList<>();
    private static final List<Object> runningTasks = new ArrayList<>();
    private static final List<Object> finishedTasks = new ArrayList<>();
    private static List<TaskSet> taskSets = null;
    private static List<Object> pendingTasks = null;
    private static List<Object> failedTasks = null;
    /**
     * Keyed by the same string each block passes as the TaskInfo's first argument, so a name found
     * in any successor or predecessor list resolves to its record by a plain get. Being a HashMap,
     * it does not keep the order in which the blocks below insert records.
     */
    private static final Map<String, TaskInfo> taskMap = new HashMap<>();

    /**
     * Package-private, so classes in the same package can call it directly to rebuild the
     * registry. Each block is independent and the order of the blocks does not matter: edges are
     * plain name strings, so a block may name an entry that a later block inserts.
     */
    static void buildTaskMap() {
        // Clearing first lets this method run more than once. Without it, a rebuild would still
        // overwrite every built-in key through put, but any entries a caller had added to the
        // returned map under other keys would survive.
        taskMap.clear();
        {
            // Task : 'APP_SUPER2ONCREATEEND_END'
            java.util.ArrayList<String> succList = new java.util.ArrayList<>();
            // Each block declares its own four lists inside a brace scope, so the same local names
            // are reused block after block and no list object is shared between two records.
            java.util.ArrayList<String> nameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> realNameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> scopes = new java.util.ArrayList<>();

            // The successor list names the entries that come after this one. Here the end of the
            // largest APP_ group hands over to the SPLASH chain, whose first marker lists this
            // entry as its only predecessor.
            succList.add("SPLASH_ONCREATE2SUPER_START");

            // The predecessors are the group's START marker plus all sixteen tasks that START fans
            // out to, which makes this END the join point of the group. Adding a task to the group
            // means adding it here, in realNameSet, in the START's successor list, and giving the
            // task's own block both markers.
            nameSet.add("APP_SUPER2ONCREATEEND_START");
            nameSet.add("BulletInitTask");
            nameSet.add("GeckoGlobalConfigInitTask");
            nameSet.add("GeckoInitTask");
            nameSet.add("AnydoorInitTask");
            nameSet.add("KevaInitTask");
            nameSet.add("UpdateInitTask");
            nameSet.add("init_push");
            nameSet.add("LightenInitTask");
            nameSet.add("InitAccountTask");
            nameSet.add("QSDKInitTask");
            nameSet.add("CommonMonitorInitTask");
            nameSet.add("InitGaiaSlidebackTask");
            nameSet.add("SmartRouterInitTask");
            nameSet.add("ModuleHookUploadTask");
            nameSet.add("ApplogServiceInitTask");
            nameSet.add("VideoPlayerInitTask");

            // In every block, realNameSet repeats nameSet entry for entry. When you edit an edge,
            // keep the two lists identical.
            realNameSet.add("APP_SUPER2ONCREATEEND_START");
            realNameSet.add("BulletInitTask");
            realNameSet.add("GeckoGlobalConfigInitTask");
            realNameSet.add("GeckoInitTask");
            realNameSet.add("AnydoorInitTask");
            realNameSet.add("KevaInitTask");
            realNameSet.add("UpdateInitTask");
            realNameSet.add("init_push");
            realNameSet.add("LightenInitTask");
            realNameSet.add("InitAccountTask");
            realNameSet.add("QSDKInitTask");
            realNameSet.add("CommonMonitorInitTask");
            realNameSet.add("InitGaiaSlidebackTask");
            realNameSet.add("SmartRouterInitTask");
            realNameSet.add("ModuleHookUploadTask");
            realNameSet.add("ApplogServiceInitTask");
            realNameSet.add("VideoPlayerInitTask");

            // Every scope list gets exactly one value, either "all" or "main". The APP_ markers
            // use "all", and every SPLASH_ and MAIN_ marker uses "main".
            scopes.add("all");
            // The arguments are the name (equal to the map key), a flag, a float, scopes,
            // successors, predecessors, the repeated predecessor list and a target string. Markers
            // pass the shared internal literal as the target, and every marker passes true for the
            // flag. Each record's float is larger than the float of each of its successors:
            // 17.497513 here against 16.497513 for SPLASH_ONCREATE2SUPER_START.
            taskMap.put("APP_SUPER2ONCREATEEND_END", new TaskInfo("APP_SUPER2ONCREATEEND_END", true, 17.497513f, scopes, succList, nameSet, realNameSet, "init_shceduler_internal_task"));
        }
        {
            // Task : 'MAIN_ONRESUME2SUPER_START'
            java.util.ArrayList<String> succList = new java.util.ArrayList<>();
            java.util.ArrayList<String> nameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> realNameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> scopes = new java.util.ArrayList<>();

            // This START leads straight to its own END with no tasks between them. Every SPLASH_
            // and MAIN_ START/END pair has this shape.
            succList.add("MAIN_ONRESUME2SUPER_END");

            // The predecessor is MAIN_SUPER2ONCREATEEND_END, whose successor list names this entry
            // back, so the edge is written on both ends.
            nameSet.add("MAIN_SUPER2ONCREATEEND_END");

            realNameSet.add("MAIN_SUPER2ONCREATEEND_END");

            scopes.add("main");
            // 4.4975123 is exactly one above MAIN_ONRESUME2SUPER_END's 3.4975123. Along the
            // single-file SPLASH and MAIN chain, each marker is 1.0 above the next, up to float
            // rounding.
            taskMap.put("MAIN_ONRESUME2SUPER_START", new TaskInfo("MAIN_ONRESUME2SUPER_START", true, 4.4975123f, scopes, succList, nameSet, realNameSet, "init_shceduler_internal_task"));
        }
        {
            // Task : 'MAIN_ONCREATE2SUPER_START'
            java.util.ArrayList<String> succList = new java.util.ArrayList<>();
            java.util.ArrayList<String> nameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> realNameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> scopes = new java.util.ArrayList<>();

            succList.add("MAIN_ONCREATE2SUPER_END");

            // The MAIN chain starts only after the last SPLASH marker,
            // SPLASH_SUPER2ONRESUMEEND_END, and through the chain it therefore also comes after
            // every APP_ task.
            nameSet.add("SPLASH_SUPER2ONRESUMEEND_END");

            realNameSet.add("SPLASH_SUPER2ONRESUMEEND_END");

            scopes.add("main");
            // 8.497513 is one below the preceding SPLASH marker's 9.497513 and one above
            // MAIN_ONCREATE2SUPER_END's 7.4975123.
            taskMap.put("MAIN_ONCREATE2SUPER_START", new TaskInfo("MAIN_ONCREATE2SUPER_START", true, 8.497513f, scopes, succList, nameSet, realNameSet, "init_shceduler_internal_task"));
        }
        {
            // Task : 'MAIN_SUPER2ONCREATEEND_END'
            java.util.ArrayList<String> succList = new java.util.ArrayList<>();
            java.util.ArrayList<String> nameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> realNameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> scopes = new java.util.ArrayList<>();

            // Links the MAIN_SUPER2ONCREATEEND pair to MAIN_ONRESUME2SUPER_START, the next pair in
            // the chain.
            succList.add("MAIN_ONRESUME2SUPER_START");

            nameSet.add("MAIN_SUPER2ONCREATEEND_START");

            realNameSet.add("MAIN_SUPER2ONCREATEEND_START");

            scopes.add("main");
            // 5.4975123 sits between its predecessor's 6.4975123 and its successor's 4.4975123.
            taskMap.put("MAIN_SUPER2ONCREATEEND_END", new TaskInfo("MAIN_SUPER2ONCREATEEND_END", true, 5.4975123f, scopes, succList, nameSet, realNameSet, "init_shceduler_internal_task"));
        }
        {
            // Task : 'GeckoInitTask'
            java.util.ArrayList<String> succList = new java.util.ArrayList<>();
            java.util.ArrayList<String> nameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> realNameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> scopes = new java.util.ArrayList<>();

            succList.add("APP_SUPER2ONCREATEEND_END");

            // The only predecessor is the group's START marker, so this task is gated by nothing
            // inside its group. Its single successor is the group's END.
            nameSet.add("APP_SUPER2ONCREATEEND_START");

            realNameSet.add("APP_SUPER2ONCREATEEND_START");

            scopes.add("all");
            // This task passes false for the flag, which no marker does. 18.497513 is the float
            // most members of this group share, and it is above the END marker's 17.497513.
            taskMap.put("GeckoInitTask", new TaskInfo("GeckoInitTask", false, 18.497513f, scopes, succList, nameSet, realNameSet, "com.ss.android.init.tasks.GeckoInitTask"));
        }
        {
            // Task : 'APP_ATTACHBASE2SUPER_END'
            java.util.ArrayList<String> succList = new java.util.ArrayList<>();
            java.util.ArrayList<String> nameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> realNameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> scopes = new java.util.ArrayList<>();

            succList.add("APP_SUPER2ATTACHBASEEND_START");

            // Joins the first group: its START marker plus AlogInitTask, npth_init and
            // settings_init, each of which lists this END as a successor.
            nameSet.add("APP_ATTACHBASE2SUPER_START");
            nameSet.add("AlogInitTask");
            nameSet.add("npth_init");
            nameSet.add("settings_init");

            realNameSet.add("APP_ATTACHBASE2SUPER_START");
            realNameSet.add("AlogInitTask");
            realNameSet.add("npth_init");
            realNameSet.add("settings_init");

            scopes.add("all");
            // 5059.4976 is below each predecessor's float (settings_init at 5060.4976, npth_init
            // at 5060.5425, AlogInitTask at 5096.5474) and one above the next START's 5058.4976.
            taskMap.put("APP_ATTACHBASE2SUPER_END", new TaskInfo("APP_ATTACHBASE2SUPER_END", true, 5059.4976f, scopes, succList, nameSet, realNameSet, "init_shceduler_internal_task"));
        }
        {
            // Task : 'SPLASH_ONCREATE2SUPER_START'
            java.util.ArrayList<String> succList = new java.util.ArrayList<>();
            java.util.ArrayList<String> nameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> realNameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> scopes = new java.util.ArrayList<>();

            succList.add("SPLASH_ONCREATE2SUPER_END");

            // The sole predecessor is the END of the last APP_ group. Through the marker chain,
            // this gates the whole SPLASH and MAIN sequence on every APP_ task.
            nameSet.add("APP_SUPER2ONCREATEEND_END");

            realNameSet.add("APP_SUPER2ONCREATEEND_END");

            scopes.add("main");
            // The scope is "main" here, while the APP_ marker just before it uses "all". This is
            // where the chain moves from "all" to "main" markers.
            taskMap.put("SPLASH_ONCREATE2SUPER_START", new TaskInfo("SPLASH_ONCREATE2SUPER_START", true, 16.497513f, scopes, succList, nameSet, realNameSet, "init_shceduler_internal_task"));
        }
        {
            // Task : 'init_push'
            java.util.ArrayList<String> succList = new java.util.ArrayList<>();
            java.util.ArrayList<String> nameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> realNameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> scopes = new java.util.ArrayList<>();

            succList.add("APP_SUPER2ONCREATEEND_END");

            // Besides the group START, this task waits for BdtrackerInitTask from the earlier
            // APP_ONCREATE2SUPER group. That task's successor list includes init_push, so this
            // cross-group edge is recorded on both ends.
            nameSet.add("APP_SUPER2ONCREATEEND_START");
            nameSet.add("BdtrackerInitTask");

            realNameSet.add("APP_SUPER2ONCREATEEND_START");
            realNameSet.add("BdtrackerInitTask");

            scopes.add("all");
            // The flag is false here, and the target is a class name rather than the internal
            // marker literal.
            taskMap.put("init_push", new TaskInfo("init_push", false, 18.497513f, scopes, succList, nameSet, realNameSet, "com.ss.android.init.tasks.PushInitTask"));
        }
        {
            // Task : 'APP_SUPER2ATTACHBASEEND_END'
            java.util.ArrayList<String> succList = new java.util.ArrayList<>();
            java.util.ArrayList<String> nameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> realNameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> scopes = new java.util.ArrayList<>();

            succList.add("APP_ONCREATE2SUPER_START");

            // Joins DevInitTask and godzilla_init with the group's START marker.
            nameSet.add("APP_SUPER2ATTACHBASEEND_START");
            nameSet.add("DevInitTask");
            nameSet.add("godzilla_init");

            realNameSet.add("APP_SUPER2ATTACHBASEEND_START");
            realNameSet.add("DevInitTask");
            realNameSet.add("godzilla_init");

            scopes.add("all");
            // 1685.4976 is one below godzilla_init's 1686.4976 and one above
            // APP_ONCREATE2SUPER_START's 1684.4976.
            taskMap.put("APP_SUPER2ATTACHBASEEND_END", new TaskInfo("APP_SUPER2ATTACHBASEEND_END", true, 1685.4976f, scopes, succList, nameSet, realNameSet, "init_shceduler_internal_task"));
        }
        {
            // Task : 'APP_ATTACHBASE2SUPER_START'
            java.util.ArrayList<String> succList = new java.util.ArrayList<>();
            java.util.ArrayList<String> nameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> realNameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> scopes = new java.util.ArrayList<>();

            // Fans out to the first group's three tasks and to its own END. This block leaves
            // nameSet and realNameSet empty, and it is the only block that does, which makes this
            // entry the single root of the graph.
            succList.add("AlogInitTask");
            succList.add("npth_init");
            succList.add("settings_init");
            succList.add("APP_ATTACHBASE2SUPER_END");

            scopes.add("all");
            // 20276.498 is the largest float in the map. That fits the ordering, because the root
            // comes before every other entry.
            taskMap.put("APP_ATTACHBASE2SUPER_START", new TaskInfo("APP_ATTACHBASE2SUPER_START", true, 20276.498f, scopes, succList, nameSet, realNameSet, "init_shceduler_internal_task"));
        }
        {
            // Task : 'APP_ONCREATE2SUPER_END'
            java.util.ArrayList<String> succList = new java.util.ArrayList<>();
            java.util.ArrayList<String> nameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> realNameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> scopes = new java.util.ArrayList<>();

            succList.add("APP_SUPER2ONCREATEEND_START");

            // Waits for InitMSTask, BdtrackerInitTask and TTNetInitTask. TTNetInitTask itself
            // waits for BdtrackerInitTask, so this END is reached from Bdtracker both directly and
            // through TTNet.
            nameSet.add("APP_ONCREATE2SUPER_START");
            nameSet.add("InitMSTask");
            nameSet.add("BdtrackerInitTask");
            nameSet.add("TTNetInitTask");

            realNameSet.add("APP_ONCREATE2SUPER_START");
            realNameSet.add("InitMSTask");
            realNameSet.add("BdtrackerInitTask");
            realNameSet.add("TTNetInitTask");

            scopes.add("all");
            // 307.4975 is one above the next START's 306.4975 and below InitMSTask's 308.51245 and
            // TTNetInitTask's 344.5025.
            taskMap.put("APP_ONCREATE2SUPER_END", new TaskInfo("APP_ONCREATE2SUPER_END", true, 307.4975f, scopes, succList, nameSet, realNameSet, "init_shceduler_internal_task"));
        }
        {
            // Task : 'MAIN_SUPER2ONRESUMEEND_END'
            java.util.ArrayList<String> succList = new java.util.ArrayList<>();
            java.util.ArrayList<String> nameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> realNameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> scopes = new java.util.ArrayList<>();

            // This is the only block whose successor list stays empty, so this entry is the single
            // sink: nothing is listed after it.
            nameSet.add("MAIN_SUPER2ONRESUMEEND_START");

            realNameSet.add("MAIN_SUPER2ONRESUMEEND_START");

            scopes.add("main");
            // 1.4975125 is the smallest float in the map. Counting back up the chain, each earlier
            // marker is about 1.0 higher.
            taskMap.put("MAIN_SUPER2ONRESUMEEND_END", new TaskInfo("MAIN_SUPER2ONRESUMEEND_END", true, 1.4975125f, scopes, succList, nameSet, realNameSet, "init_shceduler_internal_task"));
        }
        {
            // Task : 'KevaInitTask'
            java.util.ArrayList<String> succList = new java.util.ArrayList<>();
            java.util.ArrayList<String> nameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> realNameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> scopes = new java.util.ArrayList<>();

            succList.add("APP_SUPER2ONCREATEEND_END");

            nameSet.add("APP_SUPER2ONCREATEEND_START");

            realNameSet.add("APP_SUPER2ONCREATEEND_START");

            // KevaInitTask has scope "main" while sibling tasks such as GeckoInitTask use "all".
            // Scope is set per task and is not taken from the group markers, which use "all".
            scopes.add("main");
            taskMap.put("KevaInitTask", new TaskInfo("KevaInitTask", true, 18.497513f, scopes, succList, nameSet, realNameSet, "com.bytedance.ultraman.init.tasks.KevaInitTask"));
        }
        {
            // Task : 'DevInitTask'
            java.util.ArrayList<String> succList = new java.util.ArrayList<>();
            java.util.ArrayList<String> nameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> realNameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> scopes = new java.util.ArrayList<>();

            // Both edges point into the APP_SUPER2ATTACHBASEEND pair, so this task sits strictly
            // between its group's START and END.
            succList.add("APP_SUPER2ATTACHBASEEND_END");

            nameSet.add("APP_SUPER2ATTACHBASEEND_START");

            realNameSet.add("APP_SUPER2ATTACHBASEEND_START");

            scopes.add("main");
            // The map key differs from the simple name at the end of the class string passed here.
            // Successor and predecessor lists must use the key, not the class name. 1686.5024 is
            // slightly above godzilla_init's 1686.4976.
            taskMap.put("DevInitTask", new TaskInfo("DevInitTask", true, 1686.5024f, scopes, succList, nameSet, realNameSet, "com.bytedance.ultraman.init.tasks.WranglerInitTask"));
        }
        {
            // Task : 'settings_init'
            java.util.ArrayList<String> succList = new java.util.ArrayList<>();
            java.util.ArrayList<String> nameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> realNameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> scopes = new java.util.ArrayList<>();

            // The only successor is the first group's END, and no block outside that pair lists
            // settings_init as a predecessor.
            succList.add("APP_ATTACHBASE2SUPER_END");

            nameSet.add("APP_ATTACHBASE2SUPER_START");

            realNameSet.add("APP_ATTACHBASE2SUPER_START");

            scopes.add("all");
            // The flag is false, as it is for npth_init and AlogInitTask, the other tasks of this
            // first group.
            taskMap.put("settings_init", new TaskInfo("settings_init", false, 5060.4976f, scopes, succList, nameSet, realNameSet, "com.ss.android.init.tasks.InitSettingsTask"));
        }
        {
            // Task : 'SPLASH_ONCREATE2SUPER_END'
            java.util.ArrayList<String> succList = new java.util.ArrayList<>();
            java.util.ArrayList<String> nameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> realNameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> scopes = new java.util.ArrayList<>();

            // Continues the SPLASH chain to SPLASH_SUPER2ONCREATEEND_START. This entry's 15.497513
            // is one above that marker's 14.497513.
            succList.add("SPLASH_SUPER2ONCREATEEND_START");

            nameSet.add("SPLASH_ONCREATE2SUPER_START");

            realNameSet.add("SPLASH_ONCREATE2SUPER_START");

            scopes.add("main");
            taskMap.put("SPLASH_ONCREATE2SUPER_END", new TaskInfo("SPLASH_ONCREATE2SUPER_END", true, 15.497513f, scopes, succList, nameSet, realNameSet, "init_shceduler_internal_task"));
        }
        {
            // Task : 'ApplogServiceInitTask'
            java.util.ArrayList<String> succList = new java.util.ArrayList<>();
            java.util.ArrayList<String> nameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> realNameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> scopes = new java.util.ArrayList<>();

            succList.add("APP_SUPER2ONCREATEEND_END");

            // This task depends only on the group START and has no edge to any other group member.
            nameSet.add("APP_SUPER2ONCREATEEND_START");

            realNameSet.add("APP_SUPER2ONCREATEEND_START");

            scopes.add("main");
            // 18.497513, like most of the group, one above the END marker it feeds at 17.497513.
            taskMap.put("ApplogServiceInitTask", new TaskInfo("ApplogServiceInitTask", true, 18.497513f, scopes, succList, nameSet, realNameSet, "com.bytedance.ultraman.init.tasks.ApplogServiceInitTask"));
        }
        {
            // Task : 'BdtrackerInitTask'
            java.util.ArrayList<String> succList = new java.util.ArrayList<>();
            java.util.ArrayList<String> nameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> realNameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> scopes = new java.util.ArrayList<>();

            // This task fans out more widely than any other entry with a class target: to
            // TTNetInitTask, to the ONCREATE2SUPER END marker and to four tasks of the next group.
            // Renaming or removing this key means editing the predecessor lists in all six of
            // those blocks.
            succList.add("TTNetInitTask");
            succList.add("APP_ONCREATE2SUPER_END");
            succList.add("QSDKInitTask");
            succList.add("BulletInitTask");
            succList.add("CommonMonitorInitTask");
            succList.add("init_push");

            // Within its group, this task waits for nothing but the START marker, so
            // TTNetInitTask, which waits for it, always comes after it.
            nameSet.add("APP_ONCREATE2SUPER_START");

            realNameSet.add("APP_ONCREATE2SUPER_START");

            scopes.add("all");
            // 724.4975 is above TTNetInitTask's 344.5025, the highest float among its successors,
            // so the float ordering holds.
            taskMap.put("BdtrackerInitTask", new TaskInfo("BdtrackerInitTask", true, 724.4975f, scopes, succList, nameSet, realNameSet, "com.ss.android.init.tasks.BdtrackerInitTask"));
        }
        {
            // Task : 'VideoPlayerInitTask'
            java.util.ArrayList<String> succList = new java.util.ArrayList<>();
            java.util.ArrayList<String> nameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> realNameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> scopes = new java.util.ArrayList<>();

            // The only successor is the group END, the same as the other single-predecessor
            // members of this group.
            succList.add("APP_SUPER2ONCREATEEND_END");

            nameSet.add("APP_SUPER2ONCREATEEND_START");

            realNameSet.add("APP_SUPER2ONCREATEEND_START");

            scopes.add("main");
            // 18.502487 is a little above the 18.497513 most of the group uses. All members stay
            // above the END marker's 17.497513.
            taskMap.put("VideoPlayerInitTask", new TaskInfo("VideoPlayerInitTask", true, 18.502487f, scopes, succList, nameSet, realNameSet, "com.bytedance.ultraman.init.tasks.VideoPlayerIniter"));
        }
        {
            // Task : 'UpdateInitTask'
            java.util.ArrayList<String> succList = new java.util.ArrayList<>();
            java.util.ArrayList<String> nameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> realNameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> scopes = new java.util.ArrayList<>();

            succList.add("APP_SUPER2ONCREATEEND_END");

            // The only predecessor is the group START.
            nameSet.add("APP_SUPER2ONCREATEEND_START");

            realNameSet.add("APP_SUPER2ONCREATEEND_START");

            scopes.add("main");
            // Scope, flag, float and target are the only things that set this block apart from the
            // other single-predecessor members of the group.
            taskMap.put("UpdateInitTask", new TaskInfo("UpdateInitTask", true, 18.497513f, scopes, succList, nameSet, realNameSet, "com.bytedance.ultraman.init.tasks.UpdateSdkInitTask"));
        }
        {
            // Task : 'npth_init'
            java.util.ArrayList<String> succList = new java.util.ArrayList<>();
            java.util.ArrayList<String> nameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> realNameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> scopes = new java.util.ArrayList<>();

            // Like settings_init, this task feeds only the first group's END.
            succList.add("APP_ATTACHBASE2SUPER_END");

            nameSet.add("APP_ATTACHBASE2SUPER_START");

            realNameSet.add("APP_ATTACHBASE2SUPER_START");

            scopes.add("all");
            // 5060.5425 is above the END marker's 5059.4976. The flag is false, like its sibling
            // settings_init.
            taskMap.put("npth_init", new TaskInfo("npth_init", false, 5060.5425f, scopes, succList, nameSet, realNameSet, "com.ss.android.init.tasks.NpthInitTask"));
        }
        {
            // Task : 'SPLASH_SUPER2ONCREATEEND_START'
            java.util.ArrayList<String> succList = new java.util.ArrayList<>();
            java.util.ArrayList<String> nameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> realNameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> scopes = new java.util.ArrayList<>();

            // Next link in the SPLASH chain. Its predecessor SPLASH_ONCREATE2SUPER_END names this
            // entry as its only successor.
            succList.add("SPLASH_SUPER2ONCREATEEND_END");

            nameSet.add("SPLASH_ONCREATE2SUPER_END");

            realNameSet.add("SPLASH_ONCREATE2SUPER_END");

            scopes.add("main");
            // 14.497513 is one below its predecessor's 15.497513 and one above
            // SPLASH_SUPER2ONCREATEEND_END's 13.497513.
            taskMap.put("SPLASH_SUPER2ONCREATEEND_START", new TaskInfo("SPLASH_SUPER2ONCREATEEND_START", true, 14.497513f, scopes, succList, nameSet, realNameSet, "init_shceduler_internal_task"));
        }
        {
            // Task : 'InitMSTask'
            java.util.ArrayList<String> succList = new java.util.ArrayList<>();
            java.util.ArrayList<String> nameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> realNameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> scopes = new java.util.ArrayList<>();

            // The START marker lists this task next to BdtrackerInitTask and TTNetInitTask, but
            // there is no edge to either. Nothing in the graph orders it relative to them.
            succList.add("APP_ONCREATE2SUPER_END");

            nameSet.add("APP_ONCREATE2SUPER_START");

            realNameSet.add("APP_ONCREATE2SUPER_START");

            scopes.add("main");
            // 308.51245 is just above the END marker's 307.4975.
            taskMap.put("InitMSTask", new TaskInfo("InitMSTask", true, 308.51245f, scopes, succList, nameSet, realNameSet, "com.bytedance.ultraman.init.tasks.InitMSTask"));
        }
        {
            // Task : 'GeckoGlobalConfigInitTask'
            java.util.ArrayList<String> succList = new java.util.ArrayList<>();
            java.util.ArrayList<String> nameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> realNameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> scopes = new java.util.ArrayList<>();

            // The only successor is the group END, with no edge to GeckoInitTask or any other
            // sibling.
            succList.add("APP_SUPER2ONCREATEEND_END");

            nameSet.add("APP_SUPER2ONCREATEEND_START");

            realNameSet.add("APP_SUPER2ONCREATEEND_START");

            scopes.add("all");
            // Scope is "all", the same as GeckoInitTask and unlike several "main" members of the
            // group.
            taskMap.put("GeckoGlobalConfigInitTask", new TaskInfo("GeckoGlobalConfigInitTask", true, 18.497513f, scopes, succList, nameSet, realNameSet, "com.ss.android.init.tasks.GeckoGlobalConfigInitTask"));
        }
        {
            // Task : 'TTNetInitTask'
            java.util.ArrayList<String> succList = new java.util.ArrayList<>();
            java.util.ArrayList<String> nameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> realNameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> scopes = new java.util.ArrayList<>();

            // Besides its own group END, this task feeds QSDKInitTask and BulletInitTask in the
            // next group, and both list it as a predecessor.
            succList.add("APP_ONCREATE2SUPER_END");
            succList.add("QSDKInitTask");
            succList.add("BulletInitTask");

            // Of the three tasks APP_ONCREATE2SUPER_START fans out to, this is the only one that
            // also waits for another member of the same group.
            nameSet.add("APP_ONCREATE2SUPER_START");
            nameSet.add("BdtrackerInitTask");

            realNameSet.add("APP_ONCREATE2SUPER_START");
            realNameSet.add("BdtrackerInitTask");

            scopes.add("all");
            // The flag is false. 344.5025 is above each successor's float: 307.4975 for the END
            // marker and 18.502487 or 18.497513 for the two tasks in the next group.
            taskMap.put("TTNetInitTask", new TaskInfo("TTNetInitTask", false, 344.5025f, scopes, succList, nameSet, realNameSet, "com.ss.android.init.tasks.TTNetInitTask"));
        }
        {
            // Task : 'SPLASH_ONRESUME2SUPER_START'
            java.util.ArrayList<String> succList = new java.util.ArrayList<>();
            java.util.ArrayList<String> nameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> realNameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> scopes = new java.util.ArrayList<>();

            // Continues to SPLASH_ONRESUME2SUPER_END, which names this entry as its only
            // predecessor.
            succList.add("SPLASH_ONRESUME2SUPER_END");

            nameSet.add("SPLASH_SUPER2ONCREATEEND_END");

            realNameSet.add("SPLASH_SUPER2ONCREATEEND_END");

            scopes.add("main");
            // 12.497513 is one below SPLASH_SUPER2ONCREATEEND_END's 13.497513.
            taskMap.put("SPLASH_ONRESUME2SUPER_START", new TaskInfo("SPLASH_ONRESUME2SUPER_START", true, 12.497513f, scopes, succList, nameSet, realNameSet, "init_shceduler_internal_task"));
        }
        {
            // Task : 'APP_ONCREATE2SUPER_START'
            java.util.ArrayList<String> succList = new java.util.ArrayList<>();
            java.util.ArrayList<String> nameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> realNameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> scopes = new java.util.ArrayList<>();

            // As in every START marker, the matching END is listed as a successor next to the
            // group's tasks, so the END follows the START directly as well as through each task.
            succList.add("BdtrackerInitTask");
            succList.add("TTNetInitTask");
            succList.add("InitMSTask");
            succList.add("APP_ONCREATE2SUPER_END");

            // Gated on the END of the APP_SUPER2ATTACHBASEEND pair, whose successor list names
            // this marker back.
            nameSet.add("APP_SUPER2ATTACHBASEEND_END");

            realNameSet.add("APP_SUPER2ATTACHBASEEND_END");

            scopes.add("all");
            // 1684.4976 is one below its predecessor's 1685.4976 and above BdtrackerInitTask's
            // 724.4975, the highest float among its successors.
            taskMap.put("APP_ONCREATE2SUPER_START", new TaskInfo("APP_ONCREATE2SUPER_START", true, 1684.4976f, scopes, succList, nameSet, realNameSet, "init_shceduler_internal_task"));
        }
        {
            // Task : 'MAIN_SUPER2ONRESUMEEND_START'
            java.util.ArrayList<String> succList = new java.util.ArrayList<>();
            java.util.ArrayList<String> nameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> realNameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> scopes = new java.util.ArrayList<>();

            // Leads to MAIN_SUPER2ONRESUMEEND_END, the single sink.
            succList.add("MAIN_SUPER2ONRESUMEEND_END");

            nameSet.add("MAIN_ONRESUME2SUPER_END");

            realNameSet.add("MAIN_ONRESUME2SUPER_END");

            scopes.add("main");
            // 2.4975123 is one above the sink's 1.4975125.
            taskMap.put("MAIN_SUPER2ONRESUMEEND_START", new TaskInfo("MAIN_SUPER2ONRESUMEEND_START", true, 2.4975123f, scopes, succList, nameSet, realNameSet, "init_shceduler_internal_task"));
        }
        {
            // Task : 'BulletInitTask'
            java.util.ArrayList<String> succList = new java.util.ArrayList<>();
            java.util.ArrayList<String> nameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> realNameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> scopes = new java.util.ArrayList<>();

            succList.add("APP_SUPER2ONCREATEEND_END");

            // Four predecessors from three groups: its own group's START, BdtrackerInitTask and
            // TTNetInitTask from the ONCREATE2SUPER group, and AlogInitTask from the first group.
            // Each of them lists BulletInitTask in its successor list.
            nameSet.add("APP_SUPER2ONCREATEEND_START");
            nameSet.add("BdtrackerInitTask");
            nameSet.add("AlogInitTask");
            nameSet.add("TTNetInitTask");

            realNameSet.add("APP_SUPER2ONCREATEEND_START");
            realNameSet.add("BdtrackerInitTask");
            realNameSet.add("AlogInitTask");
            realNameSet.add("TTNetInitTask");

            scopes.add("main");
            // 18.497513 is below each predecessor's float, including TTNetInitTask's 344.5025.
            taskMap.put("BulletInitTask", new TaskInfo("BulletInitTask", true, 18.497513f, scopes, succList, nameSet, realNameSet, "com.ss.android.init.tasks.BulletInitTask"));
        }
        {
            // Task : 'MAIN_ONRESUME2SUPER_END'
            java.util.ArrayList<String> succList = new java.util.ArrayList<>();
            java.util.ArrayList<String> nameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> realNameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> scopes = new java.util.ArrayList<>();

            // Continues the MAIN chain to MAIN_SUPER2ONRESUMEEND_START, one step before the sink.
            succList.add("MAIN_SUPER2ONRESUMEEND_START");

            nameSet.add("MAIN_ONRESUME2SUPER_START");

            realNameSet.add("MAIN_ONRESUME2SUPER_START");

            scopes.add("main");
            // 3.4975123 is one below MAIN_ONRESUME2SUPER_START's 4.4975123.
            taskMap.put("MAIN_ONRESUME2SUPER_END", new TaskInfo("MAIN_ONRESUME2SUPER_END", true, 3.4975123f, scopes, succList, nameSet, realNameSet, "init_shceduler_internal_task"));
        }
        {
            // Task : 'AnydoorInitTask'
            java.util.ArrayList<String> succList = new java.util.ArrayList<>();
            java.util.ArrayList<String> nameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> realNameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> scopes = new java.util.ArrayList<>();

            // The only successor is the group END.
            succList.add("APP_SUPER2ONCREATEEND_END");

            nameSet.add("APP_SUPER2ONCREATEEND_START");

            realNameSet.add("APP_SUPER2ONCREATEEND_START");

            scopes.add("main");
            // Scope is "main", so this task's scope differs from the group markers' "all".
            taskMap.put("AnydoorInitTask", new TaskInfo("AnydoorInitTask", true, 18.497513f, scopes, succList, nameSet, realNameSet, "com.bytedance.ultraman.init.tasks.AnydoorInitTask"));
        }
        {
            // Task : 'InitAccountTask'
            java.util.ArrayList<String> succList = new java.util.ArrayList<>();
            java.util.ArrayList<String> nameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> realNameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> scopes = new java.util.ArrayList<>();

            // The only successor is the group END, so this task has no edge to any sibling.
            succList.add("APP_SUPER2ONCREATEEND_END");

            nameSet.add("APP_SUPER2ONCREATEEND_START");

            realNameSet.add("APP_SUPER2ONCREATEEND_START");

            scopes.add("main");
            // 18.507463 is the highest float among the members of this group.
            taskMap.put("InitAccountTask", new TaskInfo("InitAccountTask", true, 18.507463f, scopes, succList, nameSet, realNameSet, "com.bytedance.ultraman.init.tasks.InitAccountTask"));
        }
        {
            // Task : 'AlogInitTask'
            java.util.ArrayList<String> succList = new java.util.ArrayList<>();
            java.util.ArrayList<String> nameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> realNameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> scopes = new java.util.ArrayList<>();

            // The successors reach past this task's own group into the APP_SUPER2ONCREATEEND
            // group, through QSDKInitTask and BulletInitTask.
            succList.add("APP_ATTACHBASE2SUPER_END");
            succList.add("QSDKInitTask");
            succList.add("BulletInitTask");

            nameSet.add("APP_ATTACHBASE2SUPER_START");

            realNameSet.add("APP_ATTACHBASE2SUPER_START");

            scopes.add("all");
            // The flag is false. 5096.5474 is the second-largest float in the map, after the
            // root's.
            taskMap.put("AlogInitTask", new TaskInfo("AlogInitTask", false, 5096.5474f, scopes, succList, nameSet, realNameSet, "com.ss.android.init.tasks.ALogInitTask"));
        }
        {
            // Task : 'APP_SUPER2ONCREATEEND_START'
            java.util.ArrayList<String> succList = new java.util.ArrayList<>();
            java.util.ArrayList<String> nameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> realNameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> scopes = new java.util.ArrayList<>();

            // Sixteen task names plus the group END. This list and the END's predecessor list must
            // name the same sixteen tasks, or the END would not join the whole group.
            succList.add("InitAccountTask");
            succList.add("QSDKInitTask");
            succList.add("VideoPlayerInitTask");
            succList.add("InitGaiaSlidebackTask");
            succList.add("AnydoorInitTask");
            succList.add("ApplogServiceInitTask");
            succList.add("KevaInitTask");
            succList.add("UpdateInitTask");
            succList.add("BulletInitTask");
            succList.add("CommonMonitorInitTask");
            succList.add("GeckoGlobalConfigInitTask");
            succList.add("GeckoInitTask");
            succList.add("LightenInitTask");
            succList.add("init_push");
            succList.add("SmartRouterInitTask");
            succList.add("ModuleHookUploadTask");
            succList.add("APP_SUPER2ONCREATEEND_END");

            // This marker waits only on APP_ONCREATE2SUPER_END. Several of its successors also
            // wait on earlier tasks directly, for example BulletInitTask on AlogInitTask.
            nameSet.add("APP_ONCREATE2SUPER_END");

            realNameSet.add("APP_ONCREATE2SUPER_END");

            scopes.add("all");
            // 306.4975 is one below its predecessor's 307.4975.
            taskMap.put("APP_SUPER2ONCREATEEND_START", new TaskInfo("APP_SUPER2ONCREATEEND_START", true, 306.4975f, scopes, succList, nameSet, realNameSet, "init_shceduler_internal_task"));
        }
        {
            // Task : 'LightenInitTask'
            java.util.ArrayList<String> succList = new java.util.ArrayList<>();
            java.util.ArrayList<String> nameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> realNameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> scopes = new java.util.ArrayList<>();

            // The only successor is the group END.
            succList.add("APP_SUPER2ONCREATEEND_END");

            nameSet.add("APP_SUPER2ONCREATEEND_START");

            realNameSet.add("APP_SUPER2ONCREATEEND_START");

            scopes.add("main");
            // Scope is "main", with the flag set to true and the float shared by most of the
            // group.
            taskMap.put("LightenInitTask", new TaskInfo("LightenInitTask", true, 18.497513f, scopes, succList, nameSet, realNameSet, "com.ss.android.init.tasks.LightenInitTask"));
        }
        {
            // Task : 'godzilla_init'
            java.util.ArrayList<String> succList = new java.util.ArrayList<>();
            java.util.ArrayList<String> nameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> realNameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> scopes = new java.util.ArrayList<>();

            // The only successor is this pair's END, with no edge to its sibling DevInitTask.
            succList.add("APP_SUPER2ATTACHBASEEND_END");

            nameSet.add("APP_SUPER2ATTACHBASEEND_START");

            realNameSet.add("APP_SUPER2ATTACHBASEEND_START");

            scopes.add("all");
            // The flag is false. 1686.4976 is one above the END marker's 1685.4976.
            taskMap.put("godzilla_init", new TaskInfo("godzilla_init", false, 1686.4976f, scopes, succList, nameSet, realNameSet, "com.ss.android.init.tasks.GodzillaInitTask"));
        }
        {
            // Task : 'APP_SUPER2ATTACHBASEEND_START'
            java.util.ArrayList<String> succList = new java.util.ArrayList<>();
            java.util.ArrayList<String> nameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> realNameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> scopes = new java.util.ArrayList<>();

            // Fans out to DevInitTask and godzilla_init and, like every START, to its own END.
            succList.add("DevInitTask");
            succList.add("godzilla_init");
            succList.add("APP_SUPER2ATTACHBASEEND_END");

            nameSet.add("APP_ATTACHBASE2SUPER_END");

            realNameSet.add("APP_ATTACHBASE2SUPER_END");

            scopes.add("all");
            // 5058.4976 is one below its predecessor END's 5059.4976 and well above DevInitTask's
            // 1686.5024. Steps of exactly 1.0 appear only on direct marker-to-marker links.
            taskMap.put("APP_SUPER2ATTACHBASEEND_START", new TaskInfo("APP_SUPER2ATTACHBASEEND_START", true, 5058.4976f, scopes, succList, nameSet, realNameSet, "init_shceduler_internal_task"));
        }
        {
            // Task : 'MAIN_ONCREATE2SUPER_END'
            java.util.ArrayList<String> succList = new java.util.ArrayList<>();
            java.util.ArrayList<String> nameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> realNameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> scopes = new java.util.ArrayList<>();

            // Links to MAIN_SUPER2ONCREATEEND_START, one step further along the MAIN chain.
            succList.add("MAIN_SUPER2ONCREATEEND_START");

            nameSet.add("MAIN_ONCREATE2SUPER_START");

            realNameSet.add("MAIN_ONCREATE2SUPER_START");

            scopes.add("main");
            // 7.4975123 is one below MAIN_ONCREATE2SUPER_START's 8.497513.
            taskMap.put("MAIN_ONCREATE2SUPER_END", new TaskInfo("MAIN_ONCREATE2SUPER_END", true, 7.4975123f, scopes, succList, nameSet, realNameSet, "init_shceduler_internal_task"));
        }
        {
            // Task : 'SPLASH_SUPER2ONRESUMEEND_START'
            java.util.ArrayList<String> succList = new java.util.ArrayList<>();
            java.util.ArrayList<String> nameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> realNameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> scopes = new java.util.ArrayList<>();

            // Leads to SPLASH_SUPER2ONRESUMEEND_END, the last SPLASH marker.
            succList.add("SPLASH_SUPER2ONRESUMEEND_END");

            nameSet.add("SPLASH_ONRESUME2SUPER_END");

            realNameSet.add("SPLASH_ONRESUME2SUPER_END");

            scopes.add("main");
            // 10.497513 is one above its successor's 9.497513.
            taskMap.put("SPLASH_SUPER2ONRESUMEEND_START", new TaskInfo("SPLASH_SUPER2ONRESUMEEND_START", true, 10.497513f, scopes, succList, nameSet, realNameSet, "init_shceduler_internal_task"));
        }
        {
            // Task : 'SPLASH_SUPER2ONCREATEEND_END'
            java.util.ArrayList<String> succList = new java.util.ArrayList<>();
            java.util.ArrayList<String> nameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> realNameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> scopes = new java.util.ArrayList<>();

            // Links the SPLASH_SUPER2ONCREATEEND pair to the SPLASH_ONRESUME2SUPER pair.
            succList.add("SPLASH_ONRESUME2SUPER_START");

            nameSet.add("SPLASH_SUPER2ONCREATEEND_START");

            realNameSet.add("SPLASH_SUPER2ONCREATEEND_START");

            scopes.add("main");
            // 13.497513 is one above SPLASH_ONRESUME2SUPER_START's 12.497513.
            taskMap.put("SPLASH_SUPER2ONCREATEEND_END", new TaskInfo("SPLASH_SUPER2ONCREATEEND_END", true, 13.497513f, scopes, succList, nameSet, realNameSet, "init_shceduler_internal_task"));
        }
        {
            // Task : 'MAIN_SUPER2ONCREATEEND_START'
            java.util.ArrayList<String> succList = new java.util.ArrayList<>();
            java.util.ArrayList<String> nameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> realNameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> scopes = new java.util.ArrayList<>();

            // The successor is the matching END, with no tasks between them.
            succList.add("MAIN_SUPER2ONCREATEEND_END");

            nameSet.add("MAIN_ONCREATE2SUPER_END");

            realNameSet.add("MAIN_ONCREATE2SUPER_END");

            scopes.add("main");
            // 6.4975123 is one above MAIN_SUPER2ONCREATEEND_END's 5.4975123.
            taskMap.put("MAIN_SUPER2ONCREATEEND_START", new TaskInfo("MAIN_SUPER2ONCREATEEND_START", true, 6.4975123f, scopes, succList, nameSet, realNameSet, "init_shceduler_internal_task"));
        }
        {
            // Task : 'CommonMonitorInitTask'
            java.util.ArrayList<String> succList = new java.util.ArrayList<>();
            java.util.ArrayList<String> nameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> realNameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> scopes = new java.util.ArrayList<>();

            succList.add("APP_SUPER2ONCREATEEND_END");

            // This task also waits for BdtrackerInitTask. Unlike BulletInitTask and QSDKInitTask,
            // it does not wait for TTNetInitTask or AlogInitTask.
            nameSet.add("APP_SUPER2ONCREATEEND_START");
            nameSet.add("BdtrackerInitTask");

            realNameSet.add("APP_SUPER2ONCREATEEND_START");
            realNameSet.add("BdtrackerInitTask");

            scopes.add("all");
            // Scope is "all", so this task takes part in the same scope as the APP_ markers around
            // it.
            taskMap.put("CommonMonitorInitTask", new TaskInfo("CommonMonitorInitTask", true, 18.497513f, scopes, succList, nameSet, realNameSet, "com.ss.android.init.tasks.CommonMonitorInitTask"));
        }
        {
            // Task : 'SmartRouterInitTask'
            java.util.ArrayList<String> succList = new java.util.ArrayList<>();
            java.util.ArrayList<String> nameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> realNameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> scopes = new java.util.ArrayList<>();

            // The only successor is the group END.
            succList.add("APP_SUPER2ONCREATEEND_END");

            nameSet.add("APP_SUPER2ONCREATEEND_START");

            realNameSet.add("APP_SUPER2ONCREATEEND_START");

            scopes.add("all");
            // 18.497513 is one above the END marker's 17.497513.
            taskMap.put("SmartRouterInitTask", new TaskInfo("SmartRouterInitTask", true, 18.497513f, scopes, succList, nameSet, realNameSet, "com.ss.android.init.tasks.SmartRouterInitTask"));
        }
        {
            // Task : 'InitGaiaSlidebackTask'
            java.util.ArrayList<String> succList = new java.util.ArrayList<>();
            java.util.ArrayList<String> nameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> realNameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> scopes = new java.util.ArrayList<>();

            // The only successor is the group END.
            succList.add("APP_SUPER2ONCREATEEND_END");

            nameSet.add("APP_SUPER2ONCREATEEND_START");

            realNameSet.add("APP_SUPER2ONCREATEEND_START");

            scopes.add("all");
            // 18.502487 is the same value VideoPlayerInitTask and QSDKInitTask use.
            taskMap.put("InitGaiaSlidebackTask", new TaskInfo("InitGaiaSlidebackTask", true, 18.502487f, scopes, succList, nameSet, realNameSet, "com.ss.android.init.tasks.InitGaiaSlidebackTask"));
        }
        {
            // Task : 'QSDKInitTask'
            java.util.ArrayList<String> succList = new java.util.ArrayList<>();
            java.util.ArrayList<String> nameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> realNameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> scopes = new java.util.ArrayList<>();

            succList.add("APP_SUPER2ONCREATEEND_END");

            nameSet.add("APP_SUPER2ONCREATEEND_START");
            // Same four predecessors as BulletInitTask, so any change to one of those edges
            // normally applies to both blocks.
            nameSet.add("BdtrackerInitTask");
            nameSet.add("AlogInitTask");
            nameSet.add("TTNetInitTask");

            realNameSet.add("APP_SUPER2ONCREATEEND_START");
            realNameSet.add("BdtrackerInitTask");
            realNameSet.add("AlogInitTask");
            realNameSet.add("TTNetInitTask");

            // The speech SDK serves the voice input and the intelligent screen, which run in the
            // main process.
            scopes.add("main");
            // 18.502487 is below each predecessor's float, the lowest of which is the START
            // marker's 306.4975.
            taskMap.put("QSDKInitTask", new TaskInfo("QSDKInitTask", true, 18.502487f, scopes, succList, nameSet, realNameSet, "com.bytedance.ultraman.init.tasks.QsdkIniter"));
        }
        {
            // Task : 'SPLASH_SUPER2ONRESUMEEND_END'
            java.util.ArrayList<String> succList = new java.util.ArrayList<>();
            java.util.ArrayList<String> nameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> realNameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> scopes = new java.util.ArrayList<>();

            // Hands over from the SPLASH chain to the MAIN chain, whose first marker lists this
            // entry as its only predecessor.
            succList.add("MAIN_ONCREATE2SUPER_START");

            nameSet.add("SPLASH_SUPER2ONRESUMEEND_START");

            realNameSet.add("SPLASH_SUPER2ONRESUMEEND_START");

            scopes.add("main");
            // 9.497513 is one above MAIN_ONCREATE2SUPER_START's 8.497513.
            taskMap.put("SPLASH_SUPER2ONRESUMEEND_END", new TaskInfo("SPLASH_SUPER2ONRESUMEEND_END", true, 9.497513f, scopes, succList, nameSet, realNameSet, "init_shceduler_internal_task"));
        }
        {
            // Task : 'ModuleHookUploadTask'
            java.util.ArrayList<String> succList = new java.util.ArrayList<>();
            java.util.ArrayList<String> nameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> realNameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> scopes = new java.util.ArrayList<>();

            // The only successor is the group END.
            succList.add("APP_SUPER2ONCREATEEND_END");

            nameSet.add("APP_SUPER2ONCREATEEND_START");

            realNameSet.add("APP_SUPER2ONCREATEEND_START");

            scopes.add("main");
            // 18.447762 is the lowest member float in the group but still above the END marker's
            // 17.497513. The flag is false, as for GeckoInitTask and init_push, the other members
            // of this group that pass false.
            taskMap.put("ModuleHookUploadTask", new TaskInfo("ModuleHookUploadTask", false, 18.447762f, scopes, succList, nameSet, realNameSet, "com.ss.android.init.tasks.ModuleHookUploadTask"));
        }
        {
            // Task : 'SPLASH_ONRESUME2SUPER_END'
            java.util.ArrayList<String> succList = new java.util.ArrayList<>();
            java.util.ArrayList<String> nameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> realNameSet = new java.util.ArrayList<>();
            java.util.ArrayList<String> scopes = new java.util.ArrayList<>();

            // Leads to SPLASH_SUPER2ONRESUMEEND_START, which names this entry back as its only
            // predecessor.
            succList.add("SPLASH_SUPER2ONRESUMEEND_START");

            nameSet.add("SPLASH_ONRESUME2SUPER_START");

            realNameSet.add("SPLASH_ONRESUME2SUPER_START");

            scopes.add("main");
            // 11.497513 is one below SPLASH_ONRESUME2SUPER_START's 12.497513 and one above its
            // successor's 10.497513.
            taskMap.put("SPLASH_ONRESUME2SUPER_END", new TaskInfo("SPLASH_ONRESUME2SUPER_END", true, 11.497513f, scopes, succList, nameSet, realNameSet, "init_shceduler_internal_task"));
        }
    }

    /**
     * Builds the map lazily and returns the registry's own HashMap rather than a new one. A caller
     * that adds, removes or replaces entries changes what every later caller sees.
     */
    public static Map<String, TaskInfo> getTasks() {
        // An empty map is the only signal that the registry has not been built. Because
        // buildTaskMap always inserts entries, the build runs again only if some caller empties
        // the returned map.
        if (taskMap.isEmpty()) {
            buildTaskMap();
        }
        // Any non-empty map is returned as it is, even if a caller has removed some built-in
        // entries. Only a full clear makes the next call restore them.
        return taskMap;
    }
}
