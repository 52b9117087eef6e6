/*
 * Holds the search screen's state: paged drama search results, live suggestions, a popular list
 * and the saved keyword records. search resets the page and the dramas list and then loads page 1,
 * while loadMore loads the page after the current one. Both go through load, which gives the SDK a
 * DramaLoadCallback carrying this view model, the page number and the flow's producer. The records
 * are kept in searchRecordSave as one comma-joined string, which setRecords writes and
 * CommaSplitter reads back. Suggestions and the popular list go through callback, which turns SDK
 * errors into empty lists.
 */
package vallelio.app.cone.ui.search

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import com.bytedance.sdk.commonsdk.biz.proguard.model.AreAllSearchingData
import com.bytedance.sdk.commonsdk.biz.proguard.searchrecord.searchRecordSave
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import com.fb.mvvm.ui.viewModel.BaseViewModel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import vallelio.app.cone.ui.utils.MultipleListAdapter

/**
 * Search through the short-drama SDK (results paged, suggestions, popular terms from its
 * recommendations) and the saved search records, newest first, at most [MAX_RECORDS].
 */
class SearchSkitsViewModel(app: Application) : BaseViewModel(app) {
    /**
     * Section returns value as its view type, so the two entries map to view types 0 and 1.
     */
    enum class SectionType(val value: Int, val desc: String) { RECORDS(0, "搜索记录"), ARE_ALL_SEARCHING(1, "大家都在搜") }

    class Section(val type: SectionType, var isExpanded: Boolean = false) : MultipleListAdapter.ItemData {
        override fun getViewType() = type.value
    }

    /**
     * Creates one Section per SectionType, in declaration order, and each starts collapsed.
     */
    val sections = SectionType.values().map { Section(it) }

    /**
     * search sets this back to 1, and loadMore requests the page after it.
     */
    var page = 1
    val dramas = mutableListOf<DJXDrama>()
    val dramaLiveData = MutableLiveData<List<DJXDrama>>()
    var hasMore = false
    /**
     * This is true after search and false after loadMore, so a reader can tell which of the two
     * started the latest load.
     */
    var isRefreshing = false
    /**
     * Search results and suggestions both ask the SDK for 18 dramas per page.
     */
    val pageSize = 18
    private var keyword = ""
    private val suggestionData = MutableLiveData<List<DJXDrama>>()
    /**
     * This is built on the first getAreAllSearchingData call, so the recommendation request runs
     * once per view model.
     */
    private val hotData by lazy {
        // Asks for page 1 of 8 recommended dramas. Entry i gets HOT_COLORS[i], or the fallback
        // colour string from the fourth entry on, and the rank text i + 1. For example, the first
        // drama gets rank "1" and the first colour.
        MutableLiveData<List<AreAllSearchingData>>().also { data ->
            DJXSdk.service().requestAllDramaByRecommend(1, 8, callback { list ->
                data.value = list.mapIndexed { i, d -> AreAllSearchingData(HOT_COLORS.getOrElse(i) { "#999999" }, "${i + 1}", d.title) }
            })
        }
    }

    fun searchResults(): LiveData<List<DJXDrama>> = dramaLiveData

    fun suggestions(): LiveData<List<DJXDrama>> = suggestionData

    fun hasMore() = hasMore

    /**
     * Each change to the stored string is split again through CommaSplitter.
     */
    fun getRecordsData(): LiveData<List<String>> = searchRecordSave.recordsLiveData.map(CommaSplitter)

    fun getAreAllSearchingData(): LiveData<List<AreAllSearchingData>> = hotData

    /** Puts [key] first among the records (commas would split it, so they become spaces). */
    fun saveKeyword(key: String) {
        val k = key.replace(',', ' ')
        // The key goes to the front and any old copy of it is filtered out, so no record repeats.
        // If 10 records are already saved, setRecords then drops the oldest one.
        setRecords(listOf(k) + CommaSplitter(searchRecordSave.records).filter { it != k })
    }

    /**
     * Kotlin's list minus removes only the first equal entry, which is enough because saveKeyword
     * keeps entries unique. The key is not comma-replaced here, so it has to be passed in its
     * stored form.
     */
    fun removeRecord(key: String) = setRecords(CommaSplitter(searchRecordSave.records) - key)

    fun clearRecords() = setRecords(emptyList())

    private fun setRecords(list: List<String>) {
        // Keeps at most MAX_RECORDS entries and joins them with commas. An empty list is stored as
        // null rather than as an empty string.
        searchRecordSave.records = list.take(MAX_RECORDS).joinToString(",").ifEmpty { null }
    }

    /**
     * Each answer replaces the previous suggestions, and an SDK error shows as no suggestions.
     */
    fun loadSuggestions(text: String) =
        DJXSdk.service().searchDrama(text, true, 1, pageSize, callback { suggestionData.value = it })

    /** Page 1 of [key]; the LiveData gives true once the results are in, false if the SDK failed. */
    fun search(key: String): LiveData<Boolean> {
        // The keyword is stored because load reads it for this page and for every page loadMore
        // asks for later.
        keyword = key
        page = 1
        dramas.clear()
        // Marks this load as a fresh search rather than a continuation.
        isRefreshing = true
        return load(1)
    }

    fun loadMore(): LiveData<Boolean> {
        isRefreshing = false
        return load(page + 1)
    }

    /**
     * Each call opens a callbackFlow that stays open through awaitClose until its collector
     * cancels it. The SDK callback gets the producer scope to send into, and errorHandel and
     * asLiveData turn that into the Boolean LiveData the caller receives.
     */
    private fun load(p: Int) = callbackFlow {
        DJXSdk.service().searchDrama(keyword, true, p, pageSize, DramaLoadCallback(this@SearchSkitsViewModel, p, this))
        awaitClose()
    }.errorHandel().asLiveData()

    /** An SDK failure counts as an empty list. */
    private fun callback(onResult: (List<DJXDrama>) -> Unit) = object : IDJXService.IDJXCallback<List<DJXDrama>> {
        // A null list from a successful call becomes an empty list.
        override fun onSuccess(data: List<DJXDrama>?, others: DJXOthers?) = onResult(data.orEmpty())
        override fun onError(error: DJXError) = onResult(emptyList())
    }

    companion object {
        const val MAX_RECORDS = 10
        /**
         * These are the colours for the first three popular ranks; later ranks get the fallback in
         * hotData.
         */
        private val HOT_COLORS = listOf("#FF4D4F", "#FF7A45", "#FFA940")
    }
}
