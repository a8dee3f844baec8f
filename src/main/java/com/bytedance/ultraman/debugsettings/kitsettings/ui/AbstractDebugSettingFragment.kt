/*
 * Hosts a searchable list of debug settings built from a registry that the subclass fills in
 * onCreate, shown through a DebugSettingAdapter in a RecyclerView. allItems holds the full list
 * from the last buildItems call and is shared by the click listener and the search watcher. The
 * adapter gets either allItems or a filtered subset. Clicking a ClearDebugCacheItem rebuilds
 * allItems from the registry. Each change in the search box filters allItems by title or owner.
 */
package com.bytedance.ultraman.debugsettings.kitsettings.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ultraman.debugsettings.kitsettings.DebugItem
import com.bytedance.ultraman.debugsettings.kitsettings.DebugSettingAdapter
import com.bytedance.ultraman.debugsettings.kitsettings.DebugSettingRegistry
import com.bytedance.ultraman.debugsettings.kitsettings.DebugSettingStruct
import com.bytedance.ultraman.debugsettings.kitsettings.RegistrarProvider
import com.bytedance.ultraman.debugsettings.tools.common.ClearDebugCacheItem
import com.bytedance.ultraman.debugsettings.tools.demo.ButtonTestItem
import com.bytedance.ultraman.res.AppResources
import java.util.Locale

/**
 * Base screen for a debug settings list. Subclasses add their entries through registerItems,
 * which runs once in onCreate, before onViewCreated builds the list.
 */
abstract class AbstractDebugSettingFragment : Fragment() {
    /**
     * Created in onCreate, so it exists before onViewCreated calls buildItems on it; buildItems is
     * called again when the list is rebuilt after a click.
     */
    private lateinit var mRegistry: DebugSettingRegistry
    private lateinit var mAdapter: DebugSettingAdapter
    /**
     * Full, unfiltered rows; empty between onCreate and onViewCreated. The search watcher always
     * filters from this list, so a rebuild changes what later searches match.
     */
    private lateinit var allItems: List<DebugSettingStruct>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        allItems = emptyList()
        // requireContext throws if the fragment is not attached; in onCreate it is attached.
        mRegistry = DebugSettingRegistry(requireContext())
        registerItems(mRegistry)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(AppResources.LayoutIds.debug_fragment_test_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only onItemClick reacts, and only to ClearDebugCacheItem; the spinner, switch and
        // long-click callbacks do nothing in this screen.
        mAdapter = DebugSettingAdapter(object : DebugSettingAdapter.OnHandleActionListener {
            override fun onSpinnerSelected(action: DebugItem, position: Int) {

            }

            override fun onSwitchToggled(action: DebugItem, value: Boolean) {

            }

            override fun onItemClick(action: DebugItem) {
                // 点击该项后重新加载并刷新列表
                if (action is ClearDebugCacheItem) {
                    // buildItems is called again rather than reusing the old list, and
                    // notifyDataSetChanged redraws every row from the new list.
                    allItems = mRegistry.buildItems()
                    mAdapter.setItems(allItems)
                    mAdapter.notifyDataSetChanged()
                } else if (action is ButtonTestItem) {

                }
            }

            override fun onItemLongClick(action: DebugItem) {

            }
        })

        requireView().findViewById<RecyclerView>(AppResources.ViewIds.list).layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(AppResources.ViewIds.list).adapter = mAdapter
        // Built only once the view exists; the click listener above and the search watcher below
        // both read this field.
        allItems = mRegistry.buildItems()
        mAdapter.setItems(allItems)

        val input = requireView().findViewById<EditText>(AppResources.ViewIds.search_edit)
        input.addTextChangedListener(object : TextWatcher {
            // Kept across keystrokes: it is cleared at the start of each filter pass and refilled,
            // not replaced.
            private val filteredItems: MutableList<DebugSettingStruct> = mutableListOf()
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Filtering runs in onTextChanged. A null or zero-length query, per TextUtils.isEmpty,
            // puts the full list back.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!TextUtils.isEmpty(s)) {
                    // Case-insensitive substring match using the default locale on both the query
                    // and the fields. Example: typing "Net" becomes "net" and matches a title
                    // "Network Mock" or an owner "NetTeam".
                    val filter = s.toString().lowercase(Locale.getDefault())
                    filteredItems.clear()
                    for (item in allItems) {
                        val title = item.title.lowercase(Locale.getDefault())
                        val owner = item.owner.lowercase(Locale.getDefault())
                        // Rows whose type is 0 never appear in search results, even when their
                        // text matches.
                        if ((title.contains(filter) || owner.contains(filter)) && item.type != 0) {
                            // 去掉重复项
                            var exist = false
                            // Two rows count as duplicates when their items have the same runtime
                            // class, so only the first matching row in allItems order is kept for
                            // each class; both item fields are asserted non-null here.
                            for (e in filteredItems) {
                                if (e.item!!.javaClass == item.item!!.javaClass) {
                                    exist = true
                                }
                            }
                            if (!exist) {
                                filteredItems.add(item)
                            }
                        }
                    }
                    mAdapter.setItems(filteredItems)
                } else {
                    mAdapter.setItems(allItems)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    abstract fun registerItems(registry: RegistrarProvider)

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
